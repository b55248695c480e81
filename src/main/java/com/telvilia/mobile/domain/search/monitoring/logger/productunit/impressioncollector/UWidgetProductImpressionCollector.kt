/*
 * Builds a ProductUnitImpressionInfo for a UWidget product unit as it is shown, by walking the
 * unit's view tree and merging tag-driven log values with fields read from the entity and the
 * search repositories. collectLoggingInfoFrom creates two maps, logs and extras, and
 * collectViewLogs fills them recursively before height, timestamp, template name and mandatory
 * entity params are added. addLogValue is the shared merge rule for repeated keys. Keyword, ids,
 * rank and filters are read from the converted lego entity and the repositories at call time.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityForProductUnitExtension
import com.telvilia.mobile.common.dto.uwidget.getCurrentTemplateVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository
import com.telvilia.mobile.domain.search.dto.Search
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchLegoProductEntityConvertorUtil
import com.google.android.flexbox.FlexboxLayout

/**
 * UWidget 상품 유닛 노출 시점의 로그 수집기
 */
class UWidgetProductImpressionCollector(
    private val viewTagHelper: ViewTagHelper,
    private val viewPropertyProvider: ViewPropertyProvider,
    private val titleImpressionCollector: TitleImpressionCollector,
    private val searchFilterRepository: SearchFilterRepository,
    private val searchInfoRepository: SearchInfoRepository,
    private val timeProvider: CurrentTimeProvider
) : ProductImpressionCollector<UWidgetEntity> {

    /**
     * Stores the first value for a key as a plain String; a repeated key turns the entry into a
     * mutable list holding the old value's string form, then appends. Example: "badge"="a" then
     * "badge"="b" gives ["a", "b"], and a third "c" is appended to that list.
     */
    private fun addLogValue(logs: MutableMap<String, Any>, key: String, value: String) {
        // Handle case where we have another value of the same key
        if (logs.containsKey(key)) {
            if (logs[key] !is List<*>) {
                logs[key] = mutableListOf(logs[key].toString())
            }

            (logs[key] as? MutableList<Any>)?.add(value)
        } else {
            logs[key] = value
        }
    }

    /**
     * Only a visible view is read, so a hidden or gone parent skips its whole subtree. Children
     * are visited before the view's own key value is added, so a child's value for the same key
     * lands first in the merged list.
     */
    private fun collectViewLogs(
        view: View,
        logs: MutableMap<String, Any>,
        extras: MutableMap<String, Any>
    ) {
        if (view.visibility == View.VISIBLE) {
            viewTagHelper.getExtraLoggingValues(view)?.let {
                it.entries.forEach { (key, value) ->
                    addLogValue(extras, key, value)
                }
            }

            val key = viewTagHelper.getLoggingKey(view)
            titleImpressionCollector.collectTitleTextViewExtraProperties(key, view)?.let {
                extras.putAll(it)
            }

            if (view is ViewGroup) {
                view.children.forEach {
                    collectViewLogs(it, logs, extras)
                }
            }

            if (key != null) {
                titleImpressionCollector.collectTitleTextViewProperties(key, view)?.let {
                    logs.putAll(it)
                }

                // Collect values only if key is present
                val value = viewTagHelper.getLoggingValue(view)

                // A missing or non-String tag value is logged as "true", so the key still records
                // that the view was present.
                addLogValue(logs, key, value as? String ?: "true")
            }

            /**
             * Flexbox layout 정보 수집 로직
             * 1. A/B 테스트 그룹이 활성화된 경우에만 실행
             * 2. 최상단 과거구매 데이터를 가진 뷰 && FlexboxLayout의 자식뷰 인 경우만 실행
             */
            if (CommonABTest.isPastPurchaseParentInfoLogEnabled() && key == "pastPurchasedMonth" && view.parent is FlexboxLayout) {
                // flexLines size is the number of rows the parent flexbox has wrapped its children
                // into; a non-String tag is logged as "UNKNOWN".
                val flexboxLayout = view.parent as FlexboxLayout
                val numberOfFlexLinesInParent = flexboxLayout.flexLines.size
                extras["topPastPurchaseDataKey"] = view.tag as? String ?: "UNKNOWN"
                extras["topPastPurchaseNumberOfFlexLinesInParent"] = numberOfFlexLinesInParent
                extras["topPastPurchaseHasMatchParent"] = view.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Mandatory values go through addLogValue, so a key that already exists is merged into
            // a list instead of being overwritten.
            viewTagHelper.getMandatoryLoggingValues(view)?.forEach { (key, value) ->
                addLogValue(logs, key, value)
            }
        }
    }

    private fun getLayoutName(entity: UWidgetEntity): String =
        entity.widget?.let {
            it.getCurrentTemplateVO()?.source?.let(::replaceLayoutMapPrefix).orEmpty()
        }.orEmpty()


    private fun replaceLayoutMapPrefix(source: String): String = source.substringAfter("layoutMap://", "UNKNOWN_LAYOUT")

    override fun collectLoggingInfoFrom(
        view: View,
        entity: UWidgetEntity,
        index: Int,
        productKey: String?,
        uniqueKey: String?
    ): ProductUnitImpressionInfo {
        val legoProductEntity = SearchLegoProductEntityConvertorUtil.toLegoProductEntity(entity)
        val logMap = mutableMapOf<String, Any>()
        val extraMap = mutableMapOf<String, Any>()
        // View logs are collected first so that their keys take precedence over the entity's
        // mandatory params added below.
        collectViewLogs(view, logMap, extraMap)

        // Height is written after the view walk, so it replaces any productUnitHeight value that
        // came from the view tags.
        putViewHeight(logMap, view)
        // The recorded exposure time is 300 ms earlier than the current clock, then formatted as
        // ISO 8601.
        val exposureTime = timeProvider.getCurrentTimeMillis() - 300
        logMap["exposureTimestamp"] = timeProvider.formatTimeInISO8601(exposureTime)

        extraMap["commonViewType"] = getTemplateName(entity)

        uniqueKey?.let {
            extraMap["uniqueKey"] = it
        }
        extraMap["parentViewType"] = legoProductEntity?.parentViewType ?: ""


        val otherOptionMeta = toOtherOptionMeta(entity.toDisplayItemModel())

        // Each id is looked up first in commonBypassLogParams, then in displayItem; if neither
        // holds a String, the literal text "null" is logged. The two flags below follow the same
        // order and fall back to false.
        val exposedItemId = legoProductEntity?.commonBypassLogParams?.get("itemId") as? String
            ?: legoProductEntity?.displayItem?.get("itemId") as? String ?: "null"
        val exposedId = legoProductEntity?.commonBypassLogParams?.get("id") as? String
            ?: legoProductEntity?.displayItem?.get("id") as? String ?: "null"
        val exposedVendorItemId = legoProductEntity?.commonBypassLogParams?.get("vendorItemId") as? String
            ?: legoProductEntity?.displayItem?.get("vendorItemId") as? String ?: "null"
        val hasRuleBasedTitle = legoProductEntity?.commonBypassLogParams?.get("hasRuleBasedTitle") as? Boolean
            ?: legoProductEntity?.displayItem?.get("hasRuleBasedTitle") as? Boolean ?: false
        val isRuleBasedTitleEligible = legoProductEntity?.commonBypassLogParams?.get("isRuleBasedTitleEligible") as? Boolean
            ?: legoProductEntity?.displayItem?.get("isRuleBasedTitleEligible") as? Boolean ?: false
        val searchInfo: Search? = searchInfoRepository.getSearchInfo()
        // With no search info or no clicked keywords, an empty string is sent.
        val clickedRelatedKeywords = searchInfo?.clickedRelatedKeywords ?: ""
        entity.widget?.let {
            val mandatoryParams = UWidgetEntityForProductUnitExtension.getCommonBypassMandatoryParams(it)
            // Null values are dropped, and keys already set from the view tree or the timestamp
            // are left untouched.
            mandatoryParams?.forEach { (key, value) ->
                // Ignore the value if logs already have the same key or the value is null
                if (value != null && !logMap.containsKey(key)) {
                    logMap[key] = value
                }
            }
        }
        val searchKeyword = legoProductEntity?.searchKeyword.orEmpty()
        val searchId = legoProductEntity?.searchId.orEmpty()

        return ProductUnitImpressionInfo(
            exposedItemIndex = index,
            keyword = searchKeyword, searchId = searchId,
            exposedProductId = productKey,
            exposedItemId = exposedItemId,
            exposedId = exposedId,
            exposedVendorItemId = exposedVendorItemId,
            layoutName = getLayoutName(entity),
            hasRuleBasedTitle = hasRuleBasedTitle,
            isRuleBasedTitleEligible = isRuleBasedTitleEligible,
            logs = logMap,
            extraLogValues = extraMap,
            originalName = otherOptionMeta.attributeOriginalName,
            attributeCount = otherOptionMeta.attributeCount,
            attributeLabelTitle = otherOptionMeta.otLinkLabelText,
            attributeButtonStyle = otherOptionMeta.otLinkButtonStyle,
            attributeValuePairs = (entity.widget?.metadata?.get("uiAttributeParams") as? Map<String, Any>) ?: emptyMap(),
            selectedFilterInfo = searchFilterRepository.getSelectedFilterString(),
            selectedMidFilterInfo = searchFilterRepository.getSelectedMidFilterString(),
            searchRank = legoProductEntity?.searchRank,
            clickedRelatedKeywords = clickedRelatedKeywords
        )
    }

    /**
     * Returns the widget's current template id, or an empty string when the widget or its template
     * is null; used as commonViewType in the extras.
     */
    fun getTemplateName(
        entity: UWidgetEntity
    ): String {
        return entity.widget?.currentTemplate ?: ""
    }

    /**
     * Writes the height reported by viewPropertyProvider under productUnitHeight, replacing any
     * existing entry.
     */
    fun putViewHeight(
        logs: MutableMap<String, Any>,
        view: View,
    ) {
        logs["productUnitHeight"] = viewPropertyProvider.getViewHeight(view)
    }
}
