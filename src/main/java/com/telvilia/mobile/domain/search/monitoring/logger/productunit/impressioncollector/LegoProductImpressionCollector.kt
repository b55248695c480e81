/*
 * Builds the impression record for a lego product card by combining the card's fields with logging
 * values read from tags throughout its view tree. collectLoggingInfoFrom first picks product
 * identifiers either from the entity's own accessors or from its displayItem map, depending on a
 * flag read once per instance. It then fills two maps: logs, for raw values, and
 * logsUseDisplayValue, for display-side values. collectViewLogs fills both maps by recursion, and
 * fixed entries are written afterwards. Filter strings are read from the repository at the moment
 * of each call.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector

import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo

class LegoProductImpressionCollector(
    private val viewTagHelper: ViewTagHelper,
    private val viewPropertyProvider: ViewPropertyProvider,
    private val titleImpressionCollector: TitleImpressionCollector,
    private val searchFilterRepository: SearchFilterRepository,
    private val timeProvider: CurrentTimeProvider
): ProductImpressionCollector<LegoProductEntity> {

    companion object {
        private fun readPassSearchRankFlag(): Boolean {
            return CommonFeatureFlag.isSdpePupMigrateClientLogsParamsEnabled()
        }
    }
    /**
     * Read lazily on first access and then kept, so a later change to the flag is not seen by this
     * instance.
     */
    private val FEATURE_FOR_PASSING_SEARCH_RANK_TO_PARENT_KEY_LOGS
        by lazy { readPassSearchRankFlag() }

    fun hasRuleBasedTitle(entity: LegoProductEntity): Boolean {
        val commonBypassLogParams = entity.commonBypassLogParams
        // A missing map, a missing key or a non-Boolean value all give false.
        return commonBypassLogParams?.get("hasRuleBasedTitle") as? Boolean ?: false
    }

    fun isRuleBasedTitleEligible(entity: LegoProductEntity): Boolean {
        val commonBypassLogParams = entity.commonBypassLogParams
        return commonBypassLogParams?.get("isRuleBasedTitleEligible") as? Boolean ?: false
    }

    fun putProductUnitHeight(logs: MutableMap<String, Any>, view: View) {
        val productUnitHeight = viewPropertyProvider.getViewHeight(view)
        logs["productUnitHeight"] = productUnitHeight
    }

    // A repeated key turns its value into a list that collects all values.
    private fun appendLogValue(map: MutableMap<String, Any>, key: String, value: String) {
        // Example: adding "a" stores "a", adding "b" turns it into ["a", "b"], and adding "c"
        // gives ["a", "b", "c"].
        if (map.containsKey(key)) {
            if (map[key] !is List<*>) {
                // An existing non-list value is turned into its toString form and becomes the
                // first element.
                val list = mutableListOf(map[key].toString())
                map[key] = list
            }
            @Suppress("UNCHECKED_CAST")
            (map[key] as? MutableList<String>)?.add(value)
        } else {
            map[key] = value
        }
    }

    /**
     * 상품 아이템의 [view] 및 자식 뷰에 속해 있는 로깅 관련 프로퍼티를 수집하여 [container], [containerUseDisplayValue] 에 저장한다.
     */
    private fun collectViewLogs(view: View, container: MutableMap<String, Any>, containerUseDisplayValue: MutableMap<String, Any>) {
        // Skips an INVISIBLE or GONE view together with its whole subtree.
        if (view.visibility != View.VISIBLE) return

        viewTagHelper.getExtraLoggingValues(view)?.forEach {
            appendLogValue(containerUseDisplayValue, it.key, it.value)
        }

        val loggingKey = viewTagHelper.getLoggingKey(view)

        // collect title textView extra properties
        titleImpressionCollector.collectTitleTextViewExtraProperties(loggingKey, view)?.let {
            // putAll overwrites keys that already exist here, unlike appendLogValue, which keeps
            // every value.
            containerUseDisplayValue.putAll(it)
        }

        // Children are visited before this view's own key is appended, so under a repeated key in
        // container, descendant values come before the parent's. In containerUseDisplayValue, the
        // parent's extra values come first.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                collectViewLogs(childView, container, containerUseDisplayValue)
            }
        }

        if (loggingKey != null) {
            // collect title textView properties
            titleImpressionCollector.collectTitleTextViewProperties(loggingKey, view)?.let {
                container.putAll(it)
            }

            // A view that has a logging key but no String value is recorded as "true".
            val value = viewTagHelper.getLoggingValue(view) as? String ?: "true"
            appendLogValue(container, loggingKey, value)
        }
        // Mandatory values are appended whether or not the view has a logging key.
        viewTagHelper.getMandatoryLoggingValues(view)?.forEach {
            appendLogValue(container, it.key, it.value)
        }
    }

    override fun collectLoggingInfoFrom(
        view: View,
        entity: LegoProductEntity,
        productPosition: Int,
        commonViewType: String?,
        productUnitViewElementExternalKey: String?
    ): ProductUnitImpressionInfo {
        val itemId: String
        val productId: String
        val vendorItemId: String
        val hasRuleBasedTitle: Boolean
        val isRuleBasedTitleEligible: Boolean
        val otherOptionOriginalName: String?
        val otherOptionCount: Int?
        val otlinkLabelText: String?
        val otlinkButtonStyle: String?

        if (FEATURE_FOR_PASSING_SEARCH_RANK_TO_PARENT_KEY_LOGS) {
            itemId = entity.itemId() ?: "null"
            productId = entity.id() ?: "null"
            vendorItemId = entity.vendorItemIdOrNull?.toString() ?: "null"

            hasRuleBasedTitle = this.hasRuleBasedTitle(entity)
            isRuleBasedTitleEligible = this.isRuleBasedTitleEligible(entity)

            otherOptionOriginalName = null
            otherOptionCount = null
            otlinkButtonStyle = null
            otlinkLabelText = null
        } else {
            itemId = entity.displayItem?.get("itemId") as? String ?: "null"
            productId = entity.displayItem?.get("id") as? String ?: "null"
            vendorItemId = entity.displayItem?.get("vendorItemId") as? String ?: "null"
            hasRuleBasedTitle = entity.displayItem?.get("hasRuleBasedTitle") as? Boolean ?: false
            isRuleBasedTitleEligible = entity.displayItem?.get("isRuleBasedTitleEligible") as? Boolean ?: false

            // Reads the nested path otherOptionInfo, then optionMeta, inside displayItem.
            val otherOptionInfo = DisplayItemExtractUtil.toOtherOptionMeta(
                entity.displayItem
                    .let { DisplayItemExtractUtil.extractMap(it, "otherOptionInfo") }
                    .let { DisplayItemExtractUtil.extractMap(it, "optionMeta") }
            )

            otherOptionOriginalName = otherOptionInfo?.attributeOriginalName
            otherOptionCount = otherOptionInfo?.attributeCount
            otlinkLabelText = otherOptionInfo?.otLinkLabelText
            otlinkButtonStyle = otherOptionInfo?.otLinkButtonStyle
        }

        val logs = mutableMapOf<String, Any>()
        val logsUseDisplayValue = mutableMapOf<String, Any>()

        collectViewLogs(view, logs, logsUseDisplayValue)
        // Plain assignments made after the traversal override any same-named key collected from
        // view tags, which also applies to parentViewType, commonViewType, exposureTimestamp and
        // uniqueKey.
        putProductUnitHeight(logs, view)
        logsUseDisplayValue["parentViewType"] = entity.resource?.parentViewType ?: "UNKNOWN PARENT TYPE"
        logsUseDisplayValue["commonViewType"] = entity.commonViewTypeKt.value()
        val uiAttributeParams = entity.uIAttributeParams?.toMap() ?: emptyMap()

        // Declared as a var so the feature block can set it, and it stays null unless that block
        // has run before the result is built.
        var searchRank: Int? = null

        // When the feature is on, pass the search rank and an exposure timestamp 300 ms in the past.
        FeatureControl.createFeature(CommonFeatureControl.PASS_SEARCH_RANK_TO_KEY_LOGS.featureId){
            searchRank = entity.searchRank
            val adjustedExposureTimestamp = timeProvider.currentTimeMillis - 300L
            logs["exposureTimestamp"] = timeProvider.formatTimeInISO8601(adjustedExposureTimestamp)
        }

        if (productUnitViewElementExternalKey != null) {
            logsUseDisplayValue["uniqueKey"] = productUnitViewElementExternalKey
        }

        // viewType is the commonViewType argument, while logsUseDisplayValue holds the entity's
        // own commonViewType value.
        return ProductUnitImpressionInfo(
            productPosition = productPosition,
            keyword = entity.searchKeyword,
            searchId = entity.searchId,
            viewType = commonViewType,
            itemId = itemId,
            productId = productId,
            vendorItemId = vendorItemId,
            subViewType = entity.subViewType.toLogValue(),
            hasRuleBasedTitle = hasRuleBasedTitle,
            isRuleBasedTitleEligible = isRuleBasedTitleEligible,
            logs = logs,
            logsUseDisplayValue = logsUseDisplayValue,
            otherOptionOriginalName = otherOptionOriginalName,
            otherOptionCount = otherOptionCount,
            otherOptionCLinkText = otlinkLabelText,
            otherOptionCLinkStyle = otlinkButtonStyle,
            uiAttributeParams = uiAttributeParams,
            filterText = searchFilterRepository.getSelectedFilterString(),
            cascadeFilterText = searchFilterRepository.getSelectedMidFilterString(),
            searchRank = searchRank
        )
    }
}
