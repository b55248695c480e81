/*
 * Shows text with optional start and end icons that the view draws itself in onDraw rather than as
 * compound drawables. Room for each icon is reserved by enlarging the compound padding, so the
 * text shifts past it by iconSize plus its gap. loadAttributes reads icons, tints, sizes and gaps
 * from styled attributes, and drawableStateChanged re-tints both icons whenever the view state
 * changes.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorOrDefault
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeOrDefault
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.tint
import com.telvilia.mobile.rds.parts.util.tintList

/**
 * [AppCompatTextView] 를 Wrapping 한 드랍다운 뷰입니다.
 * 시작/끝 아이콘과 스타일, 크기 제어를 지원합니다.
 */
class Dropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {}

    enum class Style(@StyleRes var style: Int) {
        BLUEGRAY_SMALL(R.style.Dropdown_Bluegray_Small),
        BLUEGRAY_MEDIUM(R.style.Dropdown_Bluegray_Medium),
        BLUEGRAY_LARGE(R.style.Dropdown_Bluegray_Large),
        BLUE_SMALL(R.style.Dropdown_Blue_Small),
        BLUE_MEDIUM(R.style.Dropdown_Blue_Medium),
        BLUE_LARGE(R.style.Dropdown_Bluegray_Large);
        companion object {
            /**
             * A negative value, such as the -1 default for an unset attribute, gives
             * BLUEGRAY_SMALL; any other value indexes the declaration order, so 2 gives
             * BLUEGRAY_LARGE.
             */
            fun fromValue(value: Int): Style {
                return if (value < 0) BLUEGRAY_SMALL
                else values()[value]
            }
        }
    }

    /**
     * Bounds are set only when iconSize is positive; otherwise the drawable keeps its existing
     * bounds until iconSize is assigned.
     */
    var startIcon: Drawable? = null
        set(value) {
            field = value
            if (iconSize > 0 && value != null) {
                value.setBounds(0, 0, iconSize, iconSize)
            }
            value?.tintList(startIconTintColor)
            requestLayout()
        }
    var endIcon: Drawable? = null
        set(value) {
            field = value
            if (iconSize > 0 && value != null) {
                value.setBounds(0, 0, iconSize, iconSize)
            }
            value?.tintList(endIconTintColor)
            requestLayout()
        }
    var startIconTintColor: ColorStateList? = null
        set(value) {
            field = value
            startIcon?.tintList(value)
            requestLayout()
        }
    var endIconTintColor: ColorStateList? = null
        set(value) {
            field = value
            endIcon?.tintList(value)
            requestLayout()
        }

    private var dropdownStyle: Style = Style.BLUEGRAY_SMALL
    /**
     * Resizing re-bounds both icons to a square of the new size, so icons set earlier follow the
     * latest size.
     */
    private var iconSize: Int = 0
        set(value) {
            field = value
            startIcon?.setBounds(0, 0, value, value)
            endIcon?.setBounds(0, 0, value, value)
            requestLayout()
        }

    var contentEndIconMinPadding: Int = 0
        set(value) {
            field = value
            requestLayout()
        }
    private var startIconContentPadding: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    init {
        loadAttributes(attrs, defStyleAttr)
    }

    private fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, style: Int = 0) {
        if (attrs == null && defStyleAttr == 0 && style == 0) return
        context.obtainStyledAttributes(attrs, R.styleable.Dropdown, defStyleAttr, style).apply {
            // -1 marks an absent icon and is checked again below, both to decide whether to set
            // the icon and to widen minWidth.
            val startIconId = getResourceId(R.styleable.Dropdown_rds_dropdown_startIcon, -1)
            val endIconId = getResourceId(R.styleable.Dropdown_rds_dropdown_endIcon, -1)
            val layoutWidth = getLayoutDimension(R.styleable.Dropdown_android_layout_width, ViewGroup.LayoutParams.WRAP_CONTENT)
            val layoutHeight = getLayoutDimension(R.styleable.Dropdown_android_layout_height, ViewGroup.LayoutParams.WRAP_CONTENT)
            val dropdownMinWidth = getDimensionPixelSize(
                R.styleable.Dropdown_rds_dropdown_min_width,
                context.dpToPxRounded(R.dimen.rds_dropdown_min_width_small)
            )
            // Tints and iconSize are assigned before the icons below, so the icon setters apply
            // the final tint and bounds.
            startIconTintColor =
                getColorStateList(R.styleable.Dropdown_rds_dropdown_startIcon_tint)
            endIconTintColor =
                getColorStateList(R.styleable.Dropdown_rds_dropdown_endIcon_tint)
            iconSize = getDimensionPixelSize(
                R.styleable.Dropdown_rds_dropdown_icon_size,
                context.getDimensionPixelSizeOrDefault(R.dimen.rds_dropdown_icon_size_14dp)
            )
            contentEndIconMinPadding = getDimensionPixelSize(
                R.styleable.Dropdown_rds_dropdown_content_end_icon_min_padding,
                context.getDimensionPixelSizeOrDefault(R.dimen.rds_dropdown_content_endIcon_min_padding)
            )
            startIconContentPadding = getDimensionPixelSize(
                R.styleable.Dropdown_rds_dropdown_start_icon_content_padding,
                context.getDimensionPixelSizeOrDefault(R.dimen.rds_dropdown_startIcon_content_padding)
            )
            dropdownStyle = Style.fromValue(getInt(R.styleable.Dropdown_rds_dropdownStyle, -1))

            if (startIconId != -1) this@Dropdown.startIcon = context.getDrawableSafely(startIconId)
            if (endIconId != -1) this@Dropdown.endIcon = context.getDrawableSafely(endIconId)

            // Only a start icon widens the minimum: an 80px min width with a 14px icon and a 4px
            // gap gives 98px, and an end icon adds nothing here.
            minWidth = dropdownMinWidth +
                if (startIconId != -1) iconSize + startIconContentPadding else 0

            // Plain params are built from the two layout attributes, each falling back to
            // WRAP_CONTENT when absent.
            layoutParams = ViewGroup.LayoutParams(layoutWidth, layoutHeight)

            recycle()
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        // Re-tints on each state change with the color the tint list gives for the current
        // drawableState.
        startIcon?.tint(startIconTintColor.getColorOrDefault(drawableState))
        endIcon?.tint(endIconTintColor.getColorOrDefault(drawableState))
    }

    /**
     * Adding the icon and its gap makes text layout start after the icon; for example, 12px
     * padding, a 14px icon and a 4px gap put the text at 30px.
     */
    override fun getCompoundPaddingLeft(): Int {
        return if (startIcon == null) {
            super.getCompoundPaddingLeft()
        } else {
            super.getCompoundPaddingLeft() + iconSize + startIconContentPadding
        }
    }

    /**
     * The end side reserves iconSize plus contentEndIconMinPadding the same way, so the text stops
     * before the end icon.
     */
    override fun getCompoundPaddingRight(): Int {
        return if (endIcon == null) {
            super.getCompoundPaddingRight()
        } else {
            super.getCompoundPaddingRight() + iconSize + contentEndIconMinPadding
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (startIcon != null) {
            canvas.save()
            // The icon sits at paddingLeft, inside the space added by getCompoundPaddingLeft, and
            // is centered with integer division: a 40px-high view and a 14px icon give a top
            // offset of 13px.
            canvas.translate(
                paddingLeft.toFloat(),
                ((height - iconSize) / 2).toFloat()
            )
            startIcon?.draw(canvas)
            canvas.restore()
        }

        if (endIcon != null) {
            canvas.save()
            // The x offset is width minus icon size minus paddingRight, for example 200 − 14 − 12
            // = 174px; save and restore keep each translation from leaking into later draws.
            canvas.translate(
                (right - left - iconSize).toFloat() - paddingRight,
                ((height - iconSize) / 2).toFloat()
            )
            endIcon?.draw(canvas)
            canvas.restore()
        }
        // The icons are drawn first, so the superclass draws the text over them where they
        // overlap.
        super.onDraw(canvas)
    }
}
