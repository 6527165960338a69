package app.attest;

/** Another name of the string decoder AttestationHelper. */
public class CommonText extends app.attest.AttestationHelper {
    /** The decoder under the name that CommonText's callers reach it by. */
    public static class AttestationHelper extends app.attest.AttestationHelper {}

    public static String resolve(String s) { return decode(s); }

    /** The parts joined into one string (the remote config's device signature input). */
    public static String combine(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) sb.append(part == null ? "" : part);
        return sb.toString();
    }
}
