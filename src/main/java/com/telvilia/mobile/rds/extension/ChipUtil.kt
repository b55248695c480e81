/**
 * Chip 컴포넌트를 사용할 때 더 손쉽게 유틸리티 메소드를 제공합니다
 *
 */
@file:JvmName("ChipUtil")

package com.telvilia.mobile.rds.extension

import android.graphics.drawable.Drawable
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.EmptyDrawable
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_LOGGER
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.loadImage
import com.telvilia.mobile.rds.extension.util.getScaledSize
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.toColorStateList
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Chip 객체를 bind 하기 위한 함수 스펙
 * @param chip : 바인드 대상 chip
 * @param vo : chip 데이터
 * @param shouldRecycle : true 이면 텍스트가 없는 chip 을 숨기고 기존 아이콘을 비움
 * @param onClickListener : 해당 chip 의 click event 가 들어오면 호출할 listener
 */
public fun bindChip(chip: Chip?, vo: ChipVO?, shouldRecycle: Boolean, onClickListener: OnClickListener?) {
    // Forwards to bindChipWithManager with the default service provider, no rich-text processor
    // manager and useHorizontalPadding false. Unlike bindChipWithManager, where shouldRecycle
    // defaults to true, callers must pass shouldRecycle here.
    bindChipWithManager(chip, vo, shouldRecycle, onClickListener)
}

/**
 * Hides the chip for a null VO, or for an empty VO when recycling. Otherwise it stores the VO as a
 * tag and sets font scale and visibility. It then applies, in order, the component style, the
 * theme, text and images, the icon shape, border and background, and the click action.
 */
public fun bindChipWithManager(
    chip: Chip?,
    vo: ChipVO?,
    shouldRecycle: Boolean = true,
    onClickListener: OnClickListener? = null,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    useHorizontalPadding: Boolean = false
) {
    // A null chip leaves nothing to bind. A null VO hides the chip instead.
    if (chip == null) return

    if (vo == null) {
        chip.setGone()
        return
    }

    // With shouldRecycle, a VO whose text and textExpression are both null or empty hides the chip
    // and returns before the tag or any content is set. For example, text "" with textExpression
    // null gives a gone chip. With shouldRecycle false, the same VO is still bound.
    if (shouldRecycle && vo.text.isNullOrEmpty() && vo.textExpression.isNullOrEmpty()) {
        chip.setGone()
        return
    }

    // When the A/B provider says not to apply font scale, fontScale follows the VO or the padding
    // flag. For example, isFontScale false with useHorizontalPadding true gives true. Otherwise
    // fontScale is always true.
    if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(chip.context).not()) {
        chip.fontScale = vo.isFontScale || useHorizontalPadding
    } else {
        chip.fontScale = true
    }
    // Stores the VO under key 49372392 before bindContent runs. isStartImageStale and
    // isEndImageStale compare against it later, so an image callback arriving after the chip was
    // rebound to another VO sees a mismatch.
    chip.setTag(49372392, vo)
    chip.setTag(R.id.implicit_component_name_tag, "RDS_CHIP")
    // Undoes a setGone left by an earlier bind of the same, reused chip.
    chip.setVisible()

    // 1. Style
    applyStyle(chip, vo.component, rdsExtensionServiceProvider)

    // 2. Theme
    vo.theme?.also {
        // Runs after applyStyle and before the content and custom colors, so the VO's own border
        // and background values are set after the theme.
        chip.applyTheme(parseTheme(it, rdsExtensionServiceProvider))
    }

    // 3. Content
    bindContent(chip, vo, shouldRecycle, richTextItemProcessorManager, rdsExtensionServiceProvider)

    // 4. Custom Style
    chip.setUseCircleTypeStartIcon(vo.startImageType == "ROUND_IMAGE")

    // The border color is set only if parseColorOrNull and toColorStateList both return non-null.
    // An unparseable string leaves the chip's current border color untouched.
    vo.borderColor?.also { borderColor -> parseColorOrNull(borderColor)?.also { toColorStateList(it)?.also { colorStateList -> chip.setBorderColor(colorStateList) } } }

    // Negative widths are dropped, while zero passes. For example, 2 is converted to pixels with
    // dpToPxRounded, and -1 sets nothing.
    vo.borderWidth?.let { if (it >= 0) it else null }?.also {
        chip.setBorderWidth(chip.context.dpToPxRounded(it))
    }

    // Same chain as the border color: an unparseable background color leaves the current solid
    // color as it was.
    vo.backgroundColor?.also { backgroundColor -> parseColorOrNull(backgroundColor)?.also { toColorStateList(it)?.also { colorStateList -> chip.setSolidColor(colorStateList) } } }

    // 5. Click Action
    chip.bindClickAction(vo.action, vo.logging, onClickListener, extensionServiceProvider = rdsExtensionServiceProvider)
}

