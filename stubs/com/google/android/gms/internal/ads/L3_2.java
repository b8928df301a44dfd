// Stand-in for an ad-event payload of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

public class L3_2 {
}
