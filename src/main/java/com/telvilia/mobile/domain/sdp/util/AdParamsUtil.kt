/*
 * Builds URL-encoded JSON ad parameters, holding the system text-size scale only when the
 * advertising A/B test enables it.
 */
package com.telvilia.mobile.domain.sdp.util

import android.content.Context
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.net.URLEncoder
import kotlin.text.Charsets
import org.json.JSONObject

object AdParamsUtil {
    fun encodeAdParams(context: Context): String? {
        val jsonObject = JSONObject()

        // The A/B test comes from the Hilt entry point on the application context, so any Context
        // can be passed.
        val colorABTest = EntryPointAccessors.fromApplication(context.applicationContext, AdvertisingSingletonEntryPoint::class.java).getAdvertisingABTest()

        if (colorABTest.isMclpSystemFontSizeEnabled()) {
            TextSizeUtil.putSystemTextSizeScale(context, jsonObject)
        }
        // An empty object is never encoded; with the flag off the result is null.
        return if (jsonObject.length() != 0) URLEncoder.encode(jsonObject.toString(), Charsets.UTF_8.name()) else null
    }
}
