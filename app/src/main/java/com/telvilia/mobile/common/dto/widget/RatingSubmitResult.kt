/*
 * Holds a submitted rating with an optional modify URL and review id, and can be serialized.
 */
package com.telvilia.mobile.common.dto.widget

import java.io.Serializable

data class RatingSubmitResult(
    val rating: Int,
    val modifyUrl: String? = null,
    val reviewId: Long? = null,
) : Serializable
