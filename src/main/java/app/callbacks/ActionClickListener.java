/*
 * Handles a click by branching on kind and casting target, p1 and p2 to the types that branch
 * expects. Kind 0 logs an analytics event with p1 as its list argument, then starts a share intent
 * for the single item p2 from the target fragment. Every other kind treats target as an
 * ItemSelectionAdapter: when selectable it clicks the root view of the row held in p1, otherwise
 * it hands p2 to the delete callback if one is set.
 */
package app.callbacks;

import app.attest.CommonText;
import PhotoGroups.FileShareUtils;

import kotlin.Lazy;
import app.permission.ItemSelectionAdapter;
import sdk.config.AnalyticsTracker;
import share.model.ShareContent;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Click listener with two payloads; the action run is chosen by kind.
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object p1;
    public final Object p2;

    /**
     * Argument order differs from field order: target comes first, then kind, then the two
     * payloads.
     */
    public ActionClickListener(Object target, int kind, Object p1, Object p2) {
        this.kind = kind;
        this.target = target;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public final void onClick(View view) {
        Object a2 = p2;
        Object a1 = p1;
        Object a = target;
        switch (kind) {
            case 0:
                ScanFragment scanFragment = (ScanFragment) a;
                ((AnalyticsTracker) ((Lazy) scanFragment.tracker).getValue()).logEvent(CommonText.AttestationHelper.decode(""), (ArrayList) a1);
                List list = kotlin.collections.CollectionsKt.listOf((PhotoGroups.LanguageItem) a2);
                // Building or starting the share intent can throw; the exception is printed and
                // the click ends without rethrowing.
                try {
                    scanFragment.startActivity(FileShareUtils.buildShareIntent(scanFragment.requireContext(), list));
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                ItemSelectionAdapter adapter = (ItemSelectionAdapter) a;
                if (adapter.selectable) {
                    ((ItemSelectionAdapter.ItemViewHolder) a1).binding.root.performClick();
                } else {
                    Function1<ShareContent, Unit> onItemDelete = adapter.onItemDelete;
                    // Without a delete callback a click on a non-selectable adapter does nothing.
                    if (onItemDelete != null) {
                        onItemDelete.invoke((ShareContent) a2);
                    }
                }
        }
    }
}
