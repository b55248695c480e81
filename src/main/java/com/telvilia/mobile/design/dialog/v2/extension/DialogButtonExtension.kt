/*
 * Stores the button arrangement, style and provider in the dialog's extras map and reads them back
 * with defaults. It also finds, creates, enables and checks action buttons through the dialog's
 * button layout. The getters fall back to a default when a key is missing or holds the wrong type,
 * so the setters only need to run before those values are read. applyInsetAttributes copies
 * padding, minimum size and layout size from a style onto any view, and layout preparation uses it
 * on the button container.
 */
package com.telvilia.mobile.design.dialog.v2.extension

import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.Button
import com.telvilia.mobile.design.dialog.v2.ButtonProvider
import com.telvilia.mobile.design.dialog.v2.ButtonStyle
import com.telvilia.mobile.design.dialog.v2.DefaultButtonProvider
import com.telvilia.mobile.design.dialog.v2.PopupDialog
import com.telvilia.mobile.design.dialog.v2.view.base.ButtonArrangement
import com.telvilia.mobile.design.util.extension.isEffectivelyVisible

/** PopupDialog 实际按钮布局中的状态切换逻辑 */

const val KEY_BUTTON_ARRANGEMENT = "buttonArrangement"

const val KEY_BUTTON_STYLE = "buttonStyle"

const val KEY_BUTTON_PROVIDER = "buttonProvider"

/**
 * Returns at once when there is neither an attribute set nor a default style, so the view keeps
 * its current padding and size.
 */
internal fun View.applyInsetAttributes(set: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
    if (set == null && defStyleAttr == 0 && defStyleRes == 0)
        return

    val typed = context.obtainStyledAttributes(set, R.styleable.InsetView, defStyleAttr, defStyleRes)
    try {
        // Start falls back to left whenever start reads as 0, so an explicit start of 0 with a
        // non-zero left ends up using the left value.
        var start = typed.getDimensionPixelSize(R.styleable.InsetView_android_paddingStart, 0)
        if (start == 0)
            start = typed.getDimensionPixelSize(R.styleable.InsetView_android_paddingLeft, 0)

        var end = typed.getDimensionPixelSize(R.styleable.InsetView_android_paddingEnd, 0)
        if (end == 0)
            end = typed.getDimensionPixelSize(R.styleable.InsetView_android_paddingRight, 0)

        val top = typed.getDimensionPixelSize(R.styleable.InsetView_android_paddingTop, 0)
        val bottom = typed.getDimensionPixelSize(R.styleable.InsetView_android_paddingBottom, 0)

        // A missing width or height becomes WRAP_CONTENT, and both are always written, so a style
        // that omits them still resets the view to wrap content.
        val height = typed.getLayoutDimension(R.styleable.InsetView_android_layout_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        val width = typed.getLayoutDimension(R.styleable.InsetView_android_layout_width, ViewGroup.LayoutParams.WRAP_CONTENT)

        val minWidth = typed.getDimensionPixelSize(R.styleable.InsetView_android_minWidth, 0)
        val minHeight = typed.getDimensionPixelSize(R.styleable.InsetView_android_minHeight, 0)

        // TextView has its own min width and height setters, so those are used instead of the View
        // minimums.
        if (this is TextView) {
            setMinWidth(minWidth)
            setMinHeight(minHeight)
        } else {
            minimumWidth = minWidth
            minimumHeight = minHeight
        }

        setPadding(start, top, end, bottom)

        // Existing params are changed in place, so their subclass and margins are kept; only a
        // view with no params gets plain ViewGroup.LayoutParams.
        layoutParams = if (layoutParams == null) {
            ViewGroup.LayoutParams(width, height)
        } else {
            layoutParams.apply {
                this.height = height
                this.width = width
            }
        }
    } finally {
        // Recycled in finally so the TypedArray is released even if a read throws.
        typed.recycle()
    }
}

/** 设置按钮区域排列方式 */
fun PopupDialog.setButtonArrangement(arrangement: ButtonArrangement) = apply {
    extras[KEY_BUTTON_ARRANGEMENT] = arrangement
}

/** 设置按钮样式 */
fun PopupDialog.setButtonStyle(style: ButtonStyle) = apply {
    extras[KEY_BUTTON_STYLE] = style
}

/** 查找指定按钮的 View（仅查找，不创建） */
fun PopupDialog.findButtonView(which: Button): View? {
    // Looks the button up by its index and returns null when the dialog has no button layout.
    return viewDelegate.buttonLayout()?.getActionButton(which.index)
}

/** 获取当前按钮区域排列方式（未设置时按按钮样式决定） */
val PopupDialog.buttonArrangement: ButtonArrangement
    get() {
        // An explicit arrangement wins. Otherwise RECTANGLE style tiles the buttons, and any other
        // style, including the TEXT default, gives END_WITH_NEUTRAL_START.
        val arrangement = extras[KEY_BUTTON_ARRANGEMENT] as? ButtonArrangement
        return if (arrangement != null) {
            arrangement
        } else {
            if (buttonStyle != ButtonStyle.RECTANGLE) {
                ButtonArrangement.END_WITH_NEUTRAL_START
            } else {
                ButtonArrangement.TILING
            }
        }
    }

/** 获取当前按钮提供者（未设置时使用默认提供者） */
val PopupDialog.buttonProvider: ButtonProvider
    get() = extras[KEY_BUTTON_PROVIDER] as? ButtonProvider ?: DefaultButtonProvider

/** 获取当前按钮样式（未设置时为 TEXT） */
val PopupDialog.buttonStyle: ButtonStyle
    get() = extras[KEY_BUTTON_STYLE] as? ButtonStyle ?: ButtonStyle.TEXT

/** 获取或创建指定按钮的 View（统一处理创建和查找逻辑） */
internal fun PopupDialog.getOrCreateButton(which: Button, style: ButtonStyle): View? {
    // Returns null when there is no button layout. An existing view is reused, and style only
    // matters when a new button has to be created.
    val section = viewDelegate.buttonLayout() ?: return null
    return findButtonView(which) ?: section.createActionButton(which, style)
}

/** 判断按钮是否可见（按钮不存在时返回 null） */
fun PopupDialog.isButtonVisible(which: Button): Boolean? {
    // Returns null rather than false when the button view does not exist, so callers can tell
    // "absent" apart from "hidden".
    return findButtonView(which)?.let { isEffectivelyVisible(it) }
}

/** 判断区域中是否有按钮（按钮区不存在时返回 true） */
val PopupDialog.hasActionButton: Boolean
    get() = viewDelegate.buttonLayout()?.hasActionButton() ?: true

/** 设置某个按钮的启用状态 */
fun PopupDialog.setButtonEnabled(which: Button, enabled: Boolean) {
    // Does nothing if the button view does not exist yet, because findButtonView never creates
    // one.
    findButtonView(which)?.isEnabled = enabled
}
