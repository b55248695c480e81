/*
 * Lazily fetches deal-list pages for view-pager dummy entities around the selected tab. loadPages
 * asks collectPagesToLoad which tab indices still lack data and are not in flight. It then builds
 * one JsonDealList request per page from the matching link's requestUri, records it in
 * pendingRequests and executes it. HttpCallback removes that record, stores the parsed page on the
 * entity and reports success or failure through the caller's Callback. cancelAll cancels and
 * forgets every recorded request, so pages still without data become eligible again on the next
 * loadPages call.
 */
package com.telvilia.mobile.domain.plp.model.interactor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.ViewPagerDummyEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.callback.Interceptor

class LazyProductPageListLoadInteractor : LazyPageListLoadInteractor {
    /**
     * How many tabs on each side of the selected one are preloaded; with 1, a selected index of 1
     * yields indices 0, 1 and 2.
     */
    private val preloadRange = 1

    /**
     * A negative value keeps the builder's own timeout, because createRequest applies this value
     * only when it is zero or greater.
     */
    private var requestTimeout = -1
    private var interceptors: List<Interceptor<*>>? = null
    // asyncUrlKey - (tab position - IRequest) Map
    private val pendingRequests = HashMap<String, HashMap<Int, IRequest<*>>>()

    private fun createRequest(requestUrl: String?, logInterceptorList: List<Interceptor<*>>?): IRequest<JsonDealList> {
        val builder = Network.create(requestUrl, JsonDealList::class.java)
                .setDefaults(NetworkUtil.getDefaults())
                .setInterceptors(logInterceptorList)
                .setEnabled(true)

        if (requestTimeout >= 0) {
            builder.setTimeout(requestTimeout)
        }

        return builder.build()
    }

    private fun collectPagesToLoad(itemList: List<CommonListEntity>, linkGroupEntity: LinkGroupEntity, targetCategoryIndex: Int): Map<ViewPagerDummyEntity, List<Int>>? {
        // No work is done when there are no items or the selected index is not a valid position in
        // the links list.
        val shouldReturnNull = CollectionUtil.isEmpty(itemList) || !CollectionUtil.isValidIndex(linkGroupEntity.links, targetCategoryIndex)
        if (shouldReturnNull) {
            return null
        } else {
            val result = HashMap<ViewPagerDummyEntity, MutableList<Int>>()
            val targetPages = ArrayList<Int>()

            // collect valid page range
            val pageStartIndex = Math.max(targetCategoryIndex - preloadRange, 0)
            // The upper bound is capped at the links count, and becomes -1 for null links, which
            // leaves the loop empty; loadPages skips any index that has no link.
            val pageEndIndex = Math.min(targetCategoryIndex + preloadRange, linkGroupEntity.links?.size ?: -1)

            // add page position to target page array
            for (i in pageStartIndex..pageEndIndex) {
                // The selected tab goes to the front so it is requested first: for target 1 over
                // four links the loop builds [1, 0, 2].
                if (i == targetCategoryIndex) {
                    targetPages.add(0, i)
                } else {
                    targetPages.add(i)
                }
            }

            // filter ViewPagerDummyEntity which would lazy load page
            itemList.mapNotNull {
                // Only view-pager dummies with a non-empty asyncUrlKey can be lazily loaded;
                // entities with every page present or pending get no map entry, so the result may
                // be an empty map.
                if (it is ViewPagerDummyEntity) it else null
            }.filter {
                // has valid async url key
                it.asyncUrlKey.isNullOrEmpty().not()
            }.forEach {
                // collect missing page
                val missingPages = targetPages.filter { index ->
                    isPageMissing(it, linkGroupEntity, index)
                }

                // store missing page
                missingPages.forEach { pageIndex ->
                    result.getOrPut(it) {
                        ArrayList()
                    }.add(pageIndex)
                }
            }

            return result
        }
    }

