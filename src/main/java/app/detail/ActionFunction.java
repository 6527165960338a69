/*
 * Serves three callbacks from one Function1 type, chosen by kind. Kind 0 applies a new item list
 * to a PhotoListAdapter with DiffUtil and shows or hides the home empty-state views. Kind 1 and
 * every other kind insert arg through a DAO insert adapter, using the database passed as invoke's
 * argument. Each branch returns Unit.INSTANCE.
 */
package app.detail;

import android.view.View;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ad.bidding.store.AdRuleDao_Impl;
import ad.bidding.store.BiddingDao_Impl;
import app.core2.StorageLocations;
import app.analytics3.SizedEntry;
import app.recovery.list.PhotoListAdapter;
import app.recovery.list.SimpleDiffCallback;
import kotlin.reflect.KProperty;
import database.SqlDatabase;

public final class ActionFunction implements Function1 {
    public final int kind;
    /**
     * Kind 0 expects a PhotoListAdapter here; kind 1 expects an AdRuleDao_Impl; all other kinds
     * expect a BiddingDao_Impl.
     */
    public final Object target;
    /**
     * Kind 0 expects the HomeFragment whose empty views are toggled; the other kinds expect the
     * entity to insert.
     */
    public final Object arg;

    public ActionFunction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        Object arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                List newItems = (List) obj;
                KProperty<Object>[] kPropertyArr = HomeFragment.delegatedProperties;
                PhotoListAdapter photoListAdapter = (PhotoListAdapter) target;
                ArrayList list = photoListAdapter.items;
                // The diff must be computed before the list is cleared, because it compares old
                // and new contents. For example, old [A, B] and new [B, C] yield "remove A, insert
                // C".
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SimpleDiffCallback(list, newItems));
                list.clear();
                list.addAll(newItems);
                // Updates are dispatched only after the backing list already holds the new items,
                // so the adapter reads positions that agree with the diff.
                diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(photoListAdapter));
                // An empty list shows the empty view and text; any other list hides both.
                if (newItems.isEmpty()) {
                    ((HomeFragment) arg).getBinding().emptyView.setVisibility(View.VISIBLE);
                    ((HomeFragment) arg).getBinding().emptyText.setVisibility(View.VISIBLE);
                } else {
                    ((HomeFragment) arg).getBinding().emptyView.setVisibility(View.GONE);
                    ((HomeFragment) arg).getBinding().emptyText.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 1:
                ((AdRuleDao_Impl) target).insertAdapter.insert((SqlDatabase) obj, (StorageLocations) arg);
                return Unit.INSTANCE;
            default:
                ((BiddingDao_Impl) target).customWinBiddingInsertAdapter.insert((SqlDatabase) obj, (SizedEntry) arg);
                return Unit.INSTANCE;
        }
    }
}
