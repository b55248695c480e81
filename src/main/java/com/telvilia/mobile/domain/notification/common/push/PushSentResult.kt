/*
 * Callback that reports whether a push send succeeded.
 */
package com.telvilia.mobile.domain.notification.common.push

interface PushSentResult {
    fun onResult(isSuccess: Boolean)
}
