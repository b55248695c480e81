/*
 * Turns server-described button, tag and tooltip data into configured design-system views. Each
 * function creates a new view from the given Context, maps the data's style strings to the view's
 * style enum through the constants below, and falls back to a fixed default when no constant
 * matches. The button converters then add icons, tip text, label, status and theme in a fixed
 * order. No state is kept between calls; the constants are compared by exact, case-sensitive
 * string equality.
 */
@file:JvmName("RdsComponentTransformer")

package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.commonui.ContainerButtonV2Util
import com.telvilia.mobile.commonui.rds.ContainerButtonUtil
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButton
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip
import com.telvilia.mobile.foundation.util.view.spToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.ContainerButton.Style
import com.telvilia.mobile.rds.parts.ContainerButtonV2
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.TooltipV2

/**
 * Keys for the button style maps, matched against "<style>_<size>" as the button converters build
 * it; for example style "TINT_BLUE" with size "X_LARGE" gives "TINT_BLUE_X_LARGE", which maps to
 * the XLARGE enum entry.
 */
const val FILL_BLUE_X_LARGE = "FILL_BLUE_X_LARGE"
const val FILL_BLUE_LARGE = "FILL_BLUE_LARGE"
const val FILL_BLUE_MEDIUM = "FILL_BLUE_MEDIUM"
const val FILL_BLUE_SMALL = "FILL_BLUE_SMALL"
const val TINT_BLUE_X_LARGE = "TINT_BLUE_X_LARGE"
const val TINT_BLUE_LARGE = "TINT_BLUE_LARGE"
const val TINT_BLUE_MEDIUM = "TINT_BLUE_MEDIUM"
const val TINT_BLUE_SMALL = "TINT_BLUE_SMALL"
const val TINT_BLUE_GRAY_X_LARGE = "TINT_BLUE_GRAY_X_LARGE"
const val TINT_BLUE_GRAY_LARGE = "TINT_BLUE_GRAY_LARGE"
const val TINT_BLUE_GRAY_MEDIUM = "TINT_BLUE_GRAY_MEDIUM"
const val TINT_BLUE_GRAY_SMALL = "TINT_BLUE_GRAY_SMALL"
const val OUTLINE_BLUE_X_LARGE = "OUTLINE_BLUE_X_LARGE"
const val OUTLINE_BLUE_LARGE = "OUTLINE_BLUE_LARGE"
const val OUTLINE_BLUE_MEDIUM = "OUTLINE_BLUE_MEDIUM"
const val OUTLINE_BLUE_SMALL = "OUTLINE_BLUE_SMALL"
const val OUTLINE_BLUE_GRAY_X_LARGE = "OUTLINE_BLUE_GRAY_X_LARGE"
const val OUTLINE_BLUE_GRAY_LARGE = "OUTLINE_BLUE_GRAY_LARGE"
const val OUTLINE_BLUE_GRAY_MEDIUM = "OUTLINE_BLUE_GRAY_MEDIUM"
const val OUTLINE_BLUE_GRAY_SMALL = "OUTLINE_BLUE_GRAY_SMALL"

/**
 * Matched against the button's style field, not its size, in toTextButton.
 */
const val MEDIUM = "MEDIUM"
const val SMALL = "SMALL"
const val XSMALL = "XSMALL"

/**
 * Status values shared by every button converter; any other status, including null, leaves the
 * view's enabled and completed state untouched.
 */
const val DISABLED = "DISABLED"
const val COMPLETED = "COMPLETED"

/**
 * These share the strings "SMALL" and "MEDIUM" with the text-button constants but are compared
 * only against a ToolTip's style.
 */
const val TOOLTIP_STYLE_SMALL = "SMALL"
const val TOOLTIP_STYLE_MEDIUM = "MEDIUM"
const val TOOLTIP_STYLE_LARGE_SINGLE_LINE = "LARGE_SINGLE_LINE"
const val TOOLTIP_STYLE_LARGE_MULTI_LINE = "LARGE_MULTI_LINE"

/**
 * CENTER is also what toTooltipV2's fallback branch returns, so any unknown or null position gives
 * a centered close icon.
 */
const val TOOLTIP_END_POSITION_CENTER = "CENTER"
const val TOOLTIP_END_POSITION_TOP = "TOP"
const val TOOLTIP_END_POSITION_NONE = "NONE"

/**
 * Builds a ContainerButtonV2 from this RdsButton, using the Theme.COUPANG theme unless one is
 * passed.
 */
