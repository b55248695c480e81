package com.telvilia.mobile.foundation.mvp.internal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log

/**
 * Writes an MVP call-order message to the log; a null context (a detached fragment) changes nothing.
 */
fun logMessage(context: Context?, tag: String, message: String) {
    Log.w(tag, message)
}

/**
 * The activity that the context is or wraps, or null.
 */
fun findActivity(context: Context?): Activity? {
    var current = context
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
