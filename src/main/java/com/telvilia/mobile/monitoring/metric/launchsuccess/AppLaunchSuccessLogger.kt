/*
 * Declares how a launch-success report is filled in: the outcome, fallback use and intro or
 * AB-list error details are set in any order, then submit sends the report.
 */
package com.telvilia.mobile.monitoring.metric.launchsuccess

interface AppLaunchSuccessLogger {
    fun setAbListErrorCode(errorCode: String?)
    fun setAbListErrorDescription(errorDescription: String?)
    fun setAppLaunchSuccess(appLaunchSuccess: Boolean)
    fun setErrorTarget(errorTarget: String?)
    fun setIntroErrorCode(errorCode: String?)
    fun setIntroErrorDescription(errorDescription: String?)
    fun setUsedFallback(usedFallback: Boolean)
    fun submit()
}
