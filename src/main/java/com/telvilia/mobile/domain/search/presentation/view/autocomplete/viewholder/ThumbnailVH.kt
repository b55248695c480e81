/*
 * Base view holder for autocomplete thumbnails: each subclass implements bind for a Thumbnail and
 * click callback, and can use loadImage to show a picture.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.dto.Thumbnail
import com.telvilia.mobile.image.loader.ImageLoader

abstract class ThumbnailVH(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    abstract fun bind(
            thumbnail: Thumbnail, onClick: () -> Unit
    )

    /**
     * Requests url through the given context and shows the gray placeholder color until the image
     * arrives.
     */
    protected fun loadImage(context: Context, url: String, iv: ImageView) {
        ImageLoader
                .requesterFromContext(context)
                .load(url)
                .placeholder(R.color.rds_gray_100)
                .into(iv)
    }
}
