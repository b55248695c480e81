/*
 * Holds the properties copied from one lego piece and answers template lookups from them.
 * onBindLegoPiece fills every field; until it runs, each getter returns null, and getViewType
 * returns EMPTY. getDataKey, getEvent, getMetadataKey and getOnLogging share one pattern. Each
 * passes the node id and initialState to legoData.getOrSetCurrentState, then looks the resulting
 * string up in the states map. It prefers that state's value and falls back to the node-level
 * value.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy

import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.TemplateNode
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.getOrSetCurrentState

/**
 * state dataKey metaDataKey 等相关信息的默认实现类
 */
class DefaultTemplateNodeImpl : TemplateNode {
    private var parent: TemplateNode? = null
    /**
     * Keyed by the state string that getOrSetCurrentState yields for this node; null until a piece
     * is bound.
     */
    private var states: Map<String, UStateBindingVO>? = null
    private var nodeId: String? = null
    private var viewType: ViewType? = null
    private var dataKey: String? = null
    private var innerParams: LegoInnerParamsVO? = null
    private var onEvent: UEventBinderVO? = null
    private var onLogging: ULoggingBinderVO? = null
    private var metadataKey: String? = null
    private var initialState: String? = null

    override fun assignParent(node: TemplateNode?) {
        parent = node
    }

    /**
     * Example: states maps "on" to a binding with dataKey "k1", and the current state is "on", so
     * the result is "k1". If the state is missing, or its dataKey is null, the node-level dataKey
     * is used. With a null id, no state is looked up at all.
     */
    override fun getDataKey(legoData: LegoData): String? {
        val id = getId()
        val currentState = getState(id?.let { legoData.getOrSetCurrentState(it, initialState) })
        return currentState?.dataKey ?: dataKey
    }

    override fun getEvent(legoData: LegoData): UEventBinderVO? {
        val id = getId()
        val currentState = getState(id?.let { legoData.getOrSetCurrentState(it, initialState) })
        return currentState?.onEvent ?: onEvent
    }

    override fun getId(): String? {
        return nodeId
    }

    override fun getInnerParams(): LegoInnerParamsVO? {
        return innerParams
    }

    override fun getMetadataKey(legoData: LegoData): String? {
        val id = getId()
        val currentState = getState(id?.let { legoData.getOrSetCurrentState(it, initialState) })
        return currentState?.metadataKey ?: metadataKey
    }

    override fun getOnLogging(legoData: LegoData): ULoggingBinderVO? {
        val id = getId()
        val currentState = getState(id?.let { legoData.getOrSetCurrentState(it, initialState) })
        return currentState?.onLogging ?: onLogging
    }

    override fun getParent(): TemplateNode? {
        return parent
    }

    /**
     * A null key and an unbound states map both give null rather than an error.
     */
    override fun getState(key: String?): UStateBindingVO? {
        if (key == null) {
            return null
        }
        return states?.get(key)
    }

    /**
     * EMPTY covers both an unbound node and a piece whose type string fromViewTypeString does not
     * recognise.
     */
    override fun getViewType(): ViewType {
        return viewType ?: ViewType.EMPTY
    }

    override fun onBindLegoPiece(legoTemplate: LegoPieceVO<*>) {
        nodeId = legoTemplate.id
        states = legoTemplate.states
        // A null type leaves viewType null, which getViewType turns into EMPTY.
        viewType = legoTemplate.type?.let { ViewType.fromViewTypeString(it) }
        dataKey = legoTemplate.dataKey
        // A safe cast, so innerParams of any other runtime type is stored as null.
        innerParams = legoTemplate.innerParams as? LegoInnerParamsVO
        onEvent = legoTemplate.onEvent
        onLogging = legoTemplate.onLogging
        metadataKey = legoTemplate.metadataKey
        initialState = legoTemplate.initialState
    }

    /**
     * Always null: this node keeps no children to search.
     */
    override fun findTemplateNodeById(id: String?): TemplateNode? {
        return null
    }
}
