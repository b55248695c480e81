/*
 * Groups onboarding pages under an optional group type; both fields may be null.
 */
package com.telvilia.mobile.domain.startup.onboarding.model

import com.telvilia.mobile.foundation.dto.VO

data class PageGroupsVO(
    val groupType: GroupType? = null,

    val pages: List<PageVO>? = null
) : VO
