package app.core2;

import androidx.annotation.Nullable;
import app.ads3.AttestationService;
import app.core3.AppServices;
import kotlin.Lazy;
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

	@Nullable
	public static MediaRecord currentSession() {
		Lazy lazyHolder = (Lazy) AppServices.sharedLock;
		AppServices appServices = (AppServices) lazyHolder.getValue();
		SessionManager sessionManager = appServices.numberUtils;
		return sessionManager != null ? sessionManager.source.current() : null;
	}
}
