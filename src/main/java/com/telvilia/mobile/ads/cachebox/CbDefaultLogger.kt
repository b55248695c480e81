/*
 * Writes messages to the Android log under the configured name, prefixed with the environment and
 * followed by the cache item and the exception's stack trace.
 */
package com.telvilia.mobile.ads.cachebox

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

class CbDefaultLogger internal constructor(office: CbCacheBoxOffice) : CbLogger {
    private val office: CbCacheBoxOffice = office

    private fun stackTraceOf(tr: Throwable?): String {
        if (tr == null) return ""
        var rr = tr
        // The whole cause chain is walked, and if any link is an UnknownHostException, the trace
        // is omitted and only the message is logged.
        while (rr != null) {
            if (rr is UnknownHostException) {
                return ""
            } else {
                rr = rr.cause
            }
        }

        val sw = StringWriter()
        val pw = PrintWriter(sw)
        tr.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    override fun log(level: Int, msg: String, e: Throwable?, cacheItem: CbCacheItem?) {
        val tag = office.config.name
        val env = office.environment
        val str = stackTraceOf(e)
        Log.println(level, tag, "env[${env}] ${msg}\ncacheItem: $cacheItem\n${str}")
    }
}
