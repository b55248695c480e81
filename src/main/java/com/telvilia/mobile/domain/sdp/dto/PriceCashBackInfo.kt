/*
 * Immutable DTO for a cashback price block: CashbackDetail rows, rich-text titles, a
 * CashbackDiscount, logging, a divider type and title styling.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field except displayTitleBorder is nullable and defaults to null; the title border stays
 * off unless it is set.
 */
data class PriceCashBackInfo(
    val opacity: Float? = null,
    val priceList: List<CashbackDetail>? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val cashbackTitle: List<RichTextItemVO<*>>? = null,
    val cashbackDiscount: CashbackDiscount? = null,
    val logging: LoggingVO? = null,
    val dividerType: DividerType? = null,
    val titleBackgroundColor: String? = null,
    val displayTitleBorder: Boolean = false
) : DTO
