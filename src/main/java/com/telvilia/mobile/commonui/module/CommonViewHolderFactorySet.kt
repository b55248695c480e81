/*
 * Collects view-holder factories, each paired with the view type it serves, through register or
 * registerEntity, and hands back the whole set for the list adapter setup to read.
 */
package com.telvilia.mobile.commonui.module

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

abstract class CommonViewHolderFactorySet {
    /**
     * Pairs are compared on both parts, so one viewType registered with two different factories
     * keeps both pairs, and only an equal pair is stored once.
     */
    private val factories = mutableSetOf<Pair<CommonViewType, CommonViewHolderFactory>>()

    fun register(viewType: CommonViewType, factory: CommonViewHolderFactory) {
        factories.add(viewType to factory)
    }

    /**
     * Stores only the viewType–factory pair, exactly as register does; entity is not kept
     * anywhere.
     */
    fun registerEntity(viewType: CommonViewType, entity: Class<out CommonListEntity>, factory: CommonViewHolderFactory) {
        factories.add(viewType to factory)
    }

    fun getViewHolderFactories() : Set<Pair<CommonViewType, CommonViewHolderFactory>> {
        // Returns the backing mutable set itself under a read-only type, so later registrations
        // are visible to callers holding it.
        return factories
    }
}
