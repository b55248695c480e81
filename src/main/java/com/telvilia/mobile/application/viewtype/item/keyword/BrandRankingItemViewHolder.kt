/*
 * Holds one brand-ranking row and loads its icon asynchronously. The bitmap callback is created
 * once and reused by every bind. It reads tintColor when the image arrives, so the tint from the
 * most recent bind is the one applied.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.tint

class BrandRankingItemViewHolder(
        itemView: View,
        private val clickListener: BrandClickListener) : RecyclerView.ViewHolder(itemView) {
    private val rankView: TextView = itemView.findViewById(R.id.rank)
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val iconView: ImageView = itemView.findViewById(R.id.icon)

    private val imageListener: ImageDownLoadBitmapListener
    private var tintColor: String? = null

    init {
        // Reports the holder's current adapter position rather than its position at creation, so a
        // recycled row reports the item it now shows.
        titleView.setOnClickListener { clickListener.onBrandClick(adapterPosition) }

        imageListener = object : ImageDownLoadBitmapListener {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                // A null bitmap is ignored, and the icon keeps whatever it showed before.
                bitmap ?: return

                val tintColor = tintColor
                if (tintColor == null) {
                    iconView.setImageBitmap(bitmap)
                } else {
                    val resources = iconView.resources
                    val drawable = tint(BitmapDrawable(resources, bitmap), WidgetUtil.parseColor(tintColor, 0))
                    iconView.setImageDrawable(drawable)
                }
            }
        }
    }

    fun bind(link: KeywordLinkVO) {
        val image = link.image
        // Without an image or url, the method returns before touching tintColor or starting a
        // load.
        val url = image?.url ?: return
        // Missing sizes fall back to 16, which Dp.toPx converts to pixels; for example, width 24
        // with no height resizes to 24 by 16 dp.
        val width = image?.width ?: 16
        val height = image?.height ?: 16
        val context = itemView.context
        // This must be set before the load starts, because imageListener reads this field when the
        // bitmap comes back.
        tintColor = image?.tintColor
        ImageLoader.with(context)
                .load(url)
                .resize(Dp.toPx(width, context), Dp.toPx(height, context))
                .build()
                .into(imageListener)
    }

    fun getIconView(): ImageView {
        return iconView
    }

    fun getRankView(): TextView {
        return rankView
    }

    fun getTintColor(): String? {
        return tintColor
    }

    fun getTitleView(): TextView {
        return titleView
    }
}
