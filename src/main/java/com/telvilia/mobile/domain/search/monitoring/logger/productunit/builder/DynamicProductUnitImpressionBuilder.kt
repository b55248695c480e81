/*
 * Builds a per-unit impression event from the single product unit schema supplied by the logging
 * configuration. The schema is copied, and its macro-valued mandatory fields are resolved against
 * the unit's UI attribute parameters and merged into the unit's logging info. Every non-reserved
 * mandatory field is then filled as a string from that info. Search and position fields are
 * written next, but only where the schema already declares them, and the unit's extra logging info
 * is copied into extra.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.builder

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.util.MacroResolver
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.ProductUnitLoggingConfiguration
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.MissingProductUnitLoggingSchema
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo
import com.telvilia.mobile.logger.SchemaModel

class DynamicProductUnitImpressionBuilder(
    private val productUnitLoggingConfiguration: ProductUnitLoggingConfiguration,
    private val crashlyticsWrapper: CrashlyticsWrapper
): SrpProductUnitImpressionBuilder {

    /**
     * Replaces both maps of the copy with newly built maps holding the same entries, so the writes
     * made while building an impression land in maps owned by this copy; the values themselves are
     * not copied.
     */
    private fun EventModel.deepCopy(): EventModel {
        val copiedModel = EventModel(this)
        copiedModel.mandatory = copiedModel.mandatory.map { it.key to it.value }.toMap().toMutableMap()
        copiedModel.extra = copiedModel.extra.map { it.key to it.value }.toMap().toMutableMap()
        return copiedModel
    }

    /**
     * Booleans are stored as true or null, never false. numAttributeShown is the size of the
     * keyAttributes list, or null when that entry is missing or is not a list.
     */
    private fun ProductUnitImpressionInfo.buildLoggingInfo(): Map<String, Any?> {
        val loggingInfo = mutableMapOf(
            "hasRuleBasedTitle" to if (this.hasRuleBasedTitle) true else null,
            "isRuleBasedTitleEligible" to if (this.isRuleBasedTitleEligible) true else null,
            //TODO: 값이 아래와 같이 assume 하는 value로 변환되서 들어갈 지 확인 필요
            "otLinkAttrName" to otLinkAttrName,
            "otLinkLabelText" to otLinkLabelText,
            "otLinkButtonStyle" to otLinkButtonStyle,
            "otLinkNumOptions" to otLinkNumOptions,
            "viewType" to viewType,
            "numAttributeShown" to (this.mandatoryLoggingInfo["keyAttributes"] as? List<*>)?.size
        )
        // Entries on the right of + win, so these computed values replace any same-named entries
        // already in mandatoryLoggingInfo.
        return this.mandatoryLoggingInfo + loggingInfo
    }

    override fun createImpressionForSingleProductUnit(ixid: String?,
                                                      dpi: Int,
                                                      deviceFontScale: Double,
                                                      unitImpressionInfo: ProductUnitImpressionInfo): SchemaModel {
        // Anything other than an EventModel, including null, aborts with
        // MissingProductUnitLoggingSchema; when called through
        // SrpProductUnitImpressionProviderImpl, this becomes a failed Result.
        val defaultSchema = productUnitLoggingConfiguration.getLoggingSchemaForSingleProductUnitLogging()
            as? EventModel?: throw MissingProductUnitLoggingSchema
        val loggableModel = defaultSchema.deepCopy()
        val resolvedInfo = collectMacroFields(loggableModel)
            .resolveMacros(unitImpressionInfo)

        val productInfoMap = resolvedInfo.buildLoggingInfo()

        // Reserved keys keep the schema's value here. Every other key is overwritten from the
        // unit's info, becoming an empty string when the key is absent, null or false; for
        // example, hasRuleBasedTitle false is stored as null and logged as "".
        loggableModel.mandatory.keys.filter { !reservedKeys.contains(it) }
            .forEach {
                loggableModel.mandatory[it] = productInfoMap.getStringValue(primaryKey = it)

            }

        // This runs after the loop above, so non-reserved keys such as itemId, productId, rank and
        // searchRank end up with these values instead. The filter keeps the schema's key set
        // unchanged, so fields the schema doesn't declare are never added.
        val impressionInfo = listOf(
            "query" to unitImpressionInfo.query,
            "searchId" to unitImpressionInfo.searchId,
            "source" to unitImpressionInfo.source,
            "ixid" to ixid,
            "dpi" to dpi.toString(),
            "deviceFontScale" to deviceFontScale.toString(),
            "filterKey" to unitImpressionInfo.filterKey,
            "midFilterKeys" to unitImpressionInfo.midFilterKeys,
            "clickedRelatedKeywords" to unitImpressionInfo.clickedRelatedKeywords,
            "itemId" to (resolvedInfo.itemId.orEmpty()),
            "productId" to resolvedInfo.productItemId.orEmpty(),
            "vendorItemId" to resolvedInfo.vendorItemId.orEmpty(),
            "rank" to resolvedInfo.position,
            "searchRank" to resolvedInfo.searchRank,
        ).filter { loggableModel.mandatory.keys.contains(it.first) }

        impressionInfo.forEach { loggableModel.mandatory[it.first] = it.second }

        // Extra entries overwrite same-named keys already in the schema's extra map.
        resolvedInfo.extraLoggingInfo.forEach{
            loggableModel.extra[it.key] = it.value
        }

        return loggableModel
    }

    /**
     * Each collected schema value is resolved against uiAttributeParam, and non-string values are
     * passed as null. Null resolutions are dropped, which leaves any existing mandatoryLoggingInfo
     * entry for that key in place.
     */
    private fun Map<String, Any?>.resolveMacros(info: ProductUnitImpressionInfo) =
        this.mapValues {
            MacroResolver.resolveMacro(it.value as? String, info.uiAttributeParam, crashlyticsWrapper)
        }.filterValues { it != null }.let { filteredMacros ->
            info.copy(mandatoryLoggingInfo = info.mandatoryLoggingInfo + filteredMacros)
        }

    /**
     * Returns the schema's mandatory entries whose value is a string matching MacroResolver's
     * macro pattern, with the values still unresolved.
     */
    private fun collectMacroFields(model: EventModel): Map<String, Any?> {
        var filteredMacroList: Map<String, Any?> = emptyMap()
        model.mandatory
            .filter { MacroResolver.matchesMacroPattern(it.value as? String) }
            .also {
                filteredMacroList = it
            }

        return filteredMacroList
    }

    companion object {
        /**
         * These keys are skipped by the overwrite from the unit's info. Those that also appear in
         * the impression list are filled there when the schema declares them, and the rest, such
         * as domain and pageName, keep the schema's own value.
         */
        private val reservedKeys = listOf(
            "domain", "logCategory", "logType", "pageName", "eventName",
            "searchId", "source", "ixid", "dpi", "deviceFontScale",
            "query", "filterKey", "filterKeys", "midFilterKeys", "selectedTheme",
            "channelPremium", "clickedRelatedKeywords")
    }
}
