/*
 * Carries a billing page's header, footer, billing details and bottom button, and hands its own
 * implicit log to ImplicitLogDataProvider callers.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

/**
 * newUIStyle is the only non-nullable field.
 */
data class BillingPageVO(
    val header: AttributeHeaderFooterVO?,
    val footer: AttributeHeaderFooterVO?,
    val billingInfo: BundleProductBillingVO?,
    val bottomButton: ButtonUnitVO?,
    val implicitLog: ImplicitLogData?,
    val newUIStyle: Boolean,
): VO, ImplicitLogDataProvider {
    /**
     * Returns the stored implicitLog as is, so null means no log.
     */
    override fun provideImplicitLog(): ImplicitLogData? {
        return implicitLog
    }
}
