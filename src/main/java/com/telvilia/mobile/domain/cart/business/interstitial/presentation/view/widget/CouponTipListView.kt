/*
 * Shows coupon tips in a horizontal RecyclerView. bind clears the adapter and refills it from the
 * entity, then restores the saved horizontal scroll offset. It then scrolls toward the selected
 * coupon and records that position back on the entity's display item. Callers can receive
 * horizontal scroll distances through setScrolledEventListener, and a decoration spaces the items
 * with wider gaps at both ends.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.adapter.CouponTipListAdapter
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.CouponListLayoutManager
import com.telvilia.mobile.domain.cart.databinding.CartInterstitialCouponTipListBinding
import com.telvilia.mobile.foundation.util.view.viewToPixels

class CouponTipListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = CartInterstitialCouponTipListBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CouponTipListAdapter()

    /**
     * Attaches the adapter, a horizontal non-reversed layout manager and the spacing decoration
     * once, at construction.
     */
    init {
        with(binding.recyclerCouponList) {
            this.adapter = this@CouponTipListView.adapter
            layoutManager = CouponListLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(CouponTipListDecoration())
        }
    }

    /**
     * reset runs before the null check, so a null entity leaves an empty list. The selected
     * position is written back after scrolling, and a later bind compares against it as
     * lastPosition.
     */
    fun bind(entity: CartInterstitialGroupEntity?) {
        reset()
        entity ?: return
        adapter.setItems(entity.couponTipList)

        scrollToX(entity.toDisplayItem().scrollOffset)
        with(adapter.findSelectedPosition()) {
            val lastPosition = entity.toDisplayItem().lastPosition
            // Animation is allowed only when the attrs map holds the exact string "true" under
            // couponScrollAnimation. A missing map or key disables it.
            val animationAvailable = entity.attrs?.get("couponScrollAnimation") == "true"
            scrollToItem(this, lastPosition, entity.toDisplayItem().shouldAnimate, animationAvailable)
            entity.toDisplayItem().setSelectedPosition(this)
        }
    }

    /**
     * Each call adds another listener without removing earlier ones. Only the horizontal delta dx
     * is forwarded.
     */
    fun setScrolledEventListener(function: ((Int) -> Unit)?) {
        binding.recyclerCouponList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                function?.invoke(dx)
            }
        })
    }

    private fun reset() {
        adapter.clear()
    }

    /**
     * A position of -1 means nothing is selected, so no scroll happens. With shouldAnimate, the
     * list scrolls one item past the selection. Otherwise it scrolls only when the selection moved
     * forward. Example: lastPosition 1 and position 3 scroll to 3, then to 4 after 1000 ms if
     * animation is allowed.
     */
    private fun scrollToItem(position: Int, lastPosition: Int, shouldAnimate: Boolean, isAnimateAvailable: Boolean) {
        if (position == -1) return

        if (shouldAnimate) {
            binding.recyclerCouponList.smoothScrollToPosition(position + 1)
        } else if (lastPosition < position) {
            binding.recyclerCouponList.smoothScrollToPosition(position)
            // after a short delay, scroll on to the following coupon
            if (isAnimateAvailable) binding.recyclerCouponList.postDelayed({ binding.recyclerCouponList.smoothScrollToPosition(position + 1) }, 1000)
        }
    }

    /**
     * Puts item 0 offset pixels left of the start edge, which restores a saved horizontal scroll.
     * This happens only when the manager is a LinearLayoutManager.
     */
    private fun scrollToX(offset: Int) {
        when (val manager = binding.recyclerCouponList.layoutManager) {
            is LinearLayoutManager -> manager.scrollToPositionWithOffset(0, -offset)
            else -> {}
        }
    }

    /**
     * The first item gets 16 on its left and the last gets 16 on its right. Every other gap is 5
     * per side, so a single item gets 16 on both sides.
     */
    private class CouponTipListDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = parent.adapter?.itemCount ?: 0
            val position = parent.getChildAdapterPosition(view)
            val isLastItem = position == itemCount - 1

            with(parent) {
                outRect.left = viewToPixels(if (position == 0) 16 else 5)
                outRect.right = viewToPixels(if (isLastItem) 16 else 5)
            }
        }
    }
}
