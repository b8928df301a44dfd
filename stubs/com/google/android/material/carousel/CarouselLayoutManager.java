// Stand-in for unreachable code: Material's carousel layout manager, not in the served version.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public int refreshCount;

    public void A0() {
        refreshCount++;
    }
}
