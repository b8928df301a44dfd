// Stand-in for a marker type of the ads SDK (not served here).
package handlers;

public interface EventHandler {
}
