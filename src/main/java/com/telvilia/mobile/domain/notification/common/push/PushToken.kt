/*
 * Exposes the current push token; callers must handle null.
 */
package com.telvilia.mobile.domain.notification.common.push

interface PushToken {
    val token: String?
}
