package textutil;

/** A step of a generated toString: an int field, then the label of the next field. */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    public static void appendInt(StringBuilder sb, int value, String nextLabel) {
        sb.append(value);
        sb.append(nextLabel);
    }

    /** The last step: a boolean field, then the closing character; returns the whole string. */
    public static String appendBooleanAndClose(StringBuilder sb, boolean value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
