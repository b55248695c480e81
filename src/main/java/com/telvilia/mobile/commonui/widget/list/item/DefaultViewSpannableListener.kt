/*
 * Turns an image-loader result into a TextView's text. With a bitmap, it sets the bottom margin to
 * 2 dp and has the owning DefaultView combine the drawable with the items. Without one, it sets
 * the margin to 0 and shows the items alone. Either way the view's text is replaced.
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

class DefaultViewSpannableListener constructor(private val view: TextView,
                                               private val params: ViewGroup.MarginLayoutParams,
                                               private val owner: DefaultView,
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
            // Alpha in (0, 1] is scaled to 0–255 with truncation, so 0.5 gives 127. Zero, negative
            // values, values above 1 and NaN all fall back to 255, fully opaque.
            drawable.alpha = if (!(imageVo.alpha > 1f) && imageVo.alpha > 0f) ((imageVo.alpha * 255).toInt()) else 255

            spannable = owner.buildSpannableWithDrawable(drawable, items, flag, secondFlag)
        } else {
            // Cleared so that a 2 dp margin set by an earlier successful download is not kept when
            // the image is missing.
            params.bottomMargin = 0
            spannable = SpannedUtil.buildSpannableList(view.context, items)
        }

        view.text = spannable
    }
}
