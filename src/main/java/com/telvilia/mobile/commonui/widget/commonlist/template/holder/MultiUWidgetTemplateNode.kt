/*
 * Expands one MultiUWidget data entry into one list view per entry of its widget list, instead of
 * a single view. getViewCount reports how many views the entry yields, and extractExtraLayoutData
 * walks the list, wraps each widget as a "UWIDGET" item and resolves that item's template. Each
 * resolved template is loaded through the template provider and handed back to the caller's
 * callback as a OneOfMultiUWidgetExtraLayoutInfo. resolveLegoPiece later unwraps that info to get
 * the piece, and createViewHolder builds a OneOfMultiUWidgetViewHolder that renders the piece into
 * a LegoContainerView.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.MultiUWidgetLegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.MultiUWidgetVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.renderengine.view.createViewHolder
import com.telvilia.mobile.commonui.template.LazyTemplateNode
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.OneToManyTemplateNode
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LazyNodeForAdapterProcessorImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy.BaseLazyTemplateNode
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.rds.exception.RdsGenericException

/**
 * MultiUWidget의 각 아이템을 개별 뷰로 펼치는 Template Node
 */
class MultiUWidgetTemplateNode : BaseLazyTemplateNode(), OneToManyTemplateNode {

    /**
     * Looks the template up in three places: first the item's own template map under
     * currentTemplate, then the piece's template map under the same key, then the piece's map
     * under defaultItemTemplate. The last step runs only when the key differs from the default.
     * For example, with no item currentTemplate and defaultItemTemplate "A", the key is "A". If
     * only the piece's map has "A", it is found at the second step with nothing logged.
     */
    private fun resolveItemTemplate(
        multiLegoPiece: MultiUWidgetLegoPieceVO?,
        item: DynamicComponentItemVO<*>?,
        index: Int,
        provider: DependenciesProvider,
        callback: (LazyTemplateNode.ExtraLayoutInfo?, DynamicComponentItemVO<*>?, Int) -> Unit
    ) {
        val template: Map<String, UTemplateVO?>? = multiLegoPiece?.innerParams?.template
        val defaultItemTemplate: String? = multiLegoPiece?.innerParams?.defaultItemTemplate
        val data: UWidgetVO? = item?.data as UWidgetVO?
        val currentTemplate = data?.currentTemplate ?: defaultItemTemplate
        var template1 = data?.template?.get(currentTemplate)

        if(template1 == null) {
            template1 = template?.get(currentTemplate)
            if(template1 == null) {
                // A miss in both maps is logged to Crashlytics, when a wrapper is present, before
                // the default fallback is tried.
                provider.getCrashlyticsWrapper()?.logException(
                    IllegalArgumentException("Cannot Find Template with currentTemplate=${currentTemplate}, please check your item index = $index of the MultiUWidget")
                )
                if(currentTemplate != defaultItemTemplate) {
                    template1 = template?.get(defaultItemTemplate)
                    if(template1 != null) {
                        provider.getCrashlyticsWrapper()?.logException(
                            IllegalArgumentException("Cannot Find Template with defaultItemTemplate=${defaultItemTemplate}, please check your MultiUWidget's defaultItemTemplate.")
                        )
                    }
                }
            }
        }
        if(template1 != null) {
            // The item's callback runs from loadTemplateContent's completion block, wrapping the
            // loaded piece.
            provider.getTemplateProvider().loadTemplateContent(template1, null, false) {
                notifyTemplateBound(callback, this, item, index, it)
            }
        } else {
            // With no template found, the callback still fires for this index, with null layout
            // info. resolveLegoPiece then yields no piece for it.
            callback(null, item, index)
        }
    }

    private fun notifyTemplateBound(callback: (LazyTemplateNode.ExtraLayoutInfo?, DynamicComponentItemVO<*>?, Int) -> Unit, node: MultiUWidgetTemplateNode, item: DynamicComponentItemVO<*>?, index: Int, legoTemplate: LegoPieceVO<*>) {
        callback(node.wrapExtraLayoutInfo(legoTemplate), item, index)
    }

    /**
     * The wrapper type is what resolveLegoPiece checks for, so infos built elsewhere are not
     * unwrapped.
     */
    private fun wrapExtraLayoutInfo(legoPiece: LegoPieceVO<*>) : LazyTemplateNode.ExtraLayoutInfo {
        return OneOfMultiUWidgetExtraLayoutInfo(legoPiece)
    }

    override fun resolveLegoPiece(
        legoDOMConfig: LegoDOMConfig,
        info: LazyTemplateNode.ExtraLayoutInfo?
    ): LegoPieceVO<*>? {
        // The safe cast makes any other or null info type resolve to no piece.
        val castedExtraLayoutInfo = info as? OneOfMultiUWidgetExtraLayoutInfo
        return castedExtraLayoutInfo?.legoPiece
    }

