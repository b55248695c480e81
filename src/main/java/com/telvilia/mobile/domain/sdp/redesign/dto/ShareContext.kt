/*
 * Holds product ids and share text for a share action; every field has a default, and the nullable
 * strings default to empty rather than null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.foundation.dto.DTO
import kotlin.jvm.Transient

/**
 * Only affiliateMarketingVO can be reassigned, and its backing field is transient, so Java
 * serialization skips it.
 */
data class ShareContext(
        val productId: Long = 0,
        val vendorItemId: Long = 0,
        val itemId: Long = 0,
        val shareTitle: String? = "",
        val shareImage: String? = "",
        val productIsInvalid: Boolean = false,
        val visitKey: String? = "",

        @Transient
        var affiliateMarketingVO: AffiliateMarketingVO? = null) : DTO
