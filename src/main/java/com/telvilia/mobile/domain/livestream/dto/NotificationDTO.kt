/*
 * Wraps a notification payload held as untyped, nullable data that callers must cast.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class NotificationDTO(
        val rData : Any?
) : DTO
