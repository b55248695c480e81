/*
 * Builds a centered, single-line text button with a fixed circular background and minimum size,
 * then lets styled attributes set its text, appearance, color and size. Deselecting the view
 * clears its text, so the selected state decides whether a label shows.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setTextColor as setRdsTextColor

class CircularButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        minWidth = context.getDimensionPixelSizeSafely(R.dimen.rds_circular_button_image_min_width)
        minHeight = context.getDimensionPixelSizeSafely(R.dimen.rds_circular_button_image_min_height)
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_rds_circular_button)

        // Runs after the fixed defaults, so XML or the R.style.CircularButton default style can
        // change the text properties, while the background and minimum size are never read from
        // attributes.
        applyAttributes(attrs, defStyleAttr, R.style.CircularButton)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray : TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CircularButton, defStyleAttr, defStyleRes
        )
        val text = typedArray.getString(R.styleable.CircularButton_android_text)
        // Falls back to R.style.T4_Bold, so the check below only skips when the attribute resolves
        // to resource id 0.
        val textAppearance = typedArray.getResourceId(R.styleable.CircularButton_android_textAppearance, R.style.T4_Bold)
        val textColors = typedArray.getColorStateList(R.styleable.CircularButton_android_textColor)
        val textSize = typedArray.getDimension(R.styleable.CircularButton_android_textSize, 0f)
        val selected = typedArray.getBoolean(R.styleable.CircularButton_rds_selected, isSelected)

        typedArray.recycle()

        setText(text)
        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(this, textAppearance)
        }
        // Color and size are applied after the text appearance, so an explicit android:textColor
        // or android:textSize wins over it; a size of 0, the default when absent, keeps the
        // appearance's size.
        setRdsTextColor(textColors)
        if (textSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        setSingleLine(true)
        maxLines = 1
        // Goes through the overridden setSelected, so when rds_selected is false the text set
        // above is cleared again.
        isSelected = selected
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selecting again does not restore a cleared label, so text must be set after selecting.
        if (!selected) {
            text = ""
        }
        invalidate()
    }
}
