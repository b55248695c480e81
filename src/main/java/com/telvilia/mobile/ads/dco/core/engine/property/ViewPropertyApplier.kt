/*
 * Defines one property applier: canHandle decides whether a view may be passed to applyProperties,
 * which the registry calls with an unchecked cast to T.
 */
package com.telvilia.mobile.ads.dco.core.engine.property

import android.view.View
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import java.lang.reflect.InvocationTargetException

/**
 * View 속성 Applier
 *
 */
interface ViewPropertyApplier<in T : View> {
    /**
     * Should accept only views assignable to T, because the registry casts without checking.
     */
    fun canHandle(view: View): Boolean

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun applyProperties(view: T, dcoItem: DcoItem, parent: View?)
}
