package app.lang;

/** Marks a type whose instances never change once built (Compose's Immutable). */
public @interface Annotation {}
