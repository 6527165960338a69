/*
 * Handles the home screen's recovery action. Each click first logs an event with the session
 * buffer's lines, and then acts only while the fragment still has a context. With storage
 * permission it navigates to the recovery destination. Without it, it shows a recovery dialog for
 * the stored mode instead.
 */
package app.detail;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.edgetoedge.NavExtensionsKt;
import sdk.config.AnalyticsTracker;
import app.logging.LogBuffer;
import app.home.LanguageMode;
import calsaRel.StoragePermissionContract;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import app.usecase.CheckRecoveryUseCase;

import app.attest.AttestationHelper;

import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.ui.home.RecoveryDialogFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fragment that supplies the presenter, the context, the lifecycle scope and the child
     * fragment manager.
     */
    public final HomeFragment host;
    public final LanguageMode request;
    /**
     * Buffer whose lines are sent along with the click event.
     */
    public final LogBuffer session;

    public ActionClickListener(HomeFragment homeFragment, LogBuffer logBuffer, LanguageMode languageMode) {
        this.host = homeFragment;
        this.session = logBuffer;
        this.request = languageMode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment host = this.host;
        LogBuffer session = this.session;
        LanguageMode mode = this.request;
        // Logging comes before the context check, so it happens even when the fragment is
        // detached.
        host.getPresenter().logEvent(AttestationHelper.decode(""), session.lines);
        Context context = host.getContext();
        // A null context means the fragment is detached; in that case neither navigation nor the
        // dialog runs.
        if (context != null) {
            new StoragePermissionContract();
            if (StoragePermissionContract.hasStoragePermission(context)) {
                // Navigation runs in the host's lifecycle scope, which is cancelled when the host
                // is destroyed. The return keeps the dialog from also showing.
                NavExtensionsKt.navigate(CheckRecoveryUseCase.forFragment(host), LifecycleOwnerKt.getLifecycleScope(host), R.id.nz);
                return;
            }
            RecoveryDialogFragment.Companion.getClass();
            // Without permission, the dialog is built for the stored mode with false as its second
            // argument and attached to the host's child fragment manager.
            RecoveryDialogFragment.Companion.newInstance(mode, false).show(host.getChildFragmentManager(), AttestationHelper.decode(""));
        }
    }
}
