package text;

/** Another name of the string decoder AttestationHelper. */
public class CommonText extends app.attest.AttestationHelper {}
