/*
 * Declares the contract for objects that drive an Animator from a ViewAnimationVO: prepare or bind
 * a description (optionally auto-starting it), read the current animator, and cancel it.
 */
package com.telvilia.mobile.commonui.rds.animation.handler;

import android.animation.Animator;

import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO;

import org.jetbrains.annotations.Nullable;

public interface AnimationHandler {

    final class DefaultImpls {
    }

    void bindAnimation(@Nullable ViewAnimationVO<?> viewAnimationVO, boolean autoStart);

    void cancel();

    @Nullable
    Animator getAnimator();

    void prepareAnimation(@Nullable ViewAnimationVO<?> viewAnimationVO);
}
