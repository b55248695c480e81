/*
 * Bundles an optional parameter map and referrer, both defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto.griftwrapping

import com.telvilia.mobile.foundation.dto.VO

data class GiftWrappingLandingParam(
    val data: Map<String?, Any?>? = null,
    val referrer: String? = null
) : VO
