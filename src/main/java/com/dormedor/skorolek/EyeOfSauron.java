/*
 * Keeps listeners paired with lifecycle owners in a shared list and passes each dispatched value
 * to those whose owner has reached STARTED. An observer's ON_DESTROY handler takes it out of that
 * list.
 */
package com.dormedor.skorolek;

import java.util.ArrayList;
import java.util.List;

public final class EyeOfSauron {
    public final List observers = new ArrayList();

    public final void dispatch(Object value) {
        // Only observers whose owner is at least STARTED receive the value
        List<Observer> filter = new ArrayList();
        for (Object observer : observers) {
            Observer observer2 = (Observer) observer;
            if (((androidx.lifecycle.LifecycleRegistry) observer2.owner.getLifecycle()).c.compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
                filter.add(observer2);
            }
        }

        // Matches are collected first and invoked afterwards, so a listener that changes the list
        // does not break the loop over observers.
        for (Observer observer : filter) {
            observer.block.invoke(value);
        }
    }

    public final void observe(androidx.lifecycle.LifecycleOwner owner, be.Listener block) {
        Observer observer = new Observer(owner, block);
        owner.getLifecycle().a(observer);
        // Each call appends a new Observer, so registering the same owner and listener twice
        // delivers each value twice.
        observers.add(observer);
    }

    public final class Observer implements androidx.lifecycle.LifecycleObserver {
        public final androidx.lifecycle.LifecycleOwner owner;
        public final be.Listener block;

        public Observer(androidx.lifecycle.LifecycleOwner owner, be.Listener block) {
            this.owner = owner;
            this.block = block;
        }

        @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
        public final void onDestroy() {
            // Observer does not override equals, so only this exact entry is removed.
            observers.remove(this);
        }
    }
}
