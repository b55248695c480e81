/*
 * Keyed change tracking: invoke returns a boolean for a given key, and clearChanged takes the same
 * kind of key.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface CheckCartQuantityChangedUseCase extends UseCase {
    void clearChanged(@NotNull String key);

    boolean invoke(@NotNull String key);
}
