/*
 * Holds the settings of an auto-retry popup, all nullable and null by default; AutoRetryPopupDTO
 * reads its repeatCount to decide whether another retry is allowed.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

/**
 * repeatCount here is the limit; the count reached so far lives in AutoRetryPopupDTO.repeatCount
 * and is compared in isRetryAvailable.
 */
data class AutoRetryPopup(
    val flexbox: FlexBoxVO? = null,
    val style: StyleVO? = null,
    val countDownInterval: Long? = null,
    val repeatCount: Int? = null,           // 총 repeat 횟수 (-1 이면 무제한)
    val backgroundColor: String? = null,    // 배경 색상
    val action: ActionInfo? = null,
    val closeButton: ImageVO? = null,
    val logging: LoggingVO? = null,
) : VO
