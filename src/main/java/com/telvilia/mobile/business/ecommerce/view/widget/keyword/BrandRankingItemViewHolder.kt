/*
 * Holds one brand ranking row and loads its icon: bind records the item's tint and requests a
 * bitmap at the item's size, and the shared bitmapListener draws it, tinted when a tint is set.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.keyword

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.business.ecommerce.R
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.tint

class BrandRankingItemViewHolder(
    itemView: View,
    private val clickListener: BrandClickListener
) : RecyclerView.ViewHolder(itemView) {
    val rankView = itemView.findViewById<TextView>(R.id.rank)
    val titleView = itemView.findViewById<TextView>(R.id.title)
    val iconView = itemView.findViewById<ImageView>(R.id.icon)
    var tintColor: String? = null
        private set

    /**
     * One listener per holder is reused for every load; it reads tintColor when the bitmap
     * arrives, so it applies the tint of the most recent bind. A null bitmap leaves the icon as it
     * was.
     */
    private val bitmapListener = object : ImageDownLoadBitmapListener {
        override fun onDownloadCompleted(bitmap: Bitmap?) {
            bitmap ?: return

            tintColor?.let {
                val drawable = BitmapDrawable(iconView.resources, bitmap).tint(WidgetUtil.parseColorOrDefault(it, 0))
                iconView.setImageDrawable(drawable)
            } ?: iconView.setImageBitmap(bitmap)
        }
    }

    /**
     * Registered once; adapterPosition is read at click time, so the reported position follows the
     * row after it is rebound or moved.
     */
    init {
        ClickHookDispatcher.setOnClickListener(titleView) {
            clickListener.onClickBrand(adapterPosition)
        }

    }

    fun bind(vo: KeywordLinkVO) {
        vo.image?.url?.let {
            // Sizes are in dp and each falls back to 16 before being converted to pixels for the
            // request.
            val width = vo.image?.width ?: 16
            val height = vo.image?.height ?: 16
            val context = itemView.context

            tintColor = vo.image?.tintColor

            ImageLoader.requesterFromContext(context).load(it)
                .size(width.dpToPx(context), height.dpToPx(context))
                .asBitmap()
                .into(bitmapListener)
        }
    }
}
