/*
 * Shares one launch-success logger, created on first use, with every caller.
 */
package com.telvilia.mobile.monitoring.metric.launchsuccess

object AppLaunchMetricTrace {
    @JvmStatic
    val logger: AppLaunchSuccessLogger by lazy { AppLaunchSuccessLoggerImp() }
}
