/*
 * Describes one CRM promotion whose text fields and item list may each be null; logging defaults
 * to null when omitted at construction.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.log.dto.LoggingVO

import java.io.Serializable

data class CRMPromotionData(
        val title: String?,
        val discount: String?,
        val description: String?,
        val promotionItems: List<CRMPromotionItemData>?,
        val logging: LoggingVO? = null
) : VO, Serializable
