/*
 * A single Function1 whose invoke dispatches on functionIndex to one of nine handlers, each
 * casting target to one screen type and obj to that handler's input type. Indices 0 to 7 each have
 * their own case, and every other index falls to the default, which treats target as a
 * FileSelectFragment. A mismatch between index, target and argument type shows up as a
 * ClassCastException at those casts. Every handler returns Unit and works through the screen's
 * view model, its binding, LiveData or an activity start.
 */
package app.callbacks;

import app.dispatch2.MediaScanViewModel;
import app.dispatch2.RecoveryResultFragment;
import app.dispatch2.SplashFragment;
import app.dispatch2.UpdateVisibilityBlock;
import app.edgetoedge.NavExtensionsKt;
import app.filesharing.LanguageItem;
import app.filesharing.MediaGroup;
import app.model.ListEntry;
import app.permission2.FileSelectFragment;
import app.attest.AttestationHelper;
import app.attest.PathSegments;
import ads.loading.AdLoadingFragment2;
import app.preview.SearchResultsFragment;
import browse.ShareListFragment;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import calsaRel.LayoutHelper;
import model.CategoryViewModel;
import model.TextTriple;
import navigation.AppStateHolder;
import kotlin.reflect.KProperty;
import results.ResultsFragment;
import share.model.ShareContent;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwnerKt;

import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.ui.language.LanguageActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// One callback class shared by several screens; functionIndex selects the behaviour.
public final class UiActionLambda implements Function1 {
    /**
     * Fixed at construction; it decides which case runs and therefore what types target and the
     * argument must have.
     */
    public final int functionIndex;
    /**
     * The screen instance that the chosen case casts and acts on.
     */
    public final Object target;

