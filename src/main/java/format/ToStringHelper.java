package format;

/** Steps of a generated toString: a long field with the next label, and the last int field. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static void appendLong(long value, String nextLabel, StringBuilder sb) {
        sb.append(value);
        sb.append(nextLabel);
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
