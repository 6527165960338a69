/*
 * Holds analytics state: a Timer that starts out null and two Preference objects, each made with a
 * key from AttestationHelper.decode and a default of 0L.
 */
package app.analytics2;

import app.attest.AttestationHelper;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.Timer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.Preference;

import kotlin.reflect.KProperty;

public final class AnalyticsState {
    public static final KProperty<Object>[] delegates;
    @Nullable
    public Timer timer;
    @NotNull
    public final Preference primaryStore;
    @NotNull
    public final Preference secondaryStore;

    static {
        // Kotlin property references for two mutable properties of this class, built once at class
        // load in the form that delegated-property accessors receive.
        delegates = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AnalyticsState.class, AttestationHelper.decode(""), AttestationHelper.decode(""), 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(AnalyticsState.class, AttestationHelper.decode(""), AttestationHelper.decode(""), 0))
        };
    }

    public AnalyticsState() {
        String key = AttestationHelper.decode("");
        this.primaryStore = new Preference(key, 0L);
        key = AttestationHelper.decode("");
        this.secondaryStore = new Preference(key, 0L);
    }
}