fun RdsButton.toContainerButtonV2(
    context: Context,
    theme: Theme = Theme.COUPANG,
): ContainerButtonV2 {
    val containerButton = ContainerButtonV2(context)

    containerButton.style =
        when ("${style}_${size}") {
            FILL_BLUE_X_LARGE -> ContainerButtonV2.Style.FILL_BLUE_XLARGE
            FILL_BLUE_LARGE -> ContainerButtonV2.Style.FILL_BLUE_LARGE
            FILL_BLUE_MEDIUM -> ContainerButtonV2.Style.FILL_BLUE_MEDIUM
            FILL_BLUE_SMALL -> ContainerButtonV2.Style.FILL_BLUE_SMALL
            TINT_BLUE_X_LARGE -> ContainerButtonV2.Style.TINT_BLUE_XLARGE
            TINT_BLUE_LARGE -> ContainerButtonV2.Style.TINT_BLUE_LARGE
            TINT_BLUE_MEDIUM -> ContainerButtonV2.Style.TINT_BLUE_MEDIUM
            TINT_BLUE_SMALL -> ContainerButtonV2.Style.TINT_BLUE_SMALL
            TINT_BLUE_GRAY_X_LARGE -> ContainerButtonV2.Style.TINT_BLUE_GRAY_XLARGE
            TINT_BLUE_GRAY_LARGE -> ContainerButtonV2.Style.TINT_BLUE_GRAY_LARGE
            TINT_BLUE_GRAY_MEDIUM -> ContainerButtonV2.Style.TINT_BLUE_GRAY_MEDIUM
            TINT_BLUE_GRAY_SMALL -> ContainerButtonV2.Style.TINT_BLUE_GRAY_SMALL
            OUTLINE_BLUE_X_LARGE -> ContainerButtonV2.Style.OUTLINE_BLUE_XLARGE
            OUTLINE_BLUE_LARGE -> ContainerButtonV2.Style.OUTLINE_BLUE_LARGE
            OUTLINE_BLUE_MEDIUM -> ContainerButtonV2.Style.OUTLINE_BLUE_MEDIUM
            OUTLINE_BLUE_SMALL -> ContainerButtonV2.Style.OUTLINE_BLUE_SMALL
            OUTLINE_BLUE_GRAY_X_LARGE -> ContainerButtonV2.Style.OUTLINE_BLUE_GRAY_XLARGE
            OUTLINE_BLUE_GRAY_LARGE -> ContainerButtonV2.Style.OUTLINE_BLUE_GRAY_LARGE
            OUTLINE_BLUE_GRAY_MEDIUM -> ContainerButtonV2.Style.OUTLINE_BLUE_GRAY_MEDIUM
            OUTLINE_BLUE_GRAY_SMALL -> ContainerButtonV2.Style.OUTLINE_BLUE_GRAY_SMALL
            else -> ContainerButtonV2.Style.FILL_BLUE_XLARGE
        }

    startIcon?.let {
        ContainerButtonV2Util.loadStartIcon(containerButton, it)
    }

    endIcon?.let {
        ContainerButtonV2Util.loadEndIcon(containerButton, it)
    }

    // Tip text is set only when VOUtil reports the tips value as non-empty.
    if (!VOUtil.isTextEmpty(tips)) {
        containerButton.setTipText(SdpTextUtil.buildSpannable(context, tips))
    }

    // With a textExpression, the template is rendered as rich text into the button's inner
    // TextView, with text passed as the default text; without one the plain text is set.
    if (textExpression != null) {
        com.telvilia.mobile.rds.extension.ContainerButtonV2Util.findTextView(containerButton).renderRichTextWithFlag(
            template = textExpression,
            defaultText = text
        )
    } else {
        containerButton.text = text
    }

    // Only the two known statuses change the view; COMPLETED marks it completed and DISABLED turns
    // it off.
    when (status) {
        COMPLETED -> containerButton.isCompleted = true
        DISABLED -> containerButton.isEnabled = false
        else -> {}
    }
    // The theme is applied after style, icons, text and status have been set.
    containerButton.applyTheme(theme)

    // This checks for null, not emptiness, so a non-null but empty tips value skips the tip text
    // above yet still gets the 38sp arrow icon. It runs after the startIcon load, so the arrow is
    // the last start icon set.
    if (tips != null) {
        containerButton.startIconSize = spToPixels(38, context)
        containerButton.setStartIconResource(R.drawable.rds_ic_sns_arrow)
    }

    return containerButton
}

/**
 * Same mapping and order as toContainerButtonV2, but for the older ContainerButton and its own
 * icon and text utilities; it adds no arrow icon for tips.
 */
