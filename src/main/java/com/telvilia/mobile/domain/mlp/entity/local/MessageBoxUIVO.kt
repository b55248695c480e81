/*
 * Holds display data for a message box: left, coupon and content rich text, a styled right button
 * with its own action type, a box action type and a shadow, all optional.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.mlp.interfaces.entity.ShadowVO
import com.telvilia.mobile.foundation.dto.VO

data class MessageBoxUIVO(
    val leftText: List<RichTextItemVO<*>>? = null,
    val leftTextStyle: StyleVO? = null,
    val isCoupon: Boolean = false,
    val coupon: List<RichTextItemVO<*>>? = null,
    val couponStyle: StyleVO? = null,
    val contentText: List<RichTextItemVO<*>>? = null,
    val rightButton: ButtonVO? = null,
    val rightButtonStyle: StyleVO? = null,
    val rightButtonActionType: String? = null,
    val actionType: String? = null,
    val shadow: ShadowVO? = null
) : VO
