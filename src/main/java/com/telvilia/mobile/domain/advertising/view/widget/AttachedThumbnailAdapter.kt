/*
 * A RecyclerView adapter that shows attachment thumbnails. Every row triggers the same onClick
 * callback. Video items show the small video thumbnail with a duration overlay. Other items show
 * the image thumbnail, and the last of them may show the footer text as a see-more overlay. Images
 * are bound through the optional inflater context's image binder, so with a null context, inflater
 * or binder no image is loaded.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.advertising.databinding.ItemReviewAttachmentThumbnailBinding
import com.telvilia.mobile.domain.advertising.dto.AttachmentContentVO

/**
 * onClick takes no arguments, so a tap on any thumbnail fires the same callback, whichever item
 * was tapped.
 */
class AttachedThumbnailAdapter(private val inflaterContext: DcoLayoutInflater.InflaterContext?, private val footerText: String?, private val onClick: () -> Unit) :  androidx.recyclerview.widget.RecyclerView.Adapter<AttachedThumbnailAdapter.VH>() {
    /**
     * Assigning a new list does not notify the adapter by itself; getItemCount and bind read this
     * field directly.
     */
    var itemList: List<AttachmentContentVO>  = listOf()

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemReviewAttachmentThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(itemList[position], position)
    }

    inner class VH(private val binding: ItemReviewAttachmentThumbnailBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(model: AttachmentContentVO, position: Int) {
            // The listener is set again on every bind, so a recycled row replaces its earlier
            // listener.
            ClickHookDispatcher.setOnClickListener(binding.root) {
                onClick()
            }

            // Only the exact string "VIDEO" selects the video branch; any other type is treated as
            // an image.
            if (model.attachmentType == "VIDEO") {
                model.videoSmallThumbnailUrl?.let {
                    inflaterContext?.inflater?.imageBinder?.bindImage2(binding.thumbnail, it, null)
                }

                binding.videoLayout.visibility = View.VISIBLE
                binding.durationText.text = model.durationText
            } else {
                model.imgSrcThumbnail?.let {
                    inflaterContext?.inflater?.imageBinder?.bindImage2(binding.thumbnail, it, null)
                }
                // The footer text is shown only on the last thumbnail
                if (position == itemList.size - 1 && !footerText.isNullOrEmpty()) {
                    // For example, with five items and footer "+3", only position 4 shows the
                    // overlay, and only if that item is not a video.
                    binding.seeMoreLayout.visibility = View.VISIBLE
                    binding.moreCount.text = footerText
                }
            }
        }
    }
}
