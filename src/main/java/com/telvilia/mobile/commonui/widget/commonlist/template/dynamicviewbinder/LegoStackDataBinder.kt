/*
 * Binds a stack container by fetching a binder for each child's view type and binding the same
 * data to every child, so nested stacks recurse through the fetcher. After the children are bound,
 * a container with no visible child is hidden, unless it is a ZStack set to render without
 * children. Incremental updates are forwarded to every child in the same way.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.ZStackInnerParamsVO
import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewParentHolderGroup
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.applyDynamicViewStyle

open class LegoStackDataBinder<T : DynamicLayoutEntity>(
    private val provider: DependenciesProvider,
    private val fetcher: ViewBinderFetcher<DynamicLayoutEntity>,
) : DynamicViewDataBinder<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onBind(data: T, viewHolder: ViewHolder<*>) {
        (viewHolder as? ViewParentHolderGroup)?.run {
            // Becomes true once any child is visible after its binding, and is not checked again
            // after that.
            var any = false
            for (holder in children) {
                holder as ViewHolder<*>
                fetcher.getDataBinder(holder.viewType, provider)
                    .run {

                        // The error monitor is optional. It records each child's key before
                        // binding and checks the child after binding, so the check sees the
                        // visibility the binder just set.
                        with(provider.errorMonitor) {
                            this?.recordChildKey(holder.dataKey)
                        }

                        bind(
                            data,
                            holder
                        )

                        with(provider.errorMonitor) {
                            this?.checkMandatoryChild(holder.view, holder.dataKey)
                        }

                    }
                // Visibility is read after bind, because each child binder sets it from its own
                // isVisible.
                if (!any) any = holder.view.visibility == View.VISIBLE
            }

            // If any child is visible, the container keeps the visibility bind already gave it.
            // Example: three children all bound invisible leave this false. A ZStack with
            // renderWhenNoChild is then forced visible, and every other container is set to GONE.
            if (!any) {
                val params = innerParams
                if (params is ZStackInnerParamsVO && params.renderWhenNoChild) {
                    view.visibility = View.VISIBLE
                    view.layoutParams?.run {
                        // Only wrap_content sides become match_parent, and fixed or match_parent
                        // sizes are kept. Reassigning layoutParams makes the view take up the
                        // change.
                        if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }

                        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }

                        view.layoutParams = this
                    }
                } else {
                    view.visibility = View.GONE
                }
            }

            (data as? RdsProductUnitWidgetEntity)?.run {
                // For product-unit entities, the container's style comes from the group map entry
                // under this holder's dataKey. Nothing is applied when the key, the map or the
                // entry is missing.
                dataKey?.let { groupId ->

                    this.data?.groupMap?.let {
                        val item = this.data?.groupMap?.get(groupId)
                        item?.let {
                            view.applyDynamicViewStyle(it.style
                            )
                        }

                    }
                }


            }
        }
    }

    override fun isVisible(data: T, viewHolder: ViewHolder<*>): Boolean {
        // Stacks always count as visible here. Whether they stay shown is decided afterwards in
        // onBind from their children.
        return true
    }

    override fun onIncrementalUpdate(
        data: T,
        viewHolder: ViewHolder<*>,
        ids: List<String>
    ): Boolean {
        (viewHolder as? ViewParentHolderGroup)?.run {
            // Each child's result is discarded, and this method returns false whatever the
            // children did.
            for (holder in children) {
                holder as ViewHolder<*>
                fetcher.getDataBinder(holder.viewType, provider)
                    .apply {
                        incrementalUpdate(
                            data,
                            holder,
                            ids
                        )
                    }
            }
        }
        return false
    }
}
