/*
 * A wrapping FlexboxLayout that inflates the ad badge layout and shows a sponsored badge image
 * loaded from a URL. The holder calls either showSponsoredBadge or hide. showSponsoredBadge makes
 * the whole view visible and undimmed and attaches the click listener to the container. It then
 * either hides the image when there is no URL, or loads the bitmap asynchronously and sizes the
 * drawable from the ImageVO's dp dimensions. Dividers of 6dp and 4dp space the wrapped children.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupHardCodingAdBadgesBinding
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.setDimmed
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class BadgesOfAdView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is set before any public method can be called.
     */
    private lateinit var viewBinding: ProductUnitGroupHardCodingAdBadgesBinding

    init {
        flexWrap = FlexWrap.WRAP
        showDividerHorizontal = SHOW_DIVIDER_MIDDLE
        showDividerVertical = SHOW_DIVIDER_MIDDLE
        dividerDrawableHorizontal = DividerDrawable(dpToPxRounded(context, 6), dpToPxRounded(context, 6))
        dividerDrawableVertical = DividerDrawable(dpToPxRounded(context, 4), dpToPxRounded(context, 4))

        inflateBinding()
    }

    private fun inflateBinding() {
        // Attaches the inflated layout as children of this view.
        viewBinding = ProductUnitGroupHardCodingAdBadgesBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun updateVisibleStatus(view: View, dimmed: Boolean) {
        view.setVisible()
        view.setDimmed(dimmed)
    }

    fun hide() {
        setVisible(false)
    }

    fun showSponsoredBadge(image: ImageVO?, clickListener: OnClickListener) {
        // Makes the view visible again, because an earlier hide() on a reused view may have hidden
        // it.
        updateVisibleStatus(this, false)

        // The listener is attached even when there is no image, so the container stays clickable.
        ClickHookDispatcher.setOnClickListener(viewBinding.container, clickListener)

        val url = image?.url
        // Without a URL, only the image is hidden; the view itself stays visible with its click
        // listener.
        if (image == null || url.isNullOrEmpty()) {
            viewBinding.sponsoredBadgeImage.setVisible(false)
            return
        }

        updateVisibleStatus(viewBinding.sponsoredBadgeImage, false)

        // The load is asynchronous, and the drawable is set only when the download callback runs.
        ImageLoader.newRequester().load(url).into(object : ImageDownLoadBitmapListener {
            override fun onDownloadCompleted(bitmap: Bitmap?) {
                // A null bitmap changes nothing, so the image view keeps whatever it showed
                // before.
                bitmap?.let {
                    val drawable = BitmapDrawable(resources, it)
                    // A size of 0 from the server falls back to the bitmap's own size
                    val width = dpToPxRounded(context, image.width).run { if (this == 0) bitmap.width else this }
                    val height = dpToPxRounded(context, image.height).run { if (this == 0) bitmap.height else this }

                    // Example: an ImageVO width of 30dp at density 2 gives 60px, so the bounds
                    // become 0,0,60,height.
                    drawable.setBounds(0, 0, width, height)
                    viewBinding.sponsoredBadgeImage.setImageDrawable(drawable)
                }
            }
        })
    }
}
