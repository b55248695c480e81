/*
 * Reads a scroll behavior type from any value that converts to JSON.
 */
package com.telvilia.mobile.ads.dco.ui.model

import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.telvilia.mobile.ads.dco.util.toJsonElement

/**
 * Reads scrollBehavior.type, where "rolling" gives true and "none" gives false; a null receiver, a
 * missing object or any other string gives null.
 */
fun Any?.isScrollRolling(): Boolean? {
    return this?.toJsonElement()?.getAsJsonObjectOrNull()?.get("scrollBehavior")?.getAsJsonObjectOrNull()?.get("type")?.getAsStringOrNull()?.let { type ->
        when (type) {
            "rolling" -> return true
            "none" -> return false
            else -> null
        }
    }
}
