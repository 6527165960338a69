package app.strings;

/** Another name of the string decoder AttestationHelper. */
public class StringResolver extends app.attest.AttestationHelper {
    public static String resolve(String s) { return decode(s); }
}
