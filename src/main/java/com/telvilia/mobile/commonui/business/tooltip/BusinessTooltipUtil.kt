/*
 * Binds a TooltipVO onto a BusinessTooltip. bindTooltip first decides whether the view is shown at
 * all, then applies size style, theme, content, click action and background in that order.
 * bindContent picks one text route, loads the start and end images and maps the pointer direction
 * to an arrow. Unknown size or direction strings never fail the bind: a bad size is logged and a
 * bad direction is ignored.
 */
@file:JvmName("BusinessTooltipUtil")

package com.telvilia.mobile.commonui.business.tooltip

import android.graphics.drawable.Drawable
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.setBackgroundStyle
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.loadImage
import com.telvilia.mobile.rds.extension.util.getTintColorStateList
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.parts.util.tintList
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Tooltip에 TooltipVO describing을 bind 합니다.
 */
fun bindTooltip(
    tooltip: BusinessTooltip?,
    vo: TooltipVO?,
    background: BackgroundVO? = null,
    hideIfEmpty: Boolean = true,
    listener: OnClickListener? = null,
    manager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
) {
    // A null view is a silent no-op.
    tooltip ?: return

    if (vo == null) {
        tooltip.setGone()
        return
    }

    // The tooltip hides only when both text and textExpression are null or empty. With hideIfEmpty
    // false, a tooltip with no text is still shown.
    if (hideIfEmpty && vo.text.isNullOrEmpty() && vo.textExpression.isNullOrEmpty()) {
        tooltip.setGone()
        return
    }

    // Visibility is set before content is bound, so a tooltip hidden by an earlier bind shows
    // again once the VO has text.
    tooltip.setVisible()
    applyStyle(tooltip, vo.component, extensionServiceProvider)
    // A theme is parsed and applied only when the VO carries one; otherwise the current theme
    // stays.
    vo.theme?.also { theme ->
        val themeParsed = theme.parseTheme(extensionServiceProvider)
        tooltip.applyTheme(themeParsed)
    }
    bindContent(tooltip, vo, hideIfEmpty, manager, extensionServiceProvider)
    tooltip.bindClickAction(
        vo = vo.action,
        trackingData = vo.logging,
        listener = listener,
        extensionServiceProvider = extensionServiceProvider
    )
    // The background comes from the caller, not the VO, and defaults to null.
    tooltip.setBackgroundStyle(background)
}

/**
 * Text takes exactly one of two routes; manager and hideIfEmpty reach only the applyRichText
 * route.
 */
private fun bindContent(
    tooltip: BusinessTooltip,
    vo: TooltipVO,
    hideIfEmpty: Boolean,
    manager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    // A non-empty textExpression wins over plain text and goes straight to the tooltip, bypassing
    // the rich-text adapter.
    if (!vo.textExpression.isNullOrEmpty()) {
        tooltip.setTooltipRichText(vo.textExpression)
    } else {
        applyRichText(
            tooltip.context,
            text = vo.text,
            richTextItems = vo.textExpression,
            customRichTextItemProcessorManager = manager,
            capturer = RichTextContainerTooltipAdapter(
                tooltip = tooltip,
                hideIfEmpty = hideIfEmpty
            ),
            extensionServiceProvider = extensionServiceProvider
        )
    }

    // The loaded start drawable arrives in the callback. The end image below follows the same
    // pattern with its own alignment.
    tooltip.loadImage(
        vo.startImage,
        { false },
        { drawable ->
            applyStartImage(vo, tooltip, drawable)
        },
        extensionServiceProvider = extensionServiceProvider
    )

    tooltip.loadImage(
        vo.endImage,
        { false },
        { drawable ->
            applyEndImage(vo, tooltip, drawable)
        },
        extensionServiceProvider = extensionServiceProvider
    )

    // END maps to RIGHT and START to LEFT, while TOP and BOTTOM keep their names. Any other string
    // leaves arrowPosition unchanged.
    vo.pointerDirection?.also { pointerDirection ->
        when (pointerDirection) {
            "END" -> tooltip.arrowPosition = BusinessTooltip.ArrowPosition.RIGHT
            "BOTTOM" -> tooltip.arrowPosition = BusinessTooltip.ArrowPosition.BOTTOM
            "START" -> tooltip.arrowPosition = BusinessTooltip.ArrowPosition.LEFT
            "TOP" -> tooltip.arrowPosition = BusinessTooltip.ArrowPosition.TOP
        }
    }
}

private fun applyStartImage(
    vo: TooltipVO,
    tooltip: BusinessTooltip,
    drawable: Drawable
) {
    val disableTint = vo.startImage?.disableTint ?: false
    tooltip.setStartIconDrawable(
        drawable,
        disableTint
    )

    // The drawable is tinted only when tint isn't disabled, it isn't an EmptyDrawable and
    // startImage yields a tint list. A null startImage counts as tint not disabled.
    if (!disableTint && drawable !is EmptyDrawable) {
        val colorStateList = vo.startImage?.getTintColorStateList()
        if (colorStateList != null) {
            drawable.tintList(colorStateList)
        }
    }
}

private fun applyEndImage(
    vo: TooltipVO,
    tooltip: BusinessTooltip,
    drawable: Drawable
) {
    // Only "TOP" puts the end icon at the top; "CENTER", null and any other value all give CENTER.
    val iconPosition = when (vo.endImageAlignment) {
        "TOP" -> BusinessTooltip.EndIconPosition.TOP
        "CENTER" -> BusinessTooltip.EndIconPosition.CENTER
        else -> BusinessTooltip.EndIconPosition.CENTER
    }

    val disableTint = vo.endImage?.disableTint ?: false
    tooltip.setEndIcon(iconPosition, drawable, disableTint)

    if (!disableTint && drawable !is EmptyDrawable) {
        val colorStateList = vo.endImage?.getTintColorStateList()
        if (colorStateList != null) {
            drawable.tintList(colorStateList)
        }
    }
}


private fun applyStyle(
    tooltip: BusinessTooltip,
    vo: ComponentVO?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    vo?.size?.also { size ->
        try {
            // "LARGE" is special-cased to LARGE_MULTI_LINE. Any other size must match a Style
            // constant name exactly, because valueOf is case-sensitive.
            tooltip.style =
                when (size) {
                    "LARGE" -> BusinessTooltip.Style.LARGE_MULTI_LINE
                    else -> BusinessTooltip.Style.valueOf(size)
                }
        } catch (e: IllegalArgumentException) {
            // An unmatched name makes valueOf throw. The error is logged here and the previous
            // style stays.
            extensionServiceProvider.get(RDS_SERVICE_LOGGER).log(
                ModularWidgetFactory.run { BusinessTooltip.simpleClassName() },
                "No Predefined Style found for Tooltip: $size"
            )
        }
    }
}
