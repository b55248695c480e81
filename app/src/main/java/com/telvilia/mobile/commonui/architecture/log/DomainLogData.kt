/*
 * Holds an optional string-keyed map of domain attributes and an optional ContributionVO
 * contribution record.
 */
package com.telvilia.mobile.commonui.architecture.log

import com.telvilia.mobile.common.dto.ContributionVO

data class DomainLogData(
    val domainInfoMap: Map<String, Any>?,
    val contribution: ContributionVO?
) {
    /**
     * Five fixed string names, available without an instance.
     */
    companion object {
        const val IS_LOYALTY_MEMBER = "isLoyaltyMember"
        const val KEYWORD = "keyword"
        const val CAMPAIGN_ID = "campaignId"
        const val DOMAIN_NAME = "domainName"
        const val CATEGORY_ID = "categoryId"
    }
}
