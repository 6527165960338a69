package app.visibility;

import BitHashUtil.AdSession;

import java.util.ArrayList;

public final class SessionRegistry {

    public static final SessionRegistry instance = new SessionRegistry();

    public final ArrayList<AdSession> sessions = new ArrayList<>();
    public final ArrayList<AdSession> activeSessions = new ArrayList<>();

}
