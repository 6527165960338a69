package app.attest;

/** Another name of the string decoder AttestationHelper. */
public class StringDecoder extends AttestationHelper {}
