/*
 * Exposes a function that maps a slot's typed state T to a general ComponentState value.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ComponentSlot<T extends ComponentState> {
    @NotNull
    Function1<T, ComponentState> getGetState();
}
