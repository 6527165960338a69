/*
 * Static helpers that turn stored micro-unit revenue values and an install timestamp, both held in
 * Preference objects, into a logged USD purchase event or a within-a-day check.
 */
package ads.revenue;

import android.os.Bundle;

import app.analytics.EventLogger;
import app.analytics.Preference;
import app.core2.FontCacheKey;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference0Impl;
import app.text.MessageFormatter;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * 广告收益及用户安装时间管理
 * - 记录广告收益事件
 * - 判断用户是否在安装后 24 小时内
 * - 读取收益价值（微单位）
 */
public final class AdRevenueTracker {

    public static final KProperty[] properties = {Reflection.property0(new PropertyReference0Impl(AdRevenueTracker.class, "firstInstallTime", "<v#0>", 0)), Reflection.mutableProperty0(new MutablePropertyReference0Impl(AdRevenueTracker.class, "aeoValueMicros", "<v#1>", 0)), Reflection.mutableProperty0(new MutablePropertyReference0Impl(AdRevenueTracker.class, "isRecorded", "<v#2>", 0)), Reflection.mutableProperty0(new MutablePropertyReference0Impl(AdRevenueTracker.class, "voValueMicros", "<v#3>", 0)), Reflection.property0(new PropertyReference0Impl(AdRevenueTracker.class, "installTime", "<v#4>", 0))};

    public static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

    /**
     * 获取累计广告收益（单位：微单位）
     */
    public static final long getAeoValueMicros(Preference<Long> preference) {
        KProperty<Object> propertyRef = properties[1];
        // The stored value is read with the preference's own default as fallback and widened
        // through Number, so an Integer or a Long stored value both yield a long.
        return ((Number) preference.getValue(preference.userDefaultValue, preference.key)).longValue();
    }

    /**
     * 获取单个广告收益价值（单位：微单位）
     */
    public static final long getVoValueMicros(Preference<Long> preference) {
        KProperty<Object> propertyRef = properties[3];
        return ((Number) preference.getValue(preference.userDefaultValue, preference.key)).longValue();
    }

    /**
     * 记录广告收益事件
     *
     * @param revenue    广告对象
     * @param priceUsd   收益价值（微单位，按美元计）
     */
    public static void logPurchaseEvent(FontCacheKey revenue, long priceUsd) {
        Bundle eventParams = MessageFormatter.bundleOf("fb_currency", "USD");
        eventParams.putString("fb_content_type", revenue.baseKey());
        eventParams.putString("fb_content_id", revenue.authority);
        eventParams.putInt("fb_num_items", 1);

        // Micros become dollars by dividing by one million. Going through String.valueOf gives
        // BigDecimal the short decimal text. Example: 1,500,000 becomes 1.5.
        EventLogger.logPurchaseAmount(new BigDecimal(String.valueOf(((double) priceUsd) / ((double) 1000000))), Currency.getInstance("USD"), eventParams);
    }

    /**
     * 检查用户是否在安装后 24 小时内
     *
     * @return true 表示安装后 24 小时内，false 表示已过 24 小时
     */
    public static boolean isInstalledWithinDay() {
        Preference<Long> installTime = new Preference<>("spInstallTime", 0L);
        KProperty<Object> propertyRef = properties[0];
        // 86,400,000 ms is 24 hours. A never-stored install time defaults to 0, which makes the
        // difference huge and the result false. abs also accepts a stored time up to a day ahead
        // of the clock.
        return Math.abs(System.currentTimeMillis() - ((Number) installTime.getValue(0L, "spInstallTime")).longValue()) < 86400000L;
    }
}
