/*
 * Converts a MessageBoxVO into a MessageBoxState. The VO's start icon, text and end icon become
 * the start, content and end slots of the box. Component type, color and size strings are parsed
 * into enums, and unparsable values fall back to defaults. The base state comes from
 * MessageBoxAnatomy and is tinted with the VO background color. Image styles for the start and end
 * icons are attached afterwards, because the base state carries no per-image tint, size, scale or
 * alpha. The start_icon_type value "SPANNABLE" is shared between two builders. buildStart then
 * draws no start slot, and buildContent puts the icon inline in the text instead.
 */
package com.telvilia.mobile.commonui.rds.openplatform.adapter

import android.content.Context
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.RemoteImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.join
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.toSpannable
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.ImageScaleType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.imageStyle
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxState
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.messageBoxStyle
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.units.MessageBox

// ─────────────────────────────────────────────────────────────
// Public API
// ─────────────────────────────────────────────────────────────

/**
 * [MessageBoxVO] → [MessageBoxState] 변환.
 */
fun MessageBoxVO.toMessageBoxState(context: Context): MessageBoxState {
    // The start, content and end slots are built once and passed to the anatomy factory. start and
    // end are kept so the image-styling step below can inspect them.
    val start = buildStart(context)
    val content = buildContent(context)
    val end = buildEnd(context)

    val messageBoxState = applyBackgroundColor(
        this,
        MessageBoxAnatomy.createMessageBoxState(
            context,
            resolveAppearance(),
            resolveColor(),
            resolveSize(),
            start,
            content,
            end,
            null,
        )
    )
    // Only the four image-backed start kinds get extra styling. The VO-level startIconTintColor is
    // added first, then the icon's own tint, size, scale and alpha from applyImageStyle.
    val startDefaults = when (start) {
        is MessageBoxAnatomy.Start.Icon,
        is MessageBoxAnatomy.Start.Logo,
        is MessageBoxAnatomy.Start.CircleImage,
        is MessageBoxAnatomy.Start.SquareImage -> imageStyle {
            val colorInt = this@toMessageBoxState.startIconTintColor?.parseColorOrNull()?.toInt()
            if (colorInt != null)
                addTintColorValue(colorInt)
            applyImageStyle(this, context, this@toMessageBoxState.startIcon)
        }

        else -> null
    }
    // end 영역이 비어 있으면 end_icon 이미지를 end 아이콘으로 사용
    val endIcon = if (end == null) this.endIcon else null
    // The end slot becomes an image only when buildEnd produced no button and endIcon has a
    // non-null url.
    val endUrl = endIcon?.url
    val endIconState = if (endIcon != null && endUrl != null) {
        ImageState(
            data = RemoteImage(endUrl),
            styles = imageStyle { applyImageStyle(this, context, endIcon) }
        )
    } else {
        null
    }

    // Without image styling to add, the base state is returned unchanged.
    return if (startDefaults != null || endIconState != null) {
        // start / end 아이콘 각각 defaults 부착
        val startIconState = messageBoxState.start as? ImageState
        // The start styling is appended only when the built start is actually an ImageState;
        // otherwise the existing start is kept.
        val updatedStart =
            if (startDefaults != null && startIconState != null)
                startIconState.copy(styles = startIconState.styles + startDefaults)
            else messageBoxState.start
        // end is set to endIconState, so it is null whenever no end image was built.
        messageBoxState.copy(
            start = updatedStart,
            end = endIconState
        )

    } else {
        messageBoxState
    }
}

// ─────────────────────────────────────────────────────────────
// Private Mapping Functions
// ─────────────────────────────────────────────────────────────

private fun MessageBoxVO.resolveAppearance(): MessageBoxAnatomy.Appearance =
    rdsComponent?.type?.uppercase()?.let {
        try {
            MessageBoxAnatomy.Appearance.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: NullPointerException) {
            null
        }
    } ?: MessageBoxAnatomy.Appearance.FILL

/**
 * Same lookup as resolveAppearance. A missing or unknown color gives BLUEGRAY.
 */
private fun MessageBoxVO.resolveColor(): MessageBoxAnatomy.Color =
    rdsComponent?.color?.uppercase()?.let {
        try {
            MessageBoxAnatomy.Color.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: NullPointerException) {
            null
        }
    } ?: MessageBoxAnatomy.Color.BLUEGRAY

/**
 * Same lookup again. A missing or unknown size gives MEDIUM.
 */
private fun MessageBoxVO.resolveSize(): Size =
    rdsComponent?.size?.uppercase()?.let {
        try {
            Size.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: NullPointerException) {
            null
        }
    } ?: Size.MEDIUM

/**
 * Returns null when the start icon is hidden, absent, or has a null or empty url.
 */
