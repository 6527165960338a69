/*
 * Serves six kinds of lazily computed values from one Function0 class. The int given to the
 * constructor selects a branch in invoke, and the Object target is cast to the type that branch
 * expects. Cases 0 to 4 return a value built from or read off the target, while any other selector
 * sets a stored AppsFlyerTracker preference to true and returns Unit. A target whose type does not
 * match its selector fails with ClassCastException when invoke runs.
 */
package app.recovery.support;

import androidx.work.impl.WorkDatabase_Impl;

import app.analytics.PrefsField;
import app.attribution.AppsFlyerTracker;
import ad.bidding.store.AdRuleDao;

import com.appsflyer.internal.AFc1bSDK;
import com.priratec.recovery.valuesper.helper.database.SmartDatabase_Impl;

import kotlin.reflect.KProperty;
import workdb.FileEmptyStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependencyProvider implements Function0 {
    /**
     * Read on every invoke, so values above 4 and negative values all fall to the default branch.
     */
    public final int $t;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return ((GeneratedDescriptor) this.target).nodeSource.getChildren();
            case 1:
                return new FileEmptyStateObserver((WorkDatabase_Impl) this.target);
            case 2:
                return AFc1bSDK.AWoM((AFc1bSDK) this.target);
            case 3:
                androidx.room.Hi_2 roomState = (androidx.room.Hi_2) this.target;
                // Yields true when J4GIKLq on L is false, and otherwise the result of NFEq, so
                // NFEq runs only after J4GIKLq is true.
                return !roomState.L.J4GIKLq() || roomState.L.NFEq();
            case 4:
                return new AdRuleDao((SmartDatabase_Impl) this.target);
            default:
                KProperty<Object>[] propertyRefArr = AppsFlyerTracker.properties;
                AppsFlyerTracker appsFlyerTracker = (AppsFlyerTracker) this.target;
                KProperty<Object> propertyRef = AppsFlyerTracker.properties[3];
                Boolean boolValueOf = Boolean.TRUE;
                PrefsField preference = appsFlyerTracker.preference;
                // Writes Boolean.TRUE through the tracker's PrefsField for its own property.
                preference.set(boolValueOf, preference.property);
                return Unit.INSTANCE;
        }
    }

    public DependencyProvider(Object obj, int i) {
        this.$t = i;
        this.target = obj;
    }
}
