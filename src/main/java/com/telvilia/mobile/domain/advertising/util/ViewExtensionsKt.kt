/*
 * Breadth-first walks over a view hierarchy. Both functions queue WeakReferences to views, visit
 * them level by level and skip any reference that has been cleared. forEachDescendant uses the
 * callback's result to decide whether to descend into a ViewGroup. findFirstDescendant tests the
 * receiver first and stops at the first view the callback accepts.
 */
package com.telvilia.mobile.domain.advertising.util

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * BFS 를 통한 모든 자식 View 들의 순회를 제공합니다.
 * 주의: Child View 를 순회하려면 조건이 만족하는 도중에 ViewGroup 타입인 경우에만 가능합니다.
 */
fun View.forEachDescendant(includeSelf: Boolean, callback: (View) -> Boolean) {
    val queue = LinkedList<WeakReference<View>>()
    // With includeSelf, the root is passed to the callback, so returning false for it skips the
    // whole tree; without it, the direct children are queued unconditionally.
    if (includeSelf) {
        queue.add(WeakReference(this))
    } else if (this is ViewGroup) {
        val count = childCount
        for (i in 0 until count) {
            queue.addLast(WeakReference(this.getChildAt(i)))
        }
    }

    while (queue.isNotEmpty()) {
        val child = queue.pollFirst()?.get() ?: continue
        // Returning false for a ViewGroup leaves its children out of the walk; for a plain View
        // the result has no effect.
        if (callback(child) && child is ViewGroup) {
            val count = child.childCount
            for (index in 0 until count) {
                queue.addLast(WeakReference(child.getChildAt(index)))
            }
        }
    }
}

fun View.findFirstDescendant(callback: (View) -> Boolean): View? {
    if (callback(this)) {
        return this
    }

    val queue = LinkedList<WeakReference<View>>()
    if (this is ViewGroup) {
        val count = childCount
        for (i in 0 until count) {
            queue.addLast(WeakReference(this.getChildAt(i)))
        }
    }

    while (queue.isNotEmpty()) {
        val child = queue.pollFirst()?.get() ?: continue
        if (callback(child)) {
            return child
        }

        if (child is ViewGroup) {
            val count = child.childCount
            for (index in 0 until count) {
                queue.addLast(WeakReference(child.getChildAt(index)))
            }
        }
    }

    // Reached only when no view in the tree matched.
    return null
}
