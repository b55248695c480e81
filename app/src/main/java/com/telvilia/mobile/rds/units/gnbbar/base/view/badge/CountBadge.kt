package com.telvilia.mobile.rds.units.gnbbar.base.view.badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.R

/**
 * A round count badge laid over the top end corner of the view it is bound to. It stays hidden
 * until a positive number is set.
 */
class CountBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        val size = context.dpToPxRounded(16)
        minWidth = size
        minHeight = size
        setPadding(context.dpToPxRounded(4), 0, context.dpToPxRounded(4), 0)
        background = GradientDrawable().apply {
            cornerRadius = size / 2f
            setColor(ContextCompat.getColor(context, R.color.rds_red_600))
        }
        visibility = View.GONE
    }

    /**
     * Adds the badge to the target, which must be a ViewGroup, at its top end corner.
     */
    fun bindTarget(target: View): CountBadge {
        (parent as? ViewGroup)?.removeView(this)
        (target as? ViewGroup)?.addView(
            this,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            )
        )
        return this
    }

    /**
     * Margins in dp around the badge inside its target.
     */
    fun setMargin(left: Int, top: Int, right: Int, bottom: Int): CountBadge {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(
                context.dpToPxRounded(left),
                context.dpToPxRounded(top),
                context.dpToPxRounded(right),
                context.dpToPxRounded(bottom)
            )
            layoutParams = it
        }
        return this
    }

    /**
     * Shows the number; zero or less hides the badge.
     */
    fun setBadgeNumber(number: Int): CountBadge {
        if (number <= 0) {
            hide(false)
        } else {
            text = number.toString()
            visibility = View.VISIBLE
        }
        return this
    }

    fun hide(animate: Boolean) {
        if (animate) {
            animate().alpha(0f).withEndAction {
                visibility = View.GONE
                alpha = 1f
            }
        } else {
            visibility = View.GONE
        }
    }
}
