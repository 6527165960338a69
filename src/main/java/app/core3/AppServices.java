package app.core3;

import app.ads.ObjectFactory;
import app.services.AdConfigSource;
import app.services.AppPaths;
import app.services.ServiceConnectionHolder;
import app.services.AttestationCallback;
import app.services.AttestationService;
import kotlin.Lazy;
import app.services.SettingsStore;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.priratec.recovery.valuesper.helper.database.SmartDatabase;

public final class AppServices {

	public static final Lazy<AppServices> sharedLock;

	// The same services under the callers' other names.
	public static final Lazy<AppServices> lazyInstance;
	public static final Lazy<AppServices> instanceLazy;
	public static final AppServices instance;

	public AppPaths pathUtils;

	public AttestationService network;

	public AttestationCallback logger;

	public SmartDatabase database;

	public SettingsStore settings;

	// The ad units of the placements, the custom-bidding store (also as settings) and the ad rule as
	// the service connection hands it.
	public AdConfigSource adConfig;

	public SettingsStore dataMgr;

	public ServiceConnectionHolder connection;

	static {
		sharedLock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObjectFactory(1));
		lazyInstance = sharedLock;
		instanceLazy = sharedLock;
		instance = sharedLock.getValue();
	}
}
