/*
 * Shows one thumbnail per detected bounding box, each cropped at bind time from a bitmap fetched
 * through the `sourceBitmap` lambda. `submitListWithSelection` wraps the boxes into items and
 * marks one as selected. `ThumbnailDiffCallback` spots selection-only changes and sends a
 * "selection" payload, so the holder only toggles its selection indicator instead of cropping
 * again. A single slide-offset `StateFlow` is handed to every bound view, so `setSlideOffset`
 * reaches all of them. Clicks report the holder's current adapter position together with the box
 * at that position.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import android.graphics.Bitmap
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.search.BuildConfig
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.BoundingBoxSelection
import com.telvilia.mobile.domain.search.presentation.view.util.BitmapCropUtil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class DetectedObjectThumbnailAdapter(
    private val sourceBitmap: () -> Bitmap?,
    private val onThumbnailClick: (position: Int,
        selection: BoundingBoxSelection) -> Unit
): ListAdapter<ThumbnailItem, DetectedObjectThumbnailAdapter.ThumbnailViewHolder>(ThumbnailDiffCallback()) {

    /**
     * A single flow is shared by all holders. Only the read-only view is passed to them.
     */
    private val _slideOffset = MutableStateFlow(0f)
    private val slideOffset: StateFlow<Float> = _slideOffset.asStateFlow()

    /**
     * Null `boxes` submits null and clears the list. For 3 boxes with `selectedIndex` 1, the flags
     * are false, true, false. An out-of-range index leaves every item unselected.
     */
    fun submitListWithSelection(boxes: List<BoundingBoxSelection>?, selectedIndex: Int) {
        val items = boxes?.mapIndexed { index, box ->
            ThumbnailItem(
                boundingBoxSelection = box,
                selected = index == selectedIndex
            )
        }
        submitList(items)
    }

    fun setSlideOffset(offset: Float) {
        _slideOffset.value = offset
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val thumbnailView = DetectedObjectThumbnailView(parent.context)
        return ThumbnailViewHolder(thumbnailView, sourceBitmap)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        // The item is looked up again with the position passed at click time, not the one captured
        // at bind time.
        holder.bind(getItem(position), slideOffset) { holderPosition ->
            val item = getItem(holderPosition)
            onThumbnailClick(holderPosition, item.boundingBoxSelection)
        }
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, 
        position: Int, payloads: MutableList<Any>
    ) {
        // Empty payloads fall through to a full bind. A non-empty payload list without "selection"
        // triggers no update at all.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads.contains("selection")) {
            val item = getItem(position)
            holder.updateSelection(item.selected)
        }
    }

    internal class ThumbnailViewHolder(
        private val thumbnailView: DetectedObjectThumbnailView,
        private val sourceBitmap: () -> Bitmap?
    ): RecyclerView.ViewHolder(thumbnailView) {

        fun bind(item: ThumbnailItem, slideOffsetFlow: StateFlow<Float>, onItemClick: (position: Int) -> Unit) {
            // The source is read on every bind. A null or recycled bitmap, or an
            // `IllegalArgumentException` from the crop, leaves the thumbnail with a null bitmap.
            val croppedBitmap = sourceBitmap()?.takeIf { !it.isRecycled }?.let {
                try {
                    BitmapCropUtil.cropBitmap(item.boundingBoxSelection.normalizedRect, it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            thumbnailView.setBitmap(croppedBitmap)
            thumbnailView.setSelectionVisible(item.selected)
            thumbnailView.observeSlideOffset(slideOffsetFlow)

            // `bindingAdapterPosition` is read when the click happens, so it reflects moves made
            // after this bind.
            thumbnailView.setOnThumbnailClickListener { 
                onItemClick(bindingAdapterPosition)
            }

            // Only QA builds get this description. It embeds the position at bind time, and a
            // selection-only payload update does not refresh it.
            if ("qa".equals(BuildConfig.BUILD_TYPE, ignoreCase = true)) {
                thumbnailView.contentDescription = "visual.search.box.thumbnail.button.$bindingAdapterPosition"
            }
        }

        fun updateSelection(selected: Boolean) {
            thumbnailView.setSelectionVisible(selected)
        }
    }

    private class ThumbnailDiffCallback: DiffUtil.ItemCallback<ThumbnailItem>() {
        override fun areItemsTheSame(oldItem: ThumbnailItem, newItem: ThumbnailItem): Boolean {
            // Items are matched by the `isCreatedByUser` flag alone, so any two boxes with the
            // same flag count as the same item and go on to the content check.
            return oldItem.boundingBoxSelection.isCreatedByUser == newItem.boundingBoxSelection.isCreatedByUser
        }

        override fun areContentsTheSame(oldItem: ThumbnailItem, newItem: ThumbnailItem): Boolean {
            return oldItem.boundingBoxSelection.normalizedRect == newItem.boundingBoxSelection.normalizedRect
                && oldItem.selected == newItem.selected
        }

        /**
         * A payload is sent only when the rect is unchanged and the selection flipped. For
         * example, the same rect going from unselected to selected yields "selection", while a
         * changed rect yields null and a full rebind.
         */
        override fun getChangePayload(oldItem: ThumbnailItem, newItem: ThumbnailItem): Any? {
            return if (oldItem.boundingBoxSelection.normalizedRect == newItem.boundingBoxSelection.normalizedRect
                && oldItem.selected != newItem.selected) {
                "selection"
            } else null
        }
    }

    companion object
}
