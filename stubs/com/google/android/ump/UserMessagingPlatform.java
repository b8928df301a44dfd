// Stand-in for Google's User Messaging Platform (not served here): one consent state per app.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) {
            information = new ConsentInformation();
        }
        return information;
    }

    /** Forgets the consent state, as a fresh install would. */
    public static synchronized void reset() {
        information = null;
    }
}
