/*
 * Keeps persisted show counts for interstitial, native and banner ads, each in its own Preference
 * defaulting to 0. The counts sit behind one lazily created shared instance with plain getters and
 * setters.
 */
package ads.revenue;

import app.attest.CommonText;
import app.analytics.Preference;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AdShowCounter {

    public static final Companion INSTANCE = new Companion();
    /**
     * Synchronized lazy holder: even under concurrent first access it builds exactly one
     * AdShowCounter, using factory type 0.
     */
    public static final Object lock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInstanceFactory(0));
    /**
     * Property references indexed 0 for interstitial, 1 for native and 2 for banner, matching the
     * slot each getter reads.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AdShowCounter.class, "spAdInShowNum", "getSpAdInShowNum()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AdShowCounter.class, "spAdNaShowNum", "getSpAdNaShowNum()I", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AdShowCounter.class, "spAdBannerShowNum", "getSpAdBannerShowNum()I", 0))};

    public static final class Companion {

    }

    public final Preference adInShowCounter = new Preference("spAdInShowNum", 0);
    public final Preference adNaShowCounter = new Preference("spAdNaShowNum", 0);
    public final Preference adBannerShowCounter = new Preference("spAdBannerShowNum", 0);

    public final int getSpAdInShowNum2() {
        KProperty<Object> propertyRef = properties[0];
        Preference preference = this.adInShowCounter;
        String str_name = preference.key;
        // Falls back to the preference's default, 0 here, when nothing is stored, and goes through
        // Number so any stored numeric type works.
        Object value = preference.getValue(preference.userDefaultValue, str_name);
        return ((Number) value).intValue();
    }

    public final int getSpAdBannerShowNum2() {
        KProperty<Object> propertyRef = properties[2];
        Preference preference = this.adBannerShowCounter;
        String str_name = preference.key;
        Object value = preference.getValue(preference.userDefaultValue, str_name);
        return ((Number) value).intValue();
    }

    public final int getSpAdNaShowNum2() {
        KProperty<Object> propertyRef = properties[1];
        Preference preference = this.adNaShowCounter;
        String str_name = preference.key;
        Object value = preference.getValue(preference.userDefaultValue, str_name);
        return ((Number) value).intValue();
    }

    /** The one counter (the ad sessions' accessor). */
    public static final AdShowCounter instance = (AdShowCounter) ((kotlin.Lazy) lock).getValue();

    // The first shows per format, stored: interstitial, native, banner.
    public final int getInterstitialShowCount() {
        return getSpAdInShowNum2();
    }

    public final void setInterstitialShowCount(int count) {
        // Arguments are value first, then key.
        adInShowCounter.put(count, adInShowCounter.key);
    }

    public final int getNativeShowCount() {
        return getSpAdNaShowNum2();
    }

    public final void setNativeShowCount(int count) {
        adNaShowCounter.put(count, adNaShowCounter.key);
    }

    public final int getBannerShowCount() {
        return getSpAdBannerShowNum2();
    }

    public final void setBannerShowCount(int count) {
        adBannerShowCounter.put(count, adBannerShowCounter.key);
    }
}
