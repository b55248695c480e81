/*
 * Holds one optional review-detail link, null unless given.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class DetailAppLinkVO(
    val reviewDetailLink: String? = null
) : VO