fun toContainerButton(
    context: Context,
    buttonJson: RdsButton,
    theme: Theme = Theme.COUPANG
): ContainerButton {
    val button = ContainerButton(context)

    button.style =
        when ("${buttonJson.style}_${buttonJson.size}") {
            FILL_BLUE_X_LARGE -> Style.FILL_BLUE_XLARGE
            FILL_BLUE_LARGE -> Style.FILL_BLUE_LARGE
            FILL_BLUE_MEDIUM -> Style.FILL_BLUE_MEDIUM
            FILL_BLUE_SMALL -> Style.FILL_BLUE_SMALL
            TINT_BLUE_X_LARGE -> Style.TINT_BLUE_XLARGE
            TINT_BLUE_LARGE -> Style.TINT_BLUE_LARGE
            TINT_BLUE_MEDIUM -> Style.TINT_BLUE_MEDIUM
            TINT_BLUE_SMALL -> Style.TINT_BLUE_SMALL
            TINT_BLUE_GRAY_X_LARGE -> Style.TINT_BLUE_GRAY_XLARGE
            TINT_BLUE_GRAY_LARGE -> Style.TINT_BLUE_GRAY_LARGE
            TINT_BLUE_GRAY_MEDIUM -> Style.TINT_BLUE_GRAY_MEDIUM
            TINT_BLUE_GRAY_SMALL -> Style.TINT_BLUE_GRAY_SMALL
            OUTLINE_BLUE_X_LARGE -> Style.OUTLINE_BLUE_XLARGE
            OUTLINE_BLUE_LARGE -> Style.OUTLINE_BLUE_LARGE
            OUTLINE_BLUE_MEDIUM -> Style.OUTLINE_BLUE_MEDIUM
            OUTLINE_BLUE_SMALL -> Style.OUTLINE_BLUE_SMALL
            OUTLINE_BLUE_GRAY_X_LARGE -> Style.OUTLINE_BLUE_GRAY_XLARGE
            OUTLINE_BLUE_GRAY_LARGE -> Style.OUTLINE_BLUE_GRAY_LARGE
            OUTLINE_BLUE_GRAY_MEDIUM -> Style.OUTLINE_BLUE_GRAY_MEDIUM
            OUTLINE_BLUE_GRAY_SMALL -> Style.OUTLINE_BLUE_GRAY_SMALL
            else -> Style.FILL_BLUE_XLARGE
        }

    buttonJson.startIcon?.let {
        ContainerButtonUtil.loadStartIcon(button, it)
    }

    buttonJson.endIcon?.let {
        ContainerButtonUtil.loadEndIcon(button, it)
    }

    if (!VOUtil.isTextEmpty(buttonJson.tips)) {
        button.setTipText(SdpTextUtil.buildSpannable(context, buttonJson.tips))
    }

    if (buttonJson.textExpression != null) {
        com.telvilia.mobile.rds.extension.ContainerButtonUtil.findTextView(button).renderRichTextWithFlag(
            template = buttonJson.textExpression,
            defaultText = buttonJson.text
        )
    } else {
        button.text = buttonJson.text
    }

    when (buttonJson.status) {
        COMPLETED -> button.isCompleted = true
        DISABLED -> button.isEnabled = false
        else -> {}
    }

    button.applyTheme(theme)

    return button
}

/**
 * The tag starts as FILL_GREEN_SMALL and is then restyled with whatever style RdsStyleUtil derives
 * from tagJson.
 */
fun toTag(context: Context, tagJson: RdsComponentVO, fontScale: Boolean): Tag =
    Tag.create(context, Tag.Style.FILL_GREEN_SMALL, fontScale).apply {
        applyStyle(RdsStyleUtil.toTagStyle(tagJson))
    }

/**
 * Only style, text, font scaling and status are applied; icons, tips, text expressions and theme
 * are not used here.
 */
fun toTextButton(context: Context, buttonJson: RdsButton, fontScale: Boolean): TextButton =
    TextButton(context).apply {
        updateStyle(
            when (buttonJson.style) {
                SMALL -> TextButton.Style.SMALL
                XSMALL -> TextButton.Style.XSMALL
                MEDIUM -> TextButton.Style.MEDIUM
                else -> TextButton.Style.MEDIUM
            }
        )
        text = buttonJson.text
        isFontScale = fontScale
        when (buttonJson.status) {
            COMPLETED -> isCompleted = true
            DISABLED -> isEnabled = false
            else -> {}
        }
    }

/**
 * Creates a TooltipV2 whose style comes from the ToolTip style string; unknown or null styles
 * become LARGE_SINGLE_LINE.
 */
fun toTooltipV2(context: Context, tooltipJson: ToolTip): TooltipV2 {
    val tooltip = TooltipV2(context)

    tooltip.style = when (tooltipJson.style) {
        TOOLTIP_STYLE_SMALL -> TooltipV2.Style.SMALL
        TOOLTIP_STYLE_MEDIUM -> TooltipV2.Style.MEDIUM
        TOOLTIP_STYLE_LARGE_SINGLE_LINE -> TooltipV2.Style.LARGE_SINGLE_LINE
        TOOLTIP_STYLE_LARGE_MULTI_LINE -> TooltipV2.Style.LARGE_MULTI_LINE
        else -> TooltipV2.Style.LARGE_SINGLE_LINE
    }

    // A close icon is added only for closable tooltips, and its position is then chosen from
    // endIconPosition.
    if (tooltipJson.closable) {
        val position = when {
            tooltipJson.endIconPosition == TOOLTIP_END_POSITION_TOP -> TooltipV2.EndIconPosition.TOP
            tooltipJson.endIconPosition == TOOLTIP_END_POSITION_NONE -> TooltipV2.EndIconPosition.NONE
            else -> TooltipV2.EndIconPosition.CENTER
        }

        // The close drawable is loaded from the design resources with a null theme.
        tooltip.setEndIcon(
            position,
            ResourcesCompat.getDrawable(
                context.resources,
                com.telvilia.mobile.design.R.drawable.dc_btn_close_black,
                null
            )
        )
    }

    return tooltip
}
