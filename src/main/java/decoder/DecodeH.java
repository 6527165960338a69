package decoder;

/** Another name of the string decoder AttestationHelper. */
public class DecodeH extends app.attest.AttestationHelper {
    public static String decodeB64(String s) { return decode(s); }
}
