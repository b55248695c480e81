/*
 * Sets a nullable listener that takes a String for implicit user interactions.
 */
package com.telvilia.mobile.implicitlogging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface ImplicitUserInteraction {
    void setImplicitUserInteraction(@Nullable Function1<? super String, Unit> listener);
}
