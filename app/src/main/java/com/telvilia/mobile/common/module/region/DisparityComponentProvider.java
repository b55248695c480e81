/*
 * Contract that returns the implementation for a given interface type, typed as T.
 */
package com.telvilia.mobile.common.module.region;

import org.jetbrains.annotations.NotNull;

public interface DisparityComponentProvider<T> {

  T get(@NotNull Class<T> disparityInterface);

}
