/*
 * Builds lazies that take their module from a container supplied by a producer; the inject path
 * passes a producer that searches from the view outward. The search tries the nearest fragment
 * tagged on the view or its ancestors, then the hosting activity, then the first visible fragment
 * of a FragmentActivity that holds a container.
 */
package com.telvilia.mobile.common.module.di

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.module.findActivity
import kotlin.reflect.KClass

fun <T> View.createLazy(
    kc: KClass<*>? = null,
    c: Class<*>? = null,
    s: String? = null,
    containerProducer: () -> HasScopedModuleContainer,
    function: (() -> ScopedModuleProvider.Factory)? = null
): Lazy<T> {
    return ScopedModuleLazy(kc, c, containerProducer, s, function)
}

private fun getFragmentFromTag(view: View?): Fragment? {
    // A missing view or tag gives null, and a tag that is not a Fragment also gives null below.
    val tag = view?.getTag(getFragmentTagKey()) ?: return null
    return if (tag is Fragment) tag else null
}

private fun findFragment(view: View?): Fragment? {
    var temp = view
    while (temp != null) {
        val findFragment = getFragmentFromTag(temp)
        if (findFragment != null) {
            return findFragment
        }
        // The root's parent is not a View, so the walk ends there and the loop returns null.
        temp = temp.parent.takeIf { it is View } as View?
    }
    return null
}
// fragment container 구해서, fragmentTag 가져오고.
fun <T> View.injectLazy(clazz: Class<*>): Lazy<T> {
    return createLazy(c = clazz, containerProducer = { resolveContainer() })
}

/**
 * The module of type T from the view's nearest container, looked up on first read.
 */
inline fun <reified T : Any> View.inject(): Lazy<T> = injectLazy(T::class.java)

private fun View.resolveContainer(): HasScopedModuleContainer {
    return this.findModuleContainer()
}

fun View.findModuleContainer(): HasScopedModuleContainer {
    // A tagged fragment that holds no container does not end the search; lookup goes on to the
    // activity.
    findFragment(this)?.run {
        if (this is HasScopedModuleContainer) {
            return this
        }
    }
    findActivity()?.run {
        if (this is HasScopedModuleContainer) {
            return this
        } else if (this is FragmentActivity) {
            // fall back to the first visible fragment that holds a container
            for (fragment in this.supportFragmentManager.fragments) {
                if (fragment.isVisible && fragment is HasScopedModuleContainer) {
                    return fragment
                }
            }
        }
    }
    // Returned when nothing holds a container, so the result is never null.
    return NotHaveScopeModuleContainer()
}
