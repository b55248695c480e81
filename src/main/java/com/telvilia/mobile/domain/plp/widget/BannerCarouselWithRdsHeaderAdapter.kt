/*
 * Shows a horizontal row of banner images, each a plain ImageView sized from the image's dp
 * dimensions and loaded through ImageLoader with a placeholder. The owning view supplies data
 * through updateItems, which replaces the whole list and rebinds everything. clear passes nulls to
 * empty the list. Each holder keeps the event sender and section click listener that were current
 * when it was created. On bind, a holder registers a click handler and sends an impression log. A
 * click forwards the item's section to the listener and sends a click log.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BannerCarouselWithRdsHeaderAdapter :
    RecyclerView.Adapter<BannerCarouselWithRdsHeaderAdapter.ItemViewHolder>() {

    /**
     * Owned by the adapter: the caller's elements are copied in, so later changes to the passed
     * list are not seen here.
     */
    private val items = mutableListOf<LinkVO>()
    private var viewEventSender: ViewEventSender? = null
    private var innerItemClickListener: BannerCarouselWithRdsHeaderView.InnerItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // No layout is inflated; the ImageView is the whole item, and adjustViewBounds with
        // FIT_CENTER keeps the bitmap's aspect ratio inside the bounds set in bindImage.
        val itemView = ImageView(parent.context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ItemViewHolder(itemView, viewEventSender, innerItemClickListener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Replaces every item, and a null list leaves the adapter empty. notifyDataSetChanged rebinds
     * all visible holders instead of diffing.
     */
    fun updateItems(
        items: List<LinkVO>?,
        viewEventSender: ViewEventSender?,
        innerItemClickListener: BannerCarouselWithRdsHeaderView.InnerItemClickListener?
    ) {
        this.innerItemClickListener = innerItemClickListener
        this.items.clear()
        if (items != null) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
        this.viewEventSender = viewEventSender
    }

    fun clear() {
        updateItems(null, null, null)
    }

    class ItemViewHolder(
        private val imageView: ImageView,
        private val viewEventSender: ViewEventSender?,
        private val innerItemClickListener: BannerCarouselWithRdsHeaderView.InnerItemClickListener?
    ) : RecyclerView.ViewHolder(imageView) {

        /**
         * Runs on every bind and rebind, so the click handler is replaced each time and an
         * impression log is sent on each bind.
         */
        fun bind(item: LinkVO) {
            bindImage(item.image)
            imageView.setOnClickListener { view -> onItemClick(item, view) }
            ViewEventLogHelper.sendImpressionLog(viewEventSender, imageView, item.loggingVO)
        }

        private val context: Context
            get() = imageView.context

        /**
         * Width falls back to WRAP_CONTENT and height to MATCH_PARENT when the image or that
         * dimension is null. For example, a width of 120 becomes Dp.toPx(120, context) pixels.
         */
        private fun bindImage(image: ImageVO?) {
            imageView.layoutParams = ViewGroup.LayoutParams(
                image?.width?.let { Dp.toPx(it, context) } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                image?.height?.let { Dp.toPx(it, context) } ?: ViewGroup.LayoutParams.MATCH_PARENT
            )
            val imageUrl = image?.url
            // The url and the view are also passed to LatencyManager to build the listener given
            // to into.
            ImageLoader.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.dc_display_placeholderimage_160)
                .into(imageView, LatencyManager.getInstance().createImageLoadListener(imageUrl, imageView))
        }

        /**
         * The section may be null. The click log is sent even when no listener is set.
         */
        private fun onItemClick(item: LinkVO, view: View) {
            innerItemClickListener?.onSectionClick(item.section)

            ViewEventLogHelper.sendClickLog(viewEventSender, view, item.loggingVO)
        }
    }
}
