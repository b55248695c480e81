/*
 * Logs how the mega popup was closed. Each of the three listener callbacks maps to a click type
 * ("background", "xButton" or "backButton") and passes it, with the constructor's landing config,
 * to one shared routine. Cancel and close-button callbacks log nothing when popup actions are
 * enabled and the launch data defines its own outside-click or close-button action. The routine
 * sends either a schema log or a HomeSplashNudgeClose event, never both.
 */
package com.telvilia.mobile.domain.mlp.landing

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.extension.getTarget
import com.telvilia.mobile.domain.mlp.extension.getTargetOrLandingId
import com.telvilia.mobile.domain.mlp.extension.getTrafficType
import com.telvilia.mobile.domain.mlp.landing.dto.PopupLaunchData
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.main.view.fragment.refactor.MlpPopupListener
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.domain.mlp.monitor.schema.HomeSplashNudgeClose

class MlpMegaPopupLogger(
    private val config: MlpLandingConfig?,
    private val launchData: PopupLaunchData? = null,
) : MlpPopupListener {

    override fun onCancel() {
        // An outside-click action defined by the popup takes over the close logging
        if (MlpConfig.isPopupActionEnabled()) {
            val closeOutsideClick = launchData?.step2Data?.pageInfo?.outsideClick
            // Only a non-null outside-click entry suppresses the log, so missing launchData or
            // pageInfo still logs "background".
            if (closeOutsideClick != null) return
        }
        logPopupClose(config, "background")
    }

    override fun onCloseClicked() {
        // A close-button action defined by the popup takes over the close logging
        if (MlpConfig.isPopupActionEnabled()) {
            val closeAction = launchData?.step2Data?.pageInfo?.closeButton?.clickAction
            if (closeAction != null) return
        }
        logPopupClose(config, "xButton")
    }

    /**
     * Back presses are logged unconditionally, with no popup-action check.
     */
    override fun onBackPressed() {
        logPopupClose(config, "backButton")
    }

    /**
     * A null config or uri turns every URI-derived field below into null rather than skipping the
     * log.
     */
    private fun logPopupClose(config: MlpLandingConfig?, action: String) {
        if (MlpConfig.isSchemaLoggingEnabled()) {
            MlpSchemaLogger.getInstance().logSplashNudgeClose(config?.uri, action)
            // The early return keeps the schema path from also sending the legacy event.
            return
        }

        val builder = HomeSplashNudgeClose.Builder()
            .setEventName("mlp_mega_nudge")
            .setService("mlp")
            .setEventAction("click_close_splash_nudge")
            .setPageName("home")
            .setComponent("mlp_mega_nudge")
            .setClickType(action)
            .setTargetOrLandingId(config?.uri?.getTargetOrLandingId())
            .setTarget(config?.uri?.getTarget())
            .setTrafficType(config?.uri?.getTrafficType())
        // The event fields are fixed except the click type and the three values read from the
        // landing URI.
        FluentLogger.createEventBuilder() .addEvent(builder.build()) .send()
    }
}
