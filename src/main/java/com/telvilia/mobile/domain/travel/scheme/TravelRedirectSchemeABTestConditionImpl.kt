/*
 * Decides how the travel redirect test treats a scheme. Only list-page schemes are targets. For
 * those, the action result depends on whether the productType URL parameter is a supported known
 * travel product type.
 */
package com.telvilia.mobile.domain.travel.scheme

import com.telvilia.mobile.domain.travel.common.scheme.TravelRedirectSchemeABTestCondition
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType

class TravelRedirectSchemeABTestConditionImpl(private val travelListPageSchemeParser: TravelListPageSchemeParser) : TravelRedirectSchemeABTestCondition {
    override fun isTargetScheme(scheme: String?): Boolean {
        return travelListPageSchemeParser.isListPageScheme(scheme)
    }

    override fun doAction(scheme: String?): Boolean {
        // Any scheme that is not a list page yields true without reading parameters.
        return if (travelListPageSchemeParser.isListPageScheme(scheme)) {
            TravelProductType.checkSupportedKnownType(travelListPageSchemeParser.getUrlParameter(scheme, "productType"))
        } else true
    }
}
