/*
 * Records where the search filter shortcut sits in the combined list. createFromList finds the
 * first shortcut entity in one page and offsets its index by the page's start position.
 */
package com.telvilia.mobile.domain.plp.presentation.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType

data class PageOfSearchFilterShortcutDummy(val pageKey: String, val pageStartIndex: Int, val filterShortcutIndex: Int) {

    companion object {
        fun createFromList(pageKey: String?, pageStartIndex: Int, entityList: List<CommonListEntity>): PageOfSearchFilterShortcutDummy? {
            // No dummy is built for a null or empty page key, nor when the page has no shortcut.
            if (pageKey.isNullOrEmpty()) {
                return null
            }

            val filterShortcutIndex = entityList.indexOfFirst {
                it.commonViewType == CommonViewType.SEARCH_FILTER_SHORTCUT
            }

            return if (filterShortcutIndex >= 0) {
                // Example: pageStartIndex 20 with the shortcut at page index 3 gives
                // filterShortcutIndex 23.
                PageOfSearchFilterShortcutDummy(pageKey, pageStartIndex, pageStartIndex + filterShortcutIndex)
            } else {
                null
            }
        }
    }
}
