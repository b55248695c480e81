/*
 * Holds routing data as one immutable record that implements VO, with every field nullable so any
 * subset can be left unset.
 */
package com.telvilia.mobile.common.dto.router

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Each of the fifteen properties defaults to null, so callers can pass named arguments for just
 * the values they have. Being a data class, equals, hashCode, copy and toString cover all fifteen.
 * salePrice is kept as text, so no number parsing or formatting happens here.
 */
data class MoveToSdpDataVO(
        val searchId: String? = null,
        val productId: String? = null,
        val itemId: String? = null,
        val vendorItemId: String? = null,
        val image: ImageVO? = null,
        val feedId: String? = null,
        val sourceType: String? = null,
        val attachContributionToContext: Boolean? = null,
        val contribution: ContributionVO? = null,
        val categoryId: String? = null,
        val theme: String? = null,
        val productName: String? = null,
        val salePrice: String? = null,
        val campaignId: String? = null,
        val subSourceType: String? = null
) : VO
