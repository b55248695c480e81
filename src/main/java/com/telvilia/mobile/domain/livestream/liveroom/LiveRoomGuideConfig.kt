/*
 * Holds the live room guide timings and allowed entry sources as process-wide mutable values,
 * filled first from the JSON string in GuideConfigPref and replaceable later through applyConfig.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.text.TextUtils
import org.json.JSONObject
import java.util.Collections

object LiveRoomGuideConfig {

    const val TAG = "LiveRoomGuideConfig"

    // 新人有效时间
    var newUserGuideDelay = 15
    // 新人首次停留多长时间关闭
    var newUserGuideDuration = 3
    // 老人有效时间
    var normalGuideDelay = 15
    // 老人首次停留多长时间关闭
    var normalGuideDuration = 3
    // 老人引导周期
    var normalGuideCycle = 1
    // 指定入口开启
    var guideSourceList :MutableList<String?>

    init {
        val config = GuideConfigPref.guideConfig
        var jsonObject: JSONObject? = null
        // A missing, blank or malformed stored string leaves jsonObject null, so the defaults and
        // the two built-in sources stay.
        if (!config.isNullOrBlank()) {
            jsonObject = try {
                JSONObject(config)
            } catch (ex: Exception) {
                null
            }
        }
        guideSourceList = Collections.synchronizedList(mutableListOf())
        guideSourceList.add("sdp_live")
        guideSourceList.add("home_live")
        applyConfig(jsonObject)
    }

    /**
     * Null input changes nothing; a non-null object resets each absent key to its default and
     * replaces the whole source list.
     */
    fun applyConfig(config: JSONObject?) {
        config?.run {
            newUserGuideDelay = optInt("newUserGuideDelay", 15)
            newUserGuideDuration = optInt("newUserGuideDuration", 3)
            normalGuideDelay = optInt("normalGuideDelay", 15)
            normalGuideDuration = optInt("normalGuideDuration", 3)
            normalGuideCycle = optInt("normalGuideCycle", 1)
            guideSourceList.clear()
            // Example: "sdp_live,,home_live" yields two sources; a missing key yields an empty
            // string, which leaves the list empty.
            val sourceList = optString("normalGuideSource").split(",")
            for (source in sourceList) {
                if (!TextUtils.isEmpty(source)){
                    guideSourceList.add(source)
                }
            }
        }
    }
}
