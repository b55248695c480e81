/*
 * Shows media items as a RecyclerView row of images, each in a plain ImageView. Each view is sized
 * from the style's width and height in dp, or wrap_content where either is missing. setMediaItems
 * copies the given list into the adapter's own list and redraws every row. onBindViewHolder loads
 * each item's image center-cropped through ImageLoader.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.dto.MediaItem
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class SimpleThumbnailListAdapter(
    private var style: StyleVO?
) : RecyclerView.Adapter<SimpleThumbnailListAdapter.SimpleThumbnailViewHolder>() {

    private val items = mutableListOf<MediaItem>()

    class SimpleThumbnailViewHolder(private val imageView: ImageView) :
        RecyclerView.ViewHolder(imageView) {

        fun bind(item: MediaItem?) {
            item?.getImageUrl()?.let { imageUrl ->
                ImageLoader.requesterFromContext(imageView.context)
                    .load(imageUrl)
                    .centerCrop()
                    .into(imageView)
            }
        }

        // Prefers source and falls back to detail; when both are null, bind loads nothing.
        private fun MediaItem.getImageUrl() = source ?: detail
    }

    /**
     * The style is read only here, so a style passed to setStyle affects just the view holders
     * created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                style?.width?.let { Dp.toPixels(it, context) } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                style?.height?.let { Dp.toPixels(it, context) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let { SimpleThumbnailViewHolder(it) }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SimpleThumbnailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Because the items are copied in, later changes to the caller's list do not reach the adapter
     * until this is called again.
     */
    fun setMediaItems(mediaItemList: List<MediaItem>) {
        items.clear()
        items.addAll(mediaItemList)
        notifyDataSetChanged()
    }

    fun setStyle(style: StyleVO?) {this.style = style}
}
