/*
 * Records data for each rendered view, then hides the children of a container that exceed a
 * priority limit, either a count (selectionLimit) or a height budget (heightLimit). putViewTag and
 * registerNodeTags fill the shared viewData map, and applyPriorities must run after them, because
 * both limit paths read that map. Each path uses collectTaggedViews to find the views whose
 * recorded tag is in the priority order and to build AvailableElement records from the
 * reference/value pairs nested beneath them. Shown and available elements are then reported to the
 * shared data model under the product's eventId. The heightLimit path reads the same map later,
 * after layout, so calling clear() before that runs leaves it nothing to match.
 */
package com.telvilia.mobile.ads.dco.core.engine.processor

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import com.telvilia.mobile.ads.dco.core.model.AvailableElement
import com.telvilia.mobile.ads.dco.core.model.DcoNode
import com.telvilia.mobile.ads.dco.core.model.DcoReference
import com.telvilia.mobile.ads.dco.core.model.Priority
import com.telvilia.mobile.ads.dco.core.model.priority
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.util.dpToPxFloat
import com.telvilia.mobile.ads.dco.util.findProductModel
import com.telvilia.mobile.ads.dco.util.findSharedDataModel

/**
 * 뷰 우선순위 프로세서
 *
 * priority 기반 selectionLimit/heightLimit을 관리
 */
internal class ViewPriorityProcessor {
    /** 뷰 → 데이터 매핑 (dataParts, reference, value) */
    private val viewData: MutableMap<View, Triple<String?, String?, Any?>> = mutableMapOf()

    /**
     * 렌더된 뷰에 대해 dataParts/reference/value를 기록 (condition 경로는 제외)
     */
    fun putViewTag(node: DcoNode, ref: DcoReference, value: Any?) {
        // Nodes with no view or a null value are skipped, and references whose path begins with
        // "condition" are never recorded.
        val view = node.view ?: return
        val nonNullValue = value ?: return
        if (ref.path.startsWith("condition")) return

        // A later call for the same view overwrites the earlier entry, so the last recorded
        // reference for a view wins.
        viewData[view] = Triple(ref.dataParts, ref.reference, nonNullValue)
    }

    /**
     * Gives each node view an entry keyed by dcoItem.tag, falling back to dataParts, so a
     * container that carries no value can still be matched by tag. Entries already written by
     * putViewTag are kept untouched.
     */
    fun registerNodeTags(nodes: Collection<DcoNode>) {
        nodes.forEach { node ->
            val view = node.view ?: return@forEach
            val tag = node.dcoItem.tag ?: node.dcoItem.dataParts ?: return@forEach
            if (!viewData.containsKey(view)) {
                viewData[view] = Triple(tag, null, null)
            }
        }
    }

    /**
     * 노드 리스트에서 selectionLimit/heightLimit priority 순회
     */
    fun applyPriorities(nodes: Collection<DcoNode>) {
        nodes.forEach { node ->
            val priority = node.decoratedDcoItem?.priority() ?: node.dcoItem.priority() ?: return@forEach
            val strategy =
                priority.strategy?.type?.let { type ->
                    priority.strategy?.value?.let { value ->
                        type to value
                    }
                } ?: return@forEach
            val (strategyType, value) = strategy

            val view = node.view
            // Unknown strategy types and views that are not a ViewGroup are ignored. The
            // heightLimit value is converted with dpToPxFloat before use.
            when (strategyType) {
                "selectionLimit" -> {
                    if (view is ViewGroup) {
                        applySelectionLimit(view, priority, value, viewData)
                    }
                }
                "heightLimit" -> {
                    if (view is ViewGroup) {
                        applyHeightLimit(view, priority, value.toFloat().dpToPxFloat(view.context).toInt(), viewData)
                    }
                }
            }
        }
    }

