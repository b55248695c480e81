/*
 * Builds the binding with the given binder on the first read and returns the cached one after
 * that. clear() moves the binding into a soft reference, and getValue uses that reference only
 * when building a new binding throws.
 */
package com.telvilia.mobile.domain.livestream.util

import androidx.viewbinding.ViewBinding
import java.lang.ref.Reference
import java.lang.ref.SoftReference
import kotlin.reflect.KProperty

/**
 * ActivityMainBinding 같은 ViewBinding을 lazy하게 클래스에 위임시켜서 view를 초기화하는 코드용
 */
open class LazyViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ViewBindingProperty<R, V> {
    override fun getValue(thisRef: R, property: KProperty<*>): V {
        cachedBinding?.let { return it as V }
        return try {
            viewBinder(thisRef).also { cachedBinding = it }
        } catch (ex: Throwable) {
            cachedRef?.get()?.let { return it as V }
            throw ex
        }
    }

    protected var cachedBinding: V? = null
    protected var cachedRef: Reference<V>? = null

    /**
     * When nothing is cached this does nothing, so a second clear keeps the soft reference from
     * the first one.
     */
    override fun clear() {
        cachedBinding?.let {
            cachedRef = SoftReference(it)
            cachedBinding = null
        }
    }
}
