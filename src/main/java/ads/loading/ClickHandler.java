/*
 * Click listener for one list entry: each tap passes that entry's value to the adapter's shared
 * clickHandler callback.
 */
package ads.loading;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final ScanItem.Entry item;

    public final ItemAdapter adapter;

    public ClickHandler(ItemAdapter itemAdapter, ScanItem.Entry entry) {
        this.adapter = itemAdapter;
        this.item = entry;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickHandler.invoke(this.item.value);
    }
}