/**
 * Writes text through the chip adapter, then the selected state, then starts and end images. Each
 * image load gets staleness, apply and skip callbacks bound to this VO and the recycle flag.
 */
private fun bindContent(
    chip: Chip,
    vo: ChipVO,
    shouldRecycle: Boolean,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider
) {
    // Both plain text and textExpression are passed. RichTextContainerChipAdapter receives the
    // result and is told whether to recycle.
    applyRichText(
        context = chip.context,
        text = vo.text,
        richTextItems = vo.textExpression,
        customRichTextItemProcessorManager = richTextItemProcessorManager,
        capturer = RichTextContainerChipAdapter(chip, shouldRecycle),
        extensionServiceProvider = rdsExtensionServiceProvider
    )

    chip.isSelected = vo.selected

    chip.loadImage(
        vo.startImage,
        skipToUpdate = { isStartImageStale(chip, vo) },
        onUpdateImageDrawable = { applyStartIcon(chip, vo, it) },
        onSkip = { clearStartIcon(shouldRecycle, chip) },
        extensionServiceProvider = rdsExtensionServiceProvider
    )

    chip.loadImage(
        vo.endImage,
        skipToUpdate = { isEndImageStale(chip, vo) },
        onUpdateImageDrawable = { applyEndIcon(chip, vo, it) },
        onSkip = { clearEndIcon(shouldRecycle, chip) },
        extensionServiceProvider = rdsExtensionServiceProvider
    )
}

/**
 * Returns true once the tag stored by bindChipWithManager no longer equals this VO, for example
 * when the chip has since been bound to another VO.
 */
private fun isStartImageStale(chip: Chip, vo: ChipVO): Boolean =
    chip.getTag(49372392) != vo

/**
 * The drawable is always set. The size is applied only for a non-EmptyDrawable with a non-null
 * startImage and a non-null scaled size, using the pair's first value.
 */
private fun applyStartIcon(chip: Chip, vo: ChipVO, image: Drawable) {
    chip.setStartIcon(image)
    if (image !is EmptyDrawable) {
        vo.startImage?.also { imageVO ->
            getScaledSize(imageVO, chip.context)?.also { chip.setStartIconSize(it.first) }
        }
    }
}

/**
 * Without recycling, a skipped load keeps whatever start icon the chip already had.
 */
private fun clearStartIcon(shouldRecycle: Boolean, chip: Chip) {
    if (shouldRecycle) {
        chip.setStartIcon(null)
    }
}

private fun isEndImageStale(chip: Chip, vo: ChipVO): Boolean =
    chip.getTag(49372392) != vo

/**
 * Mirrors applyStartIcon for the end icon, using endImage's scaled size.
 */
private fun applyEndIcon(chip: Chip, vo: ChipVO, image: Drawable) {
    chip.setEndIcon(image)
    if (image !is EmptyDrawable) {
        vo.endImage?.also { imageVO ->
            getScaledSize(imageVO, chip.context)?.also { chip.setEndIconSize(it.first) }
        }
    }
}

/**
 * Mirrors clearStartIcon: the end icon is cleared only when recycling.
 */
private fun clearEndIcon(shouldRecycle: Boolean, chip: Chip) {
    if (shouldRecycle) {
        chip.setEndIcon(null)
    }
}

/**
 * Derives a Chip.Style name from the component's type, color and size. For example, type T, color
 * C and size MEDIUM give "T_C_MEDIUM".
 */
private fun applyStyle(chip: Chip, componentVO: ComponentVO?, rdsExtensionServiceProvider: RdsExtensionServiceProvider) {
    // A null component leaves the chip's current style unchanged.
    componentVO ?: return

    val style = "${componentVO.type}" + "_" + "${componentVO.color}" + "_" + "${componentVO.size}"

    // When color or type is null or empty, only the size picks a style: SMALL gives BASE_SMALL and
    // MEDIUM gives BASE_MEDIUM. Any other size, including null, is logged and no style is set.
    if (componentVO.color.isNullOrEmpty() || componentVO.type.isNullOrEmpty()) {
        when (componentVO.size) {
            "SMALL" -> chip.setStyle(Chip.Style.BASE_SMALL)
            "MEDIUM" -> chip.setStyle(Chip.Style.BASE_MEDIUM)
            else -> rdsExtensionServiceProvider.get(RDS_SERVICE_LOGGER).log("RdsTag", "No Predefined Style found for Chip: $style")
        }

        return
    }

    // valueOf needs an exact constant name. A null size becomes the text "null" in the template,
    // so it fails here. The IllegalArgumentException is caught, logged, and the existing style
    // kept.
    try {
        chip.setStyle(Chip.Style.valueOf(style))
    } catch (e: IllegalArgumentException) {
        rdsExtensionServiceProvider.get(RDS_SERVICE_LOGGER).log("RdsTag", "No Predefined Style found for Chip: $style")
    }
}
