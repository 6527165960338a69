package app.input.pointer

/** A pointer icon a view shows under the pointer (Compose's PointerIcon). */
interface PointerIcon
