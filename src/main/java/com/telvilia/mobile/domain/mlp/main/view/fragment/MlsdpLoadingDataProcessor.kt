/*
 * Answers the JS bridge call named getLandingData by handing the held landingData object to the
 * result callback and ignoring the incoming string.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import com.telvilia.mobile.domain.mlp.web.jsbridge.BaseJsProcessor
import com.google.gson.JsonObject

class MlsdpLoadingDataProcessor : BaseJsProcessor<String?>() {
    private var landingData: JsonObject? = null

    override fun process(s: String?, resultCallback: BaseJsProcessor.ResultCallback) {
        resultCallback.onResult(landingData)
    }

    override fun getName(): String? {
        return "getLandingData"
    }
}
