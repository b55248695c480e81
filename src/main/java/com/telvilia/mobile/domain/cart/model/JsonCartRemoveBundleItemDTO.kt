/*
 * Top-level JSON wrapper whose rData holds the bundle-removal payload.
 */
package com.telvilia.mobile.domain.cart.model

import com.telvilia.mobile.foundation.dto.DTO

import java.io.Serializable

data class JsonCartRemoveBundleItemDTO(val rData: CartRemoveBundleItemDTO?) : DTO, Serializable
