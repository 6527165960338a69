/*
 * Extends ReferrerInfo with constructors only; the no-argument form also passes 0 to the
 * superclass.
 */
package app.sequence;

public class FunctionSequenceBase extends ReferrerInfo {
    public FunctionSequenceBase() {
        super(0);
    }
    // The argument is ignored; the base is always built with 0.
    public FunctionSequenceBase(int i) {
        super(0);
    }
}
