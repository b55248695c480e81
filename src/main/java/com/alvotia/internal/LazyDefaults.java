package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDefaults {
    public static final LazyDefaults INSTANCE = new LazyDefaults();
    public static final Lazy lazyDefault = LazyKt.lazy(DefaultHeaderNamesProvider.INSTANCE);
}
