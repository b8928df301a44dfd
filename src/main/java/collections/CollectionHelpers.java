package collections;

/**
 * Sizes a hash map so that it holds the expected number of entries without rehashing.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
