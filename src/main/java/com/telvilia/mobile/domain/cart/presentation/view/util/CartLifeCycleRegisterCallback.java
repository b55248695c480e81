/*
 * Adds and removes CartLifeCycleListener instances; both calls need a non-null listener argument.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import org.jetbrains.annotations.NotNull;

public interface CartLifeCycleRegisterCallback {

    void register(
            @NotNull CartLifeCycleListener lifeCycleListener);

    void unregister(
            @NotNull CartLifeCycleListener lifeCycleListener);
}
