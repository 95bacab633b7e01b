/*
 * Delivers events to handlers registered per event class, and runs each handler on the executor it
 * subscribed with. Until drainPendingEvents runs, published events are queued. On drain they are
 * replayed through publish, and after that publish dispatches at once. The subscriber maps are
 * changed only under the bus lock, but delivery iterates outside the lock.
 */
package com.google.firebase.components;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Basic EventBus implementation for {@link Event}.
 *
 */
class EventBus implements Publisher, Subscriber {

    private final Executor defaultExecutor;

    /**
     * Keyed by the exact event class; within one type the handler is the key, so subscribing the
     * same handler again only replaces its executor.
     */
    @GuardedBy("this")
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>>
            subscribersByType = new HashMap<>();

    /**
     * Pending events that were published prior to initialization. When non-null, indicates that
     * initialization is incomplete. When null, indicates that the event bus is ready to accept
     * events.
     */
    @GuardedBy("this")
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

    EventBus(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    /**
     * Returns a live entry view of the concurrent map, not a copy, so subscriptions made during
     * delivery may or may not be seen; an unknown type yields an empty set.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(
            Event<?> event) {
        ConcurrentHashMap<EventHandler<Object>, Executor> handlers =
                subscribersByType.get(event.getType());
        if (handlers == null) {
            return Collections.emptySet();
        }
        return handlers.entrySet();
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // A non-null queue means delivery is not yet enabled, so the event is held and no
            // handler runs.
            if (pendingEvents != null) {
                pendingEvents.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : getSubscribers(event)) {
            // Each handler is handed to its own executor, so whether publish waits for it depends
            // on that executor.
            entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
        }
    }

    @SuppressWarnings("FutureReturnValueIgnored")
    @Override
    public synchronized <T> void subscribe(
            Class<T> type, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!subscribersByType.containsKey(type)) {
            subscribersByType.put(type, new ConcurrentHashMap<>());
        }
        subscribersByType.get(type).put((EventHandler<Object>) handler, executor);
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        subscribe(type, defaultExecutor, handler);
    }

    /**
     * Enables event delivery on the event bus.
     *
     * <p>Once enabled, the event bus is not disabled for the remainder of its lifetime.
     */
    final void drainPendingEvents() {
        // The queue is swapped for null under the lock, so a second drain finds nothing and does
        // nothing. Replaying outside the lock works because publish now sees null and delivers
        // directly, in the order the events were queued.
        Queue<Event<?>> pending = null;
        synchronized (this) {
            if (pendingEvents != null) {
                pending = pendingEvents;
                pendingEvents = null;
            }
        }
        if (pending != null) {
            for (Event<?> event : pending) {
                publish(event);
            }
        }
    }
}
