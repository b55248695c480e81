/*
 * Collects launch-outcome values into one mutable AppLaunchSuccessData record through the setters,
 * and submit turns that record into an AppLaunchSuccessMetric. It sends the metric as an AmpEvent
 * tagged with AmpInfoCollector.getMemberSrl(), then resets the record. After submit every field is
 * back to its default, so a second submit with no new setter calls reports a failed launch with
 * null error values.
 */
package com.telvilia.mobile.monitoring.metric.launchsuccess

import com.telvilia.mobile.monitoring.crash.AmpInfoCollector
import com.telvilia.mobile.monitoring.event.AmpEvent
import com.telvilia.mobile.monitoring.metric.launchsuccess.data.AppLaunchSuccessData
import com.telvilia.mobile.monitoring.schema.AppLaunchSuccessMetric

class AppLaunchSuccessLoggerImp : AppLaunchSuccessLogger {
    private val data = AppLaunchSuccessData()
    override fun setAbListErrorCode(errorCode: String?) {
        data.abListErrorCode = errorCode
    }

    override fun setAbListErrorDescription(errorDescription: String?) {
        data.abListErrorDescription = errorDescription
    }

    override fun setAppLaunchSuccess(appLaunchSuccess: Boolean) {
        data.isAppLaunchSuccess = appLaunchSuccess
    }

    override fun setErrorTarget(errorTarget: String?) {
        // Keeps the first non-null target until reset, so a later call cannot overwrite it. A null
        // call leaves the field open.
        if (data.errorTarget == null) {
            data.errorTarget = errorTarget
        }
    }

    override fun setIntroErrorCode(errorCode: String?) {
        data.introErrorCode = errorCode
    }

    override fun setIntroErrorDescription(errorDescription: String?) {
        data.introErrorDescription = errorDescription
    }

    override fun setUsedFallback(usedFallback: Boolean) {
        data.isUsedFallback = usedFallback
    }

    override fun submit() {
        val model = AppLaunchSuccessMetric.Builder().run {
            // Sent as an Int, 1 for success and 0 for failure.
            setAppLaunchSuccess(data.appLaunchSuccessFlag)
            setUsedFallback(data.isUsedFallback)

            // A failed launch reports the merged intro or AB-list error and its text summary. A
            // successful launch that used the fallback instead attaches each non-null intro and
            // AB-list detail as an extra. A plain success attaches neither.
            if (!data.isAppLaunchSuccess) {
                setErrorCode(data.errorCode)
                setErrorDescription(data.errorDescription)
                setErrorType(data.describeError())
            } else if (data.isUsedFallback) {
                data.introErrorCode?.let {
                    putExtra(AppLaunchSuccessData.KEY_INTRO_ERROR_CODE, it)
                }
                data.introErrorDescription?.let {
                    putExtra(AppLaunchSuccessData.KEY_INTRO_ERROR_DESC, it)
                }
                data.abListErrorCode?.let {
                    putExtra(AppLaunchSuccessData.KEY_AB_ERROR_CODE, it)
                }
                data.abListErrorDescription?.let {
                    putExtra(AppLaunchSuccessData.KEY_AB_ERROR_DESC, it)
                }
            }

            setErrorTarget(data.errorTarget)
            setPageName("AppLaunch")

            build()
        }

        AmpEvent.EventSender().run {
            withModel(model)
            withMemberSrl(AmpInfoCollector.getMemberSrl())
            send()
        }

        // Clearing after the send means the next report starts from defaults and not from this
        // launch's errors.
        data.reset()
    }

}