    override fun createViewHolder(
        context: Context,
        data: LegoData?,
        legoDOMConfig: LegoDOMConfig,
        extraLayoutInfo: LazyTemplateNode.ExtraLayoutInfo?
    ): ViewHolder<*>? {
        // The data key is computed only when data is non-null. The result is safe-cast to
        // ViewHolder, so a non-holder would give null.
        return OneOfMultiUWidgetViewHolder.createViewHolder(context, data?.let { getDataKey(it) }) as? ViewHolder<*>
    }

    override fun extractExtraLayoutData(
        data: LegoData?,
        dependenciesProvider: DependenciesProvider,
        info: LazyNodeForAdapterProcessorImpl.ListScopeInfo?,
        callback: (LazyTemplateNode.ExtraLayoutInfo?, DynamicComponentItemVO<*>?, Int) -> Unit
    ) {
        // The entry is found under this node's data key. Missing data, a non-MultiUWidgetVO
        // payload or a null list produces no callbacks at all.
        val itemVo = data?.dataMap?.get(getDataKey(data))
        (itemVo?.data as? MultiUWidgetVO)?.list?.
            forEachIndexed { index, it ->
                val castedData = it as UWidgetVO
                val uWidgetListItemVo = createUWidgetItem(castedData)

                (itemVo?.data as? MultiUWidgetVO)?.let {
                    // The index passed on is the position in the widget list. The callback uses it
                    // to match each result to its view, and it appears in the logged message.
                    resolveItemTemplate(getLegoPiece() as? MultiUWidgetLegoPieceVO, uWidgetListItemVo, index, dependenciesProvider, callback)
                }
            }
    }

    override fun getNodeIndexProperty(): String {
        return ""
    }

    /**
     * Must match the number of elements extractExtraLayoutData iterates. For example, a list of
     * three widgets gives 3, and missing data or a null list gives 0.
     */
    override fun getViewCount(data: LegoData?, dependenciesProvider: DependenciesProvider): Int {
        return data?.dataMap?.get(getDataKey(data))?.let {
            // This inner return exits getViewCount directly with the list size, or 0.
            return (it.data as? MultiUWidgetVO)?.list?.size?: 0
        }?:0
    }

    override fun getViewType(): ViewType {
        return ViewType.MULTI_UWIDGETS
    }

    /**
     * Acts as the factory for this node type. It creates nodes, while per-item holders come from
     * the node's createViewHolder override.
     */
    companion object : ViewHolderFactory<LegoContainerView> {
        fun createUWidgetItem(vo: UWidgetVO?
        ): DynamicComponentItemVO<UWidgetVO> {
            return DynamicComponentItemVO<UWidgetVO>(
                "UWIDGET",
                vo)
        }

        override fun onCreateTemplateNode(
            context: Context,
            viewType: ViewType,
            legoPiece: LegoPieceVO<*>,
            config: LegoDOMConfig
        ): TemplateNode {
            return MultiUWidgetTemplateNode()
        }

        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            dataKey: String?,
            viewHolderConfig: ViewHolderFactoryConfig?
        ): ViewHolder<LegoContainerView> {
            // Always throws, so holders for this view type cannot be obtained through the factory
            // path.
            throw RdsGenericException("MultiUWidgetTemplateNode", "MultiUWidget is not supported beyond UWidget")
        }
    }

    /**
     * Delegates every ViewHolder member not overridden here to a ViewHolderImpl of type
     * ONE_OF_MULTI_UWIDGET that wraps the same view.
     */
    class OneOfMultiUWidgetViewHolder(view: LegoContainerView,private val dataKey: String?,private val defaultViewHolder: ViewHolder<LegoContainerView> = ViewHolderImpl(ViewType.ONE_OF_MULTI_UWIDGET,view)) : ViewHolder<LegoContainerView> by defaultViewHolder {

        override fun getView(): LegoContainerView = defaultViewHolder.view

        // 생성 시 주입된 dataKey를 사용
        override fun getDataKey(legoData: LegoData): String? {
            // The legoData argument is ignored.
            return dataKey
        }

        /**
         * Runs the delegate's binding first, then builds the piece's content inside the container
         * view via the render engine's createViewHolder extension.
         */
        override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
            defaultViewHolder.onBindLegoPiece(legoTemplate)
            view.createViewHolder(legoTemplate)
        }

        companion object {
            /**
             * Each call creates a fresh LegoContainerView for the given context.
             */
            fun createViewHolder(context: Context,dataKey: String?): TemplateNode {
                return OneOfMultiUWidgetViewHolder(LegoContainerView(context),dataKey)
            }
        }
    }
}
