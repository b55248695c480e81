/*
 * Collects step-up authentication options through chained setters, each of which stores one value
 * and returns this builder via apply. configureIntent then writes the options as intent extras,
 * and getTargetClass names StepUpAuthenticationBridgeActivity as the target. The values reach the
 * intent only when configureIntent runs, so the setters must be called before that.
 */
package com.telvilia.mobile.platform.member.authbridge.deeplink

import android.content.Intent
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder
import com.telvilia.mobile.platform.member.authbridge.view.StepUpAuthenticationBridgeActivity
import org.json.JSONObject

internal class StepUpAuthenticationBridgeRemoteIntentBuilderImpl :
    ActivityIntentBuilder<StepUpAuthenticationBridgeRemoteIntentBuilder>(),
    StepUpAuthenticationBridgeRemoteIntentBuilder {
    private var returnUrl: String? = null
    private var cancelUrl: String? = null
    private var acrValues: String? = null
    private var stepUpSessionId: String? = null
    /**
     * Holds any map. configureIntent writes it as a JSON string, not as a bundle.
     */
    private var extraParams: Map<*, *>? = null
    private var hideProgressBar: Boolean = false

    override fun setReturnUrl(
        returnUrl: String?
    ): StepUpAuthenticationBridgeRemoteIntentBuilderImpl =
        apply {
            this.returnUrl = returnUrl
        }

    override fun setCancelUrl(
        cancelUrl: String?
    ): StepUpAuthenticationBridgeRemoteIntentBuilderImpl =
        apply {
            this.cancelUrl = cancelUrl
        }

    override fun setAcrValues(
        acrValues: String?
    ): StepUpAuthenticationBridgeRemoteIntentBuilderImpl =
        apply {
            this.acrValues = acrValues
        }

    override fun setStepUpSessionId(
        stepUpSessionId: String?
    ): StepUpAuthenticationBridgeRemoteIntentBuilderImpl =
        apply {
            this.stepUpSessionId = stepUpSessionId
        }

    override fun setExtraParams(
        extraParams: Map<*, *>?
    ): StepUpAuthenticationBridgeRemoteIntentBuilderImpl =
        apply {
            this.extraParams = extraParams
        }

    override fun setHideProgressBar(
        hideProgressBar: Boolean
    ): StepUpAuthenticationBridgeRemoteIntentBuilderImpl =
        apply {
            this.hideProgressBar = hideProgressBar
        }

    /**
     * Null strings are still put under their keys, so those keys exist with null values. Only
     * extraParams is skipped when it is null.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("return_url", returnUrl)
        intent.putExtra("cancel_url", cancelUrl)
        intent.putExtra("KEY_ACR_VALUES", acrValues)
        intent.putExtra("KEY_STEP_UP_SESSION_ID", stepUpSessionId)
        extraParams?.let {
            // JSONObject(Map) turns the map into JSON text, so mapOf("a" to 1) becomes {"a":1}.
            intent.putExtra("extraParams", JSONObject(it).toString())
        }
        // This extra is always written, so false is sent explicitly if setHideProgressBar was
        // never called.
        intent.putExtra("hide_progress_bar", hideProgressBar)
    }

    override fun getTargetClass(): Class<*> = StepUpAuthenticationBridgeActivity::class.java
}
