/*
 * Builds MemberSavingOauthTokenFail log events carrying stack traces and sends them through
 * Member.logInteractor, doing nothing if no interactor is set.
 */
package com.telvilia.mobile.platform.member.util

import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.MemberSavingOauthTokenFail

/**
 * Frames are joined with spaces. Any exception while collecting them yields "".
 */
fun currentStackTrace(): String {
    return runCatching {
        Thread.currentThread().stackTrace
            .drop(3) // skip the innermost frames that belong to the trace call itself
            .joinToString(separator = " ")
    }.getOrDefault("")
}

/**
 * A null receiver logs nothing. A throwable without a message logs the text "null".
 */
fun Throwable?.logException(method: String) {
    if (this == null) return
    val details = runCatching {
        stackTrace.joinToString(separator = " ")
    }.getOrDefault("")

    MemberSavingOauthTokenFail.Builder("$method occur exception")
        .addExtra("throwable", message.toString())
        .addExtra("stacktrace", details)
        .build()
        .let {
            Member.logInteractor?.log(it)
        }
}

/**
 * Records the caller's current stack, not a throwable's, since there is no exception here.
 */
fun logFailure(method: String) {
    val trace = currentStackTrace()
    MemberSavingOauthTokenFail.Builder("$method execute failure")
        .addExtra("stacktrace", trace)
        .build()
        .let {
            Member.logInteractor?.log(it)
        }
}
