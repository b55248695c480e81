/*
 * Decides whether a view counts as appearing inside a given container view.
 */
package com.telvilia.mobile.domain.wish.view.util;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface DetectionStrategy {
    boolean appearsOn(@NotNull View view, @NotNull View container);
}
