/*
 * Extends SourceBase with constructors only, both passing 0 to the superclass.
 */
package app.sequence;

public class DataSourceBase extends SourceBase {
    public DataSourceBase() {
        super(0);
    }
    // The argument is ignored; the base is always built with 0.
    public DataSourceBase(int i) {
        super(0);
    }
}
