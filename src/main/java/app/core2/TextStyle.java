package app.core2;

import androidx.annotation.Nullable;
import app.ads3.AttestationService;
import app.session.SessionManager;

public final class TextStyle {
	public AttestationService alignment;
	public String backgroundColor;
	public String color;
	public int fontSize;
	public String fontStyle;
	public String fontFamily;
	public String fontWeight;
	public int lineHeight;
	public String letterSpacing;
	public String textDecoration;
	public String locale;
	/** The key that signs the report bodies (RequestSigner). */
	public String signKey;
	/** The AppsFlyer dev key; AppsFlyer starts only when it is set (AppsFlyerRevenueTracker). */
	public String appsFlyerKey;

	@Nullable
	public static MediaRecord currentSession() {
		SessionManager sessionManager = SessionManager.getInstance();
		return sessionManager != null ? sessionManager.source.current() : null;
	}
}
