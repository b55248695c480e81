/*
 * Pairs a nullable view type string with nullable logging data in one serializable value object.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ResourceVO constructor(val viewType: String?,
                                  val logging: LoggingVO?) : Serializable, VO
