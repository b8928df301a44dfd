// Stand-in for unreachable code: Material's side sheet behaviour, not in the served version
// (1.4.0), with the members called under shrunk names.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior<V> {
    public DragHelper i;
    public int h;
    public int state;

    public void x(int newState) {
        state = newState;
    }
}
