/*
 * Creates one session identity per provider instance: a start time and an ID derived from it, both
 * fixed for the instance's lifetime.
 */
package com.telvilia.mobile.common.session

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class AppSessionProviderImpl : AppSessionProvider {
    private val sessionStartTime: Date = Date()
    private val sessionId: String = createSessionId(sessionStartTime)

    /**
     * Yields a 14-digit local timestamp, a hyphen, then a random UUID; the UUID keeps two IDs made
     * in the same second distinct.
     */
    private fun createSessionId(date: Date): String {
        val formattedDate = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(date)
        return "$formattedDate-${UUID.randomUUID()}"
    }

    override fun getSessionId() = sessionId

    override fun getSessionStartTime() = sessionStartTime
}
