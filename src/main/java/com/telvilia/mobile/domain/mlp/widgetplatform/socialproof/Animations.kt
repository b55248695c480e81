/*
 * Builds a bounce for a view by chaining four vertical translation animators, each easing out over
 * 250 ms, so the view rises and settles back twice. SocialProofViewV2 starts it on its icon.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.socialproof

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.telvilia.mobile.rds.parts.util.dpToPxFloat

// Animadores de desplazamiento vertical (translationY)
private fun createTranslationYAnimator(
    view: View,
    from: Float,
    to: Float,
    duration: Long
): ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", from, to).apply {
    interpolator = DecelerateInterpolator()
    this.duration = duration
}

private fun createTranslationYAnimatorAlt(
    view: View,
    from: Float,
    to: Float,
    duration: Long
): ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", from, to).apply {
    interpolator = DecelerateInterpolator()
    this.duration = duration
}

// Construye el AnimatorSet del rebote: sube y baja dos veces
fun buildBounceSet(view: View, startDelay: Long): AnimatorSet {
    // A negative translationY moves the view up. Each up step runs from rest to this offset and
    // each down step returns to exactly 0, so the view does not drift.
    val moveOffset = view.context.dpToPxFloat(-3)
    val animMoveUp = createTranslationYAnimatorAlt(view, 0f, moveOffset, 250)
    val animMoveDown = createTranslationYAnimator(view, moveOffset, 0f, 250)
    val animMoveUpAlt = createTranslationYAnimatorAlt(view, 0f, moveOffset, 250)
    val animMoveDownAlt = createTranslationYAnimator(view, moveOffset, 0f, 250)

    return AnimatorSet().apply {
        // The delay applies once, before the first step; the four steps then run back to back for
        // 1000 ms in total.
        this.startDelay = startDelay
        playSequentially(animMoveUp, animMoveDown, animMoveUpAlt, animMoveDownAlt)
    }
}
