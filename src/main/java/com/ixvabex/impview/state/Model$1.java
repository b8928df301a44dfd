package com.ixvabex.impview.state;

import app.reports.TimerRowViews;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class Model$1 implements LifecycleEventObserver {
    public final Model model;
    public final TimerRowViews views;

    public Model$1(Model model, TimerRowViews views) {
        this.model = model;
        this.views = views;
    }

    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: a(owner); break;
            case ON_DESTROY: b(owner); break;
            case ON_PAUSE: c(owner); break;
            case ON_RESUME: e(owner); break;
            case ON_START: f(owner); break;
            case ON_STOP: g(owner); break;
            default: break;
        }
    }

    public final void a(LifecycleOwner source) {
    }

    public final void b(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    public final void c(LifecycleOwner source) {
    }

    public final void e(LifecycleOwner source) {
    }

    /**
     * Adds before refreshing so that this first refresh already fills these views.
     */
    public final void f(LifecycleOwner owner) {
        TimerRowViews views = this.views;
        Model model = this.model;
        model.listeners.add(views);
        model.refresh();
    }

    /**
     * After removal, refresh no longer touches these views. A second f without g would leave a
     * duplicate entry, since remove drops only one.
     */
    public final void g(LifecycleOwner owner) {
        TimerRowViews views = this.views;
        model.listeners.remove(views);
    }
}
