/*
 * Picks the dynamic view at a given position among the children of a layout-group lego piece,
 * loads a component template for it and gathers the impression logging entries of that template's
 * piece tree. resolveDynamicViews drives the flow. forEachDynamicView walks the children and reads
 * each multi dynamic views child's items from legoData.dataMap. bindTemplate loads the template
 * chosen by the item's dynamicViewType through the template provider. collectComponentLogging then
 * walks the loaded piece and looks up legoData.componentLogging with each resolved impression key,
 * and all results come back through callbacks.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.MultiUDynamicViewsLegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UComponentLoggingVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicViewVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.renderengine.expression.ExpressionContextProvider
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.TemplateNodeKeyFetcherImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher.forEachPiece

class MultiUDynamicViewLegoPieceHelper {

    companion object {
        /**
         * Created lazily on first access and shared; the class holds no fields, so every caller
         * can use this one instance.
         */
        val instance: MultiUDynamicViewLegoPieceHelper by lazy { MultiUDynamicViewLegoPieceHelper() }
    }

    private fun forEachDynamicView(
        legoData: LegoData,
        multiViewsLegoPieceVO: LegoPieceVO<*>?,
        multiViewsIndex: Int,
        dependenciesProvider: DependenciesProvider,
        callback: (LegoPieceVO<*>?, UDynamicViewVO) -> Unit
    ): Pair<ExpressionContextProvider?, MutableList<LegoPieceVO<*>>?> {
        // Stops with no callback when the piece is null, its type string maps to no ViewType, the
        // type is not a layout group, or it has no children.
        val innerParams = multiViewsLegoPieceVO?.let { pieceVO ->
            pieceVO.type
                ?.let { ViewType.fromViewTypeString(it) }
                ?.takeIf { it.isLayoutGroup }
                ?.let { pieceVO.children }
        } ?: return null to null

        // the index runs over the plain children and over every item of each multi dynamic views child
        var index = 0
        for (piece in innerParams) {
            // A plain child takes exactly one position. For children [A, M with items x and y, B],
            // the positions are A=0, x=1, y=2 and B=3, so a multiViewsIndex of 2 binds y.
            if (piece !is MultiUDynamicViewsLegoPieceVO) {
                index++
                continue
            }
            // A multi views child adds no positions when its data key does not resolve, its
            // dataMap entry is not a MultiUDynamicViewsDynamicViewItemVO, or it has no items.
            TemplateNodeKeyFetcherImpl.getInstance().resolveDataKey(legoData, piece)
                ?.let { legoData.dataMap[it] as? MultiUDynamicViewsDynamicViewItemVO }
                ?.data
                ?.items
                ?.let { dataList ->
                    for (data in dataList) {
                        // Only the item at the requested position is bound; counting goes on after
                        // a match, and because index only grows, each position can match at most
                        // once.
                        if (index == multiViewsIndex) {
                            bindTemplate(data, piece, dependenciesProvider) { template ->
                                callback(template, data)
                            }
                        }
                        index++
                    }
                }
        }

        return null to null
    }

    private fun collectComponentLogging(
        legoData: LegoData,
        dependenciesProvider: DependenciesProvider,
        uDynamicViewVO: UDynamicViewVO?,
        legoPieceVO: LegoPieceVO<*>?
    ): ArrayList<UComponentLoggingVO> {

        // The expression context is keyed by the view's id, which is null when no view is given.
        val expressionContextProvider = ExpressionContextProvider(uDynamicViewVO?.id)
        val componentLoggingList = ArrayList<UComponentLoggingVO>()

        // traverse the legoPiece tree and collect the component logging of each piece
        forEachPiece(legoPieceVO) { piece ->
            val key = TemplateNodeKeyFetcherImpl.getInstance().resolveOnImpressionKey(
                legoData,
                piece,
                expressionContextProvider,
                dependenciesProvider.expressionHandler
            )

            // Pieces with no logging entry under their key are skipped, so the returned list may
            // be empty; it is still returned.
            val componentLogging = legoData.componentLogging?.get(key)

            if (componentLogging != null) {
                componentLoggingList.add(componentLogging)
            }
        }

        return componentLoggingList
    }

    /**
     * resultCallback runs once for each time bindTemplate answers for the matching item; if
     * viewIndex is beyond every position, it never runs.
     */
    fun resolveDynamicViews(
        legoData: LegoData,
        legoPieceVO: LegoPieceVO<*>?,
        viewIndex: Int,
        dependenciesProvider: DependenciesProvider,
        resultCallback: (ArrayList<UComponentLoggingVO>) -> Unit
    ) {

        forEachDynamicView(
            legoData,
            legoPieceVO,
            viewIndex,
            dependenciesProvider
        ) { innerLegoPieceVO, view ->
            resultCallback(
                collectComponentLogging(
                    legoData,
                    dependenciesProvider,
                    view,
                    innerLegoPieceVO
                )
            )
        }
    }

    fun bindTemplate(
        uDynamicViewVO: UDynamicViewVO?,
        legoPieceVO: MultiUDynamicViewsLegoPieceVO?,
        dependenciesProvider: DependenciesProvider,
        callback: (LegoPieceVO<*>?) -> Unit
    ) {
        // Template choice: first the componentTemplates entry for the item's dynamicViewType, then
        // defaultComponentTemplate. For example, type "banner" with no entry in the map falls back
        // to the default.
        val dynamicViewType = uDynamicViewVO?.dynamicViewType
        var templateVO: UTemplateVO? = null
        if (dynamicViewType != null) {
            templateVO = legoPieceVO?.innerParams?.componentTemplates?.get(dynamicViewType)
        }
        if (templateVO == null) {
            templateVO = legoPieceVO?.innerParams?.defaultComponentTemplate
        }

        if (templateVO != null) {
            // The loaded piece reaches callback when the provider delivers it; the return keeps
            // callback(null) from also firing.
            dependenciesProvider.templateProvider.loadTemplateContent(templateVO, null, false) {
                callback(it)
            }
            return
        }

        // With no template, the callback gets null at once, so callers still receive exactly one
        // answer.
        callback(null)
    }
}
