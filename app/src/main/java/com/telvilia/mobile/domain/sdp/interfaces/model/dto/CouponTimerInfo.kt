package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 쿠폰 타이머 정보
 */
data class CouponTimerInfo(
        val countDownTime     : Long?                    = null,
        val backgroundColor   : String?                  = null,
        val prefixTitle       : List<RichTextItemVO<*>>? = null,
        val suffixTitle       : List<RichTextItemVO<*>>? = null,
        val countDownStyle    : TextVO?                  = null,
        val startIcon         : ImageVO?                 = null
) : DTO