private fun MessageBoxVO.buildStart(context: Context): MessageBoxAnatomy.Start? {
    if (this.hideStartIcon == true) return null
    val icon = startIcon ?: return null
    val url = icon.url?.takeIf { it.isNotEmpty() } ?: return null

    // The when has no else branch, so StartIconType has exactly these three constants. Any other
    // string, including "SPANNABLE", fails valueOf and falls back to ICON. For example,
    // "image_circle" upper-cases to IMAGE_CIRCLE and yields a CircleImage sized from icon.width
    // and icon.height.
    return when (startIconType?.uppercase()?.let {
        try {
            MessageBox.StartIconType.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: NullPointerException) {
            null
        }
    } ?: MessageBox.StartIconType.ICON) {

        // start_icon_type이 없으면 ICON으로 fallback + SPANNABLE은 content.text에서 처리하므로 별도 아이콘 불필요
        MessageBox.StartIconType.ICON -> {
            // This compares the raw, case-sensitive value. "SPANNABLE" gives no start slot because
            // buildContent draws the icon inline, while "spannable" still renders a normal Icon.
            if (this.startIconType == "SPANNABLE") null
            else MessageBoxAnatomy.Start.Icon(RemoteImage(url))
        }

        MessageBox.StartIconType.IMAGE_CIRCLE ->
            MessageBoxAnatomy.Start.CircleImage(RemoteImage(url), icon.width, icon.height)

        MessageBox.StartIconType.IMAGE_SQUARE ->
            MessageBoxAnatomy.Start.SquareImage(RemoteImage(url), icon.width, icon.height)
    }
}

private fun MessageBoxVO.buildContent(context: Context): MessageBoxAnatomy.Content {
    // A null text gives an empty text content, and the start icon is not inlined.
    val raw = text ?: return MessageBoxAnatomy.Content.Text("")
    val icon = startIcon
    val url = icon?.url
    val span = SpannedUtil.buildSpannableList(context, raw.toList())

    // The same exact "SPANNABLE" check as buildStart, plus a non-empty url. The icon span is
    // joined in front of the text spans.
    val spannable = if (icon != null && !url.isNullOrEmpty() && this.startIconType == "SPANNABLE")
        // start_icon_type이 SPANNABLE이면 시작 아이콘을 이미지 스팬으로 텍스트 앞에 붙인다
        listOf(
            RemoteImage(url).toSpannable(context, imageSize = icon.width, dimension = icon.height),
            span
        ).join()
    else span

    return MessageBoxAnatomy.Content.Text(spannable)
}

// icon_type에 따라 MessageBoxAnatomy.End 서브클래스를 결정한다.
private fun MessageBoxVO.buildEnd(context: Context): MessageBoxAnatomy.End? {
    // The end needs an endIcon, a label and a known iconType. The label comes from textAttr when
    // present, else from the plain text. Any missing piece, or an unrecognised iconType, gives no
    // end slot.
    val icon = endIcon ?: return null
    val url = icon.url
    val text = icon.textAttr?.let {
        SpannedUtil.buildSpannableList(context, it)
    } ?: icon.text ?: return null
    return when (iconType ?: return null) {
        "TEXT_BUTTON" -> MessageBoxAnatomy.End.TextButton(text = text, withArrow = true)
        "TEXT_BUTTON_NO_ARROW" -> MessageBoxAnatomy.End.TextButton(text = text, withArrow = false)
        "CONTAINER_BUTTON" -> MessageBoxAnatomy.End.ContainerButton(
            text = text,
            withArrow = false
        )

        else -> null
    }
}


// ─────────────────────────────────────────────────────────────
// Style Extensions
// ─────────────────────────────────────────────────────────────

private fun applyImageStyle(builder: ImageStyleBuilder, context: Context, vo: ImageVO?) {
    // Tint, width, height and alpha are each applied only when present and valid. A null vo adds
    // only the default scale type.
    vo?.tintColor?.parseColorOrNull()?.toInt()?.let { builder.addTintColorValue(it) }
    vo?.width?.let {
        // Sizes are truncated to Int first, so 0.5 becomes 0 and is skipped like zero or negative
        // values.
        if (it.toInt() > 0) builder.setWidth(it.toInt()) 
    }
    vo?.height?.let {
        if (it.toInt() > 0) builder.setHeight(it.toInt())
    }

    // Matching is case-insensitive. A null or unlisted scaleType yields FILL.
    val scaleType = when (vo?.scaleType?.uppercase()) {
        "FIT_CENTER" -> ImageScaleType.FILL
        "CENTER_CROP" -> ImageScaleType.FIT
        else -> ImageScaleType.FILL
    }
    builder.addScaleType(scaleType)

    vo?.alpha?.let {
        // Alpha is set only strictly between 0 and 1, so 0 and 1 leave the builder's default.
        if (it < 1f && it > 0f) builder.setAlpha(it)
    }
}

private fun applyBackgroundColor(vo: MessageBoxVO, state: MessageBoxState): MessageBoxState {
    // A missing or unparsable background color returns the state untouched. Otherwise the existing
    // styles are extended with a message box tint.
    val colorStr = vo.backgroundColor ?: return state
    val colorInt = colorStr.parseColorOrNull()?.toInt() ?: return state
    return state.copy(
        styles = state.styles.messageBoxStyle {
            tintMessageBox(colorInt)
        }
    )
}
