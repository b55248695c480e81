/*
 * Reuses instances from the shared class pool and, when none is pooled, builds them by reflection
 * through a no-arg, Context or (width, height) constructor.
 */
package com.telvilia.mobile.ads.dco.util

import android.content.Context
import android.view.ViewGroup

/**
 * support simple methods to reduce creation overhead
 */
object ObjectPool {

    fun getOrCreate(context: Context?, clazz: Class<*>): Any {
        // A null context looks up and constructs with no arguments; otherwise the Context
        // constructor is used.
        return if (context == null) {
            Singleton.classPool.acquire(null, clazz) ?: clazz.getDeclaredConstructor().newInstance()
        } else {
            Singleton.classPool.acquire(context, clazz)
                ?: clazz.getDeclaredConstructor(Context::class.java).newInstance(context)
        }
    }

    fun createLayoutParams(
        clazz: Class<*>,
        width: Int?,
        height: Int?
    ): ViewGroup.MarginLayoutParams {
        val lp =
            Singleton.classPool.acquire(null, clazz) as ViewGroup.MarginLayoutParams?
        if (lp != null) {
            // Pooled params get both sizes reset; null sizes become 0.
            lp.width = width.intOrZero()
            lp.height = height.intOrZero()
            return lp
        }
        return clazz.getDeclaredConstructor(Int::class.java, Int::class.java)
            .newInstance(width.intOrZero(), height.intOrZero()) as ViewGroup.MarginLayoutParams
    }

}
