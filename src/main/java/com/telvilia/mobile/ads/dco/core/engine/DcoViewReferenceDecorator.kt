package com.telvilia.mobile.ads.dco.core.engine

import android.util.Log
import com.telvilia.mobile.ads.dco.core.engine.processor.ViewPriorityProcessor
import com.telvilia.mobile.ads.dco.core.engine.processor.ViewTrimProcessor
import com.telvilia.mobile.ads.dco.core.model.DcoConditionalValue
import com.telvilia.mobile.ads.dco.core.model.DcoData
import com.telvilia.mobile.ads.dco.core.model.DcoInflateEnv
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DcoNode
import com.telvilia.mobile.ads.dco.core.model.DcoReference
import com.telvilia.mobile.ads.dco.core.model.Property
import com.telvilia.mobile.ads.dco.core.processor.DcoCondition
import com.telvilia.mobile.ads.dco.core.processor.DcoTemplateExtraInfo
import com.telvilia.mobile.ads.dco.core.util.DcoPropertyReader
import com.telvilia.mobile.ads.dco.util.emptyToNull
import com.telvilia.mobile.ads.dco.util.findProductModel
import com.telvilia.mobile.ads.dco.util.getAsIntOrNull
import com.telvilia.mobile.ads.dco.util.toHashMapOrNull
import com.telvilia.mobile.ads.dco.util.toJsonElement
import com.telvilia.mobile.ads.dco.util.toJsonObjectOrNull
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * DcoNode와 DcoReference를 기반으로 실제 View를 갱신하는 decorator
 * */
