/*
 * Network response envelope whose getRdata exposes the parsed onboarding data, which may be null.
 */
package com.telvilia.mobile.domain.startup.onboarding.model

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonOnboardingResponse(
    val rData: OnboardingDataVO? = null
) : JsonResponse() {

    override fun getRdata() = rData
}
