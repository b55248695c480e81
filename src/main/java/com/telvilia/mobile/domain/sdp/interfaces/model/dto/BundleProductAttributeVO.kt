/*
 * Carries a bundle product's option pages, billing page and two style flags that default to false.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class BundleProductAttributeVO(
        val optionPages: List<AttributePageVO>?,
        val billingPage: BillingPageVO?,
        val implicitLog: ImplicitLogData?,
        val newUIStyle: Boolean = false,
        val telco: Boolean = false
): VO, ImplicitLogDataProvider {

    /**
     * Hands back the constructor's implicit log unchanged, which may be null.
     */
    override fun provideImplicitLog(): ImplicitLogData? {
        return implicitLog
    }
}
