/*
 * Builds list view holders for BpvaWidgetEntity cards, with subclasses supplying the card view and
 * this factory choosing its size. createViewHolder checks the parent's layout manager once to
 * decide vertical or horizontal mode. VH keeps that flag for its whole life: it picks the layout
 * params at construction, and on each bind it attaches a horizontal-axis scroll detector only in
 * vertical mode.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.view.BpvaCardView

abstract class BpvaVHFactory : CommonViewHolderFactory<BpvaWidgetEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<BpvaWidgetEntity> {
        // True only when the parent is a RecyclerView whose layout manager is a
        // LinearLayoutManager (GridLayoutManager included, as a subclass) with VERTICAL
        // orientation; any other parent, manager or a null manager gives false.
        val isVertical =
            (if (parent is RecyclerView) parent.layoutManager as? LinearLayoutManager else null).run {
                (this != null && this.orientation == LinearLayoutManager.VERTICAL)
            }
        val bpvaCardView = createCardView(parent)
        return VH(bpvaCardView, isVertical)
    }

    abstract fun createCardView(parent: ViewGroup): BpvaCardView


    class VH(private val cardView: BpvaCardView, vertical: Boolean) :
        CommonViewHolder<BpvaWidgetEntity>(cardView) {

        private val vertical: Boolean

        init {
            // In a vertical list the card fills the parent; otherwise it takes the screen width.
            val layoutParams = if (vertical) {
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                // Uses the full display width rather than the parent's width, so on a
                // 1080-pixel-wide screen each card is 1080 px wide.
                ViewGroup.MarginLayoutParams(
                    itemView.resources.displayMetrics.widthPixels,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            this.vertical = vertical
            itemView.layoutParams = layoutParams
        }
        override fun bindItem(entity: BpvaWidgetEntity?) {
            // A null entity is ignored: nothing is bound or cleared, so a recycled holder keeps
            // its earlier content.
            if (entity != null) {
                cardView.bindData(entity, bindingAdapterPosition)
                if (vertical) {
                    // Runs on every bind, not once per holder, so the detector factory is called
                    // again for each position a holder is reused for.
                    ScrollerOwnerDetectorFactory.attachDetector(cardView, ViewCompat.SCROLL_AXIS_HORIZONTAL)
                }
            }
        }
    }

}
