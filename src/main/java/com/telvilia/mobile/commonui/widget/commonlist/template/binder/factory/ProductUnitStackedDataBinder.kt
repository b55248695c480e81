/*
 * Binds one data object across a group of view holders by handing the same data to every child,
 * with each child's binder chosen by the given factory from that child's view type.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.factory

import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewParentHolderGroup
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.BinderFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider

open class ProductUnitStackedDataBinder<T>(
    private val provider: DependenciesProvider,
    private val binderFactory: BinderFactory<T>) : DataBinder<T> {
    override fun onBind(
        data: T,
        viewHolder: ViewHolder<*>
    ) {
        // A holder that is not a ViewParentHolderGroup gets nothing bound; a group's children are
        // bound in list order, and a nested stack recurses when the factory returns another
        // stacked binder.
        if (viewHolder is ViewParentHolderGroup<*>) {
            viewHolder.children.forEach { childViewHolder ->
                binderFactory.getBinder(childViewHolder.viewType, provider).bind(data, childViewHolder)
            }
        }
    }

    override fun isVisible(data: T, viewHolder: ViewHolder<*>): Boolean {
        return true
    }
}
