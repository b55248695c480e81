/*
 * Binder that first sets the view's visibility from isVisible, then runs preOnBind and onBind only
 * for visible items.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.foundation.util.view.setVisible

@Deprecated(message = "Use LegoDataBinder instead")
interface DataBinder<T> : Binder<T> {

    override fun bind(data: T, viewHolder: ViewHolder<*>) {
        val isVisible = isVisible(data, viewHolder)
        viewHolder.view.setVisible(isVisible)
        if (isVisible) {
            preOnBind(data, viewHolder)
            onBind(data, viewHolder)
        }
    }

    fun onBind(data: T, viewHolder: ViewHolder<*>)

    fun preOnBind(data: T, viewHolder: ViewHolder<*>) {}

    fun isVisible(data: T, viewHolder: ViewHolder<*>): Boolean
}
