/*
 * Copies a link's identifying fields and search option onto a new category.
 */
package com.telvilia.mobile.domain.search.util

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.LinkVO

class LinkToCategoryMapper : Mapper<LinkVO, CategoryVO> {
    override fun map(linkVO: LinkVO): CategoryVO {
        return CategoryVO().apply {
            this.id = linkVO.id
            this.campaignId = linkVO.campaignId
            this.type = linkVO.type
            this.group = linkVO.group
            // The category name comes from the search option title, so it is null when
            // searchOption is null.
            this.name = linkVO.searchOption?.title
            this.searchOption = linkVO.searchOption
        }
    }
}
