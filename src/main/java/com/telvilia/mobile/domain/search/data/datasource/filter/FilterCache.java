/*
 * Generic cache for a single value of type T; get may return null.
 */
package com.telvilia.mobile.domain.search.data.datasource.filter;

import org.jetbrains.annotations.Nullable;

public interface FilterCache<T> {

    boolean isEmpty();

    void put(final T data);

    @Nullable
    T get();

    void clear();
}
