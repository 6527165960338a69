/*
 * Implements DismissCallback for two dialogs, with mode choosing which one. Mode 0 pairs an
 * AdLoadingFragment with a plain Function0, and any other mode pairs a FileSelectFragment with an
 * ActionFunction. In both modes a choice result and a dismissal run the stored callback. A
 * confirmation only logs an analytics event, and in the file-select mode it first shows the
 * loading indicator. The casts tie each mode to its fragment and callback types, so a mismatched
 * pair throws ClassCastException on the first callback that reaches the cast.
 */
package ads.loading;

import androidx.fragment.app.Fragment;

import app.attest.AttestationHelper;
import app.logging.LogBuffer;
import app.permission2.ActionFunction;
import app.permission2.FileSelectFragment;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;
import sdk.config.DismissCallback;

public final class DialogCallback implements DismissCallback {

    // Selects which dialog this callback serves.
    public final int mode;
    public final Function0 callback;
    public final Fragment fragment;

    public DialogCallback(final Function0 callback, final Fragment fragment, final int mode) {
        this.mode = mode;
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(final Object o, final String first, final String second) {
        switch (this.mode) {
            // The default mode needs the callback to be an ActionFunction, because the cast is
            // checked here.
            default: {
                final ChoiceListener choiceListener = (ChoiceListener) o;
                ((ActionFunction) this.callback).invoke();
                return;
            }
            case 0: {
                final ChoiceListener choiceListener = (ChoiceListener) o;
                this.callback.invoke();
                return;
            }
        }
    }

    @Override
    public final void onConfirm() {
        final Fragment fragment = this.fragment;
        switch (this.mode) {
            default: {
                final FileSelectFragment fileSelectFragment = (FileSelectFragment) fragment;
                // The loading indicator is shown against the fragment's current activity before
                // the event is tracked.
                fileSelectFragment.loadingHelper.show(fileSelectFragment.getActivity());
                final AnalyticsTracker adViewModel = fileSelectFragment.getAdViewModel();
                final String decode = AttestationHelper.decode("");
                // The event payload is a LogBuffer with one appended entry, and its lines list is
                // what gets handed to track.
                final LogBuffer loggerIntf = new LogBuffer();
                loggerIntf.append(AttestationHelper.decode(""));
                adViewModel.track(decode, loggerIntf.lines);
                return;
            }
            case 0: {
                ((AnalyticsTracker) ((Lazy) ((AdLoadingFragment) fragment).eventLoggerLazy).getValue()).track(AttestationHelper.decode(""), null);
                return;
            }
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            default: {
                ((ActionFunction) this.callback).invoke();
                return;
            }
            case 0: {
                this.callback.invoke();
                return;
            }
        }
    }
}
