/*
 * Contract for showing or hiding a float window identified by a string tag, with a callback that
 * takes a Boolean.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface FloatViewOwner {
    boolean showFloatWindow(@NotNull String tag, boolean show, @NotNull Function1<? super Boolean, Unit> action);
}
