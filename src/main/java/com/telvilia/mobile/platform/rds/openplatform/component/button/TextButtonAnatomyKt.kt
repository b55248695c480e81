/*
 * Builds the default text-button style list for a given size and anatomy type. createStyles gives
 * the builder colors resolved from the context's resources, an SP font size chosen by size, a
 * fixed icon size of 12 and an icon padding chosen by type.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import android.content.Context
import androidx.annotation.Dimension
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * Only XSMALL and SMALL shrink the text, while MEDIUM, LARGE and XLARGE all map to 16 sp.
 */
@Dimension(unit = Dimension.SP)
private fun Size.getTextSize(): Int {
    return when (this) {
        Size.XSMALL -> 12
        Size.SMALL -> 14
        Size.MEDIUM -> 16
        Size.LARGE -> 16
        Size.XLARGE -> 16
    }
}

private fun getTextColorStates(context: Context): StateList<Int> {
    return stateList {
        setDefault(context.getColorSafely(R.color.rds_blue_600))
        addDefault(context.getColorSafely(R.color.rds_bluegray_400))
    }
}

/**
 * Resolves the same two colors through the same calls as getTextColorStates, so the icon tint
 * matches the text color.
 */
private fun getIconTintStates(context: Context): StateList<Int> {
    return stateList {
        setDefault(context.getColorSafely(R.color.rds_blue_600))
        addDefault(context.getColorSafely(R.color.rds_bluegray_400))
    }
}

/**
 * TEXT_ONLY gets 0, ICON_TEXT gets 4 and TEXT_ICON gets 2; unlike the text size, this value
 * carries no unit annotation.
 */
private fun TextButtonAnatomy.Type.getIconPadding(): Int {
    return when (this) {
        TextButtonAnatomy.Type.TEXT_ONLY -> 0
        TextButtonAnatomy.Type.ICON_TEXT -> 4
        TextButtonAnatomy.Type.TEXT_ICON -> 2
    }
}

internal fun createStyles(
    context: Context,
    size: Size,
    type: TextButtonAnatomy.Type,
): List<ComponentStyle<*>> {
    return buildDefaultTextButtonStyle {
        addFontColor(getTextColorStates(context))
        addIconTintColor(getIconTintStates(context))
        addFontSize(size.getTextSize())
        addIconSize(12)
        addIconPadding(type.getIconPadding())
    }
}
