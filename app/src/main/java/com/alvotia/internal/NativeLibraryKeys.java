package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NativeLibraryKeys {
    public static final Lazy<String> libName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
}
