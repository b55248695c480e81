/*
 * Looks up a string resource by name in the context's own package, and returns an empty string
 * when no context is given.
 */
package com.telvilia.mobile.rds.units.gnbbar.utils

import android.content.Context

internal object ResourcesUtil {
    fun getStringByName(context: Context?, name: String?): String {
        if (context == null) {
            return ""
        }
        val res = context.resources
        val id = res.getIdentifier(name, "string", context.packageName)
        return res.getString(id)
    }
}
