/*
 * Listens for trace dumps. Just before a dump, it captures the context's current activity info.
 * After the dump, it reports the ANR using that captured info and logs any failure instead of
 * rethrowing it.
 */
package com.telvilia.mobile.monitoring.anr

import com.telvilia.mobile.infra.amp.ActivityInfo
import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.infra.amp.trace.TraceDumpListener
import com.telvilia.mobile.foundation.util.L

import java.io.File

class AnrReporter(private val context: Context) : TraceDumpListener {
    companion object {
        const val TAG = "AnrReporter"
    }

    private var activityInfo: ActivityInfo? = null

    override fun onPreTraceDump(file: File) {
        activityInfo = context.activityInfo
    }

    override fun onPostTraceDump(file: File) {
        try {
            reportAnr(context, file, activityInfo)

        } catch (t: Throwable) {
            L.error(TAG, t.message)
        }
    }
}
