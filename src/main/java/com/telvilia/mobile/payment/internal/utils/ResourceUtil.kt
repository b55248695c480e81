/*
 * Looks up a string resource, returning null for a non-positive id or when the lookup throws,
 * after passing the exception to L.error.
 */
package com.telvilia.mobile.payment.internal.utils

import android.content.res.Resources
import com.telvilia.mobile.payment.internal.util.L

internal object ResourceUtil {
    @JvmStatic
    fun getStringOrNull(res: Resources, id: Int): String? =
        try { if (id > 0) res.getString(id) else null } catch (e: Exception) { L.error(javaClass.simpleName, e); null }
}
