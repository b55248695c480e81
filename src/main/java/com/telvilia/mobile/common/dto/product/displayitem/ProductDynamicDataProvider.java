/*
 * Looks up a dynamic product value by a non-null key and returns an untyped, nullable Object that
 * callers must cast.
 */
package com.telvilia.mobile.common.dto.product.displayitem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductDynamicDataProvider {
    /**
     * 동적데이터 키에 따른 값 Getter
     */
    @Nullable
    Object get(@NotNull String key);
}
