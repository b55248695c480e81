/*
 * Holds the settings of a one-touch purchase order button as a Data subtype: plain and rich-text
 * labels for the normal and in-progress states, the order request URL with its payload map,
 * follow-up URLs, styling and slide-gesture tuning.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.checkout.dto.Data

/**
 * Every property has a default, so an instance builds from any subset of fields; itemStyle alone
 * is a var and can be replaced after construction.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_ORDER_BTN_V4")
data class OneTouchPurchaseOrderItemV4VO(
    val inProgressText: String? = null,
    val rdsInProgressText: List<RichTextItemVO<*>>? = null,
    val normalText: String? = null,
    val rdsNormalText: List<RichTextItemVO<*>>? = null,
    val orderButtonText: List<TextAttributeVO>? = null,
    /**  주문하기 API */
    val orderRequestUrl: String? = null,
    val orderRequestData: Map<String, Any>? = null,
    val underButtonText: String? = null,
    val wowSignupUrl: String? = null,
    val reLandingRequestUrl: String? = null,
    val redirectUrl: String? = null,
    /**  스타일 */
    var itemStyle: OneTouchPurchaseOrderItemStyleVO? = null,

    val slideCompletionRatio: Float? = null,
    val slideButtonPadding: MarginVO? = null,
    /**
     *  추가 히트 영역
     */
    val extraEndTouchArea: Int = 0,
    /**
     *  슬라이딩시 마다 진동을 줄지 여부
     *  default false
     */
    val enableHapticFeedback: Boolean = false

) : Data()