    /**
     * The elvis operators bind tighter than &&, so this is true only when no request is recorded
     * for the index under the entity's key, the entity's key equals the link group's key, and the
     * entity holds no list for that index. A key with no pending map counts as not in flight,
     * while a null entity key makes the result false.
     */
    private fun isPageMissing(entity: ViewPagerDummyEntity, linkGroupEntity: LinkGroupEntity, targetCategoryIndex: Int): Boolean {
        // return true only if data has not been fetched and is not loading now
        return (entity.asyncUrlKey?.let { pendingRequests[it] })?.containsKey(targetCategoryIndex)?.not() ?: true
                && entity.asyncUrlKey?.let {
            it == linkGroupEntity.asyncUrlKey && entity.getPageEntityList(targetCategoryIndex) == null
        } ?: false
    }

    /**
     * Clearing the map means isPageMissing no longer treats these pages as in flight.
     */
    override fun cancelAll() {
        pendingRequests.values.forEach {
            // it : pending requests for each asyncUrlKey
            it.values.forEach { request ->
                request.cancel()
            }
        }

        pendingRequests.clear()
    }

    override fun loadPages(itemList: List<CommonListEntity>, linkGroupEntity: LinkGroupEntity, targetCategoryIndex: Int, callback: LazyPageListLoadInteractor.Callback) {
        // collect pages to load
        val pagesToLoad = collectPagesToLoad(itemList, linkGroupEntity, targetCategoryIndex)

        // if no page to load, return immediately
        if (pagesToLoad.isNullOrEmpty()) {
            // Returns here when the inputs were invalid or every nearby page is already present or
            // pending.
            return
        }

        // request each page
        pagesToLoad.forEach { (entity, pendingPageList) ->
            // create pending request map if not exists
            entity.asyncUrlKey?.let {
                // Creating the per-key map first matters because the later safe-call put on a
                // missing map would record nothing.
                if (!pendingRequests.containsKey(it)) {
                    pendingRequests[it] = hashMapOf()
                }
            }

            // request each targetPage
            pendingPageList.forEach { targetPage ->
                val link = linkGroupEntity.links?.getOrNull(targetPage) ?: return@forEach
                val request = createRequest(link.requestUri, interceptors)

                //record page loading
                entity.setIsPageLoading(targetPage)

                entity.asyncUrlKey?.let {
                    // Recording before execute keeps the removal in HttpCallback after this put,
                    // and makes a repeated loadPages call see the page as in flight.
                    pendingRequests[it]?.put(targetPage, request)
                }

                request.execute(HttpCallback(targetPage, entity, callback))
            }
        }
    }

    /**
     * An inner class, so it can clear its page's record from the enclosing interactor's
     * pendingRequests.
     */
    inner class HttpCallback(private val pageIndex: Int, private val entity: ViewPagerDummyEntity, private val callback: LazyPageListLoadInteractor.Callback?): HttpResponseCallback<JsonDealList>() {

        override fun onResponse(response: JsonDealList?) {
            entity.asyncUrlKey?.let {
                // The record is removed on success and failure alike, so a failed page, whose list
                // stays null, is requested again on the next loadPages call.
                pendingRequests[it]?.remove(pageIndex)
            }

            // page is not loading anymore
            entity.setIsPageLoading(pageIndex, false)

            // A null response or any other payload type is reported as a failure and leaves the
            // entity's page list untouched.
            if (response != null && response.rdata is DealListVO) {
                // Each ListItemEntity gets the dummy entity's item event listener. A null
                // entityList is stored as an empty list, which still counts as loaded.
                val pageEntityList = (response.rdata as? DealListVO)?.entityList?.apply {
                    forEach { item ->
                        if (entity.itemEventListener != null && item is ListItemEntity) {
                            item.setItemEventListener(entity.itemEventListener)
                        }
                    }
                } ?: emptyList()

                entity.setPageEntityList(pageEntityList, pageIndex)

                callback?.onPageLoaded(entity, pageIndex)

                // log first item of loaded page
                entity.getPageEntityList(pageIndex)?.getOrNull(0)?.let {
                    ComponentLogFacade.log(it.loggingVO)
                }
            } else {
                callback?.onPageLoadFailed(entity, pageIndex)
            }
        }
    }
}
