// Stand-in for the ads SDK's overlay state (not served here): the open overlay and the events sent.
package overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverlayManager {
    public String overlayId;
    public Object overlayData;
    public boolean overlayOpen;
    public final List<String> sentEvents = new ArrayList<>();

    public void sendEvent(String name, Map<String, String> data) {
        sentEvents.add(name + data);
    }
}
