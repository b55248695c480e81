/*
 * Generic notification part holding an optional type tag, typed payload and id.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

import com.telvilia.mobile.foundation.dto.VO

open class NotificationComponent<T : ComponentData>(val type: String? = null, val data: T? = null, val id: String? = null) : VO
