/*
 * Empty marker interface that extends Marker directly.
 */
package app.marker;

public interface Keyed extends Marker {}
