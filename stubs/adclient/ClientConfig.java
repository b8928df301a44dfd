// Stand-in for the ads SDK's client configuration (not served here): flag values by key.
package adclient;

import com.google.android.gms.internal.ads.G7;

import java.util.HashMap;
import java.util.Map;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public final Map<G7, Object> values = new HashMap<>();

        public Object a(G7 flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
