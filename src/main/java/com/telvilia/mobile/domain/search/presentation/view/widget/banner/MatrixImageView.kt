/*
 * Scales a bitmap to the view's width and pins it to the top or bottom edge with an image matrix,
 * then resizes the view to the scaled image's size. The gravity is read once from XML. The matrix
 * is recomputed after each layout and each time the image changes. The scale type is forced to
 * MATRIX, so the matrix always applies. Because the size change is posted, it triggers another
 * layout pass, and that pass recomputes the matrix.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.telvilia.mobile.domain.search.R

class MatrixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Set only from the XML attribute in init, and TOP when the attribute is absent.
     */
    private var gravity: ImageGravity = ImageGravity.TOP

    enum class ImageGravity {
        TOP, BOTTOM
    }

    init {
        scaleType = ScaleType.MATRIX
        context.obtainStyledAttributes(attrs, R.styleable.MatrixImageView).apply {
            try {
                // Any nonzero attribute value selects BOTTOM, while zero or a missing attribute
                // selects TOP.
                gravity = if (getInt(R.styleable.MatrixImageView_image_gravity, 0) != 0) {
                    ImageGravity.BOTTOM
                } else {
                    ImageGravity.TOP
                }
            } finally {
                // Calling recycle in finally releases the TypedArray even if reading the attribute
                // throws.
                recycle()
            }
        }
    }

    // Scales the bitmap to the view width and aligns it to the top or bottom edge.
    private fun updateImageMatrix() {
        val drawable = drawable ?: return
        // For drawables that are not bitmaps, the previous matrix stays in place.
        if (drawable !is BitmapDrawable) return
        val bitmap = drawable.bitmap ?: return

        val viewWidth = width
        val viewHeight = height
        // Returns early while the view is unmeasured, when its width or height is 0 or 1.
        if (viewWidth <= 1 || viewHeight <= 1) return

        val bmWidth = bitmap.width
        val bmHeight = bitmap.height

        // For example, a view 1080 wide and a 540x300 bitmap give a scale of 2.0, and a scaled
        // size of 1080x600.
        val scale = viewWidth.toFloat() / bmWidth
        val scaledHeight = (bmHeight * scale).toInt()
        val scaledWidth = (bmWidth * scale).toInt()

        val matrix = Matrix()
        matrix.setScale(scale, scale)

        // For BOTTOM, both branches give viewHeight minus scaledHeight. With a view height of 800
        // and a scaled height of 600, dy is 200, so the image moves down. With a view height of
        // 500, dy is -100, so the image moves up and its top is cropped.
        val dy = if (scaledHeight <= viewHeight) {
            when (gravity) {
                ImageGravity.TOP -> 0f
                ImageGravity.BOTTOM -> (viewHeight - scaledHeight).toFloat()
            }
        } else {
            when (gravity) {
                ImageGravity.TOP -> 0f
                ImageGravity.BOTTOM -> (-(scaledHeight - viewHeight)).toFloat()
            }
        }

        matrix.postTranslate(0f, dy)
        setImageMatrix(matrix)

        // The change is posted so the layout params are set after the current layout pass. The
        // height check ends the loop once the view's height equals the scaled height.
        post {
            if (this@MatrixImageView.height != scaledHeight) {
                val lp = layoutParams ?: return@post
                lp.width = scaledWidth
                lp.height = scaledHeight
                layoutParams = lp
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateImageMatrix()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        updateImageMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateImageMatrix()
    }

    override fun setScaleType(scaleType: ScaleType?) {
        // Any requested scale type is replaced with MATRIX, so the computed matrix stays in
        // effect.
        super.setScaleType(ScaleType.MATRIX)
    }
}
