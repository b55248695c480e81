/*
 * Decides whether two RDS view-model objects hold the same content by comparing their fields one
 * at a time. Most functions follow one pattern: a null first argument matches only a null second,
 * and otherwise each listed field must be equal with ==. Nested objects are handed to the matching
 * helper here, so a tag check runs down through rich text, images, corner radii and actions.
 * Fields that a function does not list are ignored.
 */
package com.telvilia.mobile.domain.sdp.util

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.domain.sdp.dto.ImageButtonInfo
import com.telvilia.mobile.domain.sdp.dto.ProductDetailImage

/**
 * Only a CoupangSchemeActionVO first argument can match, so any other non-null action returns
 * false even against itself; otherwise the types must be equal and the scheme data is compared
 * through schemeEqual, which checks the second side's type itself.
 */
fun actionsEqual(action1: ActionVO?, action2: ActionVO?): Boolean {
    return if (action1 == null) {
        action2 == null
    } else {
        action2 != null
                && action1 is CoupangSchemeActionVO
                && action1.type == action2.type
                && schemeEqual((action1.data as CoupangSchemeVO?), action2.data)
    }
}


/**
 * Takes Any? on the second side so action data can be passed straight in; anything that is not a
 * CoupangSchemeVO fails, and only the scheme field is compared.
 */
fun schemeEqual(scheme1: CoupangSchemeVO?, scheme2: Any?): Boolean {
    return if (scheme1 == null) {
        scheme2 == null
    } else {
        scheme2 is CoupangSchemeVO &&
                scheme1.scheme == scheme2.scheme
    }
}

/**
 * Two exposure strategies match when the id, the hiding-on-error flag and both conditions are
 * equal, with the conditions compared through their own equals.
 */
fun commonExposureEqual(
    exposureStrategy1: CommonExposureVO?,
    exposureStrategy2: CommonExposureVO?
): Boolean =
    if (exposureStrategy1 == null) {
        exposureStrategy2 == null
    } else {
        exposureStrategy2 != null
                && exposureStrategy1.id == exposureStrategy2.id
                && exposureStrategy1.hidingOnError == exposureStrategy2.hidingOnError
                && exposureStrategy1.exposureCondition == exposureStrategy2.exposureCondition
                && exposureStrategy1.resetCondition == exposureStrategy2.resetCondition
    }


/**
 * Background and ripple are compared through their helpers, so two styles whose backgrounds are
 * separate objects with the same colours, border, radii and type still match.
 */
fun dynamicViewItemStyleEqual(
    style1: DynamicViewItemStyleVO?,
    style2: DynamicViewItemStyleVO?
): Boolean =
    if (style1 == null) {
        style2 == null
    } else {
        style2 != null &&
                style1.alpha == style2.alpha &&
                style1.applyDataStyle == style2.applyDataStyle &&
                backgroundEqual(style1.background, style2.background) &&
                style1.isVisible == style2.isVisible &&
                rippleEqual(style1.ripple, style2.ripple)
    }


/**
 * Covers the tag data, type, id, style, exposure strategy and layout params, with layout params
 * compared through their own equals.
 */
fun tagDynamicViewItemEqual(
    tagDynamicViewItemVO1: TagDynamicViewItemVO?,
    tagDynamicViewItemVO2: TagDynamicViewItemVO?
): Boolean =
    if (tagDynamicViewItemVO1 == null) {
        tagDynamicViewItemVO2 == null
    } else {
        tagDynamicViewItemVO2 != null &&
                tagEqual(tagDynamicViewItemVO1.data, tagDynamicViewItemVO2.data) &&
                tagDynamicViewItemVO1.type == tagDynamicViewItemVO2.type &&
                tagDynamicViewItemVO1.id == tagDynamicViewItemVO2.id &&
                dynamicViewItemStyleEqual(
                    tagDynamicViewItemVO1.style,
                    tagDynamicViewItemVO2.style
                ) &&
                commonExposureEqual(
                    tagDynamicViewItemVO1.exposureStrategy,
                    tagDynamicViewItemVO2.exposureStrategy
                ) &&
                tagDynamicViewItemVO1.layoutParams == tagDynamicViewItemVO2.layoutParams
    }

/**
 * Title expressions must match item by item in order, and the component, the three title strings,
 * the multiline flag, the action and the theme must match as well.
 */
