package app.layout;

/**
 * A marker interface; it defines no behavior.
 */
public interface Marker {}
