/*
 * Carries the two boolean flags qvFlag and qatcFlag as a serializable value.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class QATCConfig(
        val qvFlag: Boolean,
        val qatcFlag: Boolean
) : VO, Serializable
