/*
 * Marks the empty recent-keyword state under the NO_RECENT_KEYWORDS type, with a reason separating
 * auto-save being off from an empty saved list.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO

class AutoCompleteNoRecentKeywords(val reason: Reason) : AutoCompleteVO(AutoComplete.Type.NO_RECENT_KEYWORDS) {
    enum class Reason {
        AUTO_SAVE_DISABLED,
        NO_SAVED_RECENT_KEYWORDS
    }
}
