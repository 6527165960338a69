/*
 * On each click, hands the fragment and item captured at construction to
 * FileShareUtils.openWithApp.
 */
package app.detail;

import android.view.View;

import app.filesharing.FileShareUtils;
import app.filesharing.LanguageItem;
import kotlin.reflect.KProperty;

public final class ClickForwarder implements View.OnClickListener {
    public final LanguageItem item;
    public final ResultDetailFragment owner;

    public ClickForwarder(ResultDetailFragment resultDetailFragment, LanguageItem languageItem) {
        this.owner = resultDetailFragment;
        this.item = languageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResultDetailFragment owner = this.owner;
        LanguageItem languageItem = this.item;
        KProperty<Object>[] kPropertyArr = ResultDetailFragment.propertyRefs;
        FileShareUtils.openWithApp(owner, languageItem);
    }
}
