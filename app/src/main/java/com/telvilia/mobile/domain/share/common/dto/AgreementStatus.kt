/*
 * String constants naming agreement states; AffiliateMarketingVO defaults its status to INVALID.
 */
package com.telvilia.mobile.domain.share.common.dto

class AgreementStatus {
    companion object {
        const val INVALID = "INVALID"
        const val OPT_IN = "OPT-IN"
        const val OPT_OUT = "OPT-OUT"
        const val UNACCEPTED = "UNACCEPTED"
    }
}
