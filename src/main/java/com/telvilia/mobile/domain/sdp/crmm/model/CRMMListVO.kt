/*
 * Holds the whole stamp list response: title, categories, extra list entities, snack bar
 * impression logging and a threshold. Every field defaults to empty or zero.
 */
package com.telvilia.mobile.domain.sdp.crmm.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CRMMListVO(
        val title: List<TextAttributeVO> = emptyList(),
        val categories: List<CRMMCategoryDTO> = emptyList(),
        val entityList: List<CommonListEntity> = emptyList(),
        val snackBarImpressionlogging: LoggingVO = LoggingVO(),
        val threshold: Long = 0) : VO
