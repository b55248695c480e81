/*
 * Item animator that gives a slide-down and fade-in add animation to rows whose itemView is a
 * CommonHorizontalSectionView; every other animation is left to DefaultItemAnimator. animateAdd
 * queues matching holders and returns true, which tells RecyclerView to call runPendingAnimations.
 * That method first runs the default pending animations, then starts one AnimatorSet per queued
 * holder and empties the queue. Each set finishes by dispatching the add as finished and restoring
 * translation, alpha and scale.
 */
package com.telvilia.mobile.domain.search.redesign.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView

/**
 * SRP에서 CommonHorizontalSectionView 로 추가되는 아이템에만 별도의 애니메이션을 적용한다.
 */

class SrpHorizontalSectionItemAnimator : DefaultItemAnimator() {
    private val pendingAddHolders: MutableList<RecyclerView.ViewHolder> = ArrayList()

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        // A null holder requests no animation.
        holder ?: return false

        return when (holder.itemView) {
            is CommonHorizontalSectionView -> {
                pendingAddHolders.add(holder)
                true
            }
            else -> super.animateAdd(holder)
        }
    }

    private fun animateAddImpl(viewHolder: RecyclerView.ViewHolder) {
        // The row starts 100 px above its place and fully transparent, and both values animate
        // together over the inherited addDuration.
        val rightAnimation = ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -100f, 0f))
        val leftAnimation = ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemView, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))

        val animatorSet = AnimatorSet()
        animatorSet.duration = addDuration
        animatorSet.playTogether(rightAnimation, leftAnimation)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Without this dispatch, RecyclerView would still treat the add as running for
                // this holder.
                dispatchAddFinished(viewHolder)
                animatorSet.removeAllListeners()
                viewHolder.itemView.translationY = 0.0f
                viewHolder.itemView.alpha = 1.0f
                viewHolder.itemView.scaleY = 1.0f
            }
        })
        animatorSet.start()
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()

        pendingAddHolders.forEach {
            animateAddImpl(it)
        }
        // Clearing the queue stops the same holders from being animated again on the next pass.
        pendingAddHolders.clear()
    }
}
