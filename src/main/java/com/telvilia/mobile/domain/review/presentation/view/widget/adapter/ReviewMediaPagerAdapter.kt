/*
 * Each page is a ReviewDetailPagerView created in code and bound to one nullable ReviewContentVO,
 * together with the shared click and viewed listeners and the current theme. A page's view
 * registers its lifecycle while attached to the window and unregisters it when detached. itemList
 * is a plain var, so whoever replaces it must also call the RecyclerView notify methods.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDetailPagerClickListener
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDetailPagerView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewMediaViewedListener
import com.telvilia.mobile.platform.rds.theme.Theme

class ReviewMediaPagerAdapter(
        private val clickListener: ReviewDetailPagerClickListener,
        private val viewedListener: ReviewMediaViewedListener
) : RecyclerView.Adapter<ReviewMediaPagerAdapter.VH>() {

    var itemList = listOf<ReviewContentVO?>()

    /**
     * The theme is read only in onBindViewHolder, so setTheme affects only pages bound after the
     * call.
     */
    private var theme: Theme? = null

    fun setTheme(theme: Theme?) {
        this.theme = theme
    }

    /**
     * The cast always succeeds for holders made by onCreateViewHolder, so every page registers its
     * lifecycle while it is on screen.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        (holder.itemView as? ReviewDetailPagerView)?.registerLifecycle()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        (holder.itemView as? ReviewDetailPagerView)?.unregisterLifecycle()
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ReviewDetailPagerView(parent.context))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The flag is true for every page except the last one. For example, with 3 items,
        // positions 0 and 1 get true and position 2 gets false; a single item gets false.
        holder.bind(itemList[position], itemList.size > 1 && position < itemList.size - 1, clickListener, viewedListener, theme)
    }

    /**
     * This compares as Long and returns -1 when nothing matches. A null reviewId matches the first
     * entry whose it?.reviewId is null, such as a null item.
     */
    fun findPositionByReviewId(reviewId: Int?): Int {
        return itemList.indexOfFirst {
            it?.reviewId == reviewId?.toLong()
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind (
                vo: ReviewContentVO?,
                showScrollVisible: Boolean,
                reviewDetailPagerClickListener: ReviewDetailPagerClickListener,
                reviewMediaViewedListener: ReviewMediaViewedListener,
                theme: Theme?) {
            (itemView as? ReviewDetailPagerView)?.bindReview(vo, showScrollVisible, reviewDetailPagerClickListener, reviewMediaViewedListener, theme)
        }
    }

}
