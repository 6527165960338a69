package app.attest;

import java.util.List;

/**
 * Source of attestation mechanism names.
 */
public interface NameSource {

    List<String> listNames();
}
