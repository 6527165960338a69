package app.textinput

/** The action a soft keyboard's action key performs (Compose's ImeAction), by its code. */
@JvmInline
value class ImeAction(val value: Int)
