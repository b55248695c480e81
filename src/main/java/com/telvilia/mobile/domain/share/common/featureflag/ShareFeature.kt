/*
 * Holds the sharing feature flags and finds the share link for a page.
 */
package com.telvilia.mobile.domain.share.common.featureflag

import com.telvilia.mobile.foundation.dto.VO

data class ShareFeature(
    val rewardCashAvailable: Boolean = false,
    val shareLinks: List<ShareLink>? = null
) : VO {
    fun getShareLink(page: SharePage): String? {
        // The first entry whose page equals page.name wins; a null list or no match gives null.
        return shareLinks?.find { it.page == page.name }?.link
    }
}
