/*
 * Holds two optional badge images, both null by default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class AuthenticityInfoVO(
        val authenticityBadge : ImageVO? = null,
        val pddBadge : ImageVO? = null,
): VO
