package app.strings;

/** Another name of the string decoder AttestationHelper. */
public class Data_ extends app.attest.AttestationHelper {}
