/*
 * Turns an image-loader result into a TextView's text for a DefaultViewV4 owner. A bitmap sets the
 * bottom margin to 2 dp and goes to createIconTextSpannable together with the items. A null bitmap
 * sets the margin to 0 and shows the items alone. Both paths end by replacing the view's text.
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

class DefaultViewV4SpannableListener constructor(private val view: TextView,
                                                 private val params: ViewGroup.MarginLayoutParams,
                                                 private val owner: DefaultViewV4,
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
            // Alpha within (0, 1] becomes alpha * 255, truncated, so 0.25 gives 63. Zero, negative
            // values, values above 1 and NaN all stay at 255.
            drawable.alpha = if (!(imageVo.alpha > 1f) && imageVo.alpha > 0f) ((imageVo.alpha * 255).toInt()) else 255
            spannable = owner.createIconTextSpannable(drawable, items, flag, secondFlag)
        } else {
            // Cleared so that a margin left from an earlier download with an image does not remain
            // once the image is absent.
            params.bottomMargin = 0
            spannable = SpannedUtil.buildSpannableList(view.context, items)
        }

        view.text = spannable
    }
}
