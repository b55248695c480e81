package com.alvotia.internal;

public abstract class EventForwarder2 {
    public static void forward(final EventBus bus, final Tag2 event) {
        bus.post(event);
    }
}
