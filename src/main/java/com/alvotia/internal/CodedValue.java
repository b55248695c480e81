/*
 * Base class holding a byte-sized code and a shared lazy default.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CodedValue {
    public final byte code;
    public static final Lazy lazyDefault = LazyKt.lazy(DefaultDetectorList.INSTANCE);

    public CodedValue(int code) {
        // The (byte) cast keeps the low eight bits: 200 becomes -56.
        this.code = (byte) code;
    }
}
