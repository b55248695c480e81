/*
 * Unchecked exception carrying a level string, an optional map of extra details and an optional
 * map from sub-level names to grouped id lists; create builds one at the root level whose only
 * sub-level key maps to null.
 */
package com.telvilia.mobile.common.malfunction

open class AbnormalResponseException(val level: String, val extra: Map<String, Any?>?, val groupBySubLevel: Map<String, SubLevelItems?>? = null) : RuntimeException() {

    data class SubLevelItems(val idName: String, val idList: List<Any?>)

    companion object {
        const val LEVEL_COMPONENT = "component"
        const val LEVEL_WIDGET = "widget"

        // widget 단위 이하, 내부에 리스트가 있을 경우
        const val LEVEL_ROOT = "root"
        const val LEVEL_LIST = "list"

        // outer 단위 -> 페이지 단위
        const val LEVEL_PAGE = "page"

        /**
         * Extra pairs go in first, so a non-null error replaces any extra pair also keyed
         * errorType.
         */
        fun create(subLevel: String, error: Any? = null, vararg extraPairs: Pair<String, Any?>): AbnormalResponseException {
            val map = mutableMapOf<String, Any?>()
            if (extraPairs.isNotEmpty()) map.putAll(extraPairs)
            if (error != null) map["errorType"] = error
            return AbnormalResponseException(LEVEL_ROOT, map, mapOf(subLevel to null))
        }
    }
}
