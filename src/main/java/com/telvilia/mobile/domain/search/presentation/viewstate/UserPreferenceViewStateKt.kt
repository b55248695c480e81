/*
 * Converts a UserPreferenceVO into a view state, filling in defaults for missing optional fields.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.userpreference.TextPosition
import com.telvilia.mobile.common.dto.userpreference.UserPreferenceVO

fun UserPreferenceVO.toUserPreferenceViewState(): UserPreferenceViewState? {
    // A null type yields null, so the caller's mapNotNull drops that entry.
    val type = this.type ?: return null
    val textPosition = this.textPosition ?: TextPosition.LEFT
    val selected = this.selected ?: false
    return UserPreferenceViewState(type, this.listTextExpression, textPosition, selected, this.logging, this.floatingWhenScroll)
}
