/*
 * Binds one chip entry onto a reused Chip view. Link content goes through ChipUtil, an image URL
 * is downloaded as a bitmap and set as a circular start icon, and the click listener is attached.
 */
package com.telvilia.mobile.domain.plp.widget.rdschiplinkcarousel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.rds.ChipUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Chip

class ChipViewHolder(private val view: Chip) : RecyclerView.ViewHolder(view) {

    private fun setStartIcon(chip: Chip, url: String?) {
        chip.useCircleTypeStartIcon = true
        // The icon size is 30 dp, converted to pixels using this view's display metrics.
        chip.setStartIconSizeWithDefaults(Dp.toPx(view, 30))
        ImageLoader.with(chip.context)
            .load(url)
            .asBitmap()
            .download(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    // This runs when the asynchronous download completes, so the icon appears
                    // after bind has returned.
                    chip.startIcon = BitmapDrawable(chip.resources, bitmap)
                }
            })
    }

    /**
     * A null entry passes nulls all the way through. The link is bound with null, the icon URL is
     * null, and setOnClickListener(null) clears the listener.
     */
    fun bind(data: ChipViewData?) {
        ChipUtil.bindLink(view, data?.linkVO)
        val imgUrl = data?.linkVO?.image?.url
        setStartIcon(view, imgUrl)

        view.setOnClickListener(data?.onClick)
    }
}
