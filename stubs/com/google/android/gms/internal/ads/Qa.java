// Stand-in for the Google Mobile Ads SDK's mediation adapter registry (not served here).
package com.google.android.gms.internal.ads;

public final class Qa {
}
