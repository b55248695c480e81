/*
 * Provides a toolbar view made of a left and a right image button, a title and an optional
 * divider, inflated directly into this ConstraintLayout. The init block reads XML attributes and
 * applies them in one pass: icons, title style, title start margin and divider visibility. It also
 * fixes a minimum height and, unless disableLeftButtonAction is set, makes the left button finish
 * the hosting activity. The public setters change visibility, icons, title text, title colour and
 * click actions after construction, so calling setLeftButtonAction replaces that default back
 * behaviour.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.address.util.UIUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.global.domain.lightspeed.R
import com.telvilia.mobile.global.domain.lightspeed.databinding.TopActionBarBinding
import kotlin.jvm.JvmOverloads
import android.content.Context

class TopActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the layout's children directly to this view.
     */
    private val binding: TopActionBarBinding = TopActionBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // With a default style resource of 0, attribute values come only from the XML attrs and
        // from the theme via defStyleAttr.
        val styleResId = 0
        context.obtainStyledAttributes(attrs, R.styleable.TopActionBar, defStyleAttr, styleResId).apply {
            val leftButtonDrawable = getDrawable(R.styleable.TopActionBar_leftButton)
            val rightButtonDrawable = getDrawable(R.styleable.TopActionBar_rightButton)
            // Falls back to R.style.ActionBarTitle when the attribute is absent.
            val titleStyle = getResourceId(R.styleable.TopActionBar_titleStyle, R.style.ActionBarTitle)
            val displayDividerLine = getBoolean(R.styleable.TopActionBar_displayDivider, false)
            // -1 acts as the "not set" marker, leaving the layout's own start margin in place.
            val titleMarginStart = getDimensionPixelSize(R.styleable.TopActionBar_titleMarginStart, -1)
            val disableLeftButtonAction = getBoolean(R.styleable.TopActionBar_disableLeftButtonAction, false)
            // All values are read into locals before recycle(), because the TypedArray must not be
            // used afterwards.
            recycle()

            leftButtonDrawable?.let { binding.btnLeft.setImageDrawable(it) }
            // The right button is made visible only when a drawable is given; otherwise it keeps
            // the layout's visibility.
            rightButtonDrawable?.let {
                binding.btnRight.setImageDrawable(it)
                binding.btnRight.visibility = View.VISIBLE
            }

            if (titleStyle != 0) {
                binding.toolbarTitle.setTextAppearance(titleStyle)
            }

            (binding.toolbarTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                if (titleMarginStart != -1) {
                    lp.marginStart = titleMarginStart
                }
            }

            // The divider is found by id rather than through the binding, and it is hidden unless
            // displayDivider is true.
            findViewById<View>(R.id.divider).visibility = if (displayDividerLine) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Passes 56 through Dp.convertToPixels to set minimumHeight, which overrides any
            // minimumHeight from XML.
            minimumHeight = Dp.convertToPixels(context, 56)

            // By default the left button finishes the activity that ActivityUtil.findActivity
            // returns; if that is null, the click does nothing.
            if (!disableLeftButtonAction) {
                setLeftButtonAction {
                    ActivityUtil.findActivity(context)?.finish()
                }
            }
        }
    }

    fun setLeftButtonVisible(visible: Boolean) {
        binding.btnLeft.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setRightButtonVisible(visible: Boolean) {
        binding.btnRight.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun invokeLeftAction(action: (() -> Unit)?) {
        action?.invoke()
    }

    /**
     * A null action is skipped by invokeLeftAction, so the button stays clickable but does
     * nothing.
     */
    fun setLeftButtonAction(action: (() -> Unit)?) {
        UIUtil.setSafeClickListener(binding.btnLeft) { invokeLeftAction(action) }
    }

    fun setLeftButtonIcon(@DrawableRes icon: Int) {
        binding.btnLeft.setImageResource(icon)
    }

    private fun invokeRightAction(action: (() -> Unit)?) {
        action?.invoke()
    }

    /**
     * Works the same way as setLeftButtonAction, but for the right button.
     */
    fun setRightButtonAction(action: (() -> Unit)?) {
        UIUtil.setSafeClickListener(binding.btnRight) { invokeRightAction(action) }
    }

    fun setRightButtonIcon(@DrawableRes icon: Int) {
        binding.btnRight.setImageResource(icon)
    }

    fun setTitle(title: CharSequence?) {
        binding.toolbarTitle.text = title
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unrecognised string; a value such as
     * "#FF0000" parses.
     */
    @SuppressLint("CoupangRestrictedParseColor")
    fun setTitleColor(colorCode: String) {
        binding.toolbarTitle.setTextColor(Color.parseColor(colorCode))
    }

    fun setTitle(@StringRes stringRes: Int) {
        binding.toolbarTitle.setText(stringRes)
    }

    /**
     * Resolves the colour resource against the current theme, unlike the String overload, which
     * parses a colour code.
     */
    fun setTitleColor(@ColorRes color: Int) {
        binding.toolbarTitle.setTextColor(context.resources.getColor(color, context.theme))
    }
}
