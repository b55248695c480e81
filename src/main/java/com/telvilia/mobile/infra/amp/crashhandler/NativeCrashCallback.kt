/*
 * Single-method callback, usable as a lambda, receiving a native crash's possibly null path; it
 * may throw JSONException.
 */
package com.telvilia.mobile.infra.amp.crashhandler

import com.telvilia.mobile.infra.amp.Context
import org.json.JSONException

fun interface NativeCrashCallback {
    @Throws(JSONException::class)
    fun onNativeCrash(context: Context, path: String?)
}
