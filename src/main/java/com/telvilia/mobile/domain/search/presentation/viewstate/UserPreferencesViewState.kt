/*
 * Groups the preference view states with one divider and gives the pair value equality. equals
 * requires the same preferences in the same order and an equal divider, and hashCode combines
 * those two values so that equal states hash alike.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.arch.ViewState

class UserPreferencesViewState(
    val preferences: List<UserPreferenceViewState>,
    val divider: DividerVO
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPreferencesViewState) return false

        if (preferences != other.preferences) return false
        if (divider != other.divider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = preferences.hashCode()
        result = 31 * result + divider.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserPreferencesViewState(preferences=$preferences, divider=$divider)"
    }
}
