package app.notify.style;

/**
 * The string decoder under the name the notification builders call it by (app.attest.AttestationService,
 * whose file holds more and stays out of the build, is this decoder too).
 */
public class AttestationService extends app.attest.AttestationHelper {}
