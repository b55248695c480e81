/*
 * Shows one full-screen-width ImageView per ImageVO and loads each URL as a bitmap. Each row's
 * height is set twice. At bind time it comes from the item's declared width and height, so the row
 * holds its space while the placeholder shows. When the download finishes, it is set again from
 * the real bitmap's proportions. setItems replaces the whole list and redraws every row.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class CashbackImageAdapter : RecyclerView.Adapter<CashbackImageViewHolder>() {
    private var items: List<ImageVO> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashbackImageViewHolder {
        val imageView = ImageView(parent.context).apply {
            // A fixed screen width gives the height math below a positive width to scale against.
            layoutParams = ViewGroup.LayoutParams(
                DisplayUtil.screenWidth(parent.context),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return CashbackImageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: CashbackImageViewHolder, position: Int) {
        val imageView = holder.itemView as? ImageView ?: return
        val data = items.getOrNull(position) ?: return
        val displayWidth = imageView.getLayoutParams().width
        if (data.width > 0 && data.height > 0 && displayWidth > 0) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Integer math keeps the declared aspect ratio: a 1080 width with a 750x1500 item
            // gives 1080*1500/750 = 2160. If any value is zero or negative, the height stays as it
            // was.
            imageView.getLayoutParams().height = displayWidth * data.height / data.width
        }

        // The placeholder stays until a non-null bitmap arrives.
        imageView.setImageResource(R.drawable.ic_live_product_detail_image_placeholer_gray)
        val option = ImageLoader.requesterFromContext(imageView.context).load(data.url)
        if (data.width > 0 && data.height > 0) {
            // Sizes the request from the declared dimensions, converted by Dp.viewToPixels.
            option.size(Dp.viewToPixels(imageView, data.width), Dp.viewToPixels(imageView, data.height))
        }
        option.asBitmap().into(object : ImageDownLoadBitmapListener {
            override fun onDownloadCompleted(bitmap: Bitmap?) {
                if (bitmap != null) resizeBitmapInto(imageView, bitmap)
            }
        })
    }

    /**
     * For a 600x900 bitmap at a width of 1080, the height becomes 1620. If any dimension is not
     * positive, the bitmap is shown without resizing.
     */
    private fun resizeBitmapInto(imageView: ImageView, bitmap: Bitmap) {
        val displayWidth = imageView.getLayoutParams().width
        if (bitmap.width <= 0 || bitmap.height <= 0 || displayWidth <= 0) {
            imageView.setImageBitmap(bitmap)
            return
        }

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.getLayoutParams().height = displayWidth * bitmap.height / bitmap.width
        imageView.setImageBitmap(bitmap)
    }

    fun setItems(items: List<ImageVO>?) {
        // A null list becomes empty, so itemCount returns 0.
        this.items = items ?: arrayListOf()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
