package IntAppender;

/** Steps of a generated toString: a field's value, then the label of the next field. */
public final class ListStringUtils {

    private ListStringUtils() {
    }

    public static void appendInt(StringBuilder sb, int value, String nextLabel) {
        sb.append(value);
        sb.append(nextLabel);
    }

    public static void append(StringBuilder sb, Object value, String nextLabel) {
        sb.append(value);
        sb.append(nextLabel);
    }
}
