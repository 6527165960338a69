package CaldeRel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.attest.AttestationHelper;
import app.filesharing.LanguageItem;

import java.util.ArrayList;
import java.util.List;

public final class SelectionTracker<T> {

    public interface SelectionPredicate<T> {
        boolean matches(@NonNull Object item, @NonNull LanguageItem languageItem);
    }

    public static String CHANGE_PAYLOAD = "SelectionChanged";
    static
    {
        CHANGE_PAYLOAD = AttestationHelper.decode("");
    }
    public final MutableLiveData<List<T>> selectedItems;
    public final SelectionPredicate<T> predicate;
    public final int capacity;

    public SelectionTracker(@NonNull SelectionPredicate<T> predicate, @NonNull CacheManager cacheManager) {
        this.selectedItems = new MutableLiveData<>(new ArrayList<>());
        this.predicate = predicate;
        this.capacity = cacheManager.capacity;
    }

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
        if (currentList == null) return;
        currentList.clear();
        selectedItems.postValue(currentList);
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), CHANGE_PAYLOAD);
        }
    }
}
