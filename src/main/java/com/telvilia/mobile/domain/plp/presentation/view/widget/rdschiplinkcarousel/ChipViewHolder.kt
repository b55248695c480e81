/*
 * Binds one carousel chip: the holder passes a ChipViewData's link into the Chip, loads the link's
 * image as a circular start icon, and routes clicks through ClickHookDispatcher. Each field is
 * read with safe calls, so a null ChipViewData still reaches bindLink, the loader and the
 * dispatcher as nulls.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rdschiplinkcarousel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.rds.bindLink
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Chip

class ChipViewHolder(
        private val chipView: Chip
) : RecyclerView.ViewHolder(chipView) {

    /**
     * Shape and size are set before the request, so they are already in place when the bitmap
     * arrives; the icon is only assigned once a download completes.
     */
    private fun Chip.setStartIcon(
            url: String?
    ) {
        setUseCircleTypeStartIcon(true)
        setStartIconSize(chipView.dpToPixels(30))

        // set start icon
        ImageLoader.requesterFromContext(context)
                .load(url)
                .centerCrop()
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap) {
                        startIcon = BitmapDrawable(resources, bitmap)
                    }
                })
    }

    fun bind(data: ChipViewData?) {
        chipView.apply {
            bindLink(data?.linkVO)
            setStartIcon(url = data?.linkVO?.image?.url)
            ClickHookDispatcher.setOnClickListener(this, data?.onClick)
        }
    }
}
