/*
 * Builds content-based hash codes for dynamic list items, so that two items whose displayed fields
 * are equal get the same hash. computeHash picks one of three item hashers by the item's concrete
 * type. Each hasher combines type, id, style, exposure strategy and layout params with a hash of
 * its data. Nested value objects are reduced through the smaller helpers below rather than through
 * their own hashCode. Nulls are allowed anywhere, because Objects.hash counts a null element as 0.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.module.Fallbackable
import java.util.Objects

/**
 * Returns null for any item type that has no hasher here, so unsupported items get no hash at all.
 */
fun DynamicComponentItemVO<*>.computeHash(): Int? = when (this) {
    is SquareImageViewDynamicViewItemVO -> {
        // Fallbackable decides which of the two lambdas runs. They differ only when the data holds
        // a censored image: the feature path then yields null, while the fallback still hashes the
        // item.
        Fallbackable.callOrFallback(isEnabled = true,
                featureId = "PEQA-58595",
                feature = { computeSquareImageViewHash() },
                fallback = { computeSquareImageViewFallbackHash() })
    }
    is RdsTextViewDynamicViewItemVO -> {
        textItemHash()
    }
    is RdsImageDynamicViewItemVO -> {
        imageItemHash()
    }
    else -> {
        null
    }
}

/**
 * The cast holds only because computeHash calls this from its SquareImageViewDynamicViewItemVO
 * branch.
 */
private fun DynamicComponentItemVO<*>.computeSquareImageViewHash(): Int? = (this as SquareImageViewDynamicViewItemVO).let {
    if (it.data?.censoredImage == null) {
        it.squareImageViewItemHash()
    } else {
        null
    }
}

private fun DynamicComponentItemVO<*>.computeSquareImageViewFallbackHash(): Int {
    val temp = this as SquareImageViewDynamicViewItemVO
    return temp.squareImageViewItemHash()
}

fun CommonExposureVO.exposureHash(): Int =
        Objects.hash(id, hidingOnError, exposureCondition, resetCondition)

/**
 * Data, style and exposure go through their own hashers, while layoutParams contributes its own
 * hashCode directly.
 */
fun SquareImageViewDynamicViewItemVO.squareImageViewItemHash(): Int =
        Objects.hash(type, data?.squareImageViewHash(), id, style?.styleHash(), exposureStrategy?.exposureHash(), layoutParams)

fun SquareImageViewVO.squareImageViewHash(): Int =
        Objects.hash(image?.imageHash(), widthHeightRatio, censoredImage?.imageHash(), overlayColor)

fun DynamicViewItemStyleVO.styleHash(): Int =
        Objects.hash(alpha, background?.backgroundHash(), applyDataStyle, isVisible)

fun RdsImageDynamicViewItemVO.imageItemHash(): Int =
        Objects.hash(type, data?.imageHash(), id, style?.styleHash(), exposureStrategy?.exposureHash(), layoutParams)

fun RdsTextViewDynamicViewItemVO.textItemHash(): Int =
        Objects.hash(type, data?.textViewHash(), id, style?.styleHash(), exposureStrategy?.exposureHash(), layoutParams)

fun ImageVO.imageHash(): Int =
        Objects.hash(url, width, height, tintColor, alpha, disableTint, action, logging, scaleType, widthHeightRatio, backgroundColor, borderColor, borderWidth, cornerRadius, cornerRadii?.cornerRadiiHash())

fun BackgroundVO.backgroundHash(): Int =
        Objects.hash(cornerRadius, borderColor, borderWidth, backgroundColor, type, cornerRadii?.cornerRadiiHash())

/**
 * With all four corners null, Objects.hash starts at 1 and multiplies by 31 for each element,
 * giving 31^4 = 923521.
 */
fun CornerRadiiVO.cornerRadiiHash(): Int =
        Objects.hash(topLeft, topRight, bottomLeft, bottomRight)

fun RdsTextViewVO.textViewHash(): Int =
        Objects.hash(textExpression, maxLines, showEllipsis, action, textAlignment, lineSpacing, logging,
                backgroundColor, borderColor, borderWidth, cornerRadius, cornerRadii?.cornerRadiiHash(),
                text)
