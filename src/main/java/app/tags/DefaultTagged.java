/*
 * A final implementation of Tagged that adds no members.
 */
package app.tags;

public final class DefaultTagged implements Tagged {}
