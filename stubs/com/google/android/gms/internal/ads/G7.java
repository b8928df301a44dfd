// Stand-in for a flag key of the Google Mobile Ads SDK (not served here): a name and its default.
package com.google.android.gms.internal.ads;

public final class G7 {
    public final String name;
    public final Object defaultValue;

    public G7(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
