package viewmodel.store;

import androidx.lifecycle.ViewModel;

import containers.ArrayStore;

/**
 * Keeps its entries in an {@link ArrayStore} and empties it when cleared.
 */
public class StoreViewModel extends ViewModel {
    public final ArrayStore store = new ArrayStore();

    /**
     * Releases every entry and leaves the store empty.
     */
    @Override
    public final void onCleared() {
        ArrayStore store = this.store;
        int size = store.size;
        Object[] values = store.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.size = 0;
    }
}
