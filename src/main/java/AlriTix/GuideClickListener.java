/*
 * One click-listener class serves three kinds of button, chosen by $r8$classId, and target and
 * argument hold whatever that kind needs. Kind 0 advances a ViewPager2 in GuideActivity. On the
 * last page it instead logs an event and launches GuideFlowCoroutine in the activity's lifecycle
 * scope. Kind 1 passes a ShareContent to an ItemSelectionAdapter's optional callback. Any other id
 * hands a loaded file's source to a FileListAdapter's actions.
 */
package AlriTix;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import ads.loading.FileListAdapter;
import files.FileLoadState;
import kotlin.reflect.KProperty;
import app.permission.ItemSelectionAdapter;
import share.model.ShareContent;
import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class GuideClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; target and argument must have the types that branch casts to,
     * or the click throws ClassCastException.
     */
    public final int $r8$classId;
    public final Object target;
    public final Object argument;

    public GuideClickListener(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$r8$classId;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                KProperty<Object>[] properties = GuideActivity.delegatedProperties;
                GuideActivity guideActivity = (GuideActivity) obj2;
                guideActivity.getClass();
                ViewPager2 viewPager2 = (ViewPager2) obj;
                RecyclerView.Adapter adapter = viewPager2.getAdapter();
                // Example: with 3 pages the button moves from page 0 to 1 and from 1 to 2; on page
                // 2, where the index equals the count minus 1, it ends the guide instead.
                if (adapter == null || viewPager2.getCurrentItem() >= adapter.getItemCount() - 1) {
                    // Last page (or no adapter): leave the guide.
                    guideActivity.getService().logEvent(StringDecoder.decode(""), null);
                    // Launching in the lifecycle scope ties the coroutine to the activity, so it
                    // is cancelled when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(guideActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new GuideFlowCoroutine(guideActivity, null));
                    return;
                }
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                return;
            case 1:
                ItemSelectionAdapter itemSelectionAdapter = (ItemSelectionAdapter) obj2;
                Function1<ShareContent, Unit> function1 = itemSelectionAdapter.onItemClick;
                // With no callback set, the click is ignored.
                if (function1 != null) {
                    function1.invoke((ShareContent) obj);
                    return;
                }
                return;
            default:
                FileListAdapter fileListAdapter = (FileListAdapter) obj2;
                // argument must be a FileLoadState.Loaded, and actions is invoked without a null
                // check.
                fileListAdapter.actions.invoke(((FileLoadState.Loaded) obj).source);
                return;
        }
    }
}
