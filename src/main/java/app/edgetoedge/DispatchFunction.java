/*
 * A single Function1 whose behaviour is chosen by kind, with target and extra holding the captured
 * objects that each kind casts back. Kind 0 configures navigation options. Kind 1 fills a photo
 * adapter and toggles an empty view. Kinds 2 to 4 write, update or delete against the database
 * passed in. Every other kind binds or hides a dialog on a result fragment. Each branch returns
 * Unit, and a kind that does not match the stored objects fails with ClassCastException.
 */
package app.edgetoedge;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import app.detail.RecoverFileListFragment;

import app.permission2.ResultFragment;

import app.recovery.list.SelectablePhotoAdapter;

import ad.bidding.store.ConversionDao;
import ad.bidding.store.LogEventDao;

import database.SqlDatabase;

import kotlin.reflect.KProperty;

import calsaRel.LayoutHelper;

import layout.DialogMode;

import metrics.MetricsSnapshot;

import androidx.navigation.NavOptionsBuilder;

import sdk.config.DialogResult;

import sharedb.ShareDbHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchFunction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        KProperty[] model = null;

        switch (this.kind) {
            case 0:
                NavOptionsBuilder opt = (NavOptionsBuilder) input;
                Integer destinationId = (Integer) this.target;
                // A non-null target wins, and the builder's id is used only when target is null;
                // for example, a null target with a builder whose id is 7 pops up to 7.
                int resolvedId = destinationId != null ? destinationId : ((FragmentNavigatorDestinationBuilder) extra).getId();
                opt.popUpTo(resolvedId, new DbMaintenanceTask(0));
                return Unit.INSTANCE;

            case 1:
                List items = (List) input;

                model = RecoverFileListFragment.delegatedProperties;
                SelectablePhotoAdapter adapter = (SelectablePhotoAdapter) target;

                adapter.setItems(items);
                // An empty list shows the empty view (0 is View.VISIBLE) and hides the list; a
                // non-empty list does the reverse.
                boolean empty = items.isEmpty();
                RecoverFileListFragment fragment = (RecoverFileListFragment) extra;

                if (empty) {
                    fragment.getBinding().emptyView.setVisibility(0);

                    fragment.getBinding().listView.setVisibility(View.GONE);
                } else {
                    fragment.getBinding().emptyView.setVisibility(View.GONE);

                    fragment.getBinding().listView.setVisibility(View.VISIBLE);
                }

                return Unit.INSTANCE;

            case 2:
                SqlDatabase db1 = (SqlDatabase) input;

                ShareDbHelper helper1 = (ShareDbHelper) this.target;

                List models1 = (List) this.extra;

                // The model list travels in extra, captured when the function was built, while the
                // database arrives as the call's input.
                helper1.writer.write( db1, (Iterable) models1 );

                return Unit.INSTANCE;

            case 3:
                SqlDatabase db2 = (SqlDatabase) input;

                ConversionDao dao2 = (ConversionDao) this.target;

                MetricsSnapshot models2 = (MetricsSnapshot) this.extra;

                dao2.updateAdapter.update( db2, models2 );

                return Unit.INSTANCE;

            case 4:
                SqlDatabase db3 = (SqlDatabase) input;

                LogEventDao dao3 = (LogEventDao) this.target;

                List models3 = (List) this.extra;

                dao3.logEventDeleteAdapter.delete( db3, (List) models3 );

                return Unit.INSTANCE;

            // Kinds 0 to 4 all return above, so only other kinds reach the dialog code after the
            // switch.
            default:
                break;
        }
        DialogResult dialogResult = (DialogResult) input;

        model = ResultFragment.bindingDelegates;

        ResultFragment fragment = (ResultFragment) this.target;

        // A null result hides the dialog container instead of binding a layout into it.
        if (dialogResult != null) {

            LifecycleOwner lifecycleOwner =

                fragment.getViewLifecycleOwner();

            FrameLayout dialogContainer = fragment.getBinding().dialogContainer;

            ResultFragment.DialogDismissListener dismissListener =

                new ResultFragment.DialogDismissListener(fragment);

            DialogMode dialogMode =

                (DialogMode) this.extra;

            // The layout is bound against the fragment's view lifecycle owner, with a dismiss
            // listener tied to this fragment and the dialog mode taken from extra.
            LayoutHelper.bindLayout(

                dialogResult,

                lifecycleOwner,

                dialogContainer,

                dialogMode,

                dismissListener);

        } else {

            LayoutHelper.hide(fragment.getBinding().dialogContainer);

        }

        return Unit.INSTANCE;
    }
}