fun headerEqual(header1: HeaderVO?, header2: HeaderVO?): Boolean {
    return if (header1 == null) {
        header2 == null
    } else {
        header2 != null && richTextItemsEqual(
            header1.titleExpression,
            header2.titleExpression
        )
                && componentEqual(header1.component, header2.component)
                && header1.topSubTitle == header2.topSubTitle
                && header1.title == header2.title
                && header1.bottomSubTitle == header2.bottomSubTitle
                && header1.isTitleMultiline == header2.isTitleMultiline
                && actionsEqual(header1.action, header2.action)
                && header1.theme == header2.theme
    }
}

/**
 * Only size, url, tint and alpha decide whether two product images match.
 */
fun productDetailImageEqual(
    image1: ProductDetailImage?,
    image2: ProductDetailImage?
): Boolean =
    if (image1 == null) {
        image2 == null
    } else {
        image2 != null &&
                image1.width == image2.width &&
                image1.height == image2.height &&
                image1.url == image2.url &&
                image1.tintColor == image2.tintColor &&
                image1.alpha == image2.alpha
    }


/**
 * Matches when the ids are equal and the images match through productDetailImageEqual.
 */
fun imageButtonInfoEqual(imagePair1: ImageButtonInfo?, imagePair2: ImageButtonInfo?): Boolean {
    return if (imagePair1 == null) {
        imagePair2 == null
    } else {
        imagePair2 != null && productDetailImageEqual(imagePair1.image, imagePair2.image)
                && imagePair1.id == imagePair2.id
    }
}

/**
 * Both cornerRadius and cornerRadii are checked, so a background with only cornerRadius set
 * differs from one with only cornerRadii set.
 */
fun backgroundEqual(bg1: BackgroundVO?, bg2: BackgroundVO?): Boolean {
    return if (bg1 == null) {
        bg2 == null
    } else {
        bg2 != null
                && bg1.cornerRadius == bg2.cornerRadius
                && bg1.borderColor == bg2.borderColor
                && bg1.borderWidth == bg2.borderWidth
                && bg1.backgroundColor == bg2.backgroundColor
                && cornerRadiiEqual(bg1.cornerRadii, bg2.cornerRadii)
                && bg1.type == bg2.type
    }
}

/**
 * Only the two colours decide whether two ripples match.
 */
fun rippleEqual(ripple1: RippleVO?, ripple2: RippleVO?): Boolean {
    return if (ripple1 == null) {
        ripple2 == null
    } else {
        ripple2 != null &&
                ripple1.color == ripple2.color &&
                ripple1.maskColor == ripple2.maskColor
    }
}

/**
 * All four corners must be equal.
 */
fun cornerRadiiEqual(radii1: CornerRadiiVO?, radii2: CornerRadiiVO?): Boolean {
    return if (radii1 == null) {
        radii2 == null
    } else {
        radii2 != null &&
                radii1.topLeft == radii2.topLeft &&
                radii1.topRight == radii2.topRight &&
                radii1.bottomLeft == radii2.bottomLeft &&
                radii1.bottomRight == radii2.bottomRight
    }
}

/**
 * All four sides must be equal.
 */
fun paddingEqual(padding1: PaddingVO?, padding2: PaddingVO?): Boolean {
    return if (padding1 == null) {
        padding2 == null
    } else {
        padding2 != null &&
                padding1.top == padding2.top &&
                padding1.bottom == padding2.bottom &&
                padding1.start == padding2.start &&
                padding1.end == padding2.end
    }
}

/**
 * Styling flags, font weight and the attached action all count, so two texts with the same string
 * but different colours do not match.
 */
fun textEqual(text1: TextVO?, text2: TextVO?): Boolean {
    return if (text1 == null) {
        text2 == null
    } else {
        text2 != null &&
                text1.text == text2.text &&
                text1.textColor == text2.textColor &&
                text1.size == text2.size &&
                text1.italic == text2.italic &&
                text1.strikethrough == text2.strikethrough &&
                text1.underline == text2.underline &&
                text1.useDp == text2.useDp &&
                text1.applySystemFontSize == text2.applySystemFontSize &&
                text1.fontWeight == text2.fontWeight &&
                actionsEqual(text1.action, text2.action)
    }
}

/**
 * A tag match needs the rich-text expression and the start image to match through their helpers,
 * plus the padding, minimum width, colours, border and corner radius.
 */
fun tagEqual(tag1: TagVO?, tag2: TagVO?): Boolean {
    return if (tag1 == null) {
        tag2 == null
    } else {
        tag2 != null && richTextItemsEqual(tag1.textExpression, tag2.textExpression)
                && componentEqual(tag1.component, tag2.component)
                && tag1.text == tag2.text
                && imageEqual(tag1.startImage, tag2.startImage)
                && paddingEqual(tag1.padding, tag2.padding)
                && tag1.minWidth == tag2.minWidth
                && tag1.backgroundColor == tag2.backgroundColor
                && tag1.borderColor == tag2.borderColor
                && tag1.borderWidth == tag2.borderWidth
                && tag1.cornerRadius == tag2.cornerRadius
                && tag1.text == tag2.text
    }
}

