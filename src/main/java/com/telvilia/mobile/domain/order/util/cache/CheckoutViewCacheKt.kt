/*
 * Extension helpers that move cacheable views out of a layout into a CheckoutViewCache and take
 * them back out as a requested type.
 */
package com.telvilia.mobile.domain.order.util.cache

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telvilia.mobile.domain.order.util.removeFromParent

inline fun <reified T: View> CheckoutViewCache?.findCachedView(key: String): T? = this?.acquire(key) as? T

/**
 * If the parent itself can be cached, it is cached alone. Otherwise only its direct children are
 * tried, not deeper descendants.
 */
fun CheckoutViewCache?.cacheViewTree(parent: View) {
    if(this == null)
        return

    if(cacheView(parent)) return

    parent.let { item ->
        if (item !is ViewGroup) {
            return@let
        }

        item.children.forEach { view ->
            cacheView(view)
        }
    }
}

private fun CheckoutViewCache?.cacheView(view: View): Boolean {
    if(this == null || view !is ICacheableView<*>)
        return false

    // Only an empty key string is rejected here; a null key becomes "null" through toString and is
    // cached under that.
    val key = view.getCacheKey().toString()
    if(key.isNotEmpty()) {
        release(key, view)
        view.removeFromParent()

        return true
    }
    return false
}
