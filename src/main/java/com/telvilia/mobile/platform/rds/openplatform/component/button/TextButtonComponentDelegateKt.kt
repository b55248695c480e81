/*
 * Applies TextButtonState styles and icons to a TextButton during onRender, touching only what the
 * diff reports as changed. Font color, font size and icon padding are handled per changed style
 * entry, and a removed entry is reset to that style's DEFAULT. Start and end icons are rebound
 * when their image selector changes; the tint comes from IconTintColor, falling back to FontColor,
 * and the width comes from IconSize. Dp values are converted with the density passed in by the
 * delegate.
 */
@file:JvmName("TextButtonComponentDelegateKt")

package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.hasChanged
import android.content.res.ColorStateList
import android.util.TypedValue
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.computeChanges
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Density
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.setSizeBounds

internal fun applyStyles(button: TextButton, diff: Diff<TextButtonState>, density: Density) {
    applyFontStyles(button, diff, density)
}

private fun applyFontStyles(button: TextButton, diff: Diff<TextButtonState>, density: Density) {
    // Each entry pairs a style with its status; Removed means the style is absent from the new
    // state, so the default is written to undo the value set earlier.
    val changes = diff.computeChanges(::selectStyles)
    changes.forEach { (style, status) ->
        when (style) {
            is TextButtonStyle.FontColor -> {
                val styleWithDefaultValue =
                    if (status is Diff.Status.Removed) TextButtonStyle.FontColor.DEFAULT else style
                button.setTextColor(StateList.toColorStateList(styleWithDefaultValue.value))
            }
            is TextButtonStyle.FontSize -> {
                val styleWithDefaultValue =
                    if (status is Diff.Status.Removed) TextButtonStyle.FontSize.DEFAULT else style
                // The inner value is in sp and is passed with COMPLEX_UNIT_SP, so the platform
                // also applies the user's font scale.
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, styleWithDefaultValue.value.value)
            }
            is TextButtonStyle.IconPadding -> {
                val styleWithDefaultValue =
                    if (status is Diff.Status.Removed) TextButtonStyle.IconPadding.DEFAULT else style
                // The Dp padding is converted with density and rounded to whole pixels.
                button.compoundDrawablePadding = styleWithDefaultValue.value.toPx(density).round()
            }
        }
    }
}

private fun selectStyles(state: TextButtonState) = state.styles

internal fun applyIcons(button: TextButton, diff: Diff<TextButtonState>, state: TextButtonState, density: Density) {
    applyIconChanges(button, diff, state, density)
}

private fun applyIconChanges(
    button: TextButton,
    diff: Diff<TextButtonState>,
    state: TextButtonState,
    density: Density
) {
    if (diff.hasChanged(::selectStartImage)) {
        bindStartIcon(button, state, density)
    }
    if (diff.hasChanged(::selectEndImage)) {
        bindEndIcon(button, state, density)
    }
}

private fun selectStartImage(state: TextButtonState) = state.startImage
private fun selectEndImage(state: TextButtonState) = state.endImage

private fun resolveIconTintColor(state: TextButtonState): ColorStateList? {
    // IconTintColor wins; without it the FontColor style tints the icon to match the text, and
    // with neither set null is returned and the existing tint is left untouched.
    val iconTintColor =
        state.getStyle(TextButtonStyle.IconTintColor::class.java) as? TextButtonStyle.IconTintColor
            ?: state.getStyle(TextButtonStyle.FontColor::class.java) as? TextButtonStyle.FontColor
    return iconTintColor?.value?.let { StateList.toColorStateList(it) }
}

private fun bindStartIcon(button: TextButton, state: TextButtonState, density: Density) {
    val startIcon = state.startImage

    if (startIcon != null) {
        // The tint is assigned before the icon, and the size bounds are applied afterwards to
        // button.startIcon, so they act on the icon just assigned; only the width is passed.
        startIcon.use(button.context) {
            resolveIconTintColor(state)?.let {
                button.startIconTintColor = it
            }
            button.startIcon = it
            (state.getStyle(TextButtonStyle.IconSize::class.java) as? TextButtonStyle.IconSize)?.let {
                button.startIcon.setSizeBounds(width = it.value.toPx(density).round())
            }
        }
    } else {
        // A null image clears the start icon.
        button.startIcon = null
    }
}

private fun bindEndIcon(
    button: TextButton,
    state: TextButtonState,
    density: Density
) {
    val endIcon = state.endImage

    if (endIcon != null) {
        // Follows the same order as the start icon: tint first, then the icon, then the width from
        // IconSize.
        endIcon.use(button.context) {
            resolveIconTintColor(state)?.let {
                button.endIconTintColor = it
            }
            button.endIcon = it
            (state.getStyle(TextButtonStyle.IconSize::class.java) as? TextButtonStyle.IconSize)?.let {
                button.endIcon.setSizeBounds(width = it.value.toPx(density).round())
            }
        }
    } else {
        // A null image clears the end icon.
        button.endIcon = null
    }
}
