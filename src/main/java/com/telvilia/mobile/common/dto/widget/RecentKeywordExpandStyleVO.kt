/*
 * Holds a collapsed item count and the titles for expanding and collapsing recent keywords.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class RecentKeywordExpandStyleVO(
        val collapseItemCount: Int?,
        val expandTitle: String?,
        val collapseTitle: String?
) : Serializable, VO
