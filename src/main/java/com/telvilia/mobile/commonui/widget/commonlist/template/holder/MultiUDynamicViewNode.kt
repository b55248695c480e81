/*
 * Acts as a virtual template node that expands one MULTI_UDYNAMIC_VIEWS entry in the lego data
 * into one child view per item. getViewCount and extractExtraLayoutData read the same
 * MultiUDynamicViewsVO from dataMap under the node's data key. For each item, the node wraps it as
 * a UDYNAMIC_VIEW component item and asks the shared helper to bind a template. It then hands back
 * a SingleUDynamicViewTemplateNode carrying the loaded piece and the list's width and height.
 * resolveLegoPiece and createViewHolder later read that layout info back to choose the piece and
 * build a UDynamicViewViewHolder, while the companion refuses direct view holder creation.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.MultiUDynamicViewsLegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.MultiUDynamicViewsVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.LazyTemplateNode
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.OneToManyTemplateNode
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LazyNodeForAdapterProcessorImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.BaseLazyTemplateNode
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.rds.exception.RdsGenericException
import java.util.UUID

class MultiUDynamicViewNode : BaseLazyTemplateNode(), OneToManyTemplateNode {
    /**
     * The companion is the factory for this view type; onCreateTemplateNode ignores its arguments
     * and returns a new node each time.
     */
    companion object : ViewHolderFactory<LegoContainerView> {
        fun createComponentItem(data: UDynamicViewVO?): DynamicComponentItemVO<UDynamicViewVO> {
            // Wraps a view under the fixed type "UDYNAMIC_VIEW", keyed by the view's id; null
            // input gives null data and a null id.
            return DynamicComponentItemVO("UDYNAMIC_VIEW", data, data?.id)
        }

        override fun onCreateTemplateNode(
            context: Context,
            viewType: ViewType,
            legoPiece: LegoPieceVO<*>,
            config: LegoDOMConfig
        ): TemplateNode {
            return MultiUDynamicViewNode()
        }

        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            base: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<LegoContainerView> {
            // Throws on every call, because this node has no view of its own; child holders come
            // from the instance method createViewHolder.
            throw RdsGenericException(
                "VirtualMultiUDynamicViewNode",
                "VirtualMultiUDynamicViewNode is a virtual node, which doesn't support direct usage to onCreateViewHolder"
            )
        }
    }

    /**
     * A random UUID drawn once per node instance and then kept, giving each node its own index
     * property.
     */
    private val nodeIndex = UUID.randomUUID().toString()

    /**
     * Returns the number of items, for example 3 for three items, or 0 when the data, the map
     * entry, the items list or a MultiUDynamicViewsVO payload is missing.
     */
    override fun getViewCount(data: LegoData?, dependenciesProvider: DependenciesProvider): Int {
        val componentItemVO = data?.let { it.dataMap?.get(getDataKey(it)) } as DynamicComponentItemVO<*>?
        val items = (componentItemVO?.data as? MultiUDynamicViewsVO)?.items
        return items?.size ?: 0
    }

    private fun renderDynamicViews(
        legoPieceVO: MultiUDynamicViewsLegoPieceVO?,
        dataVO: DynamicComponentItemVO<*>?,
        multiViewsIndex: Int,
        dependenciesProvider: DependenciesProvider,
        nodeAdapterProcessor: LazyNodeForAdapterProcessorImpl.ListScopeInfo?,
        callback: (LazyTemplateNode.ExtraLayoutInfo?, DynamicComponentItemVO<*>?, Int) -> Unit
    ) {
        // When the helper finds no template, the callback still fires with null layout info plus
        // the item and its index, so the receiver hears about every item.
        MultiUDynamicViewLegoPieceHelper.instance.bindTemplate(
            dataVO?.data as UDynamicViewVO?,
            legoPieceVO,
            dependenciesProvider
        ) {
            callback(
                if (it != null)
                    createSingleViewNode(
                        legoPiece = it,
                        listScopeInfo = nodeAdapterProcessor
                    )
                else
                    null,
                dataVO,
                multiViewsIndex
            )
        }
    }

    private fun createSingleViewNode(
        legoPiece: LegoPieceVO<*>,
        listScopeInfo: LazyNodeForAdapterProcessorImpl.ListScopeInfo?
    ): LazyTemplateNode.ExtraLayoutInfo {

        // Without list scope info, width and height default to 0.
        val spaceCount = listScopeInfo?.width ?: 0
        val windowHeight = listScopeInfo?.height ?: 0

        return SingleUDynamicViewTemplateNode(legoPiece, spaceCount, windowHeight)
    }

    override fun extractExtraLayoutData(
        data: LegoData?,
        dependenciesProvider: DependenciesProvider,
        nodeAdapterProcessor: LazyNodeForAdapterProcessorImpl.ListScopeInfo?,
        callback: (LazyTemplateNode.ExtraLayoutInfo?, DynamicComponentItemVO<*>?, Int) -> Unit
    ) {

        // Items are rendered in list order, and each callback carries the item's index, so the
        // receiver can place each result without relying on the order in which they arrive.
        val componentItemVO = data?.let { it.dataMap?.get(getDataKey(it)) } as DynamicComponentItemVO<*>?
        (componentItemVO?.data as? MultiUDynamicViewsVO)
            ?.items
            ?.forEachIndexed { index, item ->
                val dataVO = createComponentItem(item)

                // If this node's piece is not a MultiUDynamicViewsLegoPieceVO, null is passed; no
                // template can then be found, and the item is reported with null layout info.
                renderDynamicViews(
                    this.getLegoPiece() as? MultiUDynamicViewsLegoPieceVO,
                    dataVO,
                    index,
                    dependenciesProvider,
                    nodeAdapterProcessor,
                    callback
                )
            }
    }

    override fun getViewType(): ViewType = ViewType.MULTI_UDYNAMIC_VIEWS

    override fun getNodeIndexProperty(): String = nodeIndex

    override fun resolveLegoPiece(
        legoDOMConfig: LegoDOMConfig,
        extraLayoutData: LazyTemplateNode.ExtraLayoutInfo?
    ): LegoPieceVO<*>? {
        // The piece loaded for this particular item wins; otherwise the base class resolves the
        // piece.
        return (extraLayoutData as? SingleUDynamicViewTemplateNode)?.legoPiece ?: super.resolveLegoPiece(
            legoDOMConfig,
            extraLayoutData
        )
    }

    override fun createViewHolder(
        context: Context,
        data: LegoData?,
        legoDOMConfig: LegoDOMConfig,
        extraLayoutData: LazyTemplateNode.ExtraLayoutInfo?
    ): ViewHolder<*>? {

        // When the layout info is not a SingleUDynamicViewTemplateNode, viewIndex and totalCount
        // fall back to 0; ownerInfo is the node's data key, or null without data.
        val singleViewNode = extraLayoutData as? SingleUDynamicViewTemplateNode
        return UDynamicViewViewHolder.create(
            context = context,
            rootLegoData = getDependenciesProvider()?.rootLegoData,
            ownerInfo = data?.let { getDataKey(it) },
            viewIndex = singleViewNode?.firstIndex ?: 0,
            totalCount = singleViewNode?.lastIndex ?: 0
        ) as? ViewHolder<*>
    }
}
