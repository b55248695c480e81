/*
 * Binds a ContainerButtonVO onto a ContainerButton, hiding the button when there is no VO, or when
 * recycling is on and the VO has no text. The steps run in a fixed order: font scale, preset
 * style, theme, content, explicit colours, then click action. The VO is stored in a view tag
 * before any image loads start. The start and end image callbacks compare that tag with their own
 * VO, so a late result for a VO the button no longer holds is treated as stale.
 */
@file:JvmName("ContainerButtonUtil")

package com.telvilia.mobile.rds.extension

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.loadImage
import com.telvilia.mobile.rds.extension.util.getScaledSize
import com.telvilia.mobile.rds.extension.util.getTintColorStateList
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.updateBoldFontWeights
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

public fun bindContainerButton(
    button: ContainerButton?,
    vo: ContainerButtonVO?,
    shouldRecycle: Boolean = true,
    onClickListener: OnClickListener? = null,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    shouldApplyDisabled: Boolean = true,
    shouldApplyCompleted: Boolean = true,
    shouldUseImageTint: Boolean = false,
    ltiSelectorId: String? = null,
    useHorizontalPadding: Boolean = false
) {
    if (button == null) return

    if (vo == null) {
        button.setGone()
        return
    }

    // With recycling on, a VO that has neither plain text nor rich-text items hides the button.
    // With recycling off, such a VO still shows an empty button.
    if (shouldRecycle && vo.text.isNullOrEmpty() && vo.textExpression.isNullOrEmpty()) {
        button.setGone()
        return
    }

    // This key must match the one read by isStartImageStale and isEndImageStale, which compare the
    // tag with the VO captured when the load began.
    button.setTag(49372392, vo)
    button.setVisible()
    // Font scaling is always enabled when the A/B provider allows it; otherwise it follows the VO
    // flag or horizontal padding. For example, isFontScale false with useHorizontalPadding true
    // still gives fontScale true.
    if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(button.context).not()) {
        button.fontScale = vo.isFontScale || useHorizontalPadding
    } else {
        button.fontScale = true
    }

    // 1. Style
    applyStyle(button, vo.component, rdsExtensionServiceProvider)

    // 2. Theme
    vo.theme?.also {
        button.applyTheme(parseTheme(it, rdsExtensionServiceProvider))
    }

    // 3. Content
    bindContent(button, vo, shouldRecycle, richTextItemProcessorManager, rdsExtensionServiceProvider)

    // 4. Custom Style
    vo.borderColor?.also { borderColor -> parseColorOrNull(borderColor)?.also { button.setBorderColor(it.toInt()) } }

    // Border and background colours are written after the preset style and the theme, so they are
    // the last values set. A colour string that parseColorOrNull rejects is silently ignored.
    vo.backgroundColor?.also { backgroundColor -> parseColorOrNull(backgroundColor)?.also { button.setSolidColor(it.toInt()) } }

    // 5. Click Action
    button.bindClickAction(
        vo = vo.action,
        trackingData = vo.logging,
        listener = onClickListener,
        extensionServiceProvider = rdsExtensionServiceProvider
    )

    // 6. Use button text color as icon tint color
    button.useTextColorAsIconTintColor = shouldUseImageTint
}

private fun bindContent(
    button: ContainerButton,
    vo: ContainerButtonVO,
    shouldRecycle: Boolean,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider
) {
    // The bold font-weight pass is handed to the feature-control service under a fixed key, and it
    // runs before the rich text is applied.
    rdsExtensionServiceProvider.get(RDS_SERVICE_FEATURE_CONTROL).run("ECFS-51837") { applyTextExpression(vo, button) }

    applyRichText(
        context = button.context,
        text = vo.text,
        richTextItems = vo.textExpression,
        customRichTextItemProcessorManager = richTextItemProcessorManager,
        capturer = ContainerButtonTextAdapter(button, shouldRecycle),
        extensionServiceProvider = rdsExtensionServiceProvider
    )

    // The button is enabled exactly when the VO is not flagged disabled.
    button.isEnabled = vo.disabled.not()
    button.setCompleted(vo.completed)

    button.loadImage(
        vo = vo.startImage,
        skipToUpdate = { isStartImageStale(button, vo) },
        onUpdateImageDrawable = { applyStartIcon(button, vo, it) },
        onSkip = { clearStartIcon(shouldRecycle, button) },
        extensionServiceProvider = rdsExtensionServiceProvider
    )

    button.loadImage(
        vo = vo.endImage,
        skipToUpdate = { isEndImageStale(button, vo) },
        onUpdateImageDrawable = { applyEndIcon(button, vo, it) },
        onSkip = { clearEndIcon(shouldRecycle, button) },
        extensionServiceProvider = rdsExtensionServiceProvider
    )
}

