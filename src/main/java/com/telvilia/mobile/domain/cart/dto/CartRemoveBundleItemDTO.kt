/*
 * A Serializable DTO that carries only an optional LoggingVO for removing a bundle item.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class CartRemoveBundleItemDTO (
        val logging: LoggingVO?
) : DTO, Serializable
