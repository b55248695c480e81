package com.telvilia.mobile.common.multisourcemap.common;

import org.jetbrains.annotations.Nullable;

public interface TypedMapKey<V> extends Key {
    /**
     * Must yield a value; LongFeatureFlagMapKey falls back to 0 here.
     */
    V parseString(@Nullable String value);
    /** 파싱 실패 시 null 값을 반환하는 방식으로 구현 */
    @Nullable V parseStringOrNull(@Nullable String value);
}
