/*
 * Classifies the current process by name: main when the name equals the package name, ACRA when it
 * contains ":acra".
 */
package com.telvilia.mobile.startup

import android.content.Context

import com.telvilia.mobile.monitoring.util.Process

object ProcessUtils {
    /**
     * A null process name yields false.
     */
    fun isAcraProcess(context: Context): Boolean = Process.getProcessName(context)?.contains(":acra") ?: false

    fun isMainProcess(context: Context): Boolean = context.packageName == Process.getProcessName(context)
}