class DcoViewReferenceDecorator(
    private val viewDecorator: DcoViewDecorator,
    private val trimProcessor: ViewTrimProcessor = ViewTrimProcessor(),
    private val priorityProcessor: ViewPriorityProcessor = ViewPriorityProcessor(),
) {
    companion object {
        /**
         * Shared by every instance. Each call hands out 0, 1, 2 and so on per placementId.
         */
        private val counters = HashMap<String, Int>()

        fun nextCount(placementId: String): Int {
            val count = counters.getOrElse(placementId) { 0 }
            counters[placementId] = count + 1
            return count
        }
    }

    private val removedIndices = sortedSetOf<Int>()
    private var cachedHash: Int? = null

    /**
     * 단일 아이템 content[].property.conditionalValue 형태의 값을 찾기 위함.
     * */
    private fun findConditionalValue(item: JsonElement): Any? {
        if (item.isJsonObject.not()) return null
        val obj = item.asJsonObject
        val conditionalValues = obj.get("conditionalValue")?.asJsonArray ?: return null
        for (conditionalValue in conditionalValues) {
            if (conditionalValue is JsonObject) {
                val conditionalCondition = DcoPropertyReader.getInstance().readMapValue(
                    conditionalValue.toHashMapOrNull(),
                    "condition",
                    DcoCondition::class.java,
                ) ?: continue

                val value = conditionalValue.get("value")
                // Conditions are checked against an empty map, and the first match wins. If none
                // match, the result is null.
                if (conditionalCondition.eval(emptyMap<String, JsonElement>())) {
                    return value
                }
            }
        }
        return null
    }


    private fun applyPreDecorations(
        context: DcoLayoutInflater.InflaterContext,
        referenceNodes: Map<String, DcoNode>,
        dcoData: DcoData,
        extraInfo: DcoTemplateExtraInfo
    ) {
        // 1. 전체 item 인덱스 셋에 추가 (평탄화 기준)
        removedIndices.addAll(0 until extraInfo.itemCount)

        // 2. groupIndexes를 순회
        for ((referenceId, itemIndices) in extraInfo.groupIndexes) {
            val node = referenceNodes[referenceId] ?: continue
            val references = extraInfo.references[referenceId] ?: continue
            // The property is deep-copied so that resolving values for shouldPreCreateView leaves
            // the node's own item unchanged.
            val copied = node.dcoItem.copy(property = node.dcoItem.property?.deepCopy())

            // 3. repeatIndex, productIndex, totalRepeat 모두 -1 고정
            for (ref in references) {
                val value = resolveReferenceValue(-1, -1, -1, dcoData, ref)
                applyReferenceValue(ref.path, copied, value)
            }

            // 4. shouldPreCreateView에서 false면 해당 인덱스들은 셋에서 제외
            if (context.shouldPreCreateView(copied).not()) {
                for (idx in itemIndices) {
                    removedIndices.remove(idx)
                }
            }
        }
    }

    /**
     * Works on a deep copy, so node.dcoItem keeps its values and only decoratedDcoItem receives
     * the result.
     */
    private fun decorateWithDeepCopy(
        repeatIndex: Int, // 반복된 위치 index (repeat: 0 반복중/ -1 반복중아님), to compute productIndex
        totalRepeat: Int, // 반복된 횟수, to compute productIndex
        dcoData: DcoData,
        references: List<DcoReference>,
        conditionalReferences: List<DcoConditionalValue>,
        node: DcoNode,
    ) {
        // 사본을 만들어버리자. 실제 메모리 상태는 변경하지 않을 것이다.
        val copied = node.dcoItem.copy(property = node.dcoItem.property?.deepCopy())

        // originReference 기반으로 새로운 property 값 추출하고 사본에 반영
        for (originReference in references) {
            // productIndex 계산 시 removedIndices 기반 오프셋 반영
            val productIndex = computeProductIndex(originReference.productIndex, repeatIndex)
            // This is overwritten for every reference, so the value from the last reference stays.
            copied.property?.add("p-productIndex", JsonPrimitive(productIndex))

            // reference 기반 값 추출
            val originValue =
                resolveReferenceValue(repeatIndex, productIndex, totalRepeat, dcoData, originReference)

            // reference 기반 값 사본에 반영
            applyReferenceValue(originReference.path, copied, originValue)

            // 특정 reference 값이 로깅에 반영되어야 하는 경우 반영
            mergeLogging(originReference, node, copied.logging)

            priorityProcessor.putViewTag(node, originReference, originValue)
        }

        // conditionalReferences 기반으로 새로운 property 값 꺼내서 사본에 반영
        conditionalReferences.forEach { ref ->
            val iterator = ref.path.split(".").iterator()
            val property = copied.property

            if (iterator.hasNext() && iterator.next() == "property" && property != null) {
                resolveJsonPath(iterator, property, "property")
            }
        }

        // 다 반영했으면, 새롭게 반영된 inflatedView도 다시 변경 필요
        node.view?.let {
            viewDecorator.update(it, copied)
        }

        // decorating이 완료된 상태
        node.decoratedDcoItem = copied
    }

    private fun resolveReferenceValue(
        repeatIndex: Int,
        productIndex: Int,
        totalRepeat: Int,
        dcoData: DcoData,
        reference: DcoReference
    ): Any? {
        val key = reference.reference

        // special reference cases
        when (reference.reference) {
            "client:repeatIndex" -> return repeatIndex
            "client:isFirstRepeat" -> return repeatIndex == 0
            "client:isLastRepeat" -> return repeatIndex >= 0 && repeatIndex == totalRepeat - 1
            "client:randOption" -> {
                val options = reference.payload?.toJsonObjectOrNull()?.get("count")?.getAsIntOrNull()
                // A payload without an integer "count" uses 1, which always gives bucket 0.
                return getPlacementBucket(dcoData.placementId.orEmpty(), options ?: 1)
            }
        }

        // 일반 reference 처리
        var value = emptyToNull(dcoData.stateMap?.get(key))
        if (value == null) {
            value = emptyToNull(dcoData.carouselItemMaps?.getOrNull(productIndex)?.get(key))
            if (value == null) {
                value = emptyToNull(dcoData.variableMap?.get(key))
                if (value == null) {
                    value = emptyToNull(dcoData.clientMap?.get(key))
                }
            }
        }
        return value
    }

    // removedIndices 내 위치에 반복 오프셋을 더한 productIndex, 없으면 -1
    private fun computeProductIndex(refProductIndex: Int, repeatIndex: Int): Int {
        // removedIndices is a sorted set, so offset is the rank of refProductIndex in ascending
        // order, not the index itself. Example: set {0, 2, 5}, refProductIndex 5, repeatIndex 1
        // gives 2 + 3 * 1 = 5. With repeatIndex -1 the result is negative, and getOrNull then
        // skips the carousel lookup.
        val offset = removedIndices.indexOf(refProductIndex)
        val count = removedIndices.size

        return if (offset >= 0) {
            offset + (count * repeatIndex)
        } else {
            offset
        }
    }

    private fun getPlacementBucket(placementId: String, options: Int): Int {
        // The first count is kept for this instance, so every randOption reference and repeat gets
        // the same bucket. Example: count 5 with options 3 gives 2. An options value of 0 throws
        // ArithmeticException.
        val intValue = cachedHash ?: nextCount(placementId).also { cachedHash = it }
        return intValue % options
    }

    private fun resolveJsonPath(jsonPath: Iterator<String>, jsonElement: JsonElement, currentPath: String) {
        val key = jsonPath.next()
        val isLeaf = jsonPath.hasNext().not()
        var currentElement = jsonElement

        // 1. JsonObject 처리
        if (currentElement.isJsonObject) {
            val obj = currentElement.asJsonObject

            if (isLeaf) {
                val item = obj.get(key)
                // At the leaf, the conditionalValue object is replaced by the value that was
                // chosen.
                obj.add(key, findConditionalValue(item).toJsonElement())
            }
            currentElement = obj[key]

            // 2. JsonArray 처리
        } else if (currentElement.isJsonArray) {
            val array = currentElement.asJsonArray
            // A key that is not a number picks element 0. Arrays are only walked through here and
            // are never replaced.
            val idx = key.toIntOrNull() ?: 0


            currentElement = array.get(idx)
        }

        if (!isLeaf) {
            resolveJsonPath(jsonPath, currentElement, key)
        }
    }

    /**
     * setJsonPathValue - 주어진 path 경로에 해당하는 JSON 값을 교체
     *
     * - path를 따라 내려가며 객체/배열 내 필드를 특정 값으로 치환함.
     * - 배열인 경우 path의 다음 key를 인덱스로 간주하며, 잘못된 경우 0으로 대체.
     * - 리프 노드에서만 실제 값 치환이 수행되며, intermediate node는 traversal 전용.
     *
     * @param path     접근할 JSON 경로 (key 또는 배열 인덱스)
     * @param current  현재 위치한 JsonElement (JsonObject 또는 JsonArray)
     * @param value    리프에 적용할 대입 값
     */
    private fun setJsonPathValue(
        path: Iterator<String>,
        current: JsonElement,
        value: Any?,
    ) {
        val key = path.next()
        val isLast = !path.hasNext()

        var next: JsonElement = current

        if (current.isJsonObject) {
            val obj = current.asJsonObject
            if (isLast) {
                obj.add(key, value.toJsonElement())
            }
            next = obj[key]
        } else if (current.isJsonArray) {
            val array = current.asJsonArray
            // A key that is not a number picks element 0. An index outside the array throws.
            val idx = key.toIntOrNull() ?: 0
            if (isLast) {
                array[idx] = value.toJsonElement()
            }
            next = array[idx]
        }

        if (!isLast) {
            setJsonPathValue(path, next, value)
        }
    }

    private fun mergeLogging(reference: DcoReference, node: DcoNode, value: Any?) {
        // Merges only when both the reference and the path are "logging", and only into the view's
        // product model.
        if (reference.reference == "logging" && reference.path == "logging") {
            value
                .toHashMapOrNull()
                ?.let {
                    node.view?.findProductModel()?.logging?.putAll(it)
                }
        }
    }

    private fun decorateSimple(
        repeatIndex: Int,
        totalRepeat: Int,
        dcoData: DcoData,
        references: List<DcoReference>,
        node: DcoNode
    ): Boolean {
        // 매번 Property를 새로 만들어서 viewDecorator에 전달한다.
        val property = Property()

        references.forEach { originReference ->
            // productIndex 계산 시 removedIndices 기반 오프셋 반영
            val productIndex = computeProductIndex(originReference.productIndex, repeatIndex)

            // reference 기반 값 추출
            val originValue =
                resolveReferenceValue(repeatIndex, productIndex, totalRepeat, dcoData, originReference)

            // reference 기반 값 View에 반영
            if (!viewDecorator.decorate(node, property, originReference.path, originValue)) {
                // References handled before the failing one stay applied to the view and tags. The
                // caller then applies all of them again through the deep-copy path.
                return false
            }

            // 특정 reference 값이 로깅에 반영되어야 하는 경우 반영
            mergeLogging(originReference, node, originValue)

            priorityProcessor.putViewTag(node, originReference, originValue)
        }

        return true
    }

    fun applyReferenceValue(path: String, target: DcoItem, newValue: Any?) {
        val iterator = path.split(".").iterator()

        if (iterator.hasNext()) {
            val root = iterator.next()

            // Only the "property" and "logging" roots are written. A missing property makes this
            // do nothing.
            when (root) {
                "property" -> {
                    val container = target.property ?: return
                    setJsonPathValue(iterator, container, newValue)
                }
                "logging" -> {
                    target.logging = newValue.toHashMapOrNull()
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    fun decorate(
        context: DcoLayoutInflater.InflaterContext,
        repeatIndex: Int,
        totalRepeat: Int,
        inflateEnv: DcoInflateEnv,
        dcoData: DcoData,
        extraInfo: DcoTemplateExtraInfo
    ) {
        //  Decorating할 노드를 찾는다.
        val targetNodes = inflateEnv.nodeRegistry.getNodeMap()

        // Clears the tags from the previous decorate call before the references add new ones.
        priorityProcessor.clear()

        // A totalRepeat of -1 marks the call that fills removedIndices before any productIndex is
        // computed.
        if (totalRepeat == -1) {
            applyPreDecorations(context, targetNodes, dcoData, extraInfo)
        }

        extraInfo.references.forEach { (referenceId, originReferences) ->
            val node = targetNodes[referenceId] ?: return@forEach

            // simpleDecorating 수행 및 결과 확인, 실패할 경우 decorateWithDeepCopy 호출
            if (!decorateSimple(repeatIndex, totalRepeat, dcoData, originReferences, node)) {
                Log.d("DCO", "simpleDecorating failed use DeepCopy")
                val conditionalReferences = extraInfo.conditionalValues[referenceId] ?: emptyList()

                // decorating 수행
                decorateWithDeepCopy(repeatIndex, totalRepeat, dcoData, originReferences, conditionalReferences, node)
            }
        }

        // 전체 targetNodes 달아서
        inflateEnv.dependencyTracker.updateDependencies(targetNodes.values, context)

        // TreeObserver 전에 marking을 수행하여 미리 gone 상태로 변경
        trimProcessor.trimChildNodes(targetNodes.values)

        // Tags have to be registered before applyPriorities reads them.
        priorityProcessor.registerNodeTags(targetNodes.values)
        priorityProcessor.applyPriorities(targetNodes.values)
    }
}
