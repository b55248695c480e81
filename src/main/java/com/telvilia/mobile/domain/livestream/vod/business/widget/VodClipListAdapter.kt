/*
 * Binds each VodClipListItem into the liveroom_clip_item layout: title, clip duration, a
 * not-playing overlay, clip and product images, discount badge and rating. Every view is fetched
 * with getViewOrNull and skipped when absent, so a layout lacking a view still binds the rest.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.util.bindDiscountBadge
import com.telvilia.mobile.domain.livestream.util.bindRatingInfo
import com.telvilia.mobile.domain.livestream.util.loadImageIfChanged
import com.telvilia.mobile.domain.livestream.vod.utils.getOrNull
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.StarRating
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.floor

class VodClipListAdapter : RecyclerAdapter<VodClipListItem, RecyclerViewHolder>(R.layout.liveroom_clip_item, ArrayList<VodClipListItem>()) {
    override fun convert(holder: RecyclerViewHolder, item: VodClipListItem) {
        (holder.getViewOrNull(R.id.tv_product_name) as TextView?)?.let {
            // Only the first title entry's text is used.
            it.text = item.clip.title?.getOrNull(0)?.text
        }

        (holder.getViewOrNull(R.id.tv_duration) as TextView?)?.let {
            val time = item.clip.clipInfo?.offset
            // Without a clip offset the duration label is hidden instead of keeping text from a
            // recycled row.
            if (time == null) {
                it.setVisible(false)
            } else {
                it.setVisible(true)
                it.text = formatClipTime(time)
            }
        }

        // The overlay is shown for every clip except the one marked playing.
        if (item.isPlaying) {
            holder.getViewOrNull(R.id.clip_not_playing)?.setVisible(false)
        } else {
            holder.getViewOrNull(R.id.clip_not_playing)?.setVisible(true)
        }

        val imageView = holder.getViewOrNull(R.id.iv_clip_image)
        (imageView as ImageView?)?.let {
            // With no onClick the listener is cleared, so a recycled image doesn't fire an earlier
            // item's handler. The handler receives the tag "clipCard".
            item.onClick?.let { block ->
                ClickHookDispatcher.setOnClickListener(it) { itView ->
                    block(item, "clipCard")
                }
            } ?: ClickHookDispatcher.setOnClickListener(it, null)

            it.loadImageIfChanged(item.clip.clipInfo?.thumbnailUrl)
        }

        val productImage = holder.getViewOrNull(R.id.iv_product_image)
        (productImage as ImageView?)?.let {
            it.loadImageIfChanged(item.clip.imageUrl)
        }

        val couponBadge = holder.getViewOrNull(R.id.fl_coupon_badge)
        (couponBadge as FlexboxLayout?)?.let {
            it.bindDiscountBadge(item.clip.pricingDiscountBadgeInfo)
        }

        val starRatingView = holder.getViewOrNull(R.id.star_rating_view)
        (starRatingView as StarRating?)?.let {
            it.bindRatingInfo(item.clip.ratingInfo)
        }
    }

    private fun formatClipTime(clipTimeMilli: Long): String? {
        // Counts whole seconds: 125000 ms gives 125, then int = 2 and sec = 5 are passed to the
        // format string.
        val minuteCount = floor(clipTimeMilli / 1000.0f).toLong()
        val int = minuteCount / 60
        val sec = minuteCount - int * 60

        // Returns null when the adapter has no context.
        return context?.let {
            it.getString(R.string.vod_clip_time_format, int, sec)
        }
    }
}
