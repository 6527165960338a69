package app.lang

/** Marks a class whose instances hold their state steadily (Compose's Stable). */
@Target(AnnotationTarget.CLASS)
annotation class Marker
