/*
 * Wraps a single notification count as an immutable value object.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.mobile.foundation.dto.VO

data class NotificationCountVO constructor(
        val count: Int
) : VO
