/*
 * Runs the main collection list screen, whose tabs are category links. loadCurationList asks the
 * interactor for a deal list. On a valid response, applyDealList stores the title and the first
 * entity's links in the model, and showLoadedList pushes them to the view. Back, search and tab
 * events only send log records, and performSearch does nothing. The model is swapped by copy,
 * except the links' isSelected flags, which are set in place.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListMainPageInteractor
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageMainPresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.domain.seller.schema.ClpBackClick
import com.telvilia.mobile.domain.seller.schema.ClpPageView
import com.telvilia.mobile.domain.seller.schema.ClpSearchClick
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback

class SellerCollectionListPageMainListPresenter(dataInteractor: SellerCollectionListMainPageInteractor,
                                                pageType: SclpPageType,
                                                title: String,
                                                categoryId: String,
                                                requestUrl: String,
                                                searchRequestUrl: String,
                                                searchKeyword: String,
                                                logHandler: LogHandlerInterface,
                             mainLatencyLogger: SimpleLatencyLogger)
    : SellerCollectionListPageMainPresenter(dataInteractor, pageType, title, categoryId, requestUrl, searchRequestUrl,
        searchKeyword, logHandler, mainLatencyLogger) {

    /**
     * Only starts the latency timer and tags the TTI logger with page and type; no data is
     * requested here.
     */
    override fun loadPage() {
        latencyLogger?.start()
        latencyLogger?.getTtiLogger()?.run {
            addParam("page", "SELLER_CLP_K")
            addParam("type", "clp")
        }
    }

    override fun performSearch(keyword: String) {
        // do nothing
    }

    override fun loadCategory(categoryId: String, categoryName: String) {
        logHandler.send(
                ClpBackClick.newBuilder()
                        .setCategoryId(categoryId)
                        .setCategoryName(categoryName)
                        .build())
    }

    override fun resetSearch() {
        logHandler.send(ClpSearchClick.newBuilder().build())
    }

    /**
     * The page view's category comes from the first match in this order: the link at the tab
     * position, then the search keyword, then the model's category id. For example, position 5
     * with 3 links gets null from getOrNull and falls through to the keyword.
     */
    override fun loadCategoryContent(selectedTabPosition: Int) {
        val pageViewBuilder = ClpPageView.newBuilder()
        val link = model.links().getOrNull(selectedTabPosition)
        if (link != null) {
            pageViewBuilder.setCategoryId(link.categoryId).setCategoryName(link.name)
        } else if (model.searchKeyword().isNotBlank()) {
            pageViewBuilder.setCategoryId(model.searchKeyword())
            // The keyword is used once. It is then cleared, so later page views without a link
            // fall back to the category id.
            model = model.copy(searchKeyword = "")
        } else {
            pageViewBuilder.setCategoryId(model.categoryId())
        }

        logHandler.send(pageViewBuilder.build())
    }

    override fun loadCurationList(loadActivityFirst: Boolean) {
        loadActivityData(loadActivityFirst)
        // This sets the current title at once, before the asynchronous response arrives;
        // showLoadedList sets it again after a success.
        view.updateTitle(model.title())
    }

    override fun loadActivityData(loadActivityFirst: Boolean) {
        dataInteractor.requestDealList(createRequestData(), object : NetworkModuleCallback<JsonDealList>() {
            override fun onResponse(response: JsonDealList?) {
                // A null response is treated the same as a failed request.
                if (response == null) {
                    onFailure()
                    return
                }

                // Only the "RET0000" code counts as success, and any other code goes to onFailure.
                when (response.getrCode()) {
                    "RET0000" -> {
                        val dealListVO = response.getRdata() as? DealListVO
                        // The first entity must be a LinkGroupEntity. An empty or null entity list
                        // yields null from getOrNull and fails here too.
                        if (dealListVO == null || dealListVO.getEntityList()?.getOrNull(0) !is LinkGroupEntity) {
                            onFailure()
                            return
                        }

                        applyDealList(dealListVO, loadActivityFirst)
                        showLoadedList(loadActivityFirst)
                    }
                    else -> onFailure()
                }
            }

            override fun onFailure() {
                // Reports the failure to the view and shows the FAIL_ONLY_REQUEST status.
                view.onLoadResult(false)
                view.showLoadStatus(SellerListEmptyView.LoadStatus.FAIL_ONLY_REQUEST)
            }
        }, latencyLogger?.getRequestLatencyLogger())
    }

    fun applyDealList(dealListVO: DealListVO, loadActivityFirst: Boolean) {
        // The title is stored before the link check, so it is kept even when there are no links; a
        // null title becomes "".
        model = model.copy(title = dealListVO.getTitle() ?: "")

        // Index 0 and the cast rely on onResponse having checked that the first entity is a
        // LinkGroupEntity.
        val categoryList = (dealListVO.getEntityList()[0] as LinkGroupEntity).getLinks()

        // Null or empty links leave the model's earlier links in place.
        if (categoryList.isNullOrEmpty()) {
            return
        }

        model = model.copy(links = categoryList)

        // When loadActivityFirst is true, the isSelected flags are left as they were.
        if (loadActivityFirst) {
            return
        }

        // Only the link at selectedIndex is marked. For example, selectedIndex 1 with 3 links
        // gives false, true, false.
        model.links().forEachIndexed { index, link ->
            link.isSelected = index == model.selectedIndex()
        }
    }

    /**
     * This runs after every successful response, even when applyDealList kept the earlier links.
     * In that case showCategories gets those earlier links.
     */
    fun showLoadedList(loadActivityFirst: Boolean) {
        view.onLoadResult(true)
        view.updateTitle(model.title())
        view.showCategories(model.links())
        view.showActivityFirst(loadActivityFirst)
    }

}
