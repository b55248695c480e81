/*
 * Describes a search tab by a type string and its data, and supplies one shared fallback tab for
 * callers that need a default.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

data class SearchTabVO(
        val type: String?,
        val data: SearchTabDataVO
) : VO {
    companion object {
        const val TAB_DATA_FIELD_ENTITY_LIST = "entityList"

        const val TAB_TYPE_DATA_REFERENCE = "DATA_REFERENCE"
        const val TAB_TYPE_ENTITY_LIST = "ENTITY_LIST"
        const val TAB_TYPE_ENTITY_LIST_WITH_SELECTION_TABS = "ENTITY_LIST_WITH_SELECTION_TABS"

        /**
         * The fallback is a DATA_REFERENCE tab whose default-list data names the entityList field;
         * it is built once, and every read of defaultTab returns this same instance.
         */
        private val DEFAULT_TAB = SearchTabVO(TAB_TYPE_DATA_REFERENCE, SearchTabDataVO.SearchTabDataDefaultList(TAB_DATA_FIELD_ENTITY_LIST))

        val defaultTab: SearchTabVO
            get() = DEFAULT_TAB
    }
}
