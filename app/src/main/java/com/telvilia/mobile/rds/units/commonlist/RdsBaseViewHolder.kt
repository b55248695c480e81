package com.telvilia.mobile.rds.units.commonlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [RdsBaseListEntry] 를 처리하는 ViewHolder
 */
abstract class RdsBaseViewHolder<T: RdsBaseListEntry>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * RecyclerView Item View와 DataBinding
     * @param item 바인딩할 항목
     */
    fun bind(item: RdsBaseListEntry) {
        // T is not checked here. onBind gets the entry as RdsBaseListEntry, so implementations
        // cast it to their own type.
        onBind(item)
    }

    /**
     * RecyclerView Item View와 DataBinding
     * @param item 바인딩할 항목
     */
    abstract fun onBind(item: RdsBaseListEntry)
}
