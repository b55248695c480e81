/*
 * Pairs a list of preference entries with an optional divider; an omitted list stays null, not
 * empty.
 */
package com.telvilia.mobile.common.dto.userpreference

import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class UserPreferencesVO (
    val preferences : List<UserPreferenceVO>? = null,
    val divider : DividerVO? = null
) : Serializable, VO
