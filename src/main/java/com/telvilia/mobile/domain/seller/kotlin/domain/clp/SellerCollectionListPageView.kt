/*
 * Display operations for one collection list page's content: list state, empty text, title,
 * scrolling, paging and entity appending.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.foundation.mvp.MvpView

interface SellerCollectionListPageView : MvpView {
    fun hideRefresh()
    /**
     * The load status may be null. It arrives together with the curation and scroll flags, so a
     * single call sets the whole list state.
     */
    fun showListState(loadStatus: SellerListEmptyView.LoadStatus?, hasCuration: Boolean, scrollable: Boolean)
    fun setScrollEnabled(enable: Boolean)
    fun showEmptyText(emptyText: List<TextAttributeVO>)
    fun updateTitle(title: String)
    fun clearList()
    fun updatePaging(hasNext: Boolean, countPerPage: Int)
    fun appendEntities(entityList: List<CommonListEntity>)
    fun refreshList()
}
