/*
 * Feeds a RecyclerView with video review rows and, when hasNextPage is true, one trailing loading
 * footer. Callers assign reviewItems, hasNextPage and footerLoading directly. The adapter reads
 * them on every count, type and bind query but never notifies itself, so callers must issue the
 * RecyclerView change notifications after editing them. getItemViewType marks the slot right after
 * the last review as the footer, onCreateViewHolder picks a holder per type, and onBindViewHolder
 * hands each holder the review at that position.
 */
package com.telvilia.mobile.domain.review.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoReviewItemVO
import com.telvilia.mobile.domain.review.widget.ProductVideoReviewDetailView
import com.telvilia.mobile.foundation.dto.VO

class VideoPlayerAdapter(private val userActionCallback: ProductVideoReviewDetailView.UserActionCallback) :
    RecyclerView.Adapter<VideoPlayerAdapter.VH>() {

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        // For the footer position getOrNull runs past the list and returns null, which FooterVH
        // ignores.
        viewHolder.bind(reviewItems?.getOrNull(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        when (viewType) {
            VIEW_ITEM -> {
                ReviewItemVH(
                    ProductVideoReviewDetailView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setActionCallback(userActionCallback)
                    }
                )
            }
            VIEW_NEXT -> {
                FooterVH(LoadingFooterView(parent.context))
            }
            else -> throw IllegalArgumentException("unknown view type")
        }

    /**
     * With three reviews and hasNextPage true the count is 4, and position 3 is the footer.
     */
    override fun getItemCount(): Int = (reviewItems?.size ?: 0) + if (hasNextPage) 1 else 0

    override fun getItemViewType(position: Int): Int = when (position) {
        // Only the index equal to the list size is the footer. When hasNextPage is false the count
        // stops at the size, so that index is never asked for.
        reviewItems?.size ?: 0 -> VIEW_NEXT
        else -> VIEW_ITEM
    }

    var reviewItems: ArrayList<ProductVideoReviewItemVO>? = null
    /**
     * Read only when the footer is bound, so a change shows only after that row is rebound.
     */
    var footerLoading: Boolean = false
    var hasNextPage: Boolean = false

    /**
     * View Holders
     */
    abstract class VH(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: VO?, position: Int)
    }

    class ReviewItemVH(private val reviewView: ProductVideoReviewDetailView) :
        VH(reviewView) {
        override fun bind(item: VO?, position: Int) {
            // A VO of any other type is passed on as null.
            reviewView.bind(item as? ProductVideoReviewItemVO, position = position)
        }
    }

    /**
     * Declared inner so it can read the adapter's footerLoading.
     */
    inner class FooterVH(private val footerView: LoadingFooterView) : VH(footerView) {
        override fun bind(item: VO?, position: Int) {
            if (footerLoading) {
                footerView.showLoading()
            } else {
                footerView.hideLoading()
            }
        }
    }

    companion object {
        const val VIEW_ITEM = 0
        const val VIEW_NEXT = 1
    }
}
