/*
 * Marker interface with no members; it extends Tagged and so Marker.
 */
package app.marker;

public interface Named extends Tagged {}
