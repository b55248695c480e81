/*
 * Loads a page of wish-list content and merges it into the shared local repository. loadData
 * returns the remote Single with a success side effect that stores the layout map, sends exposure
 * logs, copies extras and page flags, ranks the entities, writes them into itemList and
 * tabItemMap, and updates paging state last. For the "ALL" tab a page is appended when that tab
 * already holds items. Every other tab always replaces the list. Ranks are positions counted
 * across all appended pages, so a second page continues from where the first ended.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishListLoadContentRemoteDataSource
import com.telvilia.mobile.domain.cart.business.wish.dto.WishListParamsDTO
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.rxjava3.core.Single

class CartWishListLoadContentRepositoryImpl(
    private val remoteDataSource: CartWishListLoadContentRemoteDataSource,
    private val localRepository: CartWishListLocalRepository,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase
) :
    CartWishListLoadContentRepository {

    /**
     * Mutates the entity in place and returns the same instance. The view type is set to LIST_WISH
     * only when layoutType equals that type's value; otherwise commonViewType is left unchanged.
     */
    private fun applyWishViewType(entity: CommonListEntity): CommonListEntity {
        if (entity is ProductEntity) {
            val layoutType = entity.layoutType
            if (layoutType == CommonViewType.LIST_WISH.value()) {
                entity.commonViewType = CommonViewType.LIST_WISH
            }
        } else if (entity is ProductVitaminEntity) {
            val layoutType = entity.layoutType
            if (layoutType == CommonViewType.LIST_WISH.value()) {
                entity.commonViewType = CommonViewType.LIST_WISH
            }
        }
        return entity
    }

    /**
     * Each entity's rank is startPos plus its index, so startPos 20 gives ranks 20, 21, 22 and so
     * on. A null list yields an empty list.
     */
    private fun rankEntities(list: List<CommonListEntity>?, startPos: Int): List<CommonListEntity> {
        if (list == null) {
            return emptyList()
        }
        return list.mapIndexed { index, entity ->
            when {
                entity is ProductEntity -> {
                    entity.rank = startPos + index
                    applyWishViewType(entity)
                }
                entity is ProductVitaminEntity -> {
                    entity.rank = startPos + index
                    applyWishViewType(entity)
                }
                // Widgets skip applyWishViewType. Their rank is written into the impression map at
                // bypass.exposureSchema.mandatory and at every
                // bypass.exposureSchemas[i].mandatory. If any level is missing or has another
                // type, the safe casts skip that write without failing.
                entity is UWidgetEntity -> {
                    val rank = startPos + index
                    val impression = entity.widget?.impression as? MutableMap<String, Any?>
                    impression?.let {
                        val bypass = it.get("bypass") as? Map<String, Any?>
                        val mandatory =
                            (bypass?.get("exposureSchema") as? MutableMap<String, Any?>)?.get("mandatory") as? MutableMap<String, Any?>
                        mandatory?.put("rank", rank)

                        val exposures = bypass?.get("exposureSchemas")
                        (exposures as? List<*>)?.forEach {
                            val value =
                                ((it as? MutableMap<String, Any?>)?.get("mandatory")) as? MutableMap<String, Any?>
                            value?.put("rank", rank)
                        }
                    }
                    entity
                }
                else ->
                    applyWishViewType(entity)
            }
        }
    }

    /**
     * Only the exact string "false" means there is no next page. Null and any other value take the
     * else branch and mark more pages.
     */
    private fun updatePagingState(nextPageKey: String?) {
        if (nextPageKey == "false") {
            // 다음페이지가 없는경우, 초기화시킨다.
            localRepository.setNextPageKey(null)
            localRepository.setNextPageReqPosition(0)
        } else {
            localRepository.setNextPageKey("TRUE")
            // The request position is the list size minus 10: 30 items give 20, and 4 items give
            // -6.
            localRepository.setNextPageReqPosition(localRepository.itemList.size - 10)
        }
    }

    override fun loadData(
        tabId: String,
        serverUrl: String?,
        ttiLogger: TtiLogger?,
        dto: WishListParamsDTO?
    ): Single<*> {

        // All of the steps below run only on success, once for each subscription to the returned
        // Single.
        return remoteDataSource.loadData(serverUrl, ttiLogger, dto).doOnSuccess { vo ->
            novaUpdateLayoutMapConfigurationStoreUseCase(vo.getLayoutMap(), false)
            ComponentLogFacade.sendExposureLogs(vo.getLoggingVO())

            // Missing extras default the similar-widget flag to false, while the discount banner
            // info may be stored as null.
            localRepository.setShowSimilarWidget(vo.getExtras()?.getShowSimilarWidget() ?: false)
            localRepository.setWishDiscountBannerInfo(vo.getExtras()?.getWishlistDiscountBanner())
            localRepository.setLogging(vo.getFirstVisitLogging())
            localRepository.setFillTab(vo.getFillTab())

            if (tabId == "ALL") {
                // When the ALL tab already has items, the page is appended and ranked from the
                // current itemList size. The map then gets a new copy of the whole list, so later
                // changes to itemList do not reach it.
                if (localRepository.tabItemMap[tabId]?.isNotEmpty() == true) {
                    rankEntities(vo.getEntityList(), localRepository.itemList.size).toMutableList()
                        .also { entities ->
                            localRepository.itemList.addAll(entities)
                            localRepository.tabItemMap[tabId] =
                                localRepository.itemList.toMutableList()
                        }
                } else {
                    // A first load of ALL clears itemList and ranks from 0. The map stores the
                    // same list instance that was added.
                    rankEntities(vo.getEntityList(), 0).toMutableList()
                        .also { entities ->
                            localRepository.itemList.clear()
                            localRepository.itemList.addAll(entities)
                            localRepository.tabItemMap[tabId] = entities
                        }
                }

                // The last item id is updated only for the ALL tab.
                localRepository.setLastItemId(vo.getLastItemId())
            } else {
                // Other tabs always clear itemList and rank from 0, discarding whatever it held
                // before.
                localRepository.itemList.clear()
                rankEntities(vo.getEntityList(), 0).toMutableList()
                    .also { entities ->
                        localRepository.itemList.addAll(entities)
                        localRepository.tabItemMap[tabId] = entities
                    }
            }

            // The total count is updated only through the block handed to createFeature for this
            // feature id.
            FeatureControl.createFeature(CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.featureId) {
                localRepository.updateTotalCount(vo.getTotalCount())
            }
            localRepository.setEmptyPage(vo.getEmptyPage())
            // Paging runs last, so the request position is computed from itemList after this page
            // has been merged.
            updatePagingState(vo.getNextPageKey())
        }
    }
}
