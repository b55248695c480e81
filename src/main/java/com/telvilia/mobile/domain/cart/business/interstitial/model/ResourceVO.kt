/*
 * Serializable pairing of a nullable view type string with nullable logging data.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ResourceVO(
    val viewType: String?,
    val logging: LoggingVO?
): Serializable, VO
