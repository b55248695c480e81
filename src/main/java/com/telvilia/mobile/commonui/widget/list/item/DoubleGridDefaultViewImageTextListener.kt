/*
 * When the image loader delivers a bitmap, replaces a TextView's text with that bitmap inline,
 * followed by two spaces and then the given items, built through SpannedUtil.SpannableBuilder.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener

class DoubleGridDefaultViewImageTextListener constructor(private val view: TextView,
                                                         private val flag: Boolean,
                                                         private val items: List<Any>) : ImageDownLoadBitmapListener {
    /**
     * Image download completed callback.
     *
     * @param bitmap downloaded bitmap
     */
    override fun onDownloadCompleted(bitmap: Bitmap?) {
        // If no bitmap arrived, the view keeps whatever text it already showed.
        if (bitmap == null) {
            return
        }
        val bitmapDrawable: Drawable = BitmapDrawable(view.resources, bitmap).also {
            // The bounds equal the bitmap's pixel size, so the drawable has a real size rather
            // than the empty default bounds.
            it.setBounds(0, 0, bitmap.width, bitmap.height)
        }
        val builder = SpannedUtil.SpannableBuilder(view.context)
        // flag decides the second argument to appendDrawable: 0 when true, 1 when false.
        builder.appendDrawable(bitmapDrawable, if (flag) 0 else 1)
        builder.appendSpace()
        builder.appendSpace()
        builder.appendList(items)
        view.text = builder.build()
    }
}
