/*
 * JSON response wrapper whose getRdata override returns the splash screen payload rData, which may
 * be null.
 */
package com.telvilia.mobile.domain.home.common.dto

import androidx.annotation.Keep
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

@Keep
data class JsonSplashScreenData(val rData: SplashScreenData? = null) : JsonResponse(), VO {
    override fun getRdata(): SplashScreenData? {
        return this.rData
    }
}
