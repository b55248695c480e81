/*
 * When the image loader delivers a bitmap, replaces a TextView's text with that bitmap inline,
 * then two spaces, then the given items, all assembled through SpannedUtil.SpannableBuilder.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener

class DefaultViewImageTextListener constructor(private val view: TextView,
                                               private val flag: Boolean,
                                               private val items: List<Any>) : ImageDownLoadBitmapListener {
    /**
     * Image download completed callback.
     *
     * @param bitmap downloaded bitmap
     */
    override fun onDownloadCompleted(bitmap: Bitmap?) {
        // A null bitmap leaves the view's existing text untouched.
        if (bitmap == null) {
            return
        }
        val bitmapDrawable: Drawable = BitmapDrawable(view.resources, bitmap).also {
            // The bounds match the bitmap's pixel size, so the drawable reports that size instead
            // of the empty default bounds.
            it.setBounds(0, 0, bitmap.width, bitmap.height)
        }
        val builder = SpannedUtil.SpannableBuilder(view.context)
        // appendDrawable gets 0 as its second argument when flag is true and 1 when it is false.
        builder.appendDrawable(bitmapDrawable, if (flag) 0 else 1)
        builder.appendSpace()
        builder.appendSpace()
        builder.appendList(items)
        view.text = builder.build()
    }
}
