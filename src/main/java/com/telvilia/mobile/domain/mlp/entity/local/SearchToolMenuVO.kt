/*
 * Groups a refresh URL with rocket delivery, sort section and layout values, all read-only and
 * null by default.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.foundation.dto.VO

data class SearchToolMenuVO(
        val refreshUrl: String? = null,
        val rocketDelivery: RocketDeliveryVO? = null,
        val orderSection: SortSectionVO? = null,
        val layout: LayoutVO? = null,
) : VO
