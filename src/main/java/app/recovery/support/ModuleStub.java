/*
 * Declares an empty final class that has no fields or methods.
 */
package app.recovery.support;

public final class ModuleStub {}
