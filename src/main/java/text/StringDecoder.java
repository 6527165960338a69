package text;

/** Another name of the string decoder AttestationHelper. */
public class StringDecoder extends app.attest.AttestationHelper {}
