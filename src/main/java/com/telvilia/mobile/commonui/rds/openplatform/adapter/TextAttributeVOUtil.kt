/*
 * Maps TextAttributeVO data onto label components. A single attribute becomes a LabelState, and a
 * list becomes rich text items for binding. createLabelState builds on any previous label state,
 * keeping its other fields and adding font size and visibility to its styles. toRichTextItems
 * turns each attribute into an optional image item followed by a text item. Font weight and help
 * links are normalised on the way.
 */
@file:JvmName("TextAttributeVOUtil")

package com.telvilia.mobile.commonui.rds.openplatform.adapter

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.labelStyle
import com.telvilia.mobile.platform.rds.openplatform.component.label.updateStyle
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.openplatform.adapter.bindLabelRichText

/**
 * Delegates to applyTextAttribute, which reads the view's current label state as the base.
 */
fun updateLabel(view: LabelComponentView?, vo: TextAttributeVO?) {
    view.applyTextAttribute(vo)
}

/**
 * Applies [TextAttributeVO] to the Label Component.
 *
 * Generates internal styles and stores them into Core [LabelState] and apply.
 */
fun LabelComponentView?.applyTextAttribute(
    vo: TextAttributeVO?,
    state: LabelState? = this?.component?.state as LabelState?
) {
    // A null view is ignored. If the view has no component, the safe-call assignment is skipped as
    // well.
    if (this == null) return
    component?.state = createLabelState(state, context, vo)
}

/**
 *  text 또는 leftImage만 있는 TextAttributeVO 구조만 지원합니다.
 */
fun LabelComponentView?.updateLabelRichText(
    list: List<TextAttributeVO>?,
    forceVisible: Boolean = false,
    showEmptyLabel: Boolean = true,
) {
    // Visibility is GONE only when the list is null or empty and showEmptyLabel is true. An empty
    // list with showEmptyLabel false stays VISIBLE.
    this?.run {
        updateStyle {
            if (list.isNullOrEmpty() && showEmptyLabel) {
                setVisibility(VisibilityOption.GONE)
            } else {
                setVisibility(VisibilityOption.VISIBLE)
            }
        }
        // forceVisible replaces every item's color with "#cccccc". toRichTextItems returns null
        // for an empty list.
        bindLabelRichText(list.toRichTextItems(if (forceVisible) "#cccccc" else null))
    }
}

private fun buildHelpAction(vo: TextAttributeVO?): ActionVO? {
    // Only a non-empty helpUrl produces an action, wrapped as a COUPANG_SCHEME action.
    return if (vo?.helpUrl.isNullOrEmpty().not())
        CoupangSchemeActionVO("COUPANG_SCHEME", CoupangSchemeVO(vo?.helpUrl))
    else null
}

/**
 * Only the exact strings MEDIUM, BOLD and REGULAR are kept. Anything else, such as "bold", falls
 * back to isBold, which gives "BOLD" or null.
 */
private fun resolveFontWeight(vo: TextAttributeVO?) =
    vo?.let {
        when (it.fontWeight) {
            "MEDIUM", "BOLD", "REGULAR" -> it.fontWeight
            else -> null
        }
    } ?: vo?.let { if (it.isBold) "BOLD" else null }

/**
 * Converts this [TextAttributeVO] list to [RdsRichTextItemVO] list.
 *
 * @param color : The color value in RGB HEX format, used instead of each item's color.
 *
 */
fun List<TextAttributeVO>?.toRichTextItems(color: String? = null): List<Any>? {
    // Null or empty input gives null, not an empty list. Otherwise n attributes produce between n
    // and 2n items.
    return if (isNullOrEmpty()) {
        null
    } else mutableListOf<Any>().apply {
        for (textAttr in this@toRichTextItems) {
            // An attribute with a left image gets a vertically centred image item placed before
            // its text. A missing width or height becomes 0.
            if (textAttr.leftImage != null) {
                RdsImageRichTextItemVO(
                    SpanAlignment.CENTER_VERTICAL.text,
                    0,
                    RichTextItemType.RDS_IMAGE.typeString,
                    ImageVO(
                        url = textAttr.leftImage?.url,
                        width = textAttr.leftImage?.width ?: 0.0f,
                        height = textAttr.leftImage?.height ?: 0.0f,
                    ),
                    null
                ).let(::add)
            }
            // Every attribute yields a text item. The color argument, when non-null, overrides the
            // attribute's own color.
            RdsTextRichTextItemVO(
                type = RichTextItemType.RDS_TEXT.typeString,
                item = TextVO(
                    text = textAttr.text,
                    color = color ?: textAttr.color,
                    size = textAttr.size,
                    bold = resolveFontWeight(textAttr),
                    strikeThrough = textAttr.isStrikethrough,
                    underLine = textAttr.isUnderline,
                    italic = textAttr.isItalic,
                    convertDpToSpWithBrowserConfigration = textAttr.isDip,
                    applySystemFontSize = textAttr.applySystemFontSize,
                    helpAction = buildHelpAction(textAttr),
                    logging = textAttr.logging,
                )
            ).let(::add)
        }
    }
}

/**
 * Creates [LabelState] from [TextAttributeVO]
 */
fun createLabelState(
    previousCoreState: LabelState?,
    context: Context,
    textAttributeVO: TextAttributeVO?
): LabelState {
    // The spannable text is always rebuilt from the attribute, even when it is null.
    val updatedText = SpannedUtil.toSpannableFromAttribute(context, textAttributeVO)
    // Styles extend the previous state's styles when there are any. A font size is added only
    // above 5, so 5 or less keeps the inherited size.
    val updatedStyles = previousCoreState?.styles.labelStyle {
        textAttributeVO?.let {
            if (it.size > 5) addFontSize(it.size)
        }

        if (textAttributeVO == null) setVisibility(VisibilityOption.GONE)
        else setVisibility(VisibilityOption.VISIBLE)
    }

    // Copying the previous state keeps all its other fields. Without a previous state, a new
    // LabelState is created from just the text and styles.
    return if (previousCoreState != null) {
        previousCoreState.copy(
            text = updatedText,
            styles = updatedStyles
        )
    } else LabelState(
        text = updatedText,
        styles = updatedStyles
    )
}
