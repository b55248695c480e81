/*
 * Abstract presenter for the collection list main page. It holds the page state in an immutable
 * model that it replaces through setModel on every change. Construction seeds the model from the
 * constructor arguments. Category tab and item events read the model's category list and hand off
 * to the abstract load methods that subclasses implement. Detaching the view cancels the data
 * interactor, and the accessors expose the interactor, loggers and model fields to subclasses.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SellerCollectionListMainPageRequestData
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SellerCollectionListPageMainModel
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.CollectionUtil

abstract class SellerCollectionListPageMainPresenter(
        private val dataInteractor: SellerCollectionListMainPageInteractor,
        pageType: SclpPageType,
        title: String,
        categoryId: String,
        requestUrl: String,
        searchRequestUrl: String,
        searchKeyword: String,
        private val logHandler: LogHandlerInterface,
        private val latencyLogger: SimpleLatencyLogger?
) : MvpBasePresenterModel<SellerCollectionListPageMainView, SellerCollectionListPageMainModel>() {

    /**
     * Subclasses implement these loaders; the base class calls loadCategory and
     * loadCategoryContent from the tab and item handlers.
     */
    abstract fun loadPage()
    abstract fun loadCategory(categoryId: String, categoryName: String)
    abstract fun resetSearch()
    abstract fun loadCategoryContent(selectedTabPosition: Int)
    abstract fun loadCurationList(loadActivityFirst: Boolean)
    abstract fun performSearch(keyword: String)
    abstract fun loadActivityData(loadActivityFirst: Boolean)

    init {
        // Runs during construction, so the model already holds the page type, title, ids, URLs and
        // keyword before attachView or any load method is called.
        initPageModel(pageType, title, categoryId, requestUrl, searchRequestUrl, searchKeyword)
    }

    private fun initPageModel(pageType: SclpPageType, title: String, categoryId: String, requestUrl: String, searchRequestUrl: String, searchKeyword: String) {
        // Every update copies the current model with only the named fields changed, so fields not
        // listed here keep the values from createModel.
        setModel(model().copy(
                pageType = pageType,
                title = title,
                categoryId = categoryId,
                requestUrl = requestUrl,
                searchRequestUrl = searchRequestUrl,
                searchKeyword = searchKeyword
        ))
    }

    fun getRequestUrl(): String {
        return model().requestUrl
    }

    fun getSelectedCategoryId(): String {
        // Goes through getCategoryIdAt, so an out-of-range position, for example 3 with two
        // categories, returns an empty string instead of throwing.
        return getCategoryIdAt(model().selectedPosition)
    }

    fun getSelectedPosition(): Int {
        return model().selectedPosition
    }

    fun refreshPageType() {
        getView().updatePageType(model().pageType)
    }

    override fun onDetach() {
        super.onDetach()
        // The interactor is cancelled on every detach, after the base class has finished its own
        // detach work.
        dataInteractor.cancel()
    }

    fun onCategoryTabSelected(selectedTabPosition: Int) {
        // getOrNull keeps a bad tab index from throwing. With 3 categories, tab 5 loads the page's
        // base categoryId with an empty name.
        val vo = model().categories.getOrNull(selectedTabPosition)
        val categoryId = vo?.categoryId ?: model().categoryId
        val categoryName = vo?.name ?: ""

        loadCategory(categoryId, categoryName)
        // hideProgress runs as soon as loadCategory returns, whether or not that call finished its
        // loading.
        getView().hideProgress()
    }

    fun onSearchClicked() {
        // Search state is reset first, so the navigation reads searchKeyword and categoryId as
        // they stand after resetSearch.
        resetSearch()
        getView().navigateToPage(SclpPageType.SEARCH_RESULT, model().searchKeyword, model().categoryId)
    }

    fun onCategoryItemClicked(position: Int) {
        // Only a position that CollectionUtil accepts for the category list goes on; any other
        // position changes nothing.
        if (!CollectionUtil.isInvalidIndex(model().categories, position)) {
            // The model is updated before the view and the loader run, so both see the new
            // selectedPosition.
            setModel(model().copy(selectedPosition = position))

            getView().selectCategoryTab(model().selectedPosition)

            // The same category's logging VO is sent as a click and as a tracking event before its
            // content loads.
            ComponentLogFacade.logClick(model().categories[position].getLoggingVO())
            ComponentLogFacade.logTracking(model().categories[position].getLoggingVO())

            loadCategoryContent(position)
        }
    }

    fun updateSelectedCategory(selectedCategoryId: String) {
        // This only records the id; unlike onCategoryItemClicked, it updates no view and starts no
        // load.
        setModel(model().copy(selectedCategoryId = selectedCategoryId))
    }

    fun updateSelectedPosition(selectedPosition: Int) {
        // This sets the position without checking its range; readers such as getSelectedCategoryId
        // fall back to an empty string for a bad index.
        setModel(model().copy(selectedPosition = selectedPosition))
    }

    override fun attachView(view: SellerCollectionListPageMainView) {
        super.attachView(view)
        // Each attach clears the view's categories right after the base attach.
        getView().clearCategories()
    }

    fun createRequestData(): SellerCollectionListMainPageRequestData {
        // The request pairs searchRequestUrl, not requestUrl, with the page's base categoryId, not
        // the selected category.
        return SellerCollectionListMainPageRequestData(model().searchRequestUrl, model().categoryId)
    }

    override fun createModel(): SellerCollectionListPageMainModel {
        return SellerCollectionListPageMainModel()
    }

    fun getCategoryCount(): Int {
        return model().categories.size
    }

    fun getCategoryIdAt(position: Int): String {
        val vo = model().categories.getOrNull(position)
        return vo?.categoryId ?: ""
    }

    fun getRequestUriAt(position: Int): String? {
        val vo = model().categories.getOrNull(position)
        // The return type is nullable, yet this returns an empty string both for an out-of-range
        // position and for a null requestUri.
        return vo?.requestUri ?: ""
    }

    /**
     * These getters expose the private constructor dependencies, so subclasses can reach the
     * interactor and loggers.
     */
    fun getDataInteractor(): SellerCollectionListMainPageInteractor {
        return dataInteractor
    }

    fun getLatencyLogger(): SimpleLatencyLogger? {
        return latencyLogger
    }

    fun getLogHandler(): LogHandlerInterface {
        return logHandler
    }

    fun getPageType(): SclpPageType {
        return model().pageType
    }
}