    /**
     * selectionLimit priority 적용
     */
    private fun applySelectionLimit(
        viewGroup: ViewGroup,
        priority: Priority,
        limit: Int,
        tagMap: Map<View, Triple<String?, String?, Any?>>,
    ) {
        // Without an order list nothing is limited or reported.
        val order = priority.order ?: return
        val (tagViewMap: Map<String, View>, taggedDataMap: Map<String, AvailableElement>) =
            collectTaggedViews(
                viewGroup,
                order,
                tagMap,
                priority.excludeLoggingData,
            )
        val eventId = viewGroup.getEventId()
        val sharedModel = viewGroup.findSharedDataModel()

        // 기존 요소 관리 정보 정리
        sharedModel?.clearElementManagement(eventId)

        var displayed = 0
        val randomSelection = priority.strategy?.randomSelection
        val required = randomSelection?.required.orEmpty()
        // With randomizeRemaining, required tags that also appear in order come first, and the
        // rest of order is shuffled. For example, order [a,b,c,d] with required [c] gives c
        // followed by a shuffle of a, b and d. Otherwise order is used unchanged and required has
        // no effect.
        val alternativeOrder =
            if (randomSelection?.randomizeRemaining == true) {
                required.filter { it in order } + order.filter { it !in required }.shuffled()
            } else {
                order
            }

        // order 전체를 순회하면서 available과 limit을 독립적으로 관리
        alternativeOrder.forEach { tagName ->
            val taggedData = taggedDataMap[tagName]
            val targetView = tagViewMap[tagName]
            // A tag counts as visible only if its view is VISIBLE and, for a ViewGroup, at least
            // one direct child is VISIBLE. A tag with no matching view is not visible.
            val isVisible =
                targetView?.let {
                    if (it.visibility == View.VISIBLE) {
                        if (it is ViewGroup) {
                            it.children.any { child -> child.visibility == View.VISIBLE }
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                } ?: false

            // Visible views take the first limit slots in iteration order. With limit 2 and
            // visibility [yes, no, yes, yes], the first and third are shown, while the second and
            // fourth are set to GONE. A shown tag with no collected data is reported with its tag
            // name only.
            if (isVisible && displayed < limit) {
                displayed++
                val element = taggedData ?: AvailableElement(tagName = tagName)
                sharedModel?.addShownElement(eventId, element)
            } else {
                targetView?.visibility = View.GONE
            }

            // 렌더링 되었든 아니든 테이터가 있으면 무조건 availableList에 추가
            taggedData?.let { element ->
                sharedModel?.addAvailableElement(eventId, element)
            }
        }
    }

    /**
     * heightLimit priority 적용
     */
    fun applyHeightLimit(
        viewGroup: ViewGroup,
        priority: Priority,
        limit: Int,
        tagMap: Map<View, Triple<String?, String?, Any?>>,
    ) {
        // The work waits for the next global layout and is then posted, so heights are read after
        // layout. The listener removes itself on its first call, so it runs only once.
        val observer = viewGroup.viewTreeObserver
        observer.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!viewGroup.isAttachedToWindow) {
                        viewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        return
                    }

                    viewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    viewGroup.post {
                        applyHeightLimitOnLayout(
                            viewGroup = viewGroup,
                            priority = priority,
                            tagMap = tagMap,
                            limit = limit,
                        )
                    }
                }

                private fun applyHeightLimitOnLayout(
                    viewGroup: ViewGroup,
                    priority: Priority,
                    tagMap: Map<View, Triple<String?, String?, Any?>>,
                    limit: Int,
                ) {
                    // Attachment is checked again because the posted runnable can run after the
                    // group is detached.
                    if (!viewGroup.isAttachedToWindow) return

                    val order = priority.order ?: return
                    val required = priority.required.orEmpty()
                    // Here required comes from priority.required rather than randomSelection. It
                    // is placed first in full, even for tags absent from order, and the remaining
                    // order keeps its sequence without shuffling.
                    val alternativeOrderList = required + order.filter { it !in required }
                    val (tagViewMap: Map<String, View>, taggedDataMap: Map<String, AvailableElement>) =
                        collectTaggedViews(
                            viewGroup,
                            alternativeOrderList,
                            tagMap,
                            priority.excludeLoggingData,
                        )
                    val eventId = viewGroup.getEventId()
                    val sharedModel = viewGroup.findSharedDataModel()
                    sharedModel?.clearElementManagement(eventId)
                    val excluded = priority.strategy?.excludeFromCalculation.orEmpty()
                    sharedModel?.setDynamicElementsModel(eventId, priority.model)

                    // Running total, in pixels, of the outer heights of the views kept so far.
                    var height = 0
                    alternativeOrderList.forEach { tagName ->
                        val taggedData = taggedDataMap[tagName]
                        // Unlike selectionLimit, every tag with data is reported as available
                        // before its visibility is checked.
                        taggedData?.let { element ->
                            sharedModel?.addAvailableElement(eventId, element)
                        }

                        val targetView = tagViewMap[tagName]

                        val isVisible =
                            targetView?.let {
                                if (it.visibility == View.VISIBLE) {
                                    if (it is ViewGroup) {
                                        it.children.any { child -> child.visibility == View.VISIBLE }
                                    } else {
                                        true
                                    }
                                } else {
                                    false
                                }
                            } ?: false

                        if (targetView == null || !isVisible) {
                            return@forEach
                        }
                        val element = taggedData ?: AvailableElement(tagName = tagName)

                        // Tags listed in excludeFromCalculation are shown whenever visible and use
                        // none of the height budget.
                        if (tagName in excluded) {
                            sharedModel?.addShownElement(eventId, element)
                            return@forEach
                        }

                        val viewHeight = targetView.measureOuterHeight()
                        val totalHeight = height + viewHeight

                        // The fit is greedy. With limit 300 and heights 120, 200, 150, the 120
                        // view is kept, the 200 view is hidden (total 320), and the 150 view is
                        // kept (total 270). A smaller view can still fit after a larger one was
                        // hidden.
                        if (totalHeight <= limit) {
                            sharedModel?.addShownElement(eventId, element)
                            height = totalHeight
                        } else {
                            targetView.visibility = View.GONE
                        }
                    }
                }
            },
        )
    }

    /**
     * UTIL: View 트리를 재귀적으로 순회하며 태그가 지정된 뷰 수집
     */
    private fun collectTaggedViews(
        viewGroup: ViewGroup,
        orderList: List<String>,
        tagMap: Map<View, Triple<String?, String?, Any?>>,
        excludeLoggingData: List<String>?,
    ): Pair<Map<String, View>, Map<String, AvailableElement>> {
        val tagViewMap = mutableMapOf<String, View>()
        val taggedDataMap = mutableMapOf<String, AvailableElement>()

        // Searches depth-first in child index order. A visible child whose recorded tag is in
        // orderList becomes that tag's view, and its subtree is not searched further for tags.
        // Children that are not VISIBLE are skipped along with their whole subtree.
        fun traverse(vg: ViewGroup) {
            repeat(vg.childCount) { index ->
                val child = vg.getChildAt(index)
                val (dataNames, reference, value) = tagMap[child] ?: Triple(null, null, null)

                if (dataNames != null && child.visibility == View.VISIBLE) {
                    if (dataNames in orderList) {
                        // If two views carry the same tag, the one found later replaces the
                        // earlier one.
                        tagViewMap[dataNames] = child

                        // 태그된 뷰의 자식들을 탐색하며 reference/value 채우기
                        val dataValues = mutableMapOf<String, Any?>()
                        // The tagged view's own reference/value is added first, so a nested view
                        // with the same reference overwrites it.
                        reference?.let { dataValues[it] = value }
                        if (child is ViewGroup) {
                            collectDataValues(child, dataValues, tagMap)
                        }

                        // An element is built only when some data was found. A tagged view without
                        // data appears in tagViewMap but not in taggedDataMap.
                        if (dataValues.isNotEmpty()) {
                            // Keys listed in excludeLoggingData are dropped from params; a null or
                            // empty list keeps every key.
                            val logData =
                                excludeLoggingData
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { excludeList -> dataValues.filterKeys { it !in excludeList } }
                                    ?: dataValues

                            taggedDataMap[dataNames] =
                                AvailableElement(
                                    tagName = dataNames,
                                    params = logData,
                                )
                        }
                        // 태그된 뷰의 하위는 더 이상 순회하지 않음
                        return@repeat
                    }
                }

                // 하위 순회
                if (child is ViewGroup && child.visibility == View.VISIBLE) {
                    traverse(child)
                }
            }
        }

        traverse(viewGroup)

        return tagViewMap to taggedDataMap
    }

    /**
     * 특정 ViewGroup의 자식들을 재귀 순회하며 태그 맵에서 reference/value 추출
     */
    private fun collectDataValues(
        parent: ViewGroup,
        dataValues: MutableMap<String, Any?>,
        tagMap: Map<View, Triple<String?, String?, Any?>>,
    ) {
        // Walks the whole subtree regardless of visibility, unlike traverse. It keeps only a
        // non-empty reference with a non-null value, and a later view overwrites an earlier one
        // for the same key.
        repeat(parent.childCount) { j ->
            val child = parent.getChildAt(j)
            val (_, ref, value) = tagMap[child] ?: Triple(null, null, null)
            if (ref != null && ref.isNotEmpty() && value != null) {
                dataValues[ref] = value
            }
            if (child is ViewGroup) {
                collectDataValues(child, dataValues, tagMap)
            }
        }
    }

    /**
     * 뷰의 마진을 포함한 높이 계산
     */
    private fun View.measureOuterHeight(): Int {
        // Prefers a DcoView's actualHeight over the laid-out height and adds the vertical margins.
        // For example, height 100 with margins 8 and 4 gives 112.
        val h = (this as? DcoView)?.actualHeight ?: height
        val mlp = layoutParams as? ViewGroup.MarginLayoutParams
        return h + (mlp?.topMargin ?: 0) + (mlp?.bottomMargin ?: 0)
    }

    /**
     * 뷰의 상품 모델 로깅 정보에서 eventId 추출
     */
    private fun View.getEventId(): String {
        // Falls back to an empty string when the product model, the adLog map or the eventId
        // string is missing.
        val productModel = findProductModel() ?: return ""
        val adLog = productModel.logging?.get("adLog") as? Map<*, *> ?: return ""
        return adLog["eventId"] as? String ?: ""
    }

    /**
     * 뷰 데이터 매핑 초기화
     */
    fun clear() {
        // The pending heightLimit listeners hold this same map, so clearing it before they run
        // leaves them no tags to match.
        viewData.clear()
    }
}
