/*
 * Carries launch options for a widget list page; every field has a default, so callers name only
 * the options they change.
 */
package com.telvilia.mobile.domain.mlp.landing.dto

import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class WidgetListPageLaunchData(
        val disableLoading: Boolean = false,
        val disableTTI: Boolean = false,
        val animation: String? = null,
        val pageInfo: PageInfoVO? = null,
        val preAction: String? = null
) : VO, Serializable
