package app.sequence;

/** The shared base of the sequence sources (no state of its own; the int is the merged constructors' tag). */
public class SourceBase {
    public SourceBase(int i) {
    }
}
