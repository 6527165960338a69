package attest;

/** Another name of the string decoder AttestationHelper. */
public class AttestationService extends app.attest.AttestationHelper {}
