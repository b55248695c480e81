/*
 * Holds the visit identifiers that SdpImageTimeSpentLogger attaches to every image time-spent
 * event it sends.
 */
package com.telvilia.mobile.common.logger.image

import com.telvilia.mobile.foundation.dto.VO

data class SdpImageTimeSpentMetadata(
    val sdpVisitKey: String? = null,
    val vendorItemId: Long? = null,
    val productItemId: Long? = null,
    val itemId: Long? = null,
    val searchId: String? = null,
    val sourceType: String? = null,
) : VO
