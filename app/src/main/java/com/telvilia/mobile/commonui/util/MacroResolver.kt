package com.telvilia.mobile.commonui.util

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper

object MacroResolver {

    private val KEY_ATTRIBUTE_PATTERN: Regex = MacroResolverKt.getMacroPattern()

    /**
     * 매크로 패턴을 캡처 그룹으로 치환한 뒤 `||` 로 분리한 키 집합을 반환한다.
     */
    fun splitMacroKeys(value: String): Set<String> = value.replace(KEY_ATTRIBUTE_PATTERN) { it.groupValues[1] }
        .split("||")
        .toSet()

    /**
     * template 이 매크로 패턴과 일치하는지 여부. null 이면 false.
     */
    fun matchesMacroPattern(template: String?): Boolean {
        return template?.matches(KEY_ATTRIBUTE_PATTERN) ?: false
    }

    /**
     * macro substitution 본체.
     *
     * @param template 매크로 키 템플릿
     * @param macrosToRealValues 매크로 키 → 실제 값 Map
     * @param crashlyticsWrapper mutually-exclusive 위반 보고용
     * @return substitution 결과 (입력이 null 이거나 매칭이 없으면 null). 두 개 이상 매칭되면 crashlytics 보고 후 마지막 매칭 값 사용.
     */
    fun resolveMacro(
        template: String?,
        macrosToRealValues: Map<String, String>?,
        crashlyticsWrapper: CrashlyticsWrapper,
    ): String? {
        if (template == null || macrosToRealValues == null) return null
        var mutuallyExclusiveReached = false
        val index = splitMacroKeys(template)
        // toSet keeps insertion order, so the value of the last listed key found in the map wins.
        // Each match after the first logs one exception. If no key matches, the result is null.
        val macroToRealValue = index.fold<String, String?>(null) { acc, macro ->
            if (macro in macrosToRealValues) {
                if (mutuallyExclusiveReached)
                    crashlyticsWrapper.logException(
                        IllegalStateException("Mutually exclusive keys found at same time"))
                mutuallyExclusiveReached = true
                macrosToRealValues.getValue(macro)
            } else {
                acc
            }
        }
        return macroToRealValue
    }
}
