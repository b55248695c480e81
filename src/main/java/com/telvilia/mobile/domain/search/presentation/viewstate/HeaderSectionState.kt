/*
 * Two states for the search header: nothing to show, or a list entity of sections.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.arch.ViewState

sealed class HeaderSectionState : ViewState {
    /**
     * A singleton, so checks can use identity or type.
     */
    object NotAvailable : HeaderSectionState()
    data class Available(val sections: CommonListEntity) : HeaderSectionState()
}