private fun applyTextExpression(vo: ContainerButtonVO, button: ContainerButton) {
    if (!vo.textExpression.isNullOrEmpty()) {
        button.findTextView()?.also { it.updateBoldFontWeights(vo.textExpression) }
    }
}

/**
 * On a skipped load, a recycled button drops its previous icon so it does not show the last VO's
 * image. A non-recycled button keeps whatever icon it had.
 */
private fun clearStartIcon(shouldRecycle: Boolean, button: ContainerButton) {
    if (shouldRecycle) {
        button.startIcon = null
    }
}

/**
 * EmptyDrawable is still set as the icon, but tint and size are skipped for it. Only the first
 * element of the scaled-size pair becomes the icon size.
 */
private fun applyStartIcon(button: ContainerButton, vo: ContainerButtonVO, image: Drawable) {
    button.startIcon = image
    if (image !is EmptyDrawable) {
        vo.startImage?.also { imageVO ->
            imageVO.getTintColorStateList()?.also { button.startIconTintColor = it }
            getScaledSize(imageVO, button.context)?.also { button.startIconSize = it.first }
        }
    }
}

/**
 * Returns true when the button has since been bound to a VO that is not equal to this one.
 */
private fun isStartImageStale(button: ContainerButton, vo: ContainerButtonVO): Boolean =
    button.getTag(49372392) != vo

private fun clearEndIcon(shouldRecycle: Boolean, button: ContainerButton) {
    if (shouldRecycle) {
        button.endIcon = null
    }
}

private fun applyEndIcon(button: ContainerButton, vo: ContainerButtonVO, image: Drawable) {
    button.endIcon = image
    if (image !is EmptyDrawable) {
        vo.endImage?.also { imageVO ->
            imageVO.getTintColorStateList()?.also { button.endIconTintColor = it }
            getScaledSize(imageVO, button.context)?.also { button.endIconSize = it.first }
        }
    }
}

private fun isEndImageStale(button: ContainerButton, vo: ContainerButtonVO): Boolean =
    button.getTag(49372392) != vo

private fun applyStyle(
    button: ContainerButton,
    componentVO: ComponentVO?,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider
) {
    componentVO ?: return

    // Builds the enum name as type_color_size, with BLUEGRAY rewritten as BLUE_GRAY. For example,
    // type X, color BLUEGRAY and size SMALL give X_BLUE_GRAY_SMALL. A null field is interpolated
    // as the text "null".
    val style = "${componentVO.type}" + "_" +
            "${if (componentVO.color == "BLUEGRAY") "BLUE_GRAY" else componentVO.color}" + "_" +
            "${componentVO.size}"

    // Without both a type and a colour, only the size selects a BASE style. An unknown size is
    // logged and leaves the current style in place.
    if (componentVO.color.isNullOrEmpty() || componentVO.type.isNullOrEmpty()) {
        when (componentVO.size) {
            "XLARGE" -> button.style = ContainerButton.Style.BASE_XLARGE
            "LARGE" -> button.style = ContainerButton.Style.BASE_LARGE
            "MEDIUM" -> button.style = ContainerButton.Style.BASE_MEDIUM
            "SMALL" -> button.style = ContainerButton.Style.BASE_SMALL
            else -> rdsExtensionServiceProvider.get(RDS_SERVICE_LOGGER).log("RdsTag", "No Predefined Style found for ContainerButton: $style")
        }
        return
    }

    try {
        // valueOf throws for names with no matching constant, such as one ending in _null when the
        // size is missing. That case is logged instead of crashing the bind.
        button.style = ContainerButton.Style.valueOf(style)
    } catch (e: IllegalArgumentException) {
        rdsExtensionServiceProvider.get(RDS_SERVICE_LOGGER).log("RdsTag", "No Predefined Style found for ContainerButton: $style")
    }
}

/**
 * Looks up the button's inner label by its fixed view id and returns null if the layout has none.
 */
public fun ContainerButton.findTextView(): TextView? = findViewById(R.id.text_view)
