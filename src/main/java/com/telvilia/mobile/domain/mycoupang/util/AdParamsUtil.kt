/*
 * Builds an optional JSON string of ad parameters, adding the system font scale through
 * TextSizeUtil only when an A/B flag read from a Hilt entry point is on.
 */
package com.telvilia.mobile.domain.mycoupang.util

import android.content.Context
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONObject

object AdParamsUtil {
    fun buildAdParams(context: Context?): String? {
        if (context == null) {
            return null
        }

        val adParams = JSONObject()

        val applicationContext = context.applicationContext

        val advertisingSingletonEntryPoint = EntryPointAccessors.fromApplication(applicationContext, AdvertisingSingletonEntryPoint::class.java) as AdvertisingSingletonEntryPoint
        if (advertisingSingletonEntryPoint.getAdvertisingABTest().isMclpSystemFontSizeEnabled()) {
            TextSizeUtil.addTextSizeInfo(context, adParams)
        }

        // Returns null rather than "{}" when nothing was added, for example when the flag is off.
        return if (adParams.length() == 0) null else adParams.toString()
    }
}
