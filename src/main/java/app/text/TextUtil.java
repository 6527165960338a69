package app.text;

/** Another name of the string decoder AttestationHelper. */
public class TextUtil extends app.attest.AttestationHelper {}
