package app.strings;

/** Another name of the string decoder AttestationHelper. */
public class Obf extends app.attest.AttestationHelper {
    public static String s(String s) { return decode(s); }
}
