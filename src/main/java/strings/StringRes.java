package strings;

/** Another name of the string decoder AttestationHelper. */
public class StringRes extends app.attest.AttestationHelper {}
