/*
 * Binds a pre-measure container together with its stacked children. bindChildren finds the
 * container's component in the lego data map by a key. The key source depends on the protocol. If
 * the component is a PreMeasureContainerDynamicViewItemVO, the holder is updated and the item is
 * bound. Child binding is then always delegated to the parent class. applyComponentData is left
 * empty, so component data reaches the view only through bindChildren.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.business.PreMeasureContainerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.PreMeasureContainerHolder

/**
 * [StackedDataBinder] for the pre-measure container component: binds the container item via
 * [PreMeasureContainerItemDataBinder] before the stacked binding of its children.
 */
class LegoPreMeasureContainerDataBinder(
    provider: DependenciesProvider,
    binderFactory: BinderFactory<LegoData>
) : StackedDataBinder<PreMeasureContainerHolder>(provider, binderFactory) {

    /**
     * Components of any other type are skipped. The holder update runs only for a
     * PreMeasureContainerHolder. A new PreMeasureContainerItemDataBinder is created on every call.
     */
    private fun bindContainer(component: Any, data: LegoData, holder: ViewHolder<*>) {
        if (component !is PreMeasureContainerDynamicViewItemVO) return
        if (holder is PreMeasureContainerHolder) {
            holder.updateContainerData(component.id, data)
        }
        PreMeasureContainerItemDataBinder(data, dependenciesProvider)
            .bind(component, holder)
    }

    override fun bindChildren(data: LegoData, viewHolder: PreMeasureContainerHolder) {
        // Under the unified protocol, the key is fetched from the template node. Otherwise, the
        // holder's own dataKey is used.
        val componentKey = if (dependenciesProvider.protocol.isUnifiedProtocol()) {
            templateNodeKeyFetcher.getDataKey(data, viewHolder, dependenciesProvider)
        } else {
            viewHolder.dataKey
        }
        // A null or blank key skips the container. A map value that is not a
        // DynamicComponentItemVO fails the cast.
        componentKey?.takeIf { it.isNotBlank() }?.let { key ->
            val component = data.dataMap[key] as DynamicComponentItemVO<*>?
            if (component != null) {
                bindContainer(component, data, viewHolder)
            }
        }
        // This runs after the container step, even when no container was found.
        super.bindChildren(data, viewHolder)
    }

    override fun applyComponentData(componentData: DynamicComponentItemVO<*>, viewHolder: PreMeasureContainerHolder) {
        // Nothing to bind here; the container is bound in bindItem.
    }
}
