/*
 * An empty marker interface with no methods; DefaultTagged implements it.
 */
package app.tags;

public interface Tagged {}
