// Stand-in for two start-up flags of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.internal.ads;

public final class k8 {
    public static final k8 a = new k8(Boolean.FALSE);
    public static final k8 b = new k8(Boolean.FALSE);

    private final Object value;

    private k8(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
