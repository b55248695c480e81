/*
 * Response payload for removing a bundle item, carrying only optional logging data.
 */
package com.telvilia.mobile.domain.cart.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class CartRemoveBundleItemDTO(val logging: LoggingVO?) : DTO, Serializable
