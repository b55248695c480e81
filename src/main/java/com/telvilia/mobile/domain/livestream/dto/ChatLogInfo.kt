/*
 * Holds three optional ids, an integer method defaulting to zero and an optional bubble type.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ChatLogInfo(val vendorItemId: Long? = null,
                       val productId: Long? = null,
                       val itemId: Long? = null,
                       val method: Int = 0,
                       val bubbleType: Int? = null) : DTO
