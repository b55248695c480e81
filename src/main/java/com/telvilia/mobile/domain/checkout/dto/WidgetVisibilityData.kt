/*
 * Immutable Serializable value pairing a template location id with a last-position flag and dy.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class WidgetVisibilityData(
    val templateLocationId: String,
    val isLastPosition: Boolean,
    val dy: Int
) : Serializable, VO
