package com.telvilia.mobile.domain.advertising.util;

public final class LocalResultKt {
    /**
     * @param value 래핑할 값
     *              래핑 안된 값을 [LocalResult]로 래핑합니다.
     */
    public static final <T> LocalResult<T> wrap(T value) {
        return new LocalResult<>(value);
    }
}
