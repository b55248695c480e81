/*
 * Maps a search-home view type to the ViewHolderHandler that renders its items, and returns null
 * for any type not listed. Callers pass the group entity, its item list and a click listener. Most
 * handlers receive only the list and the view type, so one handler class can serve several
 * layouts. SearchHomeChipListHandler, for example, covers the chip, flexbox chip and staggered
 * chip types. Only the two recent keyword types get the click listener, and only
 * SEARCH_HOME_BRAND_GRID gets the entity.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.viewholderfactory

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.ClickListener
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.SearchHomeBrandGridHandler
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.SearchHomeBrandGridListHandler
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.SearchHomeBrandListHandler
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.SearchHomeChipListHandler
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.SearchHomeCurationListHandler
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.SearchHomeCustomChipListHandler
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.SearchHomeRankingListHandler
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.SearchHomeRecentKeywordListHandler

class SearchHomeVHHandlerFactory {
    fun createHandler(
        entity: LinkGroupEntity,
        list: List<Any>, viewType: CommonViewType,
        clickListener: ClickListener): ViewHolderHandler?
    {
        // A new view type needs its own branch here. An unlisted type yields null, and the return
        // type makes callers deal with that.
        return when(viewType) {
            CommonViewType.SEARCH_HOME_CHIP_LIST -> SearchHomeChipListHandler(list, viewType)
            CommonViewType.SEARCH_HOME_FLEXBOX_CHIP_LIST -> SearchHomeChipListHandler(list, viewType)
            CommonViewType.SEARCH_HOME_FLEXBOX_CHIP_LIST_3 -> SearchHomeCustomChipListHandler(list, viewType)
            CommonViewType.SEARCH_HOME_CURATION_LIST -> SearchHomeCurationListHandler(list, viewType)
            // This handler also serves RLUX_RECENT_KEYWORD_LIST below; the viewType argument tells
            // the two apart.
            CommonViewType.RECENT_KEYWORD_LIST -> SearchHomeRecentKeywordListHandler(list, viewType, clickListener)
            CommonViewType.SEARCH_HOME_BRAND_LIST -> SearchHomeBrandListHandler(list)
            // The names cross over: SEARCH_HOME_BRAND_GRID maps to SearchHomeBrandGridListHandler,
            // while SEARCH_HOME_BRAND_GRID_LIST maps to SearchHomeBrandGridHandler.
            CommonViewType.SEARCH_HOME_BRAND_GRID -> SearchHomeBrandGridListHandler(entity, list)
            CommonViewType.RLUX_RECENT_KEYWORD_LIST -> SearchHomeRecentKeywordListHandler(list, viewType, clickListener)
            CommonViewType.SEARCH_HOME_RANKING_VERTICAL_LIST -> SearchHomeRankingListHandler(list, viewType)
            CommonViewType.SEARCH_HOME_BRAND_GRID_LIST -> SearchHomeBrandGridHandler(list, viewType)
            CommonViewType.SEARCH_HOME_STAGGERED_CHIP_LIST_3 -> SearchHomeChipListHandler(list, viewType)
            else -> null
        }
    }
}
