/*
 * Extends RdsTextViewVO with animation settings: a map of TextAnimationVO values keyed by string
 * and a list of ViewAnimationVO values. Only these two are stored here; the other fifteen
 * parameters go to the superclass constructor in declaration order.
 */
package com.telvilia.front.datamodel.common.definition.business.animation.text

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.animation.text.TextAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * Non-null defaults (maxLines 0, showEllipsis true, lineSpacing 0f, borderWidth and cornerRadius
 * -1f, isRemoveFontPadding false) are forwarded as given, with no checks here. Star projections
 * let map values hold any data type, such as PriceDigitAnimationVO.
 */
open class AnimatedTextViewVO(
    var textAnimations: Map<String, TextAnimationVO<*>>? = null,
    var viewAnimations: List<ViewAnimationVO<*>>? = null,
    textExpression: List<RichTextItemVO<*>>? = null,
    maxLines: Int = 0,
    showEllipsis: Boolean = true,
    action: ActionVO<*>? = null,
    textAlignment: String? = null,
    lineSpacing: Float = 0.0f,
    logging: Any? = null,
    backgroundColor: String? = null,
    borderColor: String? = null,
    borderWidth: Float = -1.0f,
    cornerRadius: Float = -1.0f,
    cornerRadii: CornerRadiiVO? = null,
    text: String? = null,
    linearGradientTextColor: LinearGradientBackgroundVO? = null,
    isRemoveFontPadding: Boolean = false
) : RdsTextViewVO(
    textExpression,
    maxLines,
    showEllipsis,
    action,
    textAlignment,
    lineSpacing,
    logging,
    backgroundColor,
    borderColor,
    borderWidth,
    cornerRadius,
    cornerRadii,
    text,
    linearGradientTextColor,
    isRemoveFontPadding
), Serializable
