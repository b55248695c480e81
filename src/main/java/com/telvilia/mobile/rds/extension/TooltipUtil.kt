/*
 * Binds tooltip data onto a TooltipV2. It hides the view when there is no data or no text.
 * Otherwise it stores the VO as a view tag, applies size and theme, renders rich text through an
 * adapter, loads start and end images, sets the arrow side and attaches the click action. The
 * stored tag is compared inside each image's skip check, so a drawable can be skipped when the
 * tooltip has since been bound to a different VO.
 */
package com.telvilia.mobile.rds.extension

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.loadImage
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.getTintColorStateList
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.parts.util.tintListWithMode

fun TooltipV2.getTextView(): TextView = this.findTextView()

fun TooltipV2?.bindTooltip(vo: TooltipVO?) = bindTooltipWithOptions(vo)

fun TooltipV2?.bindTooltipWithOptions(
    vo: TooltipVO?,
    hideWhenTextIsNull: Boolean = true,
    itemActionCallback: OnClickListener? = null,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    serviceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    val tooltip = this ?: return

    if (vo == null) {
        tooltip.setGone()
        return
    }

    // The tooltip is hidden only when both the plain text and the rich-text expression are empty;
    // either one alone keeps it visible.
    if (hideWhenTextIsNull && vo.text.isNullOrEmpty() && vo.textExpression.isNullOrEmpty()) {
        tooltip.setGone()
        return
    }

    // The tag must be stored before the images are loaded, because the skip checks compare against
    // it; storing it afterwards would make them see the previous VO.
    tooltip.setTag(TOOLTIP_VO_TAG_KEY, vo)
    tooltip.setVisible()

    // Apply Style
    tooltip.applySize(vo.component, serviceProvider)
    // The theme is optional; a tooltip without one keeps its current theme.
    vo.theme?.let { tooltip.applyTheme(it.parseTheme(serviceProvider)) }

    // Bind Texts
    tooltip.bindTooltipContent(vo, hideWhenTextIsNull, customRichTextItemProcessorManager, serviceProvider)

    // Bind Click Action
    tooltip.bindClickAction(
        vo = vo.action,
        trackingData = vo.logging,
        listener = itemActionCallback,
        extensionServiceProvider = serviceProvider,
    )
}

private fun TooltipV2.bindTooltipContent(
    vo: TooltipVO,
    hideWhenTextIsNull: Boolean,
    customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    serviceProvider: RdsExtensionServiceProvider,
) {
    val context = this.context
    applyRichText(
        context = context,
        text = vo.text,
        richTextItems = vo.textExpression,
        capturer = RichTextContainerTooltipAdapter(this, hideWhenTextIsNull),
        customRichTextItemProcessorManager = customRichTextItemProcessorManager,
        extensionServiceProvider = serviceProvider,
    )

    this.loadImage(
        vo = vo.startImage,
        skipToUpdate = this.isStartImageRecycled(vo),
        onUpdateImageDrawable = { this.applyStartImage(vo, it) },
        extensionServiceProvider = serviceProvider,
    )

    this.loadImage(
        vo = vo.endImage,
        skipToUpdate = this.isEndImageRecycled(vo),
        onUpdateImageDrawable = { this.applyEndImage(vo, it) },
        extensionServiceProvider = serviceProvider,
    )

    // Unknown directions leave the arrow where it was. START and END map to the fixed LEFT and
    // RIGHT positions.
    vo.pointerDirection?.also {
        when (it) {
            "START" -> this.arrowPosition = TooltipV2.ArrowPosition.LEFT
            "TOP" -> this.arrowPosition = TooltipV2.ArrowPosition.TOP
            "END" -> this.arrowPosition = TooltipV2.ArrowPosition.RIGHT
            "BOTTOM" -> this.arrowPosition = TooltipV2.ArrowPosition.BOTTOM
        }
    }
}

/**
 * Returns a check, not a value, so it reads the tag when the loader calls it; it is true once the
 * tooltip has been rebound to a VO that is not equal to this one.
 */
private fun TooltipV2.isStartImageRecycled(vo: TooltipVO): () -> Boolean = {
    this.getTag(TOOLTIP_VO_TAG_KEY) != vo
}

private fun TooltipV2.applyStartImage(vo: TooltipVO, image: Drawable) {
    this.setStartIcon(image, vo.startImage?.disableTint ?: false)
    this.applyImageTint(vo.startImage, image)
}

private fun TooltipV2.isEndImageRecycled(vo: TooltipVO): () -> Boolean = {
    this.getTag(TOOLTIP_VO_TAG_KEY) != vo
}

private fun TooltipV2.applyEndImage(vo: TooltipVO, image: Drawable) {
    // Only "TOP" aligns the end icon to the top; every other value, including null, centres it.
    val position = when (vo.endImageAlignment) {
        "TOP" -> TooltipV2.EndIconPosition.TOP
        "CENTER" -> TooltipV2.EndIconPosition.CENTER
        else -> TooltipV2.EndIconPosition.CENTER
    }
    this.setEndIcon(position, image, vo.endImage?.disableTint ?: false)
    this.applyImageTint(vo.endImage, image)
}

private fun TooltipV2?.applyImageTint(imageVO: ImageVO?, image: Drawable) {
    // No tint is applied when the VO disables it or the drawable is an EmptyDrawable, and none
    // when the VO yields no colour state list.
    if ((imageVO?.disableTint == true) || (image is EmptyDrawable)) return
    imageVO?.getTintColorStateList()?.let { colorStateList ->
        image.tintListWithMode(colorStateList)
    }
}

private fun TooltipV2.applySize(vo: ComponentVO?, serviceProvider: RdsExtensionServiceProvider) {
    vo?.size?.also {
        try {
            // "LARGE" is mapped to the multi-line large style. Any other value must exactly match
            // a Style constant name; an unknown name is logged, and the current style stays.
            this.style = if (it == "LARGE") TooltipV2.Style.LARGE_MULTI_LINE else TooltipV2.Style.valueOf(it)
        } catch (e: IllegalArgumentException) {
            serviceProvider.get(RDS_SERVICE_LOGGER).log("RdsTag", "No Predefined Style found for Tooltip: $it")
        }
    }
}

private fun TooltipV2.findTextView() = this.findViewById<TextView>(R.id.text_view)

/**
 * Key under which the bound TooltipVO is stored on the view, shared by the bind step and both
 * image checks.
 */
private const val TOOLTIP_VO_TAG_KEY = 49372392
