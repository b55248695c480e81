/*
 * Wraps each item and its view in a DcoNode and keeps the nodes keyed by the item's id.
 */
package com.telvilia.mobile.ads.dco.core.engine.node

import android.view.View
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DcoNode

/**
 * DcoNode registry with id mapping.
 */
internal class NodeRegistry {

    private val nodesById = HashMap<String, DcoNode>()

    /**
     * 노드 등록
     */
    fun register(dcoItem: DcoItem, view: View): DcoNode {
        val node = DcoNode(dcoItem, view)
        // An item without an id still gets a node back but is not stored, and a repeated id
        // replaces the earlier node.
        dcoItem.__id?.let { nodesById[it] = node }
        return node
    }

    /**
     * 등록된 노드 맵 반환
     */
    fun getNodes(): Map<String, DcoNode> = nodesById
}
