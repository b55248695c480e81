/*
 * Adds two hooks to the animation handler contract, one that receives the Canvas being drawn and
 * one with no arguments for layout.
 */
package com.telvilia.mobile.commonui.rds.animation.handler;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

public interface LayoutSensitiveAnimationDelegate extends AnimationHandler {
    void doOnDraw(@NotNull Canvas canvas);

    void doOnLayout();
}
