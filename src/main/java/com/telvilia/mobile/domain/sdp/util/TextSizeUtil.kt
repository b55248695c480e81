/*
 * Stores the device font scale under "systemTextSizeScale" in the given JSON object, overwriting
 * any earlier value; JSONException is declared because JSONObject.put can throw it.
 */
package com.telvilia.mobile.domain.sdp.util

import android.content.Context
import org.json.JSONException
import org.json.JSONObject

object TextSizeUtil {
    /**
     * Info = ad_info_json 속에 fontScale 값을 넣는 메소드
     */
    @Throws(JSONException::class)
    fun putSystemTextSizeScale(context: Context, adInfo: JSONObject) {
        adInfo.put(
            "systemTextSizeScale", context.getResources().getConfiguration().fontScale
        )
    }
}
