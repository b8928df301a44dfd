package com.ixvabex.impview.state;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Only b acts, passing this observer to owner.f().f; a, c and e do nothing.
 */
class BaseModel$1 implements LifecycleObserver {
    public final void a(LifecycleOwner owner) {
    }

    public final void b(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    public final void c(LifecycleOwner owner) {
    }

    public final void e(LifecycleOwner owner) {
    }

    public final void f(LifecycleOwner owner) {
        throw null;
    }

    public final void g(LifecycleOwner owner) {
        throw null;
    }
}
