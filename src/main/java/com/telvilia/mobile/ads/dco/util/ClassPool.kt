/*
 * Declares a per-class instance pool where acquire may yield null and release reports success.
 */
package com.telvilia.mobile.ads.dco.util

import android.content.Context

interface ClassPool {
    fun <T> acquire(context: Context?, clazz: Class<T>): T?
    fun release(context: Context?, instance: Any): Boolean
    fun clear(context: Context? = null, clazz: Class<*>? = null)
}
