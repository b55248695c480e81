/*
 * Registers server-driven view types by storing each type's view-holder factory and data binder in
 * two parallel sets. The set for factories and the set for binders are read separately through
 * their getters.
 */
package com.telvilia.mobile.commonui.module

import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.SingleLegoDataBinderFactory

abstract class SduiViewHolderBinderFactorySet {
    private val viewHolderFactories = mutableSetOf<Pair<ViewType, ViewHolderFactory>>()
    private val viewBinders = mutableSetOf<Pair<ViewType, SingleLegoDataBinderFactory>>()

    /**
     * Both sets are filled in one call, so every view type registered here appears in both sets.
     */
    fun register(viewType: ViewType, viewHolderFactory: ViewHolderFactory, viewBinder: SingleLegoDataBinderFactory) {
        viewHolderFactories.add(viewType to viewHolderFactory)
        viewBinders.add(viewType to viewBinder)
    }

    /**
     * Both getters return the backing mutable sets under read-only types, so registrations made
     * later are visible to any caller holding them.
     */
    fun getViewHolderFactories() : Set<Pair<ViewType, ViewHolderFactory>> {
        return viewHolderFactories
    }

    fun getViewBinders() : Set<Pair<ViewType, SingleLegoDataBinderFactory>> {
        return viewBinders
    }
}
