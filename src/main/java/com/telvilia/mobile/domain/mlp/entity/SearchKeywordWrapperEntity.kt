/*
 * Wraps a search keyword link as a list item and reports the link's own logging data.
 */
package com.telvilia.mobile.domain.mlp.entity

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO

class SearchKeywordWrapperEntity(data: LinkVO) : CommonListWrapperEntity<LinkVO>(CommonViewType.MLP_SEARCH_KEYWORD, null, data) {
    /**
     * This overrides the MLP_SEARCH_KEYWORD type given to the base constructor, so callers see
     * NONE.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.NONE
    }

    override fun getLoggingVO(): LoggingVO? {
        return data.loggingVO
    }

}
