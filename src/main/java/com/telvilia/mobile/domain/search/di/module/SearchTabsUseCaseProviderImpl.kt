/*
 * Holds the eleven search-tab use cases handed to its constructor and returns each one through the
 * matching SearchTabsUseCaseProvider getter, so callers reach every tab operation through one
 * object. No method here runs a use case, changes a field or builds a new instance: each getter
 * returns its constructor argument unchanged. The only state is those references, and the getters
 * can be called in any order.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.domain.contract.search.tabs.AddFspRowForMultiTabUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ClearFspRefreshDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.FetchMultiTabSimilarProductsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.GetMultiTabDataForProductUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveFspRefreshUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveTabDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RememberProductForFetchingFspUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.RemoveOldFspRowForMultitabUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.SearchTabsUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabNumVisibleItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateTabScrollPositionUseCase

/**
 * Every field is a val, so one provider returns the same use case instance on every call, and any
 * state a use case keeps is shared by all callers of that getter. The constructor parameters are
 * in a different order from the getters, so match them by name, not by position, when wiring or
 * adding one.
 */
class SearchTabsUseCaseProviderImpl(private val observeTabData: ObserveTabDataUseCase,
                                    private val updateTabData: UpdateTabDataUseCase,
                                    private val updateTabScrollPosition: UpdateTabScrollPositionUseCase,
                                    private val updateTabNumVisibleItems: UpdateTabNumVisibleItemsUseCase,
                                    private val rememberProductForFetchingFsp: RememberProductForFetchingFspUseCase,
                                    private val fetchMultiTabSimilarProducts: FetchMultiTabSimilarProductsUseCase,
                                    private val addFspRowForMultiTab: AddFspRowForMultiTabUseCase,
                                    private val removeOldFspRowForMultitab: RemoveOldFspRowForMultitabUseCase,
                                    private val observeFspRefresh: ObserveFspRefreshUseCase,
                                    private val clearFspRefreshData: ClearFspRefreshDataUseCase,
                                    private val getMultiTabDataForProduct: GetMultiTabDataForProductUseCase) : SearchTabsUseCaseProvider {

    /**
     * The getters are sorted by method name, and each returns the field with the same base name;
     * for example, getAddFspRowForMultiTabUseCase returns addFspRowForMultiTab.
     */
    override fun getAddFspRowForMultiTabUseCase(): AddFspRowForMultiTabUseCase = addFspRowForMultiTab

    override fun getClearFspRefreshDataUseCase(): ClearFspRefreshDataUseCase = clearFspRefreshData

    override fun getFetchMultiTabSimilarProductsUseCase(): FetchMultiTabSimilarProductsUseCase = fetchMultiTabSimilarProducts

    override fun getGetMultiTabDataForProductUseCase(): GetMultiTabDataForProductUseCase = getMultiTabDataForProduct

    override fun getObserveFspRefreshUseCase(): ObserveFspRefreshUseCase = observeFspRefresh

    override fun getObserveTabDataUseCase(): ObserveTabDataUseCase = observeTabData

    override fun getRememberProductForFetchingFspUseCase(): RememberProductForFetchingFspUseCase = rememberProductForFetchingFsp

    /**
     * The method name spells MultiTab, while the field and its type spell Multitab; both refer to
     * the removeOldFspRowForMultitab constructor parameter.
     */
    override fun getRemoveOldFspRowForMultiTabUseCase(): RemoveOldFspRowForMultitabUseCase = removeOldFspRowForMultitab

    override fun getUpdateTabDataUseCase(): UpdateTabDataUseCase = updateTabData

    override fun getUpdateTabNumVisibleItemsUseCase(): UpdateTabNumVisibleItemsUseCase = updateTabNumVisibleItems

    override fun getUpdateTabScrollPositionUseCase(): UpdateTabScrollPositionUseCase = updateTabScrollPosition
}
