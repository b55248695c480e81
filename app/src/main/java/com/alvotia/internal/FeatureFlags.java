package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FeatureFlags {
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

}
