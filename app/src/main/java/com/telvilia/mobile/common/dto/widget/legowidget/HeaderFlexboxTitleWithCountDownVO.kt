package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * [flexbox 형태의 제목 + 데드라인 까지 남은 시간 카운트 다운] 텍스트를 가진 헤더 뷰 데이터
 *
 * [titleFlexbox] flexbox 형태의 헤더 텍스트
 * [deadlineMillis] 카운트다운의 마감 시각(milliseconds).
 **/
data class HeaderFlexboxTitleWithCountDownVO(
    val deadlineMillis: Long? = null,
    val titleFlexbox: FlexBoxVO? = null
): HeaderVO(), VO
