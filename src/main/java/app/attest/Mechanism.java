package app.attest;

/**
 * Interface for attestation mechanisms.
 */
public interface Mechanism {

    /**
     * Checks if this mechanism is available.
     *
     * @return true if the mechanism is available and can be used, false otherwise
     */
    boolean isAvailable();

}
