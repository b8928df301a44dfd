package com.ixvabex.impview.state;

import androidx.lifecycle.d_2;
import androidx.lifecycle.r_2;

/**
 * Only b acts, passing this observer to owner.f().f; a, c and e do nothing.
 */
class BaseModel$1 implements d_2 {
    @Override
    public final void a(r_2 owner) {
    }

    @Override
    public final void b(r_2 owner) {
        owner.f().f(this);
    }

    @Override
    public final void c(r_2 owner) {
    }

    @Override
    public final void e(r_2 owner) {
    }

    @Override
    public final void f(r_2 owner) {
        throw null;
    }

    @Override
    public final void g(r_2 owner) {
        throw null;
    }
}
