/*
 * Holds sort items, logging, a title, a click URL and the current selection.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * selectedId and selectedItem are separate vars, so code that changes one must update the other
 * itself.
 */
data class SortSectionVO(
        var selectedId: String? = null,
        val list: List<SortItemVO>? = null,
        val logging: LoggingVO? = null,
        var bsTitle: String? = null,
        var selectedItem: SortItemVO? = null,
        var clickUrl: String? = null,
) : VO
