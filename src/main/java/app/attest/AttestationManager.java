package app.attest;

import android.content.Context;

import Pritatra.RangeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Manager class for different attestation mechanisms.
 */
public final class AttestationManager {

    /** Singleton instance. */
    public static volatile AttestationManager instance;

    /** Application context for initializing mechanisms. */
    public final Context appContext;

    /** Mapping of mechanism identifiers to their Mechanism implementations. */
    public static final HashMap mechanisms = new HashMap<>();

    /** Lazily initialized list of available attestation mechanisms. */
    public volatile ArrayList cachedMechanisms;

    public AttestationManager(Context context) {
        appContext = context != null ? context.getApplicationContext() : null;
        mechanisms.put("FireTVFOSDAT", Clock.create(appContext));
    }

    /**
     * Gets the singleton instance of the attestation manager.
     *
     * @return The singleton instance
     */
    public static AttestationManager getInstance(Context context) {
        if (AttestationManager.instance == null) {
            synchronized (AttestationManager.class) {
                if (AttestationManager.instance == null) {
                    AttestationManager.instance = new AttestationManager(context);
                }
            }
        }
        return AttestationManager.instance;
    }

    /**
     * Gets the list of available attestation mechanisms.
     * The list is computed lazily and cached for subsequent calls.
     *
     * @return List of available mechanism instances
     */
    public final List<NameSource> getMechanisms() {
        if (this.cachedMechanisms != null) return this.cachedMechanisms;
        ArrayList mechanismsList;
        synchronized (this) {
            mechanismsList = this.cachedMechanisms;
            if (mechanismsList != null) return mechanismsList;

            try {
                ArrayList list = new ArrayList();
                Iterator map = AttestationManager.mechanisms.entrySet().iterator();

                while (map.hasNext()) {
                    Map.Entry entry = (Map.Entry) map.next();
                    Mechanism mechanism = (Mechanism) entry.getValue();

                    if (mechanism.isAvailable() ) {
                        String name = (String) entry.getKey();

                        AttributionPrefs attestor = RangeUtils.createAttestor(this.appContext, name);
                        if (attestor != null) list.add(attestor);
                    }
                }

                mechanismsList = list;
                this.cachedMechanisms = list;
            } catch (Exception exception) {
                // Mechanism discovery failed: fall back to an empty list
                this.cachedMechanisms = new ArrayList();
            }

            return this.cachedMechanisms;
        }
    }
}
