package com.alvotia.internal;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class EventBus {

    public final ThreadDispatcher executor;
    public final LinkedHashMap subscribers;
    public final LinkedHashMap stickyEvents;

    public EventBus(ThreadDispatcher executor) {
        this.executor = executor;
        this.subscribers = new LinkedHashMap();
        this.stickyEvents = new LinkedHashMap();
    }

    public static final void deliver(ListenerBinding subscriber, Tag2 event) {
        ((Function1) subscriber.callback).invoke(event);
    }

    public static void deliverAsync(final ListenerBinding subscriber, final Tag2 event) {
        subscriber.handler.post(() -> deliver(subscriber, event));
    }

    public final void unsubscribe(final Class eventType, final ListenerBinding subscriber) {
        executor.post(() -> removeSubscriber(this, eventType, subscriber));
    }

    public final void post(final Tag2 event) {
        executor.post(() -> dispatch(event, false, this));
    }

    public static final void removeSubscriber(EventBus bus, Class eventType, ListenerBinding subscriber) {
        Set subs = (Set) bus.subscribers.get(eventType);
        if (subs != null) {
            subs.remove(subscriber);
        }
        if (subs != null && subs.isEmpty()) {
            bus.subscribers.remove(eventType);
        }
    }

    public static final void dispatch(Tag2 event, boolean sticky, EventBus bus) {
        Class eventType = event.getClass();
        if (sticky) {
            bus.stickyEvents.put(eventType, event);
        }
        Set subs = (Set) bus.subscribers.get(eventType);
        if (subs != null) {
            for (Object element : subs) {
                ListenerBinding subscriber = (ListenerBinding) element;
                deliverAsync(subscriber, event);
            }
        }
    }

    public final void subscribe(final Class eventType, final ListenerBinding subscriber) {
        executor.post(() -> addSubscriber(this, eventType, subscriber));
    }

    public static final void addSubscriber(EventBus bus, Class eventType, ListenerBinding subscriber) {
        Set subs = (Set) bus.subscribers.get(eventType);
        if (subs == null) {
            subs = new LinkedHashSet();
            bus.subscribers.put(eventType, subs);
        }
        subs.add(subscriber);
        Object sticky = bus.stickyEvents.get(eventType);
        Tag2 sticky2 = sticky instanceof Tag2 ? (Tag2) sticky : null;
        if (sticky2 != null) {
            deliverAsync(subscriber, sticky2);
        }
    }
}
