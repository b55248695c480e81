/*
 * Slides RecyclerView items sideways: removal moves an item left by its root view's width, and
 * addition slides it back to zero. Durations, delays, interpolator and listeners come from
 * BaseItemAnimator.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.im

import android.animation.TimeInterpolator
import androidx.recyclerview.widget.RecyclerView

open class SlideInLeftAnimator : BaseItemAnimator() {

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        // The distance is the root view's width, not the item's, so a 1080-pixel root ends the
        // item at translationX -1080.
        holder.itemView.animate().translationX(-holder.itemView.rootView.width.toFloat()).setDuration(removeDuration)
                .setInterpolator(getInterpolator() as TimeInterpolator)
                .setListener(DefaultRemoveAnimatorListener(holder))
                .setStartDelay(getRemoveDelay(holder)).start()
    }

    override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val rootView = holder.itemView.rootView
        holder.itemView.translationX = -rootView.width.toFloat()
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate().translationX(0f).setDuration(addDuration)
                .setInterpolator(getInterpolator() as TimeInterpolator)
                .setListener(DefaultAddAnimatorListener(holder))
                .setStartDelay(getAddDelay(holder)).start()
    }
}
