/*
 * Sets up a search-result page without fetching anything itself: its load hooks either do nothing
 * or only send tracking events, and the page is built in loadCurationList. That method shows the
 * keyword as a hint, puts a single selected category link for the request URL into the model, and
 * then pushes the categories and a successful load result to the view. Keyword submissions go
 * through performSearch, which either hides the search bar or shows the keyword and logs a search
 * click. The model and view both come from the parent presenter.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.search

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListMainPageInteractor
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageMainPresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import com.telvilia.mobile.domain.seller.schema.ScsrpBackClick
import com.telvilia.mobile.domain.seller.schema.ScsrpPageView
import com.telvilia.mobile.domain.seller.schema.ScsrpSearchClick

class SellerCollectionSearchResultPageMainPresenter(
    dataInteractor: SellerCollectionListMainPageInteractor,
    pageType: SclpPageType,
    title: String,
    categoryId: String,
    requestUrl: String,
    searchRequestUrl: String,
    searchKeyword: String,
    logHandler: LogHandlerInterface,
    mainLatencyLogger: SimpleLatencyLogger?
) : SellerCollectionListPageMainPresenter(
    dataInteractor, pageType, title, categoryId, requestUrl,
    searchRequestUrl, searchKeyword, logHandler, mainLatencyLogger
) {

    override fun loadPage() {}

    override fun loadActivityData(loadActivityFirst: Boolean) {}

    override fun loadCategoryContent(selectedTabPosition: Int) {
        logHandler.log(ScsrpPageView.newBuilder().build())
    }

    override fun loadCategory(categoryId: String, categoryName: String) {
        logHandler.log(ScsrpBackClick.newBuilder().build())
    }

    override fun loadCurationList(loadActivityFirst: Boolean) {
        // The order matters here: showResults reads model() after applyDealList has replaced the
        // model with an updated copy.
        view().showSearchHint(model().searchKeyword)
        applyDealList(DealListVO(), loadActivityFirst)
        showResults(loadActivityFirst)
    }

    fun applyDealList(vo: DealListVO, loadActivityFirst: Boolean) {
        // Builds a one-item category list, a LinkVO that points at model().requestUrl and is
        // marked selected.
        val categoryList = listOf(LinkVO().apply {
            this.requestUri = model().requestUrl
            isSelected = true
        })
        // The model is swapped for a copy instead of being changed in place, so earlier references
        // to the old model keep the old list.
        setModel(model().copy(categoryList = categoryList))
    }

    fun showResults(loadActivityFirst: Boolean) {
        view().showCategories(model().categories)
        // The search input is hidden on this page, and onLoadResult(true) reports the load as
        // successful even though no request was made.
        view().setSearchVisible(false)
        view().onLoadResult(true)
        view().showActivityFirst(loadActivityFirst)
    }

    override fun resetSearch() {}

    override fun performSearch(keyword: String) {
        // A blank keyword (empty or only whitespace, for example "  ") just hides the bar and logs
        // nothing; any other keyword is shown and logged.
        if (keyword.isBlank()) view().hideSearchBar() else {
            view().showSearchKeyword(keyword)
            logSearchClick(keyword)
        }
    }

    fun logSearchClick(keyword: String) {
        logHandler.log(
            ScsrpSearchClick.newBuilder()
                .setKeyword(keyword)
                .build()
        )
    }
}
