package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SdkRegistry {
    public static final AtomicReference container = new AtomicReference();

    public static Marker3 getContainer() {
        Marker3 marker3 = (Marker3) container.get();
        if (marker3 != null) {
            return marker3;
        }
        throw new NullPointerException("No Dependency Container found");
    }

    public static EventDispatcher2 getLocationService() {
        return ((SdkComponents) getContainer()).locationService;
    }
}
