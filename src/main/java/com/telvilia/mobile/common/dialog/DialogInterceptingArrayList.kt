/*
 * Wraps a list of views so that every successful add also hands the new view to the interceptor.
 */
package com.telvilia.mobile.common.dialog

import android.view.View

internal class DialogInterceptingArrayList(
    original: ArrayList<View>
) : ArrayList<View>(original) {

    override fun add(element: View): Boolean {
        // If the underlying add throws, the method returns false and the view is not intercepted.
        // Interception happens only after the element is stored.
        val runCatching = runCatching { super.add(element) }
        if (runCatching.isFailure) return false
        DialogInterceptionHelper.interceptView(element)
        return runCatching.getOrThrow()
    }

    override fun remove(element: View): Boolean = super.remove(element)

    override fun lastIndexOf(element: View): Int = super.lastIndexOf(element)


    override fun indexOf(element: View): Int = super.indexOf(element)

    override val size: Int
        get() = super.size

    override fun contains(element: View): Boolean = super.contains(element)
}
