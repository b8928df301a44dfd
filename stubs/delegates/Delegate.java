// Stand-in for a marker type of the ads SDK (not served here).
package delegates;

public interface Delegate {
}
