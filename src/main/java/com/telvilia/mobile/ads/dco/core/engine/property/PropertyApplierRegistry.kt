/*
 * Keeps an ordered list of property appliers, holding at most one per concrete class. For each
 * view it runs every applier that accepts it, in registration order. A failing applier is logged
 * and skipped, so the remaining appliers still run.
 */
package com.telvilia.mobile.ads.dco.core.engine.property

import android.util.Log
import android.view.View
import com.telvilia.mobile.ads.dco.core.model.DcoItem

/**
 * 속성 Applier Registry
 *
 */
class PropertyApplierRegistry {
    /**
     * Registration order here is the order in which appliers run.
     */
    private val appliers: MutableList<ViewPropertyApplier<*>> = mutableListOf()
    /**
     * Concrete classes already registered; a later instance of the same class is ignored, so the
     * first one wins.
     */
    private val applierClasses: MutableSet<Class<*>> = mutableSetOf()

    @Suppress("NestedBlockDepth")
    fun applyToView(view: View, dcoItem: DcoItem, parent: View?) {
        // Exceptions are caught per applier; the unchecked cast depends on canHandle accepting
        // only views of the applier's type.
        appliers.filter { it.canHandle(view) }
            .forEach { applier ->
                try {
                    // canHandle 로 걸러진 Applier 이므로 View 타입으로 캐스팅
                    @Suppress("UNCHECKED_CAST")
                    (applier as ViewPropertyApplier<View>).applyProperties(view, dcoItem, parent)
                } catch (e: Exception) {
                    Log.e("dco-inflater", "Failed to apply properties with ${applier.javaClass.simpleName}", e)
                }
            }
    }

    fun register(applier: ViewPropertyApplier<*>) {
        val clazz = applier::class.java
        if (applierClasses.contains(clazz).not()) {
            appliers.add(applier)
            applierClasses.add(clazz)
        }
    }
}
