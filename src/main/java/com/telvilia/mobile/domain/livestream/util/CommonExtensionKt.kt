/*
 * Adds list-valued entries to a MutableParam and returns the same instance for chaining.
 */
package com.telvilia.mobile.domain.livestream.util

import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.mappable.MutableParam

const val PARAM_VIDS = "vids"

fun MutableParam.appendVids(vids: List<String>): MutableParam = apply {
    appendParam(
        PARAM_VIDS,
        vids.joinToString(",")
    )
}

fun MutableParam.appendExcludeBypassLogging(ids: List<String>): MutableParam = apply {
    // Unlike vids, these ids are joined with a comma and a space.
    appendParam(
        "excludeBypassLogging",
        ids.joinToString(", ")
    )
}
