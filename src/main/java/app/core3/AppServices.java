package app.core3;

import app.ads.ObjectFactory;
import app.clock.Clock;
import app.core.AttestationCallback;
import app.core.AttestationService;
import app.core.AttributionData;
import app.core.AttributionPrefs;
import app.core.CacheManager;
import app.core.FontCache;
import app.core.HandlerContinuation;
import app.core.IoHelper;
import app.core.SettingsStore;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.priratec.recovery.valuesper.helper.database.SmartDatabase;

public final class AppServices {

	public static final Object sharedLock;

	public IoHelper ioHelper;

	public FontCache fontCache;

	public AttributionData dateFormatter;

	public Clock pathUtils;

	public AttributionPrefs numberUtils;

	public HandlerContinuation timeUtils;

	public AttestationService network;

	public AttestationCallback logger;

	public CacheManager preferences;

	public SmartDatabase database;

	public SettingsStore settings;

	static {
		sharedLock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObjectFactory(1));
	}
}
