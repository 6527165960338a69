package app.marker;

/** Common super-interface for all marker traits. */
public interface Marker {}
