/*
 * Contract for building the enter and exit animators of a float view that sits in its own window,
 * given the view, its WindowManager layout params, the WindowManager and a SideConfigs value.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import com.telvilia.mobile.domain.livestream.player.component.floatview.SideConfigs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnAppFloatAnimator {
    /**
     * The result is nullable, so callers must handle the case where no animator is built.
     */
    @Nullable
    Animator enterAnim(@NotNull View view,
                       @NotNull WindowManager.LayoutParams windowParams,
                       @NotNull WindowManager windowManager,
                       @NotNull SideConfigs sideConfig);

    @Nullable
    Animator exitAnim(@NotNull View view,
                      @NotNull WindowManager.LayoutParams windowParams,
                      @NotNull WindowManager windowManager,
                      @NotNull SideConfigs sideConfig);

    /**
     * Empty nested class with no members.
     */
    static final class DefaultImpls {
    }
}
