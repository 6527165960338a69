/*
 * Keeps a live list of selected items and answers whether a LanguageItem is selected by testing
 * each entry with the predicate. The list lives in one SelectionLiveData that the fields state,
 * liveData and selection share with selectedItems, so observers of any of them see the same
 * updates. Clearing empties that list in place, republishes it and asks an adapter to rebind every
 * row.
 */
package CaldeRel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.attest.AttestationHelper;
import app.filesharing.LanguageItem;
import app.selection.SelectionMode;

import java.util.ArrayList;
import java.util.List;

public final class SelectionTracker<T> {

    public interface SelectionPredicate<T> {
        boolean matches(@NonNull Object item, @NonNull LanguageItem languageItem);
    }

    public static String CHANGE_PAYLOAD = "SelectionChanged";
    static
    {
        // Runs once when the class loads and replaces the initializer's value, so clearSelection
        // sends whatever decode returns.
        CHANGE_PAYLOAD = AttestationHelper.decode("");
    }
    public final SelectionLiveData<T> selectedItems;
    public final SelectionPredicate<T> predicate;
    public final int capacity;

    public SelectionTracker(@NonNull SelectionPredicate<T> predicate, @NonNull SelectionMode cacheManager) {
        // Starts with an empty ArrayList rather than null, so getSelectedItems yields null only if
        // a null value is set later.
        this.selectedItems = new SelectionLiveData<>(new ArrayList<>());
        this.state = selectedItems;
        this.liveData = selectedItems;
        this.selection = selectedItems;
        this.predicate = predicate;
        // The int is copied once; later changes to cacheManager.capacity are not seen here.
        this.capacity = cacheManager.capacity;
    }

    /**
     * Linear scan that returns true at the first entry the predicate matches, and false for a null
     * or empty list.
     */
    public boolean isSelected(@NonNull LanguageItem language) {
        List<T> selected = getSelectedItems();
        if (selected == null) {
            return false;
        }
        for (T item : selected) {
            if (predicate.matches(item, language)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public List<T> getSelectedItems() {
        return selectedItems.getValue();
    }

    public void clearSelection(@Nullable RecyclerView.Adapter<?> adapter) {
        List<T> currentList = getSelectedItems();
        // A null list means nothing to clear, and the adapter is not notified either.
        if (currentList == null) return;
        currentList.clear();
        // Republishes the same list object, since clearing it alone does not notify LiveData
        // observers; setValue must run on the main thread.
        selectedItems.setValue(currentList);
        if (adapter != null) {
            // Marks every row from 0 to getItemCount() - 1 as changed and passes the payload, so a
            // payload-aware bind can see it.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), CHANGE_PAYLOAD);
        }
    }

    /** The selected entries, under the names the screens observe them by. */
    public final SelectionLiveData<T> state;
    public final SelectionLiveData<T> liveData;
    public final SelectionLiveData<T> selection;

    /** Clears the selection and redraws [adapter]'s rows (after the list was filtered). */
    public void unregister(@Nullable RecyclerView.Adapter<?> adapter) {
        clearSelection(adapter);
    }

    /**
     * Same effect as unregister: clears the selection and redraws the adapter's rows.
     */
    public void emit(@Nullable RecyclerView.Adapter<?> adapter) {
        clearSelection(adapter);
    }

    /** The live list of selected entries. */
    public static final class SelectionLiveData<T> extends MutableLiveData<List<T>> {
        public SelectionLiveData(List<T> value) {
            // Sets the initial value, so getValue holds that list right after construction.
            super(value);
        }

        /** The selected entries. */
        @Nullable
        public List<T> getItems() {
            return getValue();
        }

        /** Publishes the (changed) list to the observers. */
        public void notifyChanged(List<T> value) {
            setValue(value);
        }
    }
}
