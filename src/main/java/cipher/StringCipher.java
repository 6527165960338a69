package cipher;

/** Another name of the string decoder AttestationHelper. */
public class StringCipher extends app.attest.AttestationHelper {}
