package app.strings;

/** Another name of the string decoder AttestationHelper. */
public class StringCodec extends app.attest.AttestationHelper {}
