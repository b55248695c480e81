/*
 * Contract for building a notification-center URL from a fallback URL and whether system
 * notifications are enabled.
 */
package com.telvilia.mobile.domain.notification.domain

import com.telvilia.mobile.foundation.arch.SingleUseCase

interface GetNotificationCenterDefaultUrlUseCase:
    SingleUseCase<GetNotificationCenterDefaultUrlUseCase.Params, String> {
    data class Params(
        val defaultUrl: String,
        val isNotificationEnabled: Boolean
    )
}
