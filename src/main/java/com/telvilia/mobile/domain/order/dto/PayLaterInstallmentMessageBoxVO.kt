package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 할부 안내 메세지 데이터
 */
data class PayLaterInstallmentMessageBoxVO(
    /** 할부 안내 메세지 UI VO */
    val messageBox: MessageBoxVO? = null,
    /** 할부 안내 메세지 로깅 데이터 **/
    val logging: EventModel? = null
) : VO, Serializable
