package textutil;

/** A step of a generated toString: an int field, then the label of the next field. */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    public static void appendInt(StringBuilder sb, int value, String nextLabel) {
        sb.append(value);
        sb.append(nextLabel);
    }
}
