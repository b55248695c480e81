/*
 * Wraps a nullable summary section as a cart-interstitial list row with the summary view type; its
 * logging data is taken from that section.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.CommonListEntityDividers
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.foundation.dto.VO

class InterstitialSummaryVO(
    var summarySection: SummarySection?
): CommonListEntity, VO {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.CART_INTERSTITIAL_SUMMARY
    }

    /**
     * Null when the section is unset; the section is a var, so this can change after construction.
     */
    override fun getLoggingVO(): LoggingVO? {
        return summarySection?.loggingVO
    }

    /**
     * The divider comes from the shared helper, as for other list rows.
     */
    override fun getDividerVO(): DividerVO {
        return CommonListEntityDividers.dividerOf(this)
    }
}
