package com.telvilia.mobile.domain.order.view.util.cache

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telvilia.mobile.domain.order.view.util.removeFromParent

/**
 * Tags only a different view; a view that is itself ICacheableView is found directly by cacheView.
 */
internal fun ICacheableView?.setCacheTag(view: View?) {
    if (this != null && view != null && view != this) {
        view.tag = this
    }
}

/**
 * View에 대하여 Cache를 땡기고, 있을 경우 반환해주는 Wrapper function
 */
internal fun CheckoutViewCache?.getCachedView(key: String): View? {
    return this?.obtainView(key) as? View
}

/**
 * View를 Cache에 삽입한다.
 * ICacheableView인 경우에만 삽입되며, 그렇지 않을 경우 삽입되지 않는다.
 * @param view          Cache 삽입될 View
 * @return              성공적으로 Cache되었다면 true, 아니면 false를 반환한다.
 */
private fun CheckoutViewCache?.cacheView(view: View): Boolean {
    if (this == null) return false

    val key = (view as? ICacheableView)
        ?: (view.tag as? ICacheableView)
        ?: return false

    val strKey = key.key().toString()
    // An empty key caches nothing and leaves the view attached.
    if (strKey.isNotEmpty()) {
        recycleView(strKey, view)
        // Detached after recycling so the cached view can later be added to another parent.
        view.removeFromParent()
        return true
    }
    return false
}

internal fun CheckoutViewCache?.cacheViewTree(parent: View) {
    if (this == null) return
    // A cached parent takes its children with it; otherwise only direct children are tried, not
    // deeper descendants.
    if (cacheView(parent)) return

    if (parent is ViewGroup) {
        parent.children.forEach {
            cacheView(it)
        }
    }
}
