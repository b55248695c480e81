package com.telvilia.mobile.rds.animation

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.rds.extension.R

/**
 * On Demand Animation 적용을 위한 기본 Config 태그
 */
private val onDemandConfigTagId = R.id.rds_on_demand_animation_config

/**
 * Two-step lookup: the config tag gives the tag id that holds the Animator. Returns null if either
 * tag is missing or has the wrong type.
 */
private fun View.getOnDemandAnimator(): Animator? {
    return (getTag(onDemandConfigTagId) as? OnDemandAnimationConfig)
        ?.let { getTag(it.tagForOnDemandAnimator) as? Animator }
}

/**
 * [View]와 하위 뷰들에 [onDemandConfigTagId] 로 연관된 Animator에 대해 콜백을 수행합니다.
 */
fun View.forEachAnimator(callback: (animator: Animator) -> Unit) {
    getOnDemandAnimator()?.let(callback)
    // Depth-first: this view's animator is visited before its children's animators.
    if (this is ViewGroup) {
        for (index in 0 until childCount) {
            getChildAt(index)?.forEachAnimator(callback)
        }
    }
}

/**
 * [View]에 [onDemandConfigTagId] 로 Config 를, Config 의 태그로 Animator를 태그합니다.
 */
fun View.setOnDemandAnimator(animator: Animator, onDemandAnimationConfig: OnDemandAnimationConfig) {
    // The config tag is needed too, or getOnDemandAnimator cannot find the animator.
    setTag(onDemandConfigTagId, onDemandAnimationConfig)
    setTag(onDemandAnimationConfig.tagForOnDemandAnimator, animator)
}
