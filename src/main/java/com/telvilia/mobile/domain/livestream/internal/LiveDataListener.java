/*
 * Decides, from new data and a nullable slice value, whether an update should happen.
 */
package com.telvilia.mobile.domain.livestream.internal;

import org.jetbrains.annotations.Nullable;

public interface LiveDataListener<T> {
    boolean shouldUpdate(T data, @Nullable T sliceData);
}
