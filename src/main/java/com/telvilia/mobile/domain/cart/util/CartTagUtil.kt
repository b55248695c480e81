/*
 * Sets a Tag view's start icon from either a known tag type or a downloaded image, and hides the
 * view when neither is given.
 */
package com.telvilia.mobile.domain.cart.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

fun Tag?.bindTagIcon(imageVO: ImageVO?, tagType: String?) {
    if (this == null) return

    // The tag is shown if either argument is non-null. Both null hides it.
    if (imageVO != null || tagType != null) {
        // A known type uses a bundled drawable and returns, so any URL is ignored. For example,
        // "COUPON" with a URL gets only the coupon drawable.
        when (tagType) {
            "REWARD_CASH" -> {
                setStartIcon(context.getDrawableCompat(R.drawable.common_bg_iconbtn_cash))
                visibility = View.VISIBLE
                return
            }
            "CCID" -> {
                setStartIcon(context.getDrawableCompat(R.drawable.common_bg_iconbtn_ccid))
                visibility = View.VISIBLE
                return
            }
            "COUPON" -> {
                setStartIcon(context.getDrawableCompat(R.drawable.common_bg_iconbtn_coupon_rds_lightblue_600))
                visibility = View.VISIBLE
                return
            }
        }

        val imageUrl = imageVO?.url
        if (!imageUrl.isNullOrEmpty()) {
            // The icon arrives asynchronously, after the view is already visible.
            ImageLoader.getInstance().load(imageUrl).downloadBitmap(object : ImageDownLoadBitmapListener {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    setStartIcon(BitmapDrawable(context?.resources, bitmap))
                }
            })
        }
        // Unknown types reach here too, so a tag with no URL shows without an icon.
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}
