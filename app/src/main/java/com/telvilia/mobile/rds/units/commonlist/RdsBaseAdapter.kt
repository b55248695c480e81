/*
 * Holds view holder factories keyed by numeric view type ids. Registering converts the view type
 * string to an id through this adapter's own RdsViewTypeManager, and registering the same string
 * again replaces the earlier factory.
 */
package com.telvilia.mobile.rds.units.commonlist

import androidx.recyclerview.widget.RecyclerView

/**
 * [com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry] 가 사용하는 Adapter
 */
abstract class RdsBaseAdapter : RecyclerView.Adapter<RdsBaseViewHolder<*>>() {
    protected val viewHolderFactories: HashMap<Int, RdsBaseViewHolderFactory<*>> = hashMapOf()
    protected val viewTypeManager: RdsViewTypeManager = RdsViewTypeManager()


    fun registerViewHolderFactory(viewType: String, viewHolderFactory: RdsBaseViewHolderFactory<*>) {
        val viewTypeId = viewTypeManager.getViewTypeId(viewType)
        viewHolderFactories[viewTypeId] = viewHolderFactory
    }
}
