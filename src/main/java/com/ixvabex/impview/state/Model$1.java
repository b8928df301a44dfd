package com.ixvabex.impview.state;

import app.reports.TimerRowViews;

import androidx.lifecycle.d_2;
import androidx.lifecycle.r_2;

class Model$1 implements d_2 {
    public final Model model;
    public final TimerRowViews views;

    public Model$1(Model model, TimerRowViews views) {
        this.model = model;
        this.views = views;
    }

    @Override
    public final void a(r_2 source) {
    }

    @Override
    public final void b(r_2 owner) {
        owner.f().f(this);
    }

    @Override
    public final void c(r_2 source) {
    }

    @Override
    public final void e(r_2 source) {
    }

    /**
     * Adds before refreshing so that this first refresh already fills these views.
     */
    @Override
    public final void f(r_2 owner) {
        TimerRowViews views = this.views;
        Model model = this.model;
        model.listeners.add(views);
        model.refresh();
    }

    /**
     * After removal, refresh no longer touches these views. A second f without g would leave a
     * duplicate entry, since remove drops only one.
     */
    @Override
    public final void g(r_2 owner) {
        TimerRowViews views = this.views;
        model.listeners.remove(views);
    }
}