/**
 * Text views match on the rich text, the plain text string, line and alignment options, border and
 * corner settings and the action.
 */
fun rdsTextViewEqual(textView1: RdsTextViewVO?, textView2: RdsTextViewVO?): Boolean {
    return if (textView1 == null) {
        textView2 == null
    } else {
        textView2 != null
                && richTextItemsEqual(textView1.textExpression, textView2.textExpression)
                && textView1.maxLines == textView2.maxLines
                && textView1.showEllipsis == textView2.showEllipsis
                && actionsEqual(textView1.action, textView2.action)
                && textView1.textAlignment == textView2.textAlignment
                && textView1.lineSpacing == textView2.lineSpacing
                && textView1.backgroundColor == textView2.backgroundColor
                && textView1.borderColor == textView2.borderColor
                && textView1.borderWidth == textView2.borderWidth
                && textView1.cornerRadius == textView2.cornerRadius
                && cornerRadiiEqual(textView1.cornerRadii, textView2.cornerRadii)
                && textView1.text == textView2.text
    }
}

/**
 * Covers the sizing, tinting, scale, border, corner and action fields, so an image with the same
 * url but a different scale type does not match.
 */
fun imageEqual(image1: ImageVO?, image2: ImageVO?): Boolean {
    return if (image1 == null) {
        image2 == null
    } else {
        image2 != null && image1.url == image2.url
                && image1.width == image2.width
                && image1.height == image2.height
                && image1.maxHeight == image2.maxHeight
                && image1.tintColor == image2.tintColor
                && image1.alpha == image2.alpha
                && image1.disableTint == image2.disableTint
                && image1.scaleType == image2.scaleType
                && image1.widthHeightRatio == image2.widthHeightRatio
                && image1.backgroundColor == image2.backgroundColor
                && image1.borderColor == image2.borderColor
                && image1.borderWidth == image2.borderWidth
                && image1.cornerRadius == image2.cornerRadius
                && cornerRadiiEqual(image1.cornerRadii, image2.cornerRadii)
                && image1.applySystemFontSize == image2.applySystemFontSize
                && actionsEqual(image1.action, image2.action)
    }
}

/**
 * Type, size and colour must all be equal.
 */
fun componentEqual(component1: ComponentVO?, component2: ComponentVO?): Boolean {
    return if (component1 == null) {
        component2 == null
    } else {
        component2 != null
                && component1.type == component2.type
                && component1.size == component2.size
                && component1.color == component2.color
    }
}

/**
 * Two lists match when both are null, or when they have the same length and each pair at the same
 * index matches, so order matters. For example, [text A, image B] against [image B, text A] fails
 * at index 0.
 */
private fun richTextItemsEqual(
    items1: List<RichTextItemVO>?,
    items2: List<RichTextItemVO>?
): Boolean {
    // Comparing the nullable sizes also covers null lists: two nulls pass, while a null list
    // against an empty one fails because a null size is not 0.
    if (items1?.size != items2?.size) return false
    // This is reached only when the sizes are equal, so indexing items2 with the indices of items1
    // stays in range.
    if (items1 != null && items2 != null)
        for (i in items1.indices) {
            if (!richTextItemEqual(items1[i], items2[i])) {
                return false
            }
        }

    return true
}

/**
 * Dispatches on the type of the first item, and the second item must be of the same type with an
 * equal id, type and data. Image items must also have an equal baseline offset and alignment.
 */
fun richTextItemEqual(item1: RichTextItemVO?, item2: RichTextItemVO?): Boolean {
    return if (item1 is RdsTextRichTextItemVO) {
        (item2 is RdsTextRichTextItemVO && item1.id == item2.id
                && item1.type == item2.type
                && textEqual(item1.data, item2.data))
    } else if (item1 is RdsImageRichTextItemVO) {
        (item2 is RdsImageRichTextItemVO && item1.id == item2.id
                && item1.type == item2.type
                && item1.baselineOffset == item2.baselineOffset
                && item1.alignment == item2.alignment
                && imageEqual(item1.data, item2.data))
    } else {
        // Any other item type, including two non-null items of some third subtype, matches only
        // when both items are null.
        item1 == null && item2 == null
    }
}
