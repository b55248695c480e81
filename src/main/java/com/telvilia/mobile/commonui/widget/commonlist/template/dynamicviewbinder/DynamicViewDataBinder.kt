/*
 * Binding contract for dynamic layout views that splits visibility from rendering. bind first asks
 * isVisible, applies the answer to the holder's view, and calls onBind only when the view is
 * visible. incrementalUpdate passes straight to onIncrementalUpdate, whose Boolean reports whether
 * anything was refreshed.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.foundation.util.view.setVisible

interface DynamicViewDataBinder<DataType> : Binder<DataType> {

    override fun bind(data: DataType, viewHolder: ViewHolder<*>) {
        bindDefault(data, viewHolder)
    }

    /**
     * unbind does not forward to onUnbind, so onUnbind overrides run only where a caller invokes
     * them directly.
     */
    override fun unbind(viewHolder: ViewHolder<*>) {
        // no ops
    }

    fun isVisible(data: DataType, viewHolder: ViewHolder<*>) : Boolean

    fun onBind(data: DataType, viewHolder: ViewHolder<*>)

    fun onUnbind(viewHolder: ViewHolder<*>) {
        // no ops
    }

    fun incrementalUpdate(data: DataType, viewHolder: ViewHolder<*>, ids: List<String>): Boolean {
        return incrementalUpdateDefault(data, viewHolder, ids)
    }

    fun onIncrementalUpdate(data: DataType, viewHolder: ViewHolder<*>, ids: List<String>): Boolean

    @Suppress("UNCHECKED_CAST")
    private fun bindDefault(data: DataType, viewHolder: ViewHolder<*>) {
        // isVisible always runs before onBind and may prepare the holder as a side effect, as
        // LeafDataBinder does. A view judged invisible is hidden and gets no onBind call.
        isVisible(data, viewHolder).let {
            viewHolder.view.setVisible(it)
            if (it) {
                onBind(data, viewHolder)
            }
        }
    }

    private fun incrementalUpdateDefault(
        data: DataType,
        viewHolder: ViewHolder<*>,
        ids: List<String>
    ): Boolean {
        return onIncrementalUpdate(data, viewHolder, ids)
    }
}
