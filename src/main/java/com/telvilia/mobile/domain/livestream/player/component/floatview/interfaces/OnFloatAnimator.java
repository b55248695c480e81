/*
 * Contract for enter and exit animators of a float view placed inside a parent ViewGroup rather
 * than a window; each method also receives a SideConfigs value.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.livestream.player.component.floatview.SideConfigs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnFloatAnimator {

    /**
     * May return null when an implementation supplies no animator.
     */
    @Nullable
    Animator enterAnim(@NotNull View view,
                       @NotNull ViewGroup parentView,
                       @NotNull SideConfigs sideConfig);

    @Nullable
    Animator exitAnim(@NotNull View view,
                      @NotNull ViewGroup parentView,
                      @NotNull SideConfigs sideConfig);

    static final class DefaultImpls {
    }
}
