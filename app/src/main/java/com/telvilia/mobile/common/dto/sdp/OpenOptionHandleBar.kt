/*
 * Immutable value of five optional strings, all defaulting to null, so callers set only the fields
 * they know.
 */
package com.telvilia.mobile.common.dto.sdp

import com.telvilia.mobile.foundation.dto.VO

data class OpenOptionHandleBar(
    val productId: String? = null,
    val itemId: String? = null,
    val vendorItemId: String? = null,
    val sourceType: String? = null,
    val pageSource: String? = null
) : VO
