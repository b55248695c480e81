/*
 * Carries the optional URL of the next bundle page, null unless supplied.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class BundleSeeMoreDetail(
    val nextBundlePageUrl: String? = null
) : DTO
