/*
 * Builds a UserPreferencesViewState from the user preferences entry in a deal list's extra data.
 */
package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.userpreference.UserPreferenceVO
import com.telvilia.mobile.common.dto.userpreference.UserPreferencesVO
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.ExtraDataType

fun DealListVO.toUserPreferencesViewState(): UserPreferencesViewState? {
    val extraData = extraDataMap?.get(ExtraDataType.USER_PREFERENCES.value)
    // A null map, an absent key, or a value that is not a UserPreferencesVO all give null.
    return ((extraData as? UserPreferencesVO)?.run { buildViewState(this) })
}

private fun buildViewState(vo: UserPreferencesVO): UserPreferencesViewState {
    // Entries with a null type become null and are dropped, and a null list becomes empty.
    val preferences = vo.preferences?.map(UserPreferenceVO::toUserPreferenceViewState)
        ?.mapNotNull { it }
        .orEmpty()

    val divider = vo.divider ?: DividerVO()

    return UserPreferencesViewState(
        preferences = preferences,
        divider = divider
    )
}
