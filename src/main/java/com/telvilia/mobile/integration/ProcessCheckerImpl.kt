/*
 * Adapts ProcessUtils to the ProcessChecker interface, answering the crash-report check with
 * isAcraProcess and the main-process check with isMainProcess.
 */
package com.telvilia.mobile.integration

import android.content.Context
import com.telvilia.mobile.common.util.ProcessChecker
import com.telvilia.mobile.startup.ProcessUtils

class ProcessCheckerImpl: ProcessChecker {

    override fun isCrashReportProcess(context: Context): Boolean {
        return ProcessUtils.isAcraProcess(context)
    }

    override fun isMainProcess(context: Context): Boolean {
        return ProcessUtils.isMainProcess(context)
    }
}
