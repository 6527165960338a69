package ParcelWriter;

/** Steps of a generated toString: a long field with the next label, and the last field. */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static void appendLong(long value, String nextLabel, StringBuilder sb) {
        sb.append(value);
        sb.append(nextLabel);
    }

    public static String finish(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
