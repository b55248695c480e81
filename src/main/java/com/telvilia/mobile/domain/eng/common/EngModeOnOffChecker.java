/*
 * Contract for checking whether an engineering-mode entry, or a raw bit within a namespace, is
 * switched on.
 */
package com.telvilia.mobile.domain.eng.common;

import org.jetbrains.annotations.NotNull;

public interface EngModeOnOffChecker {
    boolean isOn(@NotNull EngMode engMode);

    boolean isOn(int bit, @NotNull String namespace);

    boolean isOff(@NotNull EngMode engMode);
}
