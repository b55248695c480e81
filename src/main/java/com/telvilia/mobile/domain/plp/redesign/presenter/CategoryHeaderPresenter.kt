/*
 * Drives the category header by loading first-depth tabs, and the second-depth links of the
 * selected root tab, through CategoryListLoadUseCase. Loaded entities are cached in
 * CategoryHeaderModel by category id, and the results go to the view and to categoryTabCallback. A
 * first-depth result whose selected top-level tab has a sub-category URI chains a second-depth
 * load. A second-depth request for an id that is already cached is served from the model. Starting
 * a new request disposes the previous one. categoryTabCallback is lateinit and must be set before
 * any load completes or any tab is selected.
 */
package com.telvilia.mobile.domain.plp.redesign.presenter

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.plp.common.usecase.CategoryListLoadUseCase
import com.telvilia.mobile.domain.plp.redesign.model.CategoryHeaderModel
import com.telvilia.mobile.domain.plp.redesign.util.CategoryTabUtil
import com.telvilia.mobile.domain.plp.redesign.view.CategoryHeaderMvpView
import com.telvilia.mobile.domain.plp.redesign.view.CategoryHeaderView
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CategoryHeaderPresenter(private val categoryListLoadUseCase: CategoryListLoadUseCase)
    :MvpBasePresenterModel<CategoryHeaderMvpView, CategoryHeaderModel>() {
    /**
     * Keeps every subscription so that onDestroy can dispose them together; requestDisposable
     * tracks only the latest one, so it can be cancelled when a newer load starts.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    private var requestDisposable: Disposable? = null

    lateinit var categoryTabCallback: CategoryHeaderView.CategoryTabCallback

    override fun createModel(): CategoryHeaderModel = CategoryHeaderModel()

    /**
     * A null or empty URL is ignored. isInitialLoading is only passed on to the callbacks.
     */
    fun loadCategoryList(url: String?, depth: CategoryListLoadUseCase.CategoryDepth, isInitialLoading: Boolean) {
        if (url.isNullOrEmpty()) {
            return
        }

        // Reuse the cached second-depth tabs if they were loaded before
        val categoryId = model().categoryId
        if (CategoryListLoadUseCase.CategoryDepth.SECOND == depth && model().hasEntity(categoryId)) {
            categoryId?.let { model().categoryTabs[it] }?.apply {
                applySelectedTab(this, false)
                return
            }
        }
        // The disposed request stays in compositeDisposable until onDestroy.
        requestDisposable?.dispose()

        val disposable = categoryListLoadUseCase.execute(CategoryListLoadUseCase.Params(url, depth))
                .subscribe { response: CategoryListLoadUseCase.Response?, error ->
                    when (response) {
                        is CategoryListLoadUseCase.Response.FirstDepthLoaded -> {
                            this.handleFirstDepthLoaded(
                                response.categoryTab,
                                response.categoryTabType,
                                response.showSubCategoryOnSearchBar,
                                response.needGoBackHomeCategory,
                                isInitialLoading
                            )
                        }
                        is CategoryListLoadUseCase.Response.SecondDepthLoaded -> { handleSecondDepthLoaded(response.categoryTab, isInitialLoading) }
                        // Fail, and a null response such as the one delivered with an error, clear
                        // the UI for the depth that was requested.
                        CategoryListLoadUseCase.Response.Fail, null -> clearDepth(depth)
                    }
                }

        compositeDisposable.add(disposable)

        this.requestDisposable = disposable
    }

    private fun handleSecondDepthLoaded(categoryTab: CategoryTabEntityVO, isInitialLoading: Boolean) {
        // The entity is stored under model().categoryId as it stands when the response arrives,
        // not as it stood when the request was made.
        model().putEntity(model().categoryId, categoryTab)
        applySelectedTab(categoryTab, isInitialLoading)
    }

    /**
     * The link flagged isSelected becomes the selected tab, and its id becomes the current
     * category. With no link flagged, the model keeps its previous selection, but the view and the
     * callback are still updated, with a null link.
     */
    private fun applySelectedTab(categoryTab: CategoryTabEntityVO, isInitialLoading: Boolean) {
        val selectedLink = categoryTab.categoryLinks?.firstOrNull { it.isSelected }
        selectedLink?.let {
            model().selectedTab = it
            model().categoryId = it.categoryId
        }
        view().setSearchBar(categoryTab.searchBar)
        view().updateCategoryLinks(categoryTab.categoryLinks)
        categoryTabCallback.onSearchBarCategoryUpdated(selectedLink, categoryTab.searchBar?.category, isInitialLoading)
    }

    private fun handleFirstDepthLoaded(categoryTab: CategoryTabEntityVO,
                                       categoryTabType: String?,
                                       showSubCategoryOnSearchBar: Boolean,
                                       needGoBackHomeCategory: Boolean,
                                       isInitialLoading: Boolean) {
        // A top-level selection that carries a sub-category URI is not cached here. Any other
        // entity is keyed by rootComponentId when CategoryTabUtil reports one, and by the current
        // category id otherwise.
        if (!hasSubCategoryRequest(categoryTab)) {
            model().putEntity(if (CategoryTabUtil.hasRootComponentId(categoryTab)) categoryTab.rootComponentId else model().categoryId, categoryTab)
        }
        model().apply {
            this.isShowSubCategory = showSubCategoryOnSearchBar
            this.tabEntity = categoryTab
        }
        val selectedLink = categoryTab.categoryLinks?.firstOrNull { it.isSelected }
        selectedLink?.apply {
            model().rootTab = this
            // A top-level root clears any second-depth selection; any other root becomes the
            // current category.
            if (CategoryTabUtil.isTopLevel(this)) {
                model().selectedTab = null
            }else {
                model().categoryId = categoryId
            }
            if (subCategoryRequestUri.isNullOrEmpty()) {
                return@apply
            }
            // If the cache is hit, the links update synchronously here, before the tabs below are
            // pushed to the view.
            loadCategoryList(subCategoryRequestUri, CategoryListLoadUseCase.CategoryDepth.SECOND, isInitialLoading)
        }
        view().updateCategoryTabs(categoryTabType, categoryTab.categoryLinks, categoryTab.colorSet)
        categoryTabCallback.onTabSelectedGoHome(selectedLink, needGoBackHomeCategory)
    }

    /**
     * A FIRST failure empties the tabs and goes back. A SECOND failure empties the links and
     * returns to the home category. Any other depth does nothing.
     */
    private fun clearDepth(depth: CategoryListLoadUseCase.CategoryDepth) {
        when(depth) {
            CategoryListLoadUseCase.CategoryDepth.FIRST -> {
                view().updateCategoryTabs(null, null, null)
                categoryTabCallback.onBackPressed()
            }
            CategoryListLoadUseCase.CategoryDepth.SECOND -> {
                view().updateCategoryLinks(null)
                categoryTabCallback.onHomeCategoryClicked()
            }
            else -> {
            }
        }
    }

    /**
     * Returns true only when the selected link is top-level and has a sub-category URI, and false
     * when no link is selected.
     */
    private fun hasSubCategoryRequest(categoryTab: CategoryTabEntityVO): Boolean {
        val selectedLink = categoryTab.categoryLinks?.firstOrNull { it.isSelected } ?: return false
        return CategoryTabUtil.isTopLevel(selectedLink) && !selectedLink.subCategoryRequestUri.isNullOrEmpty()
    }

    /**
     * position indexes rootLinks; a position that is out of range, or that points at a null entry,
     * is ignored.
     */
    fun selectSecondDepthTab(position: Int) {
        val tabs: List<CategoryTabVO?> = model().rootLinks ?: return
        val tab = tabs.getOrNull(position) ?: return
        model().apply {
            rootTab = tab
            categoryId = tab.categoryId
        }
        categoryTabCallback.onTabReselected(tab)
        if (tab.subCategoryRequestUri.isNullOrEmpty()) {
            clearCategoryView()
        }else {
            // rootTab has just changed, so these flags belong to the new root's cached entity, if
            // there is one. For example, with links [A selected, B keepPosition], A is cleared and
            // B is set, so a cached reload starts from the default tab.
            model().findSelectedLink?.isSelected = false
            model().defaultTab?.isSelected = true

            loadCategoryList(tab.subCategoryRequestUri, CategoryListLoadUseCase.CategoryDepth.SECOND, false)
        }
        // The tapped tab is logged in both branches.
        logComponent(tab.loggingVO)
    }

    /**
     * position indexes the selected root's links. The isSelected flag moves from the previous
     * selectedTab to the tapped tab before the view redraws the links.
     */
    fun selectFirstDepthTab(position: Int) {
        val selectedLinks: List<CategoryTabVO?> = model().selectedLinks ?: return
        val tab = selectedLinks.getOrNull(position) ?: return
        model().selectedTab?.isSelected = false
        tab.isSelected = true

        categoryTabCallback.onSubCategoryShown(tab, model().isShowSubCategory)
        view().updateCategoryLinks(model().selectedLinks)
        // The model is updated after the callback and the view refresh, so during the callback it
        // still holds the previous selectedTab and categoryId.
        model().apply {
            selectedTab = tab
            categoryId = tab.categoryId
        }
    }
    private fun logComponent(loggingVO: LoggingVO?) {
        ComponentLogFacade.sendLog(loggingVO)
    }

    private fun clearCategoryView() {
        view().updateCategoryLinks(null)
        view().setSearchBar(null)
        categoryTabCallback.onCategoryRefreshed()
    }

    fun setCategoryVisible(isCategoryVisible: Boolean) {
        categoryTabCallback.onCategoryVisibilityChanged(isCategoryVisible)
    }

    fun setSelectedCategoryId(categoryId: String?) {
        model().categoryId = categoryId
    }

    /**
     * After this, the next second-depth load for any id goes through the use case.
     */
    fun clearCategoryTabs() {
        model().categoryTabs.clear()
    }

    fun setLatencyTracker(latencyInteractor: LatencyTrackerInteractor) {
        categoryListLoadUseCase.latencyInteractor = latencyInteractor
    }

    /**
     * Disposes every tracked request, so no response reaches the view after destruction.
     */
    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

}
