/*
 * Contract for validating or updating engineering-mode state over the network, reporting the
 * outcome through a callback.
 */
package com.telvilia.mobile.domain.eng.common;

import org.jetbrains.annotations.NotNull;

public interface EngNetworkValidator {
    void engNetworkValidateOrUpdate(@NotNull EngModeNetworkCallback engModeNetworkCallback, boolean shouldValidate, boolean shouldUpdate);
}
