/*
 * Shared lists of tracked sessions: sessions holds all of them, and activeSessions is used for
 * focus checks and foreground times.
 */
package app.visibility;

import BitHashUtil.TrackedView;

import java.util.ArrayList;

public final class SessionRegistry {

    public static final SessionRegistry instance = new SessionRegistry();

    public final ArrayList<TrackedView> sessions = new ArrayList<>();
    public final ArrayList<TrackedView> activeSessions = new ArrayList<>();

}
