/*
 * Turns an image-loader result into a TextView's text for a DoubleGridDefaultView owner. With a
 * bitmap, the bottom margin becomes 2 dp and the owner's buildSpannableString merges the drawable
 * with the items. With a null bitmap, the margin becomes 0 and only the items are shown. The text
 * is replaced in both cases.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.TextView

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener

class DoubleGridDefaultViewSpannableListener(private val view: TextView,
                                             private val params: ViewGroup.MarginLayoutParams,
                                             private val owner: DoubleGridDefaultView,
                                             private val items: List<Any>,
                                             private val flag: Boolean,
                                             private val secondFlag: Boolean,
                                             private val imageVo: ImageVO) : ImageDownLoadBitmapListener {

    /**
     * Image download completed callback.
     *
     * @param bitmap downloaded bitmap
     */
    override fun onDownloadCompleted(bitmap: Bitmap?) {
        val spannable: SpannableString

        if (bitmap != null) {
            params.bottomMargin = Dp.viewToPixels(view, 2)
            val drawable = BitmapDrawable(view.context.resources, bitmap)
            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            // An alpha in (0, 1] maps to 0–255 by truncating alpha * 255, so 0.8 gives 204. Any
            // other value, including 0 and NaN, leaves the drawable fully opaque at 255.
            drawable.alpha = if (!(imageVo.alpha > 1f) && imageVo.alpha > 0f) ((imageVo.alpha * 255).toInt()) else 255
            spannable = owner.buildSpannableString(drawable, items, flag, secondFlag)
        } else {
            // Set back to 0 so that a 2 dp margin from an earlier image does not remain when this
            // download returns nothing.
            params.bottomMargin = 0
            spannable = SpannedUtil.buildSpannableList(view.context, items)
        }

        view.text = spannable
    }
}
