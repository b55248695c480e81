/*
 * A vertical container whose text lines can show downloaded images beside the text.
 * ImageDownloadListener receives a bitmap and places it as the left or right compound drawable of
 * a text view. It uses the owning view's private readers to keep whatever drawable already sits on
 * the opposite side.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener

class TextAttributeWithImagesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val views: ArrayList<TextView> by lazy { createViewList() }

    init {
        orientation = VERTICAL
    }

    private fun readLeftDrawable(textView: TextView): Drawable? {
        // compoundDrawables is ordered left, top, right, bottom, and the size check guards the
        // index before reading a slot.
        return if (textView.compoundDrawables.size < 4) null else textView.compoundDrawables[0]
    }

    private fun readRightDrawable(textView: TextView): Drawable? {
        return if (textView.compoundDrawables.size < 4) null else textView.compoundDrawables[2]
    }

    // Puts the downloaded image on one side of the text view, keeping the drawable already on the other side
    class ImageDownloadListener : ImageDownLoadBitmapListener {
        /**
         * All three lateinit fields must be assigned before onDownloadCompleted runs, or reading
         * them throws.
         */
        lateinit var imageVO: ImageVO
        lateinit var textView: TextView
        lateinit var owner: TextAttributeWithImagesView
        var useDrawableAsLeft: Boolean = false

        override fun onDownloadCompleted(bitmap: Bitmap?) {
            val drawable = BitmapDrawable(textView.context.resources, bitmap).apply {
                // An alpha in (0, 1] is scaled to the 0–255 range, so 0.5 gives 127. Zero,
                // negative and above-1 values fall back to fully opaque 255.
                val alpha = imageVO.alpha.let { if (it <= 1 && it > 0) (it * 255).toInt() else 255 }
                this.alpha = alpha
            }

            val leftDrawable = if (useDrawableAsLeft) drawable else owner.readLeftDrawable(textView)
            val rightDrawable = if (useDrawableAsLeft.not()) drawable else owner.readRightDrawable(textView)

            // Top and bottom are passed as null, so any drawables already set there are removed.
            textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
        }
    }

    companion object {
        private fun createViewList() = ArrayList<TextView>()
    }
}
