package com.telvilia.mobile.commonui.rds.renderengine.debug

import android.view.View
import com.telvilia.mobile.commonui.BuildConfig
import com.telvilia.mobile.commonui.R

private fun isQaBuild(): Boolean {
    return BuildConfig.BUILD_TYPE.equals(other = "qa", ignoreCase = true)
}

/**
 * Stores a value only in QA builds. A null value is skipped, so any earlier entry under that key
 * stays in place.
 */
fun View.putDebugInfo(key: SduiDebugInfoKey, value: String?) {
    if (isQaBuild().not()) {
        return
    }

    if (value == null) {
        return
    }

    // Reuse the map already stored on the view, or attach a new one on first use
    val map = getTag(R.id.lego_debug_info) as? MutableMap<Any, Any?>
        ?: mutableMapOf<Any, Any?>().also { setTag(R.id.lego_debug_info, it) }
    map[key.value] = value
}
