package text;

/** Another name of the string decoder AttestationHelper. */
public class TextResolver extends app.attest.AttestationHelper {
    public static String resolve(String s) { return decode(s); }
}
