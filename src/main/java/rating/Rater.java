package rating;

/**
 * Holds the preferences of the rate prompt; rating the app stores rate_service_disabled there.
 */
public final class Rater {
    public final int kind;
    public final Object prefs;

    public Rater(int kind, Object prefs) {
        this.kind = kind;
        this.prefs = prefs;
    }
}
