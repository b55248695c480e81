/*
 * Helpers that build a new registry handler for one animation: createAnimator binds it without
 * starting and returns its animator, or null when no handler fits, and prepareAnimation runs only
 * the handler's preparation step.
 */
@file:JvmName("AnimationUtil")

package com.telvilia.mobile.commonui.rds.animation

import android.animation.Animator
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.commonui.rds.animation.handler.AnimationHandlerRegistry

/**
 * animator 생성
 */
fun View.createAnimator(animationVO: ViewAnimationVO): Animator? {
    return AnimationHandlerRegistry.getInstance().createAnimationHandler(this, animationVO)?.let {
        it.bindAnimation(animationVO, false)
        it.animator
    }
}

/**
 * 애니메이션 준비하기
 */
fun View.prepareAnimation(animationVO: ViewAnimationVO) {
    AnimationHandlerRegistry.getInstance().createAnimationHandler(this, animationVO)?.also { animationHandler ->
        animationHandler.prepareAnimation(animationVO)
    }
}
