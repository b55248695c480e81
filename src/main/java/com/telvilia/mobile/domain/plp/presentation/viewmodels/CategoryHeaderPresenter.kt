/*
 * Loads a two-level category tab header and keeps the header model, the view and an optional tab
 * listener in step. loadCategories is the only way requests are made. First-depth results go
 * through handleFirstDepthLoaded, which may start a second-depth load for the selected tab, and
 * second-depth results go through handleSecondDepthLoaded into applySecondDepthCategory.
 * Second-depth results are cached in the model under the current key, so a repeat visit can skip
 * the request. Multi-module mode changes which view methods run, and subscriptions live until
 * unbindView disposes them.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.gnb.schema.GnbTopSearchClick
import com.telvilia.mobile.commonui.widget.schema.ImpressionTopGnbSearch
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO
import com.telvilia.mobile.domain.plp.domain.impl.CategoryListLoadUseCase
import com.telvilia.mobile.domain.plp.presentation.model.CategoryHeaderModel
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderMvpView
import com.telvilia.mobile.domain.plp.presentation.view.widget.CategoryHeaderView
import com.telvilia.mobile.domain.plp.util.CategoryTabUtil
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The model comes from createModel; all state other than the listener and the pending load lives
 * in that model.
 */
class CategoryHeaderPresenter(
    private val categoryListLoadUseCase: CategoryListLoadUseCase
) : MvpBasePresenterModel<CategoryHeaderMvpView, CategoryHeaderModel>() {
    
    /**
     * Every callback goes through ?., so events raised while no listener is set are dropped
     * silently.
     */
    private var tabListener: CategoryHeaderView.CategoryTabListener? = null
    /**
     * Holds only the latest request; it is disposed before a new one starts, so a slower earlier
     * response cannot overwrite the header.
     */
    private var loadDisposable: Disposable? = null
    
    /**
     * Created on first use. Once unbindView disposes it, RxJava disposes anything added later
     * straight away, so loads started after unbinding never deliver.
     */
    private val disposables: CompositeDisposable by lazy {
        createDisposables()
    }

    private fun createDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    override fun createModel(): CategoryHeaderModel {
        return CategoryHeaderModel()
    }

    fun setTabListener(listener: CategoryHeaderView.CategoryTabListener?) {
        tabListener = listener
    }

    /**
     * The presenter keeps no reference to the tracker; it only passes it to the use case.
     */
    fun setLatencyInteractor(latencyInteractor: LatencyTrackerInteractor) {
        categoryListLoadUseCase.setLatencyInteractor(latencyInteractor)
    }

    fun loadCategories(
        requestUrl: String?,
        depth: CategoryListLoadUseCase.CategoryDepth,
        isLoggingEnabled: Boolean
    ) {
        // A null or empty URL does nothing at all: no request, no failure callback and no view
        // change.
        if (requestUrl.isNullOrEmpty()) return

        // A second-depth entity already cached for the current key is applied without a request
        if (depth == CategoryListLoadUseCase.CategoryDepth.SECOND &&
            model.containsEntity(model.getCurrentKey())) {
            // containsEntity can be true while the lookup still yields null; in that case
            // execution falls through to a network request.
            val cachedCategory = model.getEntityMap()[model.getCurrentKey()]
            if (cachedCategory != null) {
                // In multi-module mode the cached groups for the key are restored before applying,
                // so applySecondDepthCategory sees them. In the other branch logging is always
                // passed as true.
                if (isMultiModuleEnabled() && model.getExtraMap().isNotEmpty()) {
                    val moduleList = model.getExtraMap()[model.getCurrentKey()]
                    if (moduleList != null) {
                        model.setGroups(moduleList)
                    }
                    applySecondDepthCategory(cachedCategory, isLoggingEnabled)
                } else {
                    applySecondDepthCategory(cachedCategory, true)
                }
                return
            }
        }

        // Cancels any in-flight load of either depth before replacing it.
        loadDisposable?.dispose()
        loadDisposable = categoryListLoadUseCase
            .executeOnSchedulers(CategoryListLoadUseCase.Params(requestUrl, depth))
            .subscribe(
                { response ->
                    when (response) {
                        is CategoryListLoadUseCase.Response.FirstDepthLoaded -> {
                            // Groups are replaced only when the flag is on; with it off, the
                            // earlier groups are kept.
                            if (CommonABTestMap.isCategoryTabModuleEnabled()) {
                                model.setGroups(response.allCategoryTabModules)
                            }
                            handleFirstDepthLoaded(
                                response.categoryTab,
                                response.categoryTabType,
                                response.needGoBackHomeCategory,
                                isLoggingEnabled
                            )
                        }
                        is CategoryListLoadUseCase.Response.SecondDepthLoaded -> {
                            if (CommonABTestMap.isCategoryTabModuleEnabled()) {
                                model.setGroups(response.allCategoryTabModules)
                            }
                            handleSecondDepthLoaded(response.categoryTab, isLoggingEnabled)
                        }
                        // A Fail response and a stream error take the same path, based on the
                        // requested depth and not on the response.
                        CategoryListLoadUseCase.Response.Fail -> {
                            handleCategoryLoadFail(depth)
                        }
                    }
                },
                {
                    handleCategoryLoadFail(depth)
                }
            ).also { disposables.add(it) }
    }

    /**
     * Caches and selects the first-depth entity, may chain a second-depth load, initialises the
     * view, and then notifies the listener.
     */
    private fun handleFirstDepthLoaded(
        categoryTab: CategoryTabEntityVO,
        categoryTabType: String?,
        needGoBackHomeCategory: Boolean,
        isLoggingEnabled: Boolean
    ) {
        // The entity is cached only when no second-depth load will follow. The key is
        // rootComponentId when present, otherwise the current key.
        if (!hasSubCategoryUri(categoryTab)) {
            if (CategoryTabUtil.hasRootComponentId(categoryTab)) {
                model.putEntity(categoryTab.rootComponentId, categoryTab)
            } else {
                model.putEntity(model.getCurrentKey(), categoryTab)
            }
        }

        model.setTabEntity(categoryTab)

        // The first link flagged isSelected becomes the default. If none is flagged, nothing is
        // selected, no second-depth load starts and the listener receives null.
        val defaultTab = categoryTab.categoryLinks?.firstOrNull { it.isSelected }
        if (defaultTab != null) {
            model.setSelectedTab(defaultTab)

            // A root-depth default clears the default tab and keeps the current key. Any other
            // default becomes the current key, so the later second-depth result is cached under
            // its categoryId.
            if (CategoryTabUtil.isRootDepth(defaultTab)) {
                model.setDefaultTab(null)
            } else {
                model.setCurrentKey(defaultTab.categoryId)
            }

            val secondDepthUri = defaultTab.subCategoryRequestUri
            if (!secondDepthUri.isNullOrEmpty()) {
                loadCategories(
                    secondDepthUri,
                    CategoryListLoadUseCase.CategoryDepth.SECOND,
                    isLoggingEnabled
                )
            }
        }

        // With groups in multi-module mode, the view is initialised here only when no second-depth
        // load is pending; otherwise applySecondDepthCategory calls initMultiModuleCategoryTab
        // after the load.
        if (isMultiModuleEnabled() && model.getGroups().isNotEmpty()) {
            val hasValidSecondDepth = defaultTab?.subCategoryRequestUri?.isNotEmpty() ?: false
            if (!hasValidSecondDepth) {
                view.initMultiModuleCategoryTab()
            }
        } else {
            view.initCategoryTab(categoryTabType, categoryTab)
        }

        tabListener?.onFirstDepthCategoryLoaded(
            defaultTab,
            needGoBackHomeCategory,
            categoryTab.isKeepHeaderState
        )
    }

    /**
     * First-depth failure resets groups (when the flag is on) and builds an empty tab;
     * second-depth failure clears only the sub-tab row.
     */
    private fun handleCategoryLoadFail(depth: CategoryListLoadUseCase.CategoryDepth) {
        when (depth) {
            CategoryListLoadUseCase.CategoryDepth.FIRST -> {
                if (CommonABTestMap.isCategoryTabModuleEnabled()) {
                    model.setGroups(emptyList())
                }
                view.initCategoryTab(null, null)
                tabListener?.onFirstDepthCategoryFail()
            }
            CategoryListLoadUseCase.CategoryDepth.SECOND -> {
                view.updateSubCategoryTab(null)
                tabListener?.onSecondDepthCategoryFail()
            }
        }
    }

    private fun handleSecondDepthLoaded(
        categoryTab: CategoryTabEntityVO,
        isLoggingEnabled: Boolean
    ) {
        // In multi-module mode the groups, not the entity, are cached under the current key. A
        // null key skips caching, but the result is still applied.
        if (isMultiModuleEnabled() && model.getGroups().isNotEmpty()) {
            model.getCurrentKey()?.let { key ->
                model.getExtraMap()[key] = model.getGroups()
            }
        } else {
            model.putEntity(model.getCurrentKey(), categoryTab)
        }
        applySecondDepthCategory(categoryTab, isLoggingEnabled)
    }

    private fun applySecondDepthCategory(
        categoryTab: CategoryTabEntityVO,
        isLoggingEnabled: Boolean
    ) {
        // In multi-module mode the tab matching the current key wins over the selected one
        val secondDepthTab = if (isMultiModuleEnabled() && model.getGroups().isNotEmpty()) {
            categoryTab.categoryLinks?.firstOrNull { 
                it.categoryId == model.getCurrentKey() 
            } ?: categoryTab.categoryLinks?.firstOrNull { it.isSelected }
        } else {
            categoryTab.categoryLinks?.firstOrNull { it.isSelected }
        }

        // A null tab leaves the default tab and the current key unchanged.
        if (secondDepthTab != null) {
            model.setDefaultTab(secondDepthTab)
            model.setCurrentKey(secondDepthTab.categoryId)
        }

        // Search bar and sub-tabs are both refreshed in each branch; only the multi-module branch
        // re-initialises the whole tab.
        if (isMultiModuleEnabled() && model.getGroups().isNotEmpty()) {
            view.initMultiModuleCategoryTab()
            view.setSearchBar(categoryTab.searchBar)
        } else {
            view.setSearchBar(categoryTab.searchBar)
            view.updateSubCategoryTab(categoryTab)
        }

        tabListener?.onSecondDepthCategoryLoaded(
            secondDepthTab,
            categoryTab.searchBar?.category,
            isLoggingEnabled,
            categoryTab.isKeepHeaderState
        )
    }

    /**
     * True only when the selected link has a non-empty sub-category URI and is either root depth
     * or in multi-module mode with groups. A non-root link in single mode returns false, so its
     * entity gets cached.
     */
    private fun hasSubCategoryUri(categoryTab: CategoryTabEntityVO): Boolean {
        val links = categoryTab.categoryLinks ?: return false
        val selectedTab = links.firstOrNull { it.isSelected } ?: return false

        if (CategoryTabUtil.isRootDepth(selectedTab)) {
            val subCategoryUri = selectedTab.subCategoryRequestUri
            return !subCategoryUri.isNullOrEmpty()
        }
        if (isMultiModuleEnabled() && model.getGroups().isNotEmpty()) {
            val subCategoryUri = selectedTab.subCategoryRequestUri
            return !subCategoryUri.isNullOrEmpty()
        }

        return false
    }

    /**
     * isHasMore is read from the model on each call, so the mode can differ between calls within
     * one load.
     */
    private fun isMultiModuleEnabled(): Boolean {
        return CommonABTestMap.isCategoryTabModuleEnabled() && model.isHasMore()
    }

    /**
     * Null links, an out-of-range position or reselecting the same categoryId all return early
     * with no reload and no click log.
     */
    fun selectFirstDepthTab(position: Int) {
        val links = model.getLinks() ?: return
        val tab = links.getOrNull(position) ?: return
        val currentTab = model.getSelectedTab()

        if (currentTab?.categoryId == tab.categoryId) return

        model.setSelectedTab(tab)
        model.setCurrentKey(tab.categoryId)

        // Position 0 takes its title from the category's section; other positions use the tab
        // name.
        val sectionName = if (position == 0) {
            model.getCategory()?.getSection()?.title
        } else {
            tab.name
        }
        model.setTitle(sectionName)

        tabListener?.onFirstDepthTabChanged(tab)

        val subCategoryUri = tab.subCategoryRequestUri
        if (!subCategoryUri.isNullOrEmpty()) {
            loadCategories(subCategoryUri, CategoryListLoadUseCase.CategoryDepth.SECOND, true)
        } else {
            clearSubCategory()
        }

        logLogging(tab.loggingVO)
    }

    /**
     * Uses the grouped links in multi-module mode with groups, otherwise the selected links. Null
     * links or a bad position make this a no-op.
     */
    fun selectSecondDepthTab(position: Int) {
        val secondTabLinks = if (isMultiModuleEnabled() && model.getGroups().isNotEmpty()) {
            model.getSecondGroupLinks()
        } else {
            model.getSelectedLinks()
        } ?: return

        val tab = secondTabLinks.getOrNull(position) ?: return

        // The previous default is unflagged before the new tab is flagged, so it no longer reports
        // itself selected.
        model.getDefaultTab()?.isSelected = false
        tab.isSelected = true

        tabListener?.onSecondDepthTabChanged(tab)

        // With groups in multi-module mode the sub-tab row is not refreshed here. The view is
        // updated before the default tab and key change below.
        if (isMultiModuleEnabled()) {
            if (model.getGroups().isEmpty()) {
                view.updateSubCategoryTab(model.findSelectedEntity())
            }
        } else {
            view.updateSubCategoryTab(model.findSelectedEntity())
        }

        model.setDefaultTab(tab)
        model.setCurrentKey(tab.categoryId)

        logLogging(tab.loggingVO)
    }

    /**
     * Unlike selectFirstDepthTab, it does not stop when the tab is unchanged. Equality with the
     * current selection only turns off logging for the second-depth load, while the click log is
     * always sent.
     */
    fun changeFirstDepthTab(position: Int) {
        val links = model.getLinks() ?: return
        val tab = links.getOrNull(position) ?: return
        val shouldLogging = model.getSelectedTab() != tab

        model.setSelectedTab(tab)
        model.setCurrentKey(tab.categoryId)

        val sectionName = if (position == 0) {
            model.getCategory()?.getSection()?.title
        } else {
            tab.name
        }
        model.setTitle(sectionName)

        tabListener?.onFirstDepthTabChanged(tab)

        val subCategoryUri = tab.subCategoryRequestUri
        if (!subCategoryUri.isNullOrEmpty()) {
            // Before reloading, the isSelected flag moves from the selected tab to the
            // keep-position tab.
            model.findSelectedTab()?.isSelected = false
            model.findKeepPositionTab()?.isSelected = true
            loadCategories(subCategoryUri, CategoryListLoadUseCase.CategoryDepth.SECOND, shouldLogging)
        } else {
            clearSubCategory()
        }

        logLogging(tab.loggingVO)
    }

    /**
     * Clears the sub-tabs and the search bar, then tells the listener the tab has no second-depth
     * URI.
     */
    private fun clearSubCategory() {
        view.updateSubCategoryTab(null)
        view.setSearchBar(null)
        tabListener?.onSecondDepthUriEmpty()
    }

    fun notifyFbiFilterUpdated(
        oosFilterVO: OOSFilterVO?,
        shouldSearch: Boolean,
        searchKeyword: String,
        isCategoryChanged: Boolean
    ) {
        tabListener?.onFbiFilterUpdated(oosFilterVO, shouldSearch, searchKeyword, isCategoryChanged)
    }

    fun notifyTopLogoClicked(isLoggingEnabled: Boolean) {
        tabListener?.onTopLogoClicked(isLoggingEnabled)
    }

    /**
     * Only sets model state; no request is made and the view is not touched.
     */
    fun restoreCategory(categoryId: String?, title: String?, category: CategoryVO?) {
        model.setCurrentKey(categoryId)
        model.setTitle(title)
        model.setCategory(category)
    }

    /**
     * The extra map is cleared only when the flag is on; the entity map is always cleared.
     */
    fun clearCategoryCache() {
        model.getEntityMap().clear()
        if (CommonABTestMap.isCategoryTabModuleEnabled()) {
            model.getExtraMap().clear()
        }
    }

    /**
     * Category id and type come from the stored category, and the section name from the current
     * title.
     */
    fun logGnbTopSearchClick(isScrolled: Boolean) {
        FluentLogger.createEventBuilder()
            .logEvent(
                GnbTopSearchClick.Builder(
                    GnbTopSearchClick.Domain.GNB,
                    "list",
                    false,
                    0L
                )
                    .setParentView("/plp")
                    .setCategoryId(model.getCategory()?.id)
                    .setCategoryType(model.getCategory()?.type)
                    .setSectionName(model.getTitle())
                    .setIsScrolled(isScrolled)
                    .build()
            )
            .send()
    }

    /**
     * The category id here is the current key, not the stored category's id as in
     * logGnbTopSearchClick.
     */
    fun logImpressionTopGnbSearch() {
        val categoryId = model.getCurrentKey()
        val categoryType = model.getCategory()?.type
        val sectionName = model.getTitle()
        FluentLogger.createEventBuilder()
            .logEvent(
                ImpressionTopGnbSearch.Builder(
                    "impression_top_gnb_search",
                    sectionName,
                    "/plp",
                    "top_gnb",
                    categoryType,
                    categoryId
                ).build()
            )
            .send()
    }

    /**
     * Subscriptions are disposed before the base class unbinds the view, so no callback reaches a
     * detached view.
     */
    override fun unbindView() {
        disposables.dispose()
        super.unbindView()
    }

    /**
     * Every tab selection method ends here; what happens with a null loggingVO is left to the
     * facade.
     */
    private fun logLogging(loggingVO: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(loggingVO)
    }
}
