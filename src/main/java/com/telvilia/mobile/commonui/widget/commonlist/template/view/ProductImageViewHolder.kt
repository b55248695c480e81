/*
 * Binds one ImageVO into a ThumbnailView for a list row: it starts the image load with a loading
 * placeholder, routing it through the extension service provider only when one was supplied, then
 * forces the view's aspect ratio and, when asked, adds a bottom gradient.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import com.telvilia.mobile.rds.extension.loadImage
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.ThumbnailView
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

internal class ProductImageViewHolder(
    imageView: ThumbnailView,
    private val imageServiceProvider: RdsExtensionServiceProvider?
) : RecyclerView.ViewHolder(imageView) {
    /**
     * Keeps the ThumbnailView type, because the inherited itemView is only a View.
     */
    private val thumbnailView: ThumbnailView = imageView

    fun bindImage(imageData: ImageVO, widthHeightRatio: String?, showBottomGradient: Boolean) {
        val context = thumbnailView.context
        val defaultImage = ContextCompat.getDrawable(context, R.drawable.list_loadingimage_hc)
        // The provider is nullable, so the load call without the provider argument is used when it
        // is absent.
        if (imageServiceProvider != null) {
            thumbnailView.loadImage(
                vo = imageData,
                extensionServiceProvider = imageServiceProvider,
                drawable = defaultImage
            )
        } else {
            thumbnailView.loadImage(
                vo = imageData,
                drawable = defaultImage
            )
        }
        thumbnailView.apply {
            forceAspectRatio = true
            setWidthHeightRatio(
                widthHeightRatio
            )
            // The gradient drawable is applied only when the flag is true.
            if (showBottomGradient) {
                applyDrawable(
                    ContextCompat.getDrawable(context, R.drawable.bg_bottom_gradient),
                )
            }
        }
    }
}
