// Stand-in for the Google Mobile Ads SDK's start-up singleton (not served here): it only records
// that the SDK was started and what was registered with it.
package ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public final Object lock = new Object();
    public final Object serviceLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Service service;
    public final Object config = new Object();

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void createService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    public void initialize(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
    }

    /** The SDK's remote service: keeps what is registered with it. */
    public static final class Service {
        public final List<Object> registered = new ArrayList<>();

        public void registerListener(Object listener) throws RemoteException {
            registered.add(listener);
        }

        public void registerAdapter(Object adapter) throws RemoteException {
            registered.add(adapter);
        }
    }
}
