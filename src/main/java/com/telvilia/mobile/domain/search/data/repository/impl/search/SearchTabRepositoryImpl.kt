/*
 * Holds the search screen's tab list in memory and publishes changes through Rx streams.
 * updateSearchTabData first rebuilds a shared index from each ProductVitaminEntity to the tab and
 * product list that contains it, then emits the tabs. insertFspRow and removePreviousFspRow splice
 * an extra row into one of those lists and record where it went. Each then publishes a
 * SearchTabRefreshData naming the tab and the inserted or removed position. Both skip entities
 * that are missing from the latest index. The logging helpers change the exposure schema maps of
 * the current tabs in place.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.FspData
import com.telvilia.mobile.common.dto.product.MultiTabReferenceData
import com.telvilia.mobile.common.dto.product.ProductListDataVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.SearchTabDataVO
import com.telvilia.mobile.common.dto.product.SearchTabRefreshData
import com.telvilia.mobile.common.dto.product.SearchTabVO
import com.telvilia.mobile.common.dto.product.ShowProductListActionVO
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchTabRepository
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.subjects.BehaviorSubject

class SearchTabRepositoryImpl : SearchTabRepository {

    /**
     * Created on first use and seeded with one default tab, so the first subscriber always
     * receives a list.
     */
    private val searchTabsLazy: Lazy<BehaviorProcessor<List<SearchTabVO>>> = lazy { createSearchTabsProcessor() }
    private val searchTabRefreshProcessor: PublishProcessor<SearchTabRefreshData> = PublishProcessor.create()
    private val findingSimilarProductsSubject: BehaviorSubject<MultiTabReferenceData> = BehaviorSubject.create()
    /**
     * Rebuilt from scratch on every tab update and looked up by entity equality. All products of
     * one list map to the same shared MultiTabReferenceData instance.
     */
    private val multiTabDataByEntity = LinkedHashMap<ProductVitaminEntity, MultiTabReferenceData>()

    override val searchTabRefreshData: PublishProcessor<SearchTabRefreshData>
        get() = this.searchTabRefreshProcessor

    override fun clearFspRefreshData() {
        // Every field is -1, the same placeholder that insert and remove events use for the
        // position they leave unset.
        searchTabRefreshData.onNext(SearchTabRefreshData(-1, -1, -1))
    }

    override fun getFindingSimilarProductsData(): BehaviorSubject<MultiTabReferenceData> {
        return this.findingSimilarProductsSubject
    }

    override fun getMultiTabData(productVitaminEntity: ProductVitaminEntity): MultiTabReferenceData? {
        return this.multiTabDataByEntity[productVitaminEntity]
    }

    override fun getSearchTabs(): BehaviorProcessor<List<SearchTabVO>> {
        return searchTabsLazy.value
    }

    override fun getLogObjects(): List<LoggingVO> {
        val logList = mutableListOf<LoggingVO>()
        val searchTabs = getSearchTabs().value ?: emptyList()

        for (tab in searchTabs) {
            // Only entity-list tabs carry logging. Selection tabs add nothing to the result.
            val dataEntityList = tab.data as? SearchTabDataVO.SearchTabDataEntityList
            val loggingVO = dataEntityList?.logging
            if (loggingVO != null) {
                logList += loggingVO
            }
        }

        return logList
    }

    /**
     * Returns silently if the list is not an ArrayList or the offset is out of range. An offset
     * equal to the size appends. With 5 items, offset 5 adds a sixth row, while offset 6 or -1
     * changes nothing.
     */
    override fun insertFspRow(multiTabReferenceData: MultiTabReferenceData) {
        val fspOffset = multiTabReferenceData.productListData.fspData.fspOffset

        @Suppress("UNCHECKED_CAST")
        val itemList = multiTabReferenceData.productListData.entityList as? ArrayList<CommonListEntity> ?: return
        val fspOffsetClone = multiTabReferenceData.productListData.fspData.fspOffset

        if (fspOffsetClone > itemList.size || fspOffsetClone < 0) return

        val prevVitaminEntity = multiTabReferenceData.productListData.fspData.productVitaminEntity

        // Skip products that no longer belong to any known tab
        if (prevVitaminEntity != null && !multiTabDataByEntity.containsKey(prevVitaminEntity)) return

        val commonListEntity = multiTabReferenceData.productListData.fspData.fspList ?: return
        itemList.add(fspOffsetClone, commonListEntity)

        // The entity and offset stored here are what removePreviousFspRow later reads to take the
        // same row out.
        multiTabReferenceData.productListData.fspData.prevProductVitaminEntity =
            multiTabReferenceData.productListData.fspData.productVitaminEntity
        multiTabReferenceData.productListData.fspData.prevOffset = fspOffsetClone

        // The event carries the tab index and the inserted offset, with -1 in the removal slot.
        val refresh = SearchTabRefreshData(multiTabReferenceData.tabIndex, fspOffset, -1)

        val currentTabs = getSearchTabs().value ?: return
        // The event is stored on the tab and emitted only when tabIndex points at an existing tab.
        if (multiTabReferenceData.tabIndex < 0 || multiTabReferenceData.tabIndex >= currentTabs.size) return

        val tab = getSearchTabs().value?.get(multiTabReferenceData.tabIndex)
        tab?.data?.searchTabRefreshData = refresh

        // Emit the change
        searchTabRefreshData.onNext(refresh)
    }

    override fun rememberProductToFetchFspFor(multiTabReferenceData: MultiTabReferenceData) {
        // The subject replays its last value to new subscribers. An equal value is dropped, so
        // current subscribers are not notified twice for the same product.
        if (getFindingSimilarProductsData().hasValue()
            && getFindingSimilarProductsData().value == multiTabReferenceData
        ) {
            return
        }
        getFindingSimilarProductsData().onNext(multiTabReferenceData)
    }

    /**
     * Removes the row at prevOffset only if that offset is inside the list and the recorded entity
     * is null or still indexed. The stored entity and offset are then reset to null and -1, so a
     * repeated call does nothing. For example, prevOffset 3 in a 10-item list removes index 3 and,
     * when notifyRemoval is set, emits (tabIndex, -1, 3).
     */
    override fun removePreviousFspRow(
        multiTabReferenceData: MultiTabReferenceData,
        notifyRemoval: Boolean
    ) {
        val itemList = multiTabReferenceData.productListData.entityList as? ArrayList<*> ?: return
        val removeAtCopy = multiTabReferenceData.productListData.fspData.prevOffset

        if (removeAtCopy >= 0 && removeAtCopy < itemList.size) {
            val entity = multiTabReferenceData.productListData.fspData.prevProductVitaminEntity

            if (entity == null || multiTabDataByEntity.containsKey(entity)) {
                itemList.removeAt(removeAtCopy)
                multiTabReferenceData.productListData.fspData.prevProductVitaminEntity = null
                multiTabReferenceData.productListData.fspData.prevOffset = -1

                if (notifyRemoval) {
                    searchTabRefreshData.onNext(
                        SearchTabRefreshData(
                            multiTabReferenceData.tabIndex,
                            -1,
                            removeAtCopy
                        )
                    )
                }
            }
        }
    }

    /**
     * Keeps the largest scroll position seen, and only when the schema already has the key. A
     * missing or non-Int value counts as -1. With 7 stored, position 5 leaves 7 and position 9
     * stores 9.
     */
    override fun updateScrollPositionInLog(tabIndex: Int, scrollPosition: Int) {
        val tabs = getSearchTabs().value ?: return
        if (tabIndex < 0 || tabIndex >= tabs.size) return

        val dataEntityList = getSearchTabs().value?.getOrNull(tabIndex)?.data
            as? SearchTabDataVO.SearchTabDataEntityList ?: return
        val exposureSchema = dataEntityList.logging?.exposureSchema ?: return
        val mandatory = exposureSchema.mandatory

        if (mandatory.containsKey("numScrolledToItems")) {
            val previousLargestScroll = mandatory["numScrolledToItems"] as? Int ?: -1

            if (scrollPosition > previousLargestScroll) {
                mandatory["numScrolledToItems"] = scrollPosition
            }
        }
    }

    override fun updateSearchTabData(tabs: List<SearchTabVO>) {
        // The index is rebuilt before the emit. Subscribers that react to the new tabs by
        // inserting or removing rows therefore find entities from these tabs, not the old ones.
        indexTabProducts(tabs)
        getSearchTabs().onNext(tabs)
    }

    /**
     * Unlike the scroll maximum, this overwrites the count on every call, but still only when the
     * key already exists.
     */
    override fun updateVisibleItemsForLogging(tabIndex: Int, visibleItems: Int) {
        val tabs = getSearchTabs().value ?: return
        if (tabIndex < 0 || tabIndex >= tabs.size) return

        val dataEntityList = tabs.getOrNull(tabIndex)?.data
            as? SearchTabDataVO.SearchTabDataEntityList ?: return
        val exposureSchema = dataEntityList.logging?.exposureSchema ?: return
        val mandatory = exposureSchema.mandatory

        if (mandatory.containsKey("numVisibleItems")) {
            mandatory["numVisibleItems"] = visibleItems
        }
    }

    private fun indexTabProducts(tabs: List<SearchTabVO>) {
        // Clear the existing map
        multiTabDataByEntity.clear()

        for ((tabIndex, tab) in tabs.withIndex()) {
            when (val data = tab.data) {
                is SearchTabDataVO.SearchTabDataEntityList -> {
                    // Register the product list data
                    registerProductList(tabIndex, data.productListData)
                }
                is SearchTabDataVO.SearchTabDataWithSelectionTab -> {
                    // Register every product list opened by a tab item
                    data.fillTab.tabItems?.forEach { tabItem ->
                        val itemData = tabItem?.data as? DefaultFillTabItemDataVO ?: return@forEach
                        val listAction = itemData.action as? ShowProductListActionVO ?: return@forEach
                        val productListData = listAction.data as ProductListDataVO? ?: return@forEach
                        // Each selection-tab product list gets a new FspData on every re-index,
                        // discarding any offsets recorded before.
                        productListData.fspData = FspData()

                        // Register the product list data
                        registerProductList(tabIndex, productListData)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * If an equal entity appears in more than one list, the list registered last wins, because
     * each put overwrites the earlier mapping.
     */
    fun registerProductList(tabIndex: Int, productListDataVO: ProductListDataVO) {
        // Create the reference data object
        val multiTabReferenceData = MultiTabReferenceData(tabIndex, productListDataVO)

        // Index all products in this list by their vitamin entity
        productListDataVO.entityList
            .filterIsInstance<ProductVitaminEntity>()
            .forEach { productVitamin ->
                multiTabDataByEntity[productVitamin] = multiTabReferenceData
            }
    }

    companion object {
        private fun createSearchTabsProcessor(): BehaviorProcessor<List<SearchTabVO>> {
            return BehaviorProcessor.createDefault(listOf<SearchTabVO>(SearchTabVO.Companion.getDefaultTab()))
        }
    }
}
