package viewmodel.store;

import androidx.lifecycle.ViewModel;

import containers.ArrayStore;

/**
 * Keeps its entries in an {@link ArrayStore} and empties it when cleared.
 */
public class StoreViewModel extends ViewModel {
    public final ArrayStore store = new ArrayStore();

    /**
     * Only an empty store clears without throwing. With any entry, the exception leaves values and
     * size untouched, and a null first slot throws NullPointerException instead.
     */
    @Override
    public final void onCleared() {
        ArrayStore store = this.store;
        int size = store.size;
        if (size > 0) {
            // a stored entry never has the expected entry type
            store.values[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = store.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.size = 0;
    }
}
