/*
 * Holds a CountDownMediator and returns it through getTimer.
 */
package com.telvilia.mobile.domain.cart.util;

import org.jetbrains.annotations.NotNull;

public interface CountDownTimerStore {
    @NotNull
    CountDownMediator getTimer();
}
