/*
 * Optional payload for an add-to-wish action: vendor item id, a URL, a remove-wish URL and logging
 * data.
 */
package com.telvilia.mobile.common.dto.wish

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class AddToWishActionData(
    val vendorItemId: String? = null,
    val url: String? = null,
    val removeWishUrl: String? = null,
    val logging: LoggingVO? = null
) : VO
