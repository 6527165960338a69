package CN;

/** Another name of the string decoder AttestationHelper. */
public class Nns_2 extends app.attest.AttestationHelper {
    public static String Hi(String s) { return decode(s); }
}
