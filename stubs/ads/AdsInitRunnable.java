// Stand-in for the Google Mobile Ads SDK's start-up task (not served here): starts the SDK on the
// executor that runs it.
package ads;

import android.content.Context;

public final class AdsInitRunnable implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;
    public final int kind;

    public AdsInitRunnable(AdsInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        initializer.initialize(context);
    }
}
