/*
 * Finishes showing a ReviewSortFilterView: on end or cancel it restores wrap-content height and
 * full opacity, and clears the fragment's reviewSortFilterAnimator.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.animation.Animator
import android.view.ViewGroup
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView

class ShowFloatingTabAnimatorListener(
    private val view: ReviewSortFilterView,
    private val fragment: ProductReviewListPageFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Unlike the hide listener, this never changes visibility, so showing depends on the view
     * already being visible.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.alpha = 1f
        fragment.reviewSortFilterAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.alpha = 1f
        fragment.reviewSortFilterAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
