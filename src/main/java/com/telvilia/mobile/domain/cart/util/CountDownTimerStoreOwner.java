/*
 * Implemented by objects that may provide a CountDownTimerStore, or null.
 */
package com.telvilia.mobile.domain.cart.util;

import org.jetbrains.annotations.Nullable;

public interface CountDownTimerStoreOwner {
    @Nullable
    CountDownTimerStore getCountDownTimerStore();
}
