/*
 * Carries a checkout gift wrapping option: its applied state, rich-text wording, logging event and
 * request URL.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field has a default value, and only eventData is a var, so it can be filled in after
 * construction.
 */
data class GiftWrappingOptionVO(
    val type: String? = null,
    val applied : Boolean = false,  // 포장이 적용되었는가?
    val description: List<RichTextItemVO<*>>? = null,
    val cancelText : List<RichTextItemVO<*>>? = null,  // 포장 버튼을 취소하는 문구
    val logging : EventModel? = null,
    val requestUrl: String? = null,
    var eventData : GiftWrappingOptionEventData? = null

) : VO
