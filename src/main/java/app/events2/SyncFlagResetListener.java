/*
 * Completes the request started by SyncManager.fetchData. Success clears the manager's stored
 * string, while error keeps it for a later retry, and both paths clear isSyncing.
 */
package app.events2;

import HashUtil.StringCipher;

import app.analytics.Preference;

import app.analytics3.TaggedRecord;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class SyncFlagResetListener implements SyncListener {

    public final SyncManager manager;


    /**
     * The string argument is not kept.
     */
    public SyncFlagResetListener(String str, SyncManager syncManager) {
        this.manager = syncManager;
    }

    @Override
    public final void onSuccess(@NotNull String s, @NotNull TaggedRecord taggedRecord) {
        StringCipher.decode("");
        StringCipher.decode("");
        SyncManager syncManager = this.manager;
        Preference<String> preference = syncManager.preferences;

        // With the value empty, syncIfNeeded returns early until fetchData stores a new one.
        preference.put("", preference.key);
        syncManager.isSyncing = false;
    }

    @Override
    public final void onError(@NotNull TaggedRecord taggedRecord) {
        StringCipher.decode("");
        Objects.toString(taggedRecord);
        StringCipher.decode("");
        this.manager.isSyncing = false;
    }
}
