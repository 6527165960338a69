/*
 * Empty marker interface that Identified and Named both build on.
 */
package app.marker;

public interface Tagged extends Marker {}
