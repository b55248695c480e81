/*
 * Holds the mutable fields of one launch-success report and derives from them the values that the
 * logger sends.
 */
package com.telvilia.mobile.monitoring.metric.launchsuccess.data

class AppLaunchSuccessData {
    var isAppLaunchSuccess = false
    var isUsedFallback = false
    var errorTarget: String? = null
    var introErrorCode: String? = null
    var introErrorDescription: String? = null
    var abListErrorCode: String? = null
    var abListErrorDescription: String? = null

    val appLaunchSuccessFlag: Int
        get() = if (isAppLaunchSuccess) 1 else 0

    /**
     * The intro error takes priority over the AB-list error. With an intro code of null and an
     * AB-list code of "E2", the result is "E2".
     */
    val errorCode: String?
        get() = introErrorCode ?: abListErrorCode

    /**
     * Uses the same priority as errorCode, so the description can come from a different source
     * than the code when only one intro field is set.
     */
    val errorDescription: String?
        get() = introErrorDescription ?: abListErrorDescription

    fun reset() {
        isAppLaunchSuccess = false
        isUsedFallback = false
        errorTarget = null
        introErrorCode = null
        introErrorDescription = null
        abListErrorCode = null
        abListErrorDescription = null
    }

    /**
     * Reads only the intro code, with no AB-list fallback. With a target of "X" and no intro code,
     * the result is "Target: X, Code: null".
     */
    fun describeError() = "Target: $errorTarget, Code: $introErrorCode"

    companion object {
        const val KEY_INTRO_ERROR_CODE = "introErrorCode"
        const val KEY_INTRO_ERROR_DESC = "introErrorDescription"
        const val KEY_AB_ERROR_CODE = "ablistErrorCode"
        const val KEY_AB_ERROR_DESC = "ablistErrorDescription"
    }
}
