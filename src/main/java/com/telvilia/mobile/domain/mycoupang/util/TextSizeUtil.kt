/*
 * Writes the configuration's font scale, for example 1.3, into the given JSON object.
 */
package com.telvilia.mobile.domain.mycoupang.util

import android.content.Context
import org.json.JSONObject

internal object TextSizeUtil {
    fun addTextSizeInfo(context: Context, adInfo: JSONObject) {
        adInfo.put("systemTextSizeScale", context.resources.configuration.fontScale)
    }
}
