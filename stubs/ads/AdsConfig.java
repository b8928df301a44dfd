// Stand-in for the Google Mobile Ads SDK's flag configuration (not served here): flag values by
// key, each flag's default where none was set.
package ads;

import com.google.android.gms.internal.ads.G7;

import java.util.HashMap;
import java.util.Map;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public final Map<G7, Object> values = new HashMap<>();

        public Object get(G7 flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
