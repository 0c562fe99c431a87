/*
 * Wraps an androidx Lifecycle.Event; unlike its neighbours it does not extend BaseEvent.
 */
package com.obvator.mall.mvp.model.event;

import androidx.lifecycle.Lifecycle;

public class HomeLifecycleEvent {
    private Lifecycle.Event event;

    public HomeLifecycleEvent(Lifecycle.Event event) {
        this.event = event;
    }

    public Lifecycle.Event getEvent() {
        return event;
    }

}
