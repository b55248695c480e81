/*
 * Value object that holds a count as a plain Int.
 */
package com.telvilia.mobile.domain.notification.common.model

import com.telvilia.mobile.foundation.dto.VO

data class NotificationCountVO(val count: Int) : VO
