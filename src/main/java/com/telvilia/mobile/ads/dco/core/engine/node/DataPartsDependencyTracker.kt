package com.telvilia.mobile.ads.dco.core.engine.node

import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DcoNode
import com.telvilia.mobile.ads.dco.core.model.customAttribute
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import java.util.LinkedList

/**
 * DataParts 기반 부모-자식 의존 관계와 visibility 전파 비즈니스 로직
 */
internal class DataPartsDependencyTracker {

    // 부모 노드별 자식 노드 목록을 추적
    private val pendingChildrenByNode = HashMap<DcoNode, ArrayList<DcoNode>>()

    // dataParts 이름 수집을 위한 스택 (스택 구조 유지)
    private val dataPartsStack = LinkedList<DcoNode>()

    /**
     * 노드의 view가 설정된 뒤 호출
     * - 같은 dataParts를 가진 부모 노드를 스택에서 찾아 자식으로 등록
     * - view가 visible이 아니면 부모를 GONE 처리
     */
    fun onNodeBound(node: DcoNode, view: View?) {
        // 스택 top이 현재 노드면 뺀다.
        if (dataPartsStack.peek() == node) {
            // Popping itself first means the parent search below sees only enclosing nodes.
            dataPartsStack.pop()
        }

        val rawDataParts = node.dcoItem.dataParts
        // Items with no dataParts or with "CUSTOM_TEXT" take the nearest stacked node's dataParts,
        // so they attach to that node.
        val dataParts =
            if (rawDataParts == null || rawDataParts == "CUSTOM_TEXT") {
                dataPartsStack.peek()?.dcoItem?.dataParts
            } else {
                rawDataParts
            }

        // push adds to the front, so this finds the most recently pushed node with the same
        // dataParts.
        val parentNode = dataPartsStack.firstOrNull { it.dcoItem.dataParts == dataParts }

        // A hidden child hides the parent right away. flushPendingChildren later recomputes it
        // from all children.
        if (view == null || view.visibility != View.VISIBLE) {
            // visible이 아니면 바로 부모의 상태를 업데이트한다.
            parentNode?.view?.visibility = View.GONE
        }

        // A node with no matching parent, or one that matched itself, is not tracked as a child.
        if (parentNode == null || parentNode == node) {
            return
        }

        val holder = pendingChildrenByNode.getOrPut(parentNode) { arrayListOf() }
        holder.add(node)
    }

    /**
     * dataParts가 있으면 노드를 스택에 넣는다.
     */
    fun pushDataParts(dataParts: String?, node: DcoNode) {
        if (dataParts != null) {
            dataPartsStack.push(node)
        }
    }

    /**
     * dataParts를 가진 노드마다 등록된 자식 목록으로 visibility를 부모에 전파
     */
    fun flushPendingChildren(
        nodes: Collection<DcoNode>,
        inflaterContext: DcoLayoutInflater.InflaterContext,
    ) {
        nodes.forEach { node ->
            if (node.dcoItem.dataParts == null) return@forEach
            val childList = pendingChildrenByNode[node] ?: return@forEach
            updateParentVisibility(node, childList, inflaterContext)
        }
    }

    private fun updateParentVisibility(
        parentNode: DcoNode,
        childList: ArrayList<DcoNode>,
        inflaterContext: DcoLayoutInflater.InflaterContext,
    ) {
        applyMultiLanguageVisibility(childList)

        // If removing language-stack children empties the list, all() returns true and the parent
        // becomes VISIBLE.
        val isVisible = childList.all { it.view?.visibility == View.VISIBLE }
        parentNode.view?.visibility = if (isVisible) View.VISIBLE else View.GONE

        if (!isVisible) {
            return
        }

        // The hook runs only for parents that stay visible.
        val hook = inflaterContext.inflater.hook
        parentNode.decoratedDcoItem?.let { hook?.update(inflaterContext, parentNode.view, it) }
    }

    // MultiLanguageStack이 있는 경우 visible할 lang stack이 없으면 숨김 처리
    private fun applyMultiLanguageVisibility(childList: ArrayList<DcoNode>) {
        val langStackNode =
            childList.firstOrNull { isMultiLanguageStack(it.dcoItem) }
                ?: return
        val langStackView = langStackNode.view
        val langStackChildren = getLinearStackChildren(langStackView)
        val hasLangStackVisible = langStackChildren.any { it.visibility == View.VISIBLE }

        // The stack shows if any one language child is visible. Its children are then dropped so a
        // hidden language does not hide the parent.
        langStackView?.visibility =
            if (hasLangStackVisible) View.VISIBLE else View.GONE

        // LinearStack의 자식 view를 가진 노드는 목록에서 제거한다.
        for (index in childList.size - 1 downTo 0) {
            val currentView = childList[index].view
            if (langStackChildren.contains(currentView)) {
                childList.removeAt(index)
            }
        }
    }

    private fun getLinearStackChildren(view: View?): ArrayList<View> {
        val children = arrayListOf<View>()
        val langStack = view as? LinearStack
        langStack?.let {
            for (i in 0 until it.childCount) {
                children.add(it.getChildAt(i))
            }
        }
        return children
    }

    private fun isMultiLanguageStack(dcoItem: DcoItem): Boolean {
        val customAttr = dcoItem.customAttribute()
        // Comparing with true treats a missing or non-Boolean value as false.
        return customAttr?.get("multiLanguageStack") == true
    }
}
