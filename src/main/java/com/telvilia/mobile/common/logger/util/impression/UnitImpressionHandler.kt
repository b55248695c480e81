/*
 * Collects impression data for the products shown in a list and turns it into one JSON log string.
 * Callers pass entities through addEntity and addVitaminItem, which fill the shared sets and set
 * lastSearchId. buildLogJson then merges every unit-impression map into impressionParams and adds
 * the vendor and PBI sets as extra keys. Building clears nothing, so reset is needed before the
 * next batch is collected. getRocketDeliveryType only has a value after buildLogJson has merged
 * the maps.
 */
package com.telvilia.mobile.common.logger.util.impression

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.util.findDynamicGroupList
import com.telvilia.mobile.common.logger.util.isPddGroup
import com.telvilia.mobile.common.logger.util.isStockRemainingTop
import com.telvilia.mobile.common.logger.util.isWowMemberBenefitsGroup
import com.telvilia.mobile.foundation.util.CollectionUtil
import org.json.JSONObject

class UnitImpressionHandler {
    /**
     * The set keeps insertion order, so buildLogJson merges maps in the order their products were
     * added. An equal map added twice is kept only once.
     */
    private val unitImpressions = LinkedHashSet<Map<String, String>?>()
    private val impressionParams: MutableMap<String, String> = HashMap()
    private val stockRemainingVendorIds = LinkedHashSet<String>()
    private val pddVendorIds = LinkedHashSet<String>()
    private val wowBenefitVendorIds = LinkedHashSet<String>()
    private val itemIds = LinkedHashSet<String>()
    private val vendorItemIds = LinkedHashSet<String>()
    private val pbiCounts = LinkedHashSet<String>()

    var lastSearchId: String? = null
        private set

    /**
     * Repeated keys are comma-joined in arrival order: merging value A and then value B under one
     * key leaves "A,B".
     */
    private fun mergeParam(key: String, value: String) {
        if (impressionParams.containsKey(key)) {
            impressionParams[key] = "${impressionParams[key]},$value"
        } else {
            impressionParams[key] = value
        }
    }

    /**
     * 그룹 내 ProductBaseEntity마다 addProduct()를 호출한다.
     * ProductBaseEntity 외의 요소는 무시된다.
     */
    private fun addProductGroup(group: MixedProductGroupEntity) {
        group.productEntities.forEach { entity ->
            if (entity is ProductBaseEntity) {
                addProduct(entity)
            }
        }
    }

    /**
     * A product is counted only while its isLogSent flag is false. The flag is set here on the
     * product's logging object, so passing the same product again, alone or in a group, is
     * skipped.
     */
    private fun addProduct(productBase: ProductBaseEntity) {
        val loggingVO = productBase.loggingVO
        if (loggingVO != null && !CollectionUtil.isMapEmpty(loggingVO.unitImpression) && !loggingVO.isLogSent) {
            loggingVO.isLogSent = true
            // Every accepted product overwrites this, so it holds the search id of the last
            // product accepted.
            lastSearchId = productBase.searchId
            unitImpressions.add(loggingVO.unitImpression)

            if (productBase is ProductVitaminEntity) {
                val pbiInfo = productBase.productUnitData?.data?.displayItemVO?.pbiInfo
                // A PBI count is recorded only when the info is marked visible. Identical counts
                // collapse into one entry.
                if (pbiInfo?.isVisible == true) {
                    pbiInfo.pbiCount?.let {
                        pbiCounts.add(it)
                    }
                }
                productBase.product?.itemId?.let {
                    itemIds.add(it)
                }
                productBase.product?.vendorItemId?.let {
                    vendorItemIds.add(it)
                }
            }
        }
    }

    fun reset() {
        unitImpressions.clear()
        impressionParams.clear()
        stockRemainingVendorIds.clear()
        pddVendorIds.clear()
        wowBenefitVendorIds.clear()
        pbiCounts.clear()
        lastSearchId = null
        itemIds.clear()
        vendorItemIds.clear()
    }

    /**
     * Returns the ids comma-joined in insertion order, or an empty string when no vitamin product
     * was accepted.
     */
    fun getItemIdsString() = itemIds.joinToString(",")

    fun getVendorItemIdsString() = vendorItemIds.joinToString(",")

    /**
     * impressionParams is filled only by buildLogJson. Before that call this returns an empty
     * string, and after it the value may hold comma-joined values from several impressions.
     */
    fun getRocketDeliveryType() = impressionParams["rocketDeliveryType"] ?: ""

    fun addEntity(entity: CommonListEntity?) {
        // Entities of any other type fall through with no effect.
        when (entity) {
            null -> {
                // do nothing.
            }
            is ProductBaseEntity -> {
                addProduct(entity)
            }
            is MixedProductGroupEntity -> {
                if (CollectionUtil.isNotEmpty(entity.productEntities)) {
                    addProductGroup(entity)
                }
            }
        }
    }

    /**
     * Each set gets entries in the form searchId:vendorId, for example s1:v9. Nothing is recorded
     * when no dynamic group is found, and one item may land in several sets.
     */
    fun addVitaminItem(item: ProductVitaminEntity) {
        val group = item.findDynamicGroupList() ?: return

        // 재고소진임박
        if (item.isStockRemainingTop(group)) {
            stockRemainingVendorIds.add("${item.searchId}:${item.productUnitData?.data?.displayItemVO?.vendorId}")
        }

        if (group.isPddGroup()) {
            pddVendorIds.add("${item.searchId}:${item.productUnitData?.data?.displayItemVO?.vendorId}")
        }

        // WOW멤버 전용가
        if (group.isWowMemberBenefitsGroup()) {
            wowBenefitVendorIds.add("${item.searchId}:${item.productUnitData?.data?.displayItemVO?.vendorId}")
        }
    }

    fun buildLogJson(): String {
        if (CollectionUtil.isEmpty(unitImpressions)) {
            return ""
        }

        // forEach is inline, so returning on a null map ends buildLogJson with an empty string.
        // Maps merged before the null one stay in impressionParams.
        unitImpressions.forEach {
            if (it == null) return ""
            it.forEach { (key, value) ->
                mergeParam(key, value)
            }
        }

        var result = ""

        // Vendor sets are joined with a comma and a space, while PBI counts use a bare comma. Any
        // exception while building leaves result as an empty string.
        try {
            val root = JSONObject()
            impressionParams.forEach { (key, value) ->
                root.put(key, value)
            }

            if (stockRemainingVendorIds.isNotEmpty()) {
                root.put("stock_remaining", stockRemainingVendorIds.joinToString(", "))
            }

            if (pddVendorIds.isNotEmpty()) {
                root.put("pdd", pddVendorIds.joinToString(", "))
            }

            if (wowBenefitVendorIds.isNotEmpty()) {
                root.put("wow_benefit", wowBenefitVendorIds.joinToString(", "))
            }

            if (pbiCounts.isNotEmpty()) {
                root.put("pbi_count", pbiCounts.joinToString(","))
            }

            result = root.toString()
        } catch (e: Exception) {
            // do nothing.
        }
        return result
    }

    companion object
}
