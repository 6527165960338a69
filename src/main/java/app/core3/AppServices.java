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
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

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

	/**
	 * The services as the app's one Koin container (the one MainApplication starts) declares them;
	 * a service it does not declare, or any before it has started, stays null.
	 */
	public AppServices() {
		Koin koin = GlobalContext.INSTANCE.getOrNull();
		if (koin != null) {
			pathUtils = koin.getOrNull(Reflection.getOrCreateKotlinClass(AppPaths.class), null, null);
			network = koin.getOrNull(Reflection.getOrCreateKotlinClass(AttestationService.class), null, null);
			logger = koin.getOrNull(Reflection.getOrCreateKotlinClass(AttestationCallback.class), null, null);
			database = koin.getOrNull(Reflection.getOrCreateKotlinClass(SmartDatabase.class), null, null);
			settings = koin.getOrNull(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
			adConfig = koin.getOrNull(Reflection.getOrCreateKotlinClass(AdConfigSource.class), null, null);
			dataMgr = settings;
			connection = koin.getOrNull(Reflection.getOrCreateKotlinClass(ServiceConnectionHolder.class), null, null);
		}
	}

	static {
		sharedLock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ObjectFactory(1));
		lazyInstance = sharedLock;
		instanceLazy = sharedLock;
		instance = sharedLock.getValue();
	}
}
