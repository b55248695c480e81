package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

// 자동재시도 팝업
data class AutoRetryPopup(
    val flexbox: FlexBoxVO? = null,
    val style: StyleVO? = null, // 팝업 배경화면
    val countDownInterval: Long? = null, //count_down_interval
    val repeatCount: Int? = null, //repeat_count (n번반복)
    val retryFailAlert: PopupTemplateVO? = null, // 자동재시도 실패시 마지막 표시되는 팝업
    val action: ClickableInfo? = null,
    val logging: LoggingVO? = null
) : VO
