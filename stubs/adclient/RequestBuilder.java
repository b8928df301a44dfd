// Stand-in for the ads SDK's ad request builder (not served here): test devices and network extras.
package adclient;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class RequestBuilder {
    public final Set<String> testDevices = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
}
