/*
 * Benefit kinds a click can carry; valueOrNullOf matches exact, case-sensitive names and otherwise
 * returns null.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.entity

enum class BenefitsType {
    NONE, FOLLOW, SUBSCRIBE, ALL;

    companion object {
        @JvmStatic
        fun valueOrNullOf(str: String?): BenefitsType? {
            return values().firstOrNull { it.name == str }
        }
    }
}
