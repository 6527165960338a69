/*
 * Serves two unrelated callbacks, and the meaning of the untyped target and argument depends on
 * which one runs. As a TabLayoutMediator strategy it expects a RecoveryResultFragment and a list
 * of TabItem; as a consent-info failure listener it expects a ConsentState and a
 * ConsentFlowCompletion. A mismatched pair throws ClassCastException. For tabs, it inflates a
 * custom view for each position, sets its title and keeps the view in step with the item's
 * LiveData. For consent failures, it records the error message and then lets the consent flow
 * finish.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.priratec.recovery.valuesper.R;

import java.util.ArrayList;

import app.attest.AttestationHelper;
import app.binding.TitleBinding;
import kotlin.reflect.KProperty;
import logging.LogConfig;
import app.photo.flow.ConsentFlowCompletion;
import app.photo.flow.ConsentState;
import app.tabs.TabItem;
import app.views.ViewFinder;
import app.recovery.tabs.FileEmptyStateObserver;

public final class ConsentFormCallbacks implements TabLayoutMediator.TabConfigurationStrategy, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object target;
    public final Object argument;

    public ConsentFormCallbacks(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        KProperty<Object>[] propertyRefArr = RecoveryResultFragment.propertyReferences;
        RecoveryResultFragment recoveryResultFragment = (RecoveryResultFragment) this.target;
        // The layout is inflated with no parent, so it stays detached until setCustomView attaches
        // it to the tab.
        View inflate = LayoutInflater.from(recoveryResultFragment.getContext()).inflate(R.layout.e_, null);
        // i2 records which child id is being looked up, so the exception below can name the view
        // that was not found.
        int i2 = R.id.wk;
        TextView textView = (TextView) ViewFinder.find(R.id.wk, inflate);
        if (textView != null) {
            i2 = R.id.wl;
            TextView textView2 = (TextView) ViewFinder.find(R.id.wl, inflate);
            if (textView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                TitleBinding titleBinding = new TitleBinding(textView, textView2);
                ArrayList arrayList = (ArrayList) this.argument;
                // The position indexes the argument list directly; a position past the list's end
                // makes get throw IndexOutOfBoundsException.
                textView.setText(((TabItem) arrayList.get(i)).label);
                androidx.lifecycle.MutableLiveData liveData = ((TabItem) arrayList.get(i)).liveData;
                LifecycleOwner viewLifecycleOwner = recoveryResultFragment.getViewLifecycleOwner();
                FileEmptyStateObserver uiActionCallback = new FileEmptyStateObserver(titleBinding, 0);
                // The observer is bound to the view lifecycle owner rather than the fragment, so
                // updates stop once the fragment's view is destroyed.
                liveData.observe(viewLifecycleOwner, uiActionCallback);
                tab.setCustomView(constraintLayout);
                return;
            }
        }
        // This line is reached only when one of the two TextViews is absent from the inflated
        // layout; the message ends with the resource name of the id that failed.
        throw new NullPointerException(AttestationHelper.decode("").concat(inflate.getResources().getResourceName(i2)));
    }


    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // The message is sent to the consent state's tracker as a one-element list. The completion
        // is then invoked, so the consent flow still proceeds even though the update failed.
        String message = formError.getMessage();
        ConsentState consentState = (ConsentState) this.target;
        consentState.tracker.track(AttestationHelper.decode(""), kotlin.collections.CollectionsKt.listOf(message));
        AttestationHelper.decode("");
        formError.getErrorCode();
        AttestationHelper.decode("");
        int level = LogConfig.level;
        ((ConsentFlowCompletion) this.argument).invoke();
    }

}
