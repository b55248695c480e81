package com.telvilia.mobile.domain.search.autocomplate

import com.telvilia.mobile.common.dto.widget.LinkVO

/**
 * Callback for a tapped filter-link chip, which receives that chip's LinkVO.
 */
interface OnFilterLinkItemClickListener {
    fun onItemClick(item: LinkVO)
}
