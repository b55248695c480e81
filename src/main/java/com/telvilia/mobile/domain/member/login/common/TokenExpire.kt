/*
 * Sends a login-tracking event for an expired token, tagged with the request URL minus its query
 * string and the milliseconds since the last access token was issued.
 */
package com.telvilia.mobile.domain.member.login.common

import android.net.Uri
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.member.schema.MobileLoginTracking
import com.telvilia.mobile.platform.member.init.Member

private fun stripQuery(url: String?): String? {
    return try {
        val uri = Uri.parse(url)
        uri.buildUpon().clearQuery().build().toString()
    } catch (e: Exception) {
        url
    }
}

internal fun logTokenExpire(event: String, url: String?) {
    val lastAccessTokenIssueTime = Member.getMemberInfoCache().lastAccessTokenIssueTime
    var elapsedTimeFromLastAccessTokenIssued: Long = 0
    // An issue time of 0 is treated as unknown, so the elapsed time stays 0 instead of becoming
    // the whole current epoch time.
    if (lastAccessTokenIssueTime != 0L) {
        elapsedTimeFromLastAccessTokenIssued = System.currentTimeMillis() - lastAccessTokenIssueTime
    }

    val builder = MobileLoginTracking.Builder(event)
        .setUrl(stripQuery(url))
        .addExtra("elapsedTimeFromLastAccessTokenIssued", elapsedTimeFromLastAccessTokenIssued.toString())

    FluentLogger.createEventBuilder().withModel(builder.build()).send()
}
