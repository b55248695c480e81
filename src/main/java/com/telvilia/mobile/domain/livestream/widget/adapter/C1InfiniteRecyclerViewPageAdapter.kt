/*
 * Shows video links as an endlessly repeating carousel of banner views. With more than one item it
 * reports Int.MAX_VALUE positions, and toItemIndex wraps each position back onto the list, so view
 * type, creation and binding all look up the same entry. The entry's viewType string picks the
 * banner view class. The sizing setters take effect only for views created or bound after they are
 * called.
 */
package com.telvilia.mobile.domain.livestream.widget.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.IntuitiveBannerView
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.widget.view.AutoplayBannerSectionView
import com.telvilia.mobile.domain.livestream.widget.view.BoundsAwareImageBannerView
import com.telvilia.mobile.domain.livestream.widget.view.VideoBannerView
import com.telvilia.mobile.domain.livestream.widget.view.VideoBannerView169
import com.telvilia.mobile.domain.livestream.widget.view.VideoIncrease1View
import com.telvilia.mobile.domain.livestream.widget.view.VideoIncrease2View
import com.telvilia.mobile.image.loader.ImageDownLoadListener

class C1InfiniteRecyclerViewPageAdapter :
    InfiniteRecyclerViewPagerAdapter<C1ViewHolder>() {

    /**
     * setAndNotify replaces the contents of this list, and equals and hashCode compare adapters by
     * it.
     */
    private val items = mutableListOf<VideoLinkEntity>()
    private var imageDownLoadListener: ImageDownLoadListener? = null
    private var fixedItemHeight: Int = 0
    private var matchParentSize: Boolean = false

    override fun getRealCount(): Int = items.size

    /**
     * A single item is not repeated, so a count of 0 or 1 is returned as is, while two or more
     * items become Int.MAX_VALUE so the pager can scroll without end.
     */
    override fun getItemCount(): Int {
        val real = getRealCount()
        return if (real > 1) Int.MAX_VALUE else real
    }

    /** Wraps an adapter position onto the real item list. */
    private fun toItemIndex(position: Int): Int {
        val real = getRealCount()
        // Positions below the count pass through, and larger ones wrap, so with 3 items position 7
        // maps to 1. With no items the position comes back unchanged and the later getOrNull
        // lookups yield null.
        return if (real in 1..position) position % real else position
    }

    fun getVideoLinkAt(position: Int): VideoLinkEntity? {
        return items.getOrNull(toItemIndex(position))
    }

    override fun getItemViewType(position: Int): Int {
        val index = toItemIndex(position)
        // Unknown or missing viewType strings fall back to VIEW_NONE, which onCreateViewHolder
        // builds as an image banner.
        return when (items.getOrNull(index)?.viewType) {
            VIEW_TYPE_IMAGE_LINK -> VIEW_IMAGE
            VIEW_TYPE_VIDEO_LINK -> VIEW_VIDEO
            VIEW_TYPE_VIDEO_LINK_16_9 -> VIEW_VIDEO_16_9
            VIEW_TYPE_INTUITIVE_C1 -> INTUITIVE_C1
            VIEW_TYPE_VIDEO_INCREASE_HEIGHT_LV1 -> VIDEO_INCREASE_HEIGHT_LV1
            VIEW_TYPE_VIDEO_INCREASE_HEIGHT_LV2 -> VIDEO_INCREASE_HEIGHT_LV2
            else -> VIEW_NONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): C1ViewHolder {
        val context: Context = parent.context
        val view: View = when (viewType) {
            VIEW_VIDEO -> VideoBannerView(context)
            VIEW_VIDEO_16_9 -> VideoBannerView169(context)
            VIDEO_INCREASE_HEIGHT_LV1 -> VideoIncrease1View(context)
            VIDEO_INCREASE_HEIGHT_LV2 -> VideoIncrease2View(context)
            INTUITIVE_C1 -> IntuitiveBannerView(context)
            else -> BoundsAwareImageBannerView(context)
        }

        AutoplayBannerSectionView.prepareView(view)
        // Only existing layout params are rewritten, so a view whose layoutParams is still null is
        // left unsized here.
        if (matchParentSize) {
            view.layoutParams?.let { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
            }
        }
        return C1ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: C1ViewHolder,
        position: Int
    ) {
        val index = toItemIndex(position)
        val link = items.getOrNull(index) ?: return

        // The fixed height applies only while match-parent sizing is off, so the two modes never
        // both write these params; width is forced to match parent along with it.
        if (fixedItemHeight > 0 && !matchParentSize) {
            holder.itemView.layoutParams?.let { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = fixedItemHeight
                holder.itemView.layoutParams = params
            }
        }
        // The wrapped index, not the adapter position, is passed on, so binding sees the item's
        // place in the real list.
        holder.bind(link, imageDownLoadListener, index)
    }

    fun setFixedItemHeight(heightPx: Int) {
        this.fixedItemHeight = heightPx
    }

    fun setMatchParentSize(enabled: Boolean) {
        this.matchParentSize = enabled
    }

    fun setImageDownLoadListener(listener: ImageDownLoadListener) {
        this.imageDownLoadListener = listener
    }

    fun clearImageDownLoadListener() {
        this.imageDownLoadListener = null
    }

    /**
     * Replaces all items, and a null or empty list leaves the adapter empty.
     */
    fun setAndNotify(list: List<VideoLinkEntity>?) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
    }

    /**
     * Two adapters are equal when their item lists are equal element by element, whatever their
     * listener or sizing settings.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return (other as? C1InfiniteRecyclerViewPageAdapter)
            ?.let { it.items == items } == true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    companion object {
        /**
         * These strings are matched against VideoLinkEntity.viewType, and the Int codes below are
         * the RecyclerView view types they map to.
         */
        private const val VIEW_TYPE_IMAGE_LINK = "IMAGE_LINK_VIEW"
        private const val VIEW_TYPE_VIDEO_LINK = "VIDEO_LINK_VIEW"
        private const val VIEW_TYPE_VIDEO_LINK_16_9 = "VIDEO_LINK_VIEW_16_9"
        private const val VIEW_TYPE_INTUITIVE_C1 = "INTUITIVE_C1"
        private const val VIEW_TYPE_VIDEO_INCREASE_HEIGHT_LV1 = "VIDEO_INCREASE_HEIGHT_LV1"
        private const val VIEW_TYPE_VIDEO_INCREASE_HEIGHT_LV2 = "VIDEO_INCREASE_HEIGHT_LV2"

        const val VIEW_NONE = 0
        const val VIEW_IMAGE = 1
        const val VIEW_VIDEO = 2
        const val VIEW_VIDEO_16_9 = 3
        const val INTUITIVE_C1 = 5
        const val VIDEO_INCREASE_HEIGHT_LV1 = 6
        const val VIDEO_INCREASE_HEIGHT_LV2 = 7
    }
}
