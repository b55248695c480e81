package com.telvilia.mobile.paybox.foundation.domain.usecase

import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome

/**
 * Adds to the mandatory fields of a [LoggingInfo] the fields that the `loggingFieldsMap` entry for its id
 * selects from the `loggingInfo` map in [PayboxHome.extraInfo] and from the additional params.
 * When no selection rule matches, the original [LoggingInfo] is returned unchanged.
 */
class BuildLoggingInfoUseCase {
    internal fun applyLoggingFields(
        loggingInfo: LoggingInfo,
        home: PayboxHome?,
        additionalParams: Map<String, Any?>? = null,
    ): LoggingInfo {
        // Each lookup returns the input unchanged when its key is missing or holds another type.
        val extraInfo = home?.extraInfo ?: return loggingInfo
        val cfgMap = getLoggingInfoMap(extraInfo) ?: return loggingInfo
        // Rules are keyed by the LoggingInfo id under loggingFieldsMap.
        val idMap = cfgMap["loggingFieldsMap"] as? Map<String, Any?> ?: return loggingInfo
        val selMap = idMap[loggingInfo.id] as? Map<String, Any?> ?: return loggingInfo

        // Names from fields and userActionFields are joined; duplicates are harmless because they
        // are only used for membership checks.
        val fieldNames = getFieldNames(selMap)
        if (fieldNames.isEmpty()) return loggingInfo

        val filtered = filterFields(cfgMap, additionalParams, fieldNames)
        if (filtered.isEmpty()) return loggingInfo

        val existing = loggingInfo.mandatory ?: emptyMap()
        // Selected values replace mandatory entries with the same key.
        return loggingInfo.copy(mandatory = existing + filtered)
    }

    private fun filterFields(
        cfgMap: Map<String, Any?>,
        additionalParams: Map<String, Any?>?,
        fieldNames: List<String>,
    ): Map<String, Any?> {
        val topLevel = cfgMap.filterKeys { it in fieldNames }
        val additional = additionalParams?.filterKeys { it in fieldNames } ?: emptyMap()
        // On a key in both maps the additional param wins: config a=1 and params a=2 give a=2.
        return topLevel + additional
    }

    private fun getFieldNames(selMap: Map<String, Any?>): List<String> {
        return (selMap["fields"] as? List<String>).orEmpty() +
            (selMap["userActionFields"] as? List<String>).orEmpty()
    }

    private fun getLoggingInfoMap(rawData: Map<String, Any?>): Map<String, Any?>? {
        return rawData["loggingInfo"] as? Map<String, Any?>
    }
}
