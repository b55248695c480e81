/*
 * A ProgressBar whose indeterminate drawable is always a CircularProgressDrawable. In the layout
 * editor a default drawable is built and attributes are skipped. Otherwise the optional type
 * attribute is read, mapped to LARGE or SMALL, and applyDrawableStyle builds the drawable from
 * that type's stroke width, from sweep and rotation speeds parsed out of string resources, and
 * from a color resource. initFromAttributes sets type before it calls applyDrawableStyle, because
 * the stroke width depends on it; with null attrs the type stays LARGE.
 */
package com.telvilia.mobile.platform.webview.view.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.telvilia.mobile.platform.webview.R
import com.telvilia.mobile.platform.webview.view.progressbar.smoothprogressbar.CircularProgressDrawable

class CoupangWebviewProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.cpbStyle
) : ProgressBar(context, attrs, defStyle) {

    private var type = Type.LARGE

    enum class Type {
        LARGE,
        SMALL;

        companion object {

            fun fromIndex(index: Int): Type {
                // An out-of-range index falls back to the first constant instead of throwing, so
                // -1 or 5 both give LARGE.
                val validIndex = if (index in 0 until values().size) index else 0
                return values()[validIndex]
            }
        }
    }

    init {
        initFromAttributes(context, attrs)
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        if (isInEditMode) {
            indeterminateDrawable = CircularProgressDrawable.Builder(context, true).build()
            return
        }

        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.CoupangWebviewProgressBar)
            // A missing attribute reads as 0, which is LARGE. recycle then returns the TypedArray
            // once the value has been taken.
            val typeIndex = a.getInt(R.styleable.CoupangWebviewProgressBar_couapngwebviewProgressBarType, 0)
            this.type = Type.fromIndex(typeIndex)
            a.recycle()
        }
        applyDrawableStyle(context)
    }

    private fun applyDrawableStyle(context: Context) {
        val strokeWidth = when (type) {
            Type.SMALL -> resources.getDimension(R.dimen.coupangwebview_progressbar_stroke_width_small)
            Type.LARGE -> resources.getDimension(R.dimen.coupangwebview_progressbar_stroke_width_large)
        }

        // The speeds are kept as string resources and parsed here, so a value that is not a number
        // throws NumberFormatException while the view is being built.
        val indeterminateSweep =
            resources.getString(R.string.coupangwebview_cpb_default_sweep_speed).toFloat()
        val indeterminateRotationSpeed =
            resources.getString(R.string.coupangwebview_cpb_default_rotation_speed).toFloat()

        val builder = CircularProgressDrawable.Builder(context)
            .sweepSpeed(indeterminateSweep)
            .rotationSpeed(indeterminateRotationSpeed)
            .strokeWidth(strokeWidth)
            .color(resources.getColor(R.color.progress_bar_color))

        indeterminateDrawable = builder.build()
    }
}