    public UiActionLambda(Object obj, int i) {
        this.functionIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result;
        Object target = this.target;
        int i = this.functionIndex;
        List list;
        DialogResult dialogResult;
        List list2;
        switch (i) {
            // Takes a Pair of DialogResult and List: a non-null result is bound into contentFrame
            // with a ConfirmDialogListener that keeps the list, while a null result hides the
            // frame.
            case 0:
                Pair pair = (Pair) obj;
                KProperty[] recoveredFilesProps = RecoveredFilesFragment.propertyDelegates;
                dialogResult = (DialogResult) pair.getFirst();
                list = (List) pair.getSecond();
                RecoveredFilesFragment recoveredFilesFragment = (RecoveredFilesFragment) target;
                if (dialogResult != null) {
                    LayoutHelper.bindLayout(dialogResult, recoveredFilesFragment.getViewLifecycleOwner(), recoveredFilesFragment.getBinding().contentFrame, LayoutHelper.itemLayout, new ConfirmDialogListener(recoveredFilesFragment, list));
                } else {
                    LayoutHelper.hide(recoveredFilesFragment.getBinding().contentFrame);
                }
                return Unit.INSTANCE;
            // Stores the size ranges, filters every group in typeGroups down to items whose size
            // lies in the ranges, drops groups left null or empty, and hands the survivors to
            // partitionByDirectory; largeGroups then gets the same filtering and the result goes
            // to similarGroups.
            case 1:
                KProperty[] recoveryResultProps = RecoveryResultFragment.propertyReferences;
                List sizeRanges = (List) obj;
                RecoveryResultFragment recoveryResultFragment = (RecoveryResultFragment) target;
                MediaScanViewModel mediaScanViewModel = recoveryResultFragment.getViewModel();
                mediaScanViewModel.sizeRanges = sizeRanges;
                list = mediaScanViewModel.typeGroups;
                // Presized to the source size, or to 10 when the source is not a Collection.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object next : list) {
                    MediaGroup mediaGroup = (MediaGroup) next;
                    list2 = mediaGroup.items;
                    List arrayList2;
                    // A null items list stays null in the copy, and the non-empty check below then
                    // drops that group. For example, items of sizes 5 and 50 with a range covering
                    // only 50 keep one item, while a group whose items all fall outside the ranges
                    // becomes empty and is removed.
                    if (list2 != null) {
                        Iterable iterable = list2;
                        arrayList2 = new ArrayList();
                        for (Object element : iterable) {
                            if (MediaScanViewModel.isSizeInRanges(((LanguageItem) element).size, sizeRanges)) {
                                arrayList2.add(element);
                            }
                        }
                    } else {
                        arrayList2 = null;
                    }
                    arrayList.add(MediaGroup.copyWithItems(mediaGroup, arrayList2));
                }
                Collection arrayList3 = new ArrayList();
                for (Object element : arrayList) {
                    list2 = ((MediaGroup) element).items;
                    if (list2 != null && !list2.isEmpty()) {
                        arrayList3.add(element);
                    }
                }
                mediaScanViewModel.partitionByDirectory((List) arrayList3);
                // largeGroups is read only after partitionByDirectory runs, so it reflects
                // whatever that call leaves in it.
                list = mediaScanViewModel.largeGroups;
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object next2 : list) {
                    MediaGroup mediaGroup2 = (MediaGroup) next2;
                    list2 = mediaGroup2.items;
                    List arrayList2;
                    if (list2 != null) {
                        Iterable iterable = list2;
                        arrayList2 = new ArrayList();
                        for (Object element : iterable) {
                            if (MediaScanViewModel.isSizeInRanges(((LanguageItem) element).size, sizeRanges)) {
                                arrayList2.add(element);
                            }
                        }
                    } else {
                        arrayList2 = null;
                    }
                    arrayList.add(MediaGroup.copyWithItems(mediaGroup2, arrayList2));
                }
                arrayList3 = new ArrayList();
                for (Object element : arrayList) {
                    list2 = ((MediaGroup) element).items;
                    if (list2 != null && !list2.isEmpty()) {
                        arrayList3.add(element);
                    }
                }
                mediaScanViewModel.similarGroups.setValue((List) arrayList3);
                // Pending jobs are cancelled only after similarGroups has been published.
                recoveryResultFragment.getViewModel().cancelPendingJobs();
                return Unit.INSTANCE;
            // Takes a Pair of Boolean and DialogResult; false does nothing, while true launches
            // UpdateVisibilityBlock in the fragment's lifecycle scope and then resets scanState to
            // false with no result.
            case 2:
                Pair pair2 = (Pair) obj;
                KProperty[] splashProps = SplashFragment.propertyDelegates;
                boolean booleanValue = ((Boolean) pair2.getFirst()).booleanValue();
                if (booleanValue) {
                    DialogResult dialogResult2 = (DialogResult) pair2.getSecond();
                    SplashFragment splashFragment = (SplashFragment) target;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateVisibilityBlock(splashFragment, dialogResult2, null));
                    splashFragment.getViewModel().scanState.setValue(new Pair(Boolean.FALSE, null));
                }
                result = Unit.INSTANCE;
                return result;
            case 3:
                // Mirrors case 0 for a single DialogResult, binding into contentContainer with a
                // PathSegments listener, or hiding it when the result is null.
                dialogResult = (DialogResult) obj;
                KProperty[] resultsProps = ResultsFragment.propertyDelegates;
                ResultsFragment resultsFragment = (ResultsFragment) target;
                if (dialogResult != null) {
                    LayoutHelper.bindLayout(dialogResult, resultsFragment.getViewLifecycleOwner(), resultsFragment.getBinding().contentContainer, LayoutHelper.itemLayout, new PathSegments(resultsFragment));
                } else {
                    LayoutHelper.hide(resultsFragment.getBinding().contentContainer);
                }
                return Unit.INSTANCE;
            case 4:
                Long l = (Long) obj;
                KProperty[] adLoadingProps = AdLoadingFragment2.delegates;
                // A null Long does nothing; otherwise pendingEvent is cleared asynchronously
                // through postValue before navigating to R.id.bc.
                if (l != null) {
                    AdLoadingFragment2 adLoadingFragment2 = (AdLoadingFragment2) target;
                    adLoadingFragment2.getViewModel().pendingEvent.postValue(null);
                    NavExtensionsKt.navigate(AppStateHolder.from(adLoadingFragment2), LifecycleOwnerKt.getLifecycleScope(adLoadingFragment2), R.id.bc);
                }
                return Unit.INSTANCE;
            case 5:
                ShareContent shareContent = (ShareContent) obj;
                KProperty[] shareListProps = ShareListFragment.properties;
                ShareListFragment shareListFragment = (ShareListFragment) target;
                ((AnalyticsTracker) ((Lazy) shareListFragment.analytics).getValue()).logEvent(AttestationHelper.decode(""), shareListFragment.getViewModel().origin.label);
                shareListFragment.getViewModel().shareRequest.setValue(shareContent);
                return Unit.INSTANCE;
            case 6:
                ShareContent shareContent2 = (ShareContent) obj;
                KProperty[] searchResultsProps = SearchResultsFragment.properties;
                ((SearchResultsFragment) target).getViewModel().requestShare(shareContent2);
                return Unit.INSTANCE;
            case 7:
                // The selection is stored even when null; only a non-null entry changes the locale
                // and refreshes the texts.
                ListEntry listEntry = (ListEntry) obj;
                KProperty[] languageProps = LanguageActivity.propertyDelegates;
                LanguageActivity languageActivity = (LanguageActivity) target;
                CategoryViewModel categoryViewModel = (CategoryViewModel) ((Lazy) languageActivity.viewModelLazy).getValue();
                categoryViewModel.selected = listEntry;
                if (listEntry != null) {
                    List<String> countries = listEntry.items;
                    String country;
                    // The country is the first entry of items, or empty when items is null or
                    // empty. For example, description "pt" with items ["BR"] gives Locale("pt",
                    // "BR"), and null items give Locale("pt", "").
                    if (countries == null || (country = CollectionsKt.firstOrNull(countries)) == null) {
                        country = "";
                    }
                    Configuration configuration = languageActivity.getResources().getConfiguration();
                    Locale locale = new Locale(listEntry.description, country);
                    configuration.setLocale(locale);
                    Resources resources = languageActivity.getResources();
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                    // The three strings are read after updateConfiguration, so they resolve
                    // against the newly set locale.
                    categoryViewModel.mutableResults.setValue(new TextTriple(languageActivity.getString(R.string.eo), languageActivity.getString(R.string.ix), languageActivity.getString(R.string.ep)));
                }
                result = Unit.INSTANCE;
                return result;
            default:
                ShareContent shareContent3 = (ShareContent) obj;
                KProperty[] fileSelectProps = FileSelectFragment.delegates;
                FileSelectFragment fileSelectFragment = (FileSelectFragment) target;
                Intent buildShareIntent = shareContent3.buildShareIntent();
                // The activity is started only when some activity resolves the intent, so
                // startActivity is never reached without a handler.
                if (buildShareIntent.resolveActivity(fileSelectFragment.requireContext().getPackageManager()) != null) {
                    fileSelectFragment.startActivity(buildShareIntent);
                }
                return Unit.INSTANCE;
        }
    }
}
