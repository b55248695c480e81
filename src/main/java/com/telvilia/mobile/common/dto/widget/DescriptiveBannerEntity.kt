/*
 * A list entity backed by optional card banner data, whose viewType string picks the view type and
 * whose logging is returned, or null without a banner.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO

class DescriptiveBannerEntity(
    val cardBannerInfo: CardBannerInfoVO? = null
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(cardBannerInfo?.viewType)
    }

    override fun getLoggingVO(): LoggingVO? {
        return cardBannerInfo?.logging
    }
}
