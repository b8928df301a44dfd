// Stand-in for unreachable code: a cursor reader of the unserved event-upload library
// (its store, the map it fills, its builder, its kind).
package app.reports;

public final class ScrollListener {
    public final Object store;
    public final Object map;
    public final Object builder;
    public final int kind;

    public ScrollListener(Object store, Object map, Object builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }
}
