package ads.revenue;

import app.attest.CommonText;
import app.analytics.Preference;
import app.lazy.LazyFactory;
import app.lazy.LazyMode;
import app.property.PropertyRef;

public final class AdShowCounter {

    public static final Companion INSTANCE = new Companion();
    public static final Object lock = LazyFactory.create(LazyMode.SYNCHRONIZED, new LazyInstanceFactory(0));
    public static final PropertyRef[] properties = {CommonText.newReflector(AdShowCounter.class, "spAdInShowNum", "getSpAdInShowNum()I"), CommonText.newReflector(AdShowCounter.class, "spAdNaShowNum", "getSpAdNaShowNum()I"), CommonText.newReflector(AdShowCounter.class, "spAdBannerShowNum", "getSpAdBannerShowNum()I")};

    public static final class Companion {

    }

    public final Preference adInShowCounter = new Preference("spAdInShowNum", 0);
    public final Preference adNaShowCounter = new Preference("spAdNaShowNum", 0);
    public final Preference adBannerShowCounter = new Preference("spAdBannerShowNum", 0);

    public final int getSpAdInShowNum2() {
        PropertyRef<Object> propertyRef = properties[0];
        Preference preference = this.adInShowCounter;
        String str_name = preference.key;
        Object value = preference.getValue(preference.userDefaultValue, str_name);
        return ((Number) value).intValue();
    }

    public final int getSpAdBannerShowNum2() {
        PropertyRef<Object> propertyRef = properties[2];
        Preference preference = this.adBannerShowCounter;
        String str_name = preference.key;
        Object value = preference.getValue(preference.userDefaultValue, str_name);
        return ((Number) value).intValue();
    }

    public final int getSpAdNaShowNum2() {
        PropertyRef<Object> propertyRef = properties[1];
        Preference preference = this.adNaShowCounter;
        String str_name = preference.key;
        Object value = preference.getValue(preference.userDefaultValue, str_name);
        return ((Number) value).intValue();
    }
}
