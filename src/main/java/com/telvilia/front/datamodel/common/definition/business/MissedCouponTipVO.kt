/*
 * Holds one missed-coupon tip: rich-text label, amount, title and description, an optional top
 * badge, two Long amounts and a UI state.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO

import java.io.Serializable

/**
 * selectedItemsValue and threshold default to 0 when not given, while every other field defaults
 * to null.
 */
open class MissedCouponTipVO(
    var couponLabel : List<RichTextItemVO<*>>? = null,          // 쿠폰 라벨명
    var value: List<RichTextItemVO<*>>? = null,                 // 쿠폰 금액
    var title: List<RichTextItemVO<*>>? = null,
    var desc: List<RichTextItemVO<*>>? = null,
    var topTextBadge: TextBadgeVO? = null,
    var selectedItemsValue: Long = 0,
    var threshold : Long = 0,
    var uiState: MissedCouponProgressViewUiStateVO? = null      // 쿠폰 UI 상태
) : Serializable
