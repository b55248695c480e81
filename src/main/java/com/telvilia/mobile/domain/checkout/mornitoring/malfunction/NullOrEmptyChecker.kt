/*
 * Turns missing or empty response fields and failed conditions into AbnormalResponseException,
 * tagged with the checker's level and a property map. Both checks build that map through buildMap,
 * which adds sectionId, templateId and an optional errorType before any caller-supplied
 * properties. The offending field name or sub-level is reported as a single key mapped to null.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException

open class NullOrEmptyChecker(
    private val level: String,
    val sectionId: String? = null,
    val templateId: String? = null
) {


    /**
     * @param value 검증 데이터
     * @param fieldName 검증 필드 이름
     * @param customProperty 부가 설정 데이터. 이외 부가 필드 전달시 사용
     */
    fun checkNullOrEmpty(value: Any?, fieldName: String, customProperty: Map<String, Any?>? = null) {
        // This is computed before the type check. Null yields "null" and any non-null value yields
        // "empty", which matters only once a List or String is found to be empty.
        val errorType: String? = value?.let { "empty" } ?: "null"

        // Values that are not null, a List or a String always pass, and so do non-empty lists and
        // strings. For example, an empty Map or the number 0 does not throw.
        when (value) {
            null -> throw AbnormalResponseException(
                    level,
                    buildMap(
                            customProperty = customProperty,
                            errorType = errorType
                    ),
                    mapOf(fieldName to null)
            )
            is List<*> -> {
                if (value.isEmpty()) {
                    throw AbnormalResponseException(
                            level,
                            buildMap(
                                    customProperty = customProperty,
                                    errorType = errorType
                            ),
                            mapOf(fieldName to null)
                    )
                }
            }
            is String -> {
                if (value.isEmpty()) {
                    throw AbnormalResponseException(
                            level,
                            buildMap(
                                    customProperty = customProperty,
                                    errorType = errorType
                            ),
                            mapOf(fieldName to null)
                    )
                }
            }
        }
    }

    fun checkCondition(checkFunc: () -> Boolean, subLevel: String, customProperty: Map<String, Any?>? = null) {
        val isCondition = checkFunc()

        // The exception is thrown when checkFunc returns true, so the lambda must describe the
        // abnormal state, not the healthy one.
        if (isCondition) {
            throw AbnormalResponseException(
                    level,
                    buildMap(customProperty),
                    mapOf(subLevel to null)
            )
        }
    }

    fun buildMap(customProperty: Map<String, Any?>?, errorType: String? = null): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            sectionId?.let { put("sectionId", it) }
            templateId?.let { put("templateId", it) }
            errorType?.let { put("errorType", it) }

            // customProperty is applied last, so its keys override sectionId, templateId or
            // errorType entries with the same name.
            customProperty?.let {
                putAll(it)
            }
        }
    }
}
