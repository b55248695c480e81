/*
 * Keeps the measured width and, when aspectRatio is set, derives the height from it.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FullHorizontalImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var aspectRatio: Float? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        aspectRatio?.let {
            val width = measuredWidth
            // Float division then truncation: width 300 with ratio 1.5 gives height 200; with a
            // null ratio the super measurement stands.
            val height = (width / it).toInt()

            setMeasuredDimension(width, height)
        }
    }
}
