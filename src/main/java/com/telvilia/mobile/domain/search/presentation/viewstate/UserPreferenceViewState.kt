/*
 * Holds the display data for one user preference and gives it value equality by hand, the way a
 * data class would. equals, hashCode and toString each cover all six constructor properties, so
 * two states built from the same values compare equal and hash alike.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.userpreference.TextPosition
import com.telvilia.mobile.foundation.arch.ViewState

class UserPreferenceViewState(
    val type: UserPreferenceType,
    val listTextExpression: List<*>?,
    val textPosition: TextPosition,
    val selected: Boolean,
    val logging: LoggingVO?,
    val floatingWhenScroll: Boolean?
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPreferenceViewState) return false

        if (type != other.type) return false
        // Lists compare element by element in order, and two null lists count as equal.
        if (listTextExpression != other.listTextExpression) return false
        if (textPosition != other.textPosition) return false
        if (selected != other.selected) return false
        if (logging != other.logging) return false
        if (floatingWhenScroll != other.floatingWhenScroll) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each nullable property adds 0 when it is null, which keeps hashCode consistent with
        // equals treating two nulls as equal.
        result = 31 * result + (listTextExpression?.hashCode() ?: 0)
        result = 31 * result + textPosition.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + (logging?.hashCode() ?: 0)
        result = 31 * result + (floatingWhenScroll?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserPreferenceViewState(type=$type, listTextExpression=$listTextExpression, textPosition=$textPosition, selected=$selected, logging=$logging, floatingWhenScroll=$floatingWhenScroll)"
    }
}
