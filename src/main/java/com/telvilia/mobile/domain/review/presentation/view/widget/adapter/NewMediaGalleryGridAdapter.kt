/*
 * Shows device media as a picker grid where items of type CAMERA become a camera tile and every
 * other item becomes a thumbnail cell with an optional video duration and a selection badge. The
 * adapter keeps no selection state of its own: each cell reads selectedIndex from its item and
 * only forwards taps to the constructor callbacks. To show a changed selection, the caller must
 * submit a new list, and MediaDiffCallback then decides which cells rebind.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.MediaType
import com.telvilia.mobile.domain.review.databinding.ItemCameraGalleryGridBinding
import com.telvilia.mobile.domain.review.databinding.ItemNewMediaGalleryGridBinding
import com.telvilia.mobile.domain.review.dto.DeviceMediaVO
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import java.util.Locale
import java.util.concurrent.TimeUnit

class NewMediaGalleryGridAdapter(
    private val onItemClick: (DeviceMediaVO, Int) -> Unit,
    private val onCheckMarkClick: (DeviceMediaVO) -> Unit,
    private val onCameraClick: () -> Unit
) : ListAdapter<DeviceMediaVO, RecyclerView.ViewHolder>(MediaDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_CAMERA = 0
        private const val VIEW_TYPE_MEDIA = 1
    }

    /**
     * Only MediaType.CAMERA maps to the camera layout, so VIDEO and every other media type share
     * the thumbnail layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).mediaType) {
            MediaType.CAMERA -> VIEW_TYPE_CAMERA
            else -> VIEW_TYPE_MEDIA
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mediaItem = getItem(position)
        when (holder) {
            is CameraViewHolder -> holder.bind(mediaItem, position)
            is MediaViewHolder -> holder.bind(mediaItem, position)
        }
    }

    /**
     * Only the two constants returned by getItemViewType are handled, and any other view type
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CAMERA -> CameraViewHolder(
                ItemCameraGalleryGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_MEDIA -> MediaViewHolder(
                ItemNewMediaGalleryGridBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    inner class CameraViewHolder(
        private val binding: ItemCameraGalleryGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mediaItem: DeviceMediaVO, position: Int) {
            // The camera tile ignores its item and position, and the listener is set again on
            // every bind.
            ClickHookDispatcher.setOnClickListener(binding.root) { onCameraClick() }
        }
    }

    inner class MediaViewHolder(
        private val binding: ItemNewMediaGalleryGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so each visual property is set in both branches below; otherwise a
         * cell would keep the duration or badge of the item it showed before.
         */
        fun bind(mediaItem: DeviceMediaVO, position: Int) {
            // 이미지 로딩
            mediaItem.imageUri?.let { uri ->
                ImageLoader.newRequester()
                    .load(uri.toString())
                    .thumbnailUrl(uri.toString())
                    .thumbnailSize(100, 100)
                    .dontTransform()
                    .into(binding.imageView)
            }

            // 동영상인 경우 재생 시간 표시
            if (mediaItem.mediaType == MediaType.VIDEO) {
                binding.videoDurationText.visibility = View.VISIBLE
                // The duration comes from videoDuration, which formatDuration treats as
                // milliseconds.
                val duration = formatDuration(mediaItem.videoDuration)
                binding.videoDurationText.text = duration
            } else {
                binding.videoDurationText.visibility = View.GONE
            }

            // 아이템 클릭
            ClickHookDispatcher.setOnClickListener(binding.root) {
                // The position passed is the one captured when this cell was bound.
                onItemClick(mediaItem, position)
            }

            // 체크마크 표시 (선택 번호)
            if (mediaItem.selectedIndex > 0) {
                binding.checkMark.background = getDrawableSafely(itemContext, R.drawable.ico_selected_gallery_new)
                binding.checkMark.text = mediaItem.selectedIndex.toString()
            } else {
                binding.checkMark.background = getDrawableSafely(itemContext, R.drawable.ic_radio_button)
                // Clearing the text stops a recycled cell from showing a previous selection
                // number.
                binding.checkMark.text = ""
            }

            // 체크마크 클릭
            ClickHookDispatcher.setOnClickListener(binding.checkMark) {
                onCheckMarkClick(mediaItem)
            }
        }

        /**
         * The totals are converted, then the larger units are subtracted: 3,725,000 ms gives 1 h,
         * 62 min and 3725 s, which prints as "01:02:05", while 125,000 ms gives 0 h, 2 min and 125
         * s, which prints as "02:05".
         */
        private fun formatDuration(millis: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

            return if (hours > 0) {
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    hours,
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(minutes)
                )
            } else {
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(minutes)
                )
            }
        }
    }

    /**
     * Items match by id, and their contents are compared with ==, so whether a new selectedIndex
     * alone causes a rebind depends on how DeviceMediaVO defines equals.
     */
    class MediaDiffCallback : DiffUtil.ItemCallback<DeviceMediaVO>() {
        override fun areItemsTheSame(oldItem: DeviceMediaVO, newItem: DeviceMediaVO): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DeviceMediaVO, newItem: DeviceMediaVO): Boolean {
            return oldItem == newItem
        }
    }
}
