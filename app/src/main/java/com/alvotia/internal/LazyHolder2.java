package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder2 {
    public static final Lazy instance = LazyKt.lazy(NativeLibraryLoader.INSTANCE);
}
