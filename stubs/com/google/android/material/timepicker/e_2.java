// Stand-in for unreachable code: a Material time-picker helper under a shrunk name.
package com.google.android.material.timepicker;

public class e_2 {
    public int updates;

    public void f() {
        updates++;
    }
}
