/*
 * Generic contract returning a T for a given Class<T> key.
 */
package com.telvilia.mobile.common.module;

import org.jetbrains.annotations.NotNull;

public interface FeatureSelector<T> {
    T get(@NotNull Class<T> clazz);
}
