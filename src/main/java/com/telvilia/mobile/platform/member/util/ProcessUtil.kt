package com.telvilia.mobile.platform.member.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.telvilia.mobile.platform.member.init.Member

/**
 * The name of the process this code runs in, for the token-saving logs; null when it can't be read.
 */
internal fun getCurrentProcessName(): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Application.getProcessName()
    }
    val activityManager = Member.application2.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    return activityManager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
}
