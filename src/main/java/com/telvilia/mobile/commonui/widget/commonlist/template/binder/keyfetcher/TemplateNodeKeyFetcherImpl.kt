/*
 * Resolves the string keys that a template node or lego piece uses for data lookup, logging and
 * events, through one shared instance. Piece keys first look at the binding for the piece's
 * current state, found through the piece id in LegoData, and fall back to the piece's own values;
 * node keys come from the node's getters. Most keys then pass through the expression handler with
 * the provider's context, but what is returned when no handler or provider is present differs per
 * method.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.renderengine.expression.ExpressionContextProvider
import com.telvilia.mobile.commonui.rds.renderengine.expression.UExpressionHandler
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.widget.commonlist.template.getOrSetCurrentState
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider

/**
 * template node 와 lego piece 에서 dataKey, logging key, event key 를 찾아 반환합니다.
 * expression handler 가 있으면 key 의 expression 을 escape 합니다.
 */
class TemplateNodeKeyFetcherImpl private constructor() : TemplateNodeKeyFetcher {
    companion object {
        /**
         * Created once with the companion; the private constructor leaves getInstance as the only
         * way to obtain an instance.
         */
        private val instance = TemplateNodeKeyFetcherImpl()

        @JvmStatic
        fun getInstance(): TemplateNodeKeyFetcherImpl =
            instance
        
        /**
         * Adapts the nested onScrollToEnd event name to the selector shape that resolveEventKey
         * expects; null when the binder has no onScrollToEnd.
         */
        private fun getScrollToEndEventName(eventBinder: UEventBinderVO) =
            eventBinder.onScrollToEnd?.eventName
    }

    private fun resolveLogging(data: LegoData, piece: LegoPieceVO<*>?): ULoggingBinderVO? =
        piece?.run {
            // The state binding wins only when it has its own onLogging; a state without one, or
            // no state binding at all, falls back to the piece's onLogging.
            findStateBinding(data, this)?.onLogging ?: onLogging
        }


    private fun findStateBinding(data: LegoData, piece: LegoPieceVO<*>?) =
        piece?.run {
            piece.id?.let {
                // A piece without an id never has a state binding. The current state, seeded from
                // initialState, is looked up in the piece's states map, and a missing entry gives
                // null.
                data.getOrSetCurrentState(it, this.initialState)
            }?.let { state ->
                piece.states?.get(state)
            }
        }

    private fun resolveEventKey(
        data: LegoData,
        node: TemplateNode,
        provider: DependenciesProvider?,
        selectKey: UEventBinderVO.() -> String?
    ): String? = node.getEvent(data)?.run {
            selectKey()
        }?.let { rawKey ->
            val expressionHandler = provider?.expressionHandler
            // Escaping needs both the handler and the provider's context; if either is missing,
            // the raw key is returned unchanged.
            if (provider != null && expressionHandler != null) {
                expressionHandler.escapeExpression(rawKey, provider.expressionContextProvider)
            } else {
                rawKey
            }
        }

    /**
     * onImpression logging key 를 반환합니다.
     * @return onImpression key
     */
    fun resolveOnImpressionKey(
        legoData: LegoData,
        piece: LegoPieceVO<*>?,
        provider: ExpressionContextProvider?,
        handler: UExpressionHandler?,
    ): String? {
        // With no handler, this returns null rather than the raw key.
        return resolveLogging(legoData, piece)?.onImpression?.let { key ->
            handler?.escapeExpression(key, provider)
        }
    }

    /**
     * 현재 state 의 dataKey 가 있으면 그것을, 없으면 piece 의 dataKey 를 반환합니다.
     */
    fun resolveDataKey(legoData: LegoData, piece: LegoPieceVO<*>?): String? = piece?.run {
        // For example, a piece dataKey "k1" and a current-state binding with dataKey "k2" give
        // "k2"; if that binding's dataKey is null, the result is "k1".
        findStateBinding(legoData, piece)?.dataKey ?: dataKey
    }

    /**
     * A node id, when present, is returned as is and never escaped; only a node without an id
     * falls back to the impression logging key.
     */
    override fun getComponentClientDataKey(
        legoData: LegoData,
        templateNode: TemplateNode,
        provider: DependenciesProvider?
    ): String? = templateNode.id ?: getComponentLoggingOnImpressionKey(legoData, templateNode, provider)

    /**
     * Like the impression key below, this returns null rather than the raw key when the provider
     * or its expression handler is null.
     */
    override fun getComponentLoggingOnGhostLogKey(
        legoData: LegoData,
        templateNode: TemplateNode,
        provider: DependenciesProvider?
    ): String? = templateNode.getOnLogging(legoData)?.onGhostLog?.let { rawKey ->
        provider?.let { dp ->
            dp.expressionHandler?.escapeExpression(rawKey, dp.expressionContextProvider)
        }
    }

    override fun getComponentLoggingOnImpressionKey(
        legoData: LegoData,
        templateNode: TemplateNode,
        provider: DependenciesProvider?
    ): String? = templateNode.getOnLogging(legoData)?.onImpression?.let { rawKey ->
        provider?.let { dp ->
            dp.expressionHandler?.escapeExpression(rawKey, dp.expressionContextProvider)
        }
    }

    /**
     * The provider is ignored here, so this key is returned without escaping.
     */
    override fun getDataKey(
        legoData: LegoData,
        templateNode: TemplateNode,
        provider: DependenciesProvider?
    ): String? = templateNode.getDataKey(legoData)

    override fun getMetadataKey(
        legoData: LegoData,
        templateNode: TemplateNode,
        provider: DependenciesProvider?
    ): String? = templateNode.getMetadataKey(legoData)?.let { rawKey ->
            provider?.run {
                // Falls back to the raw key when there is no provider or no handler.
                expressionHandler?.escapeExpression(rawKey, expressionContextProvider)
            } ?: rawKey
        }

    override fun getOnClickEventKey(
        legoData: LegoData,
        templateNode: TemplateNode,
        dependenciesProvider: DependenciesProvider
    ): String?  = resolveEventKey(legoData, templateNode, dependenciesProvider, UEventBinderVO::onClick)

    override fun getOnItemClickEventKey(
        legoData: LegoData,
        templateNode: TemplateNode,
        dependenciesProvider: DependenciesProvider
    ): String? = resolveEventKey(legoData, templateNode, dependenciesProvider, UEventBinderVO::onItemClick)

    override fun getOnPostDataBindEventKey(
        legoData: LegoData,
        templateNode: TemplateNode,
        dependenciesProvider: DependenciesProvider
    ): String? = resolveEventKey(
        legoData,
        templateNode,
        dependenciesProvider,
    ) { onPostDataBind }

    override fun getOnScrollToEndEventKey(
        legoData: LegoData,
        templateNode: TemplateNode,
        dependenciesProvider: DependenciesProvider
    ): String? = resolveEventKey(
        legoData,
        templateNode,
        dependenciesProvider,
        ::getScrollToEndEventName
    )
}
