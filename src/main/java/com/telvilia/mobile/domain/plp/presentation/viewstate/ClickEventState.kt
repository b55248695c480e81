/*
 * Describes two click events, a source-tab update at a tab position and a scroll to a section
 * index, each tagged with a CategorySourceTypeInfo.
 */
package com.telvilia.mobile.domain.plp.presentation.viewstate

import com.telvilia.mobile.domain.plp.common.dto.CategorySourceTypeInfo

interface ClickEventState {
    /**
     * The enum names these two kinds but is not a field of either class.
     */
    enum class Type {
        UPDATE,
        SCROLL
    }

    data class UpdateSourceTab(
        val sourceType: CategorySourceTypeInfo,
        val tabPosition: Int
    ) : ClickEventState

    data class ScrollToSection(
        val sourceType: CategorySourceTypeInfo,
        val sectionIndex: Int
    ) : ClickEventState
}
