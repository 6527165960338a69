/*
 * Serves seven kinds of lazily computed values from one Function0 class. The int given to the
 * constructor picks a branch in invoke, and the Object target is cast to the type that branch
 * needs. Branches build DAOs for the work, smart and contact databases, read view-model state from
 * a PhotoDetailFragment or an AdLoadingFragment, or set a TrackerState preference to true. Any
 * selector outside 0 to 5 falls to the default branch, which builds a ContactDao.
 */
package app.recovery.support;

import androidx.work.impl.WorkDatabase_Impl;

import app.analytics.PrefsField;
import app.attribution.TrackerState;
import app.braleria.ui.PhotoDetailFragment;
import ads.loading.AdLoadingFragment;
import ad.bidding.store.AdPlatformRuleDao;

import com.priratec.recovery.valuesper.helper.database.SmartDatabase_Impl;
import com.priratec.recovery.valuesper.repository.contact.db.ContactDataBase_Impl;

import contacts.ContactDao;
import kotlin.reflect.KProperty;
import descriptors.TypeDescriptor;
import workdb.WorkDatabaseDao;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int $t;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                NodeSource<?> nodeSource = ((GeneratedDescriptor) this.target).nodeSource;
                // The list is created empty, so the check below always sets it to null and this
                // case returns AdFactory.EMPTY.
                ArrayList arrayList = new ArrayList(0);
                if (arrayList.isEmpty()) {
                    arrayList = null;
                }
                if (arrayList != null) {
                    ArrayList arrayList2 = arrayList;
                    TypeDescriptor[] serialDescriptorArr = AdFactory.EMPTY;
                    TypeDescriptor[] serialDescriptorArr2 = (TypeDescriptor[]) ((Collection) arrayList2).toArray(new TypeDescriptor[0]);
                    return serialDescriptorArr2 == null ? serialDescriptorArr : serialDescriptorArr2;
                }
                return AdFactory.EMPTY;
            case 1:
                return new WorkDatabaseDao((WorkDatabase_Impl) this.target);
            case 2:
                KProperty<Object>[] propertyRefArr = PhotoDetailFragment.delegates;
                // Returns whatever the view model's state holds at the moment invoke runs, not a
                // value fixed at construction.
                return ((PhotoDetailFragment) this.target).getViewModel().state.value;
            case 3:
                KProperty<Object>[] propertyRefArr2 = AdLoadingFragment.properties;
                // Negates ready, so this branch yields true while the ad view model is not yet
                // ready.
                return Boolean.valueOf(!((AdLoadingFragment) this.target).getViewModel().ready);
            case 4:
                return new AdPlatformRuleDao((SmartDatabase_Impl) this.target);
            case 5:
                TrackerState trackerState = (TrackerState) this.target;
                KProperty<Object> propertyRef = TrackerState.properties[0];
                Boolean boolValueOf = Boolean.TRUE;
                PrefsField preference = trackerState.preference;
                // Stores Boolean.TRUE through the tracker's PrefsField for its own property, then
                // returns Unit because the write is the only effect.
                preference.set(boolValueOf, preference.property);
                return Unit.INSTANCE;
            default:
                // Reached for selector 6 and for every other value outside 0 to 5, which then
                // needs a ContactDataBase_Impl target.
                return new ContactDao((ContactDataBase_Impl) this.target);
        }
    }

    public ProviderFactory(Object obj, int i) {
        this.$t = i;
        this.target = obj;
    }
}
