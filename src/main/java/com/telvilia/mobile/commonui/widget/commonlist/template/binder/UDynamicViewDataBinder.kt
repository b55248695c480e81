/*
 * Binds one dynamic view, picked by index from a multi-view item, into a LegoContainerView.
 * findItemVO reads items[dataIndex] from the entry under the holder's data key, so applyDataIndex
 * must set the index before bind. bind wraps that view's content map in a new LegoData, which
 * borrows the event map, component logging and metadata from the root data. It binds this data
 * through a DataBinderViewHolder, using a child provider whose expression context is keyed by the
 * view's id. Finally the container copies the width and height of its first child.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import androidx.core.view.children
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.renderengine.expression.ExpressionContextProvider
import com.telvilia.mobile.commonui.rds.renderengine.view.setupViewBoundsOwner
import com.telvilia.mobile.commonui.template.IndexBasedBinder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.MultiUDynamicViewNode
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.UDynamicViewViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView

class UDynamicViewDataBinder(dependencyProvider: DependenciesProvider) :
    LegoDataBinder<DynamicComponentItemVO<UDynamicViewVO>, UDynamicViewViewHolder>(dependencyProvider),
    IndexBasedBinder {

    override val dependenciesProvider: DependenciesProvider = dependencyProvider
    /**
     * Starts at 0 and changes only through applyDataIndex. findItemVO needs it to lie within the
     * items list, because List.get throws for an out-of-range index.
     */
    private var dataIndex: Int = 0

    private fun bindContent(
        view: LegoContainerView,
        vo: UDynamicViewVO,
        holder: UDynamicViewViewHolder,
    ) {
        // Shadows the parameter with the inner dynamic view holder. Binding stops if that holder
        // or the content is absent.
        val holder = holder.dynamicViewHolder ?: return
        val content = vo.content ?: return
        // Entries without a value are skipped.
        val dataMap = content.entries.filter { it.value != null }.associate { (k, v) ->
            k to v!! as DynamicComponentItemVO<*>
        }
        // Each remaining value must be a DynamicComponentItemVO, or the cast above throws. For
        // example, content {a: X, b: null} gives {a: X}, which is copied into a LinkedHashMap that
        // keeps that order.
        val nonNullDataMap = LinkedHashMap(dataMap)
        // If there is no root LegoData, the event map, logging and metadata are all null.
        val legoData = LegoData(
            dataMap = nonNullDataMap,
            eventMap = (dependenciesProvider.rootLegoData?.eventMap),
            componentLogging = (dependenciesProvider.rootLegoData?.componentLogging),
            metadata = (dependenciesProvider.rootLegoData?.metadata)
        )

        // This local name hides the property, so every later use in this method refers to the
        // child provider. The child provider wraps the outer one and adds the expression context.
        val dependenciesProvider =
            DependenciesProviderImpl(
                dependenciesProvider,
                expressionContextProvider = createExpressionContext(vo),
            )

        // The view gets the child provider and its bounds owner before bindLegoData runs.
        view.dependenciesProvider = dependenciesProvider
        view.setupViewBoundsOwner(legoData)

        val dataBinderViewHolder =
            DataBinderViewHolder(holder, dependenciesProvider)
        dataBinderViewHolder.bindLegoData(legoData)

    }

    private fun bindContainerContent(
        view: LegoContainerView,
        vo: UDynamicViewVO,
        holder: UDynamicViewViewHolder,
    ) {
        // Brackets the content binding with pre- and post-bind marks. The post mark is set even
        // when bindContent returns early.
        view.markPreBind()
        bindContent(view, vo, holder)
        view.markPostBind()
    }

    private fun createExpressionContext(
        vo: UDynamicViewVO
    ): ExpressionContextProvider =
        ExpressionContextProvider(
            vo.id
        )

    override fun findItemVO(
        data: LegoData,
        vh: ViewHolder<out View>
    ): DynamicComponentItemVO<UDynamicViewVO>? {
        val key = vh.getDataKey(data)
        val vo = data.dataMap[key] as? MultiUDynamicViewsDynamicViewItemVO
        val item: UDynamicViewVO? = vo?.data?.items?.get(dataIndex)
        // A null item is passed to createComponentItem as is. This happens when the entry is
        // missing, has another type, or has no items.
        return MultiUDynamicViewNode.createComponentItem(item)
    }

    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        val holder = (viewHolder as? UDynamicViewViewHolder) ?: return
        val vo = findItemVO(data, holder) ?: return
        val udynamicViewVO = vo.data ?: return

        val viewContainer = holder.view
        bindContainerContent(viewContainer, udynamicViewVO, holder)

        // If binding produced no child, the container's size is left as it was.
        val child = viewContainer.children.firstOrNull() ?: return

        // The container takes its first child's width and height. A container without layout
        // params is left unchanged.
        viewContainer.layoutParams?.width = child.layoutParams.width
        viewContainer.layoutParams?.height = child.layoutParams.height
    }

    /**
     * Content is bound in bind, so this hook does nothing.
     */
    override fun bindViewContent(
        data: DynamicComponentItemVO<UDynamicViewVO>,
        viewHolder: UDynamicViewViewHolder
    ) = Unit

    /**
     * Sets the index that the next findItemVO call reads.
     */
    override fun applyDataIndex(index: Int) {
        dataIndex = index
    }
}
