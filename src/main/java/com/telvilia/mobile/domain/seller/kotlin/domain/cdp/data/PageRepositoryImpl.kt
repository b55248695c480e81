/*
 * Fetches one page of a seller collection, rewrites its entities for the seller screens, records
 * its async placeholders and stores it locally. loadFirstPage and loadNextPage both run the shared
 * loadPage chain. In that chain, remote errors become ResponseError values, mapDealList rewrites
 * entities, async placeholders are registered, and the page is then checked for usable content. A
 * first page replaces the stored pages and a later page is appended, so the stored list grows in
 * load order until the next first-page load.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.seller.kotlin.domain.ApiError
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase.LoadPageUseCase
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity

import io.reactivex.rxjava3.core.Single

class PageRepositoryImpl(
    private val pageRemoteDataSource: PageRemoteDataSource,
    private val pagesLocalDataSource: PagesLocalDataSource,
    private val asyncEntitiesRequestLocalDataSource: AsyncEntitiesRequestLocalDataSource
) : PageRepository {
    /**
     * Emits Success or fails with a ResponseError; only this chain decides whether a page is
     * usable, and the public loaders just add storage on top.
     */
    private fun loadPage(
        requestUri: String,
        collectionId: String,
        nextPageKey: String,
        vendorId: String
    ): Single<LoadPageUseCase.Response> {
        return pageRemoteDataSource
            .getPage(PageRequest(requestUri, collectionId, nextPageKey, vendorId))
            .onErrorResumeNext(this::mapError)
            .map(this::mapDealList)
            .doOnSuccess {
                // Runs after mapDealList, so asyncUrlKey already holds the resolved URI; keys
                // missing from requestUris became null and are skipped by the blank check.
                // Requests are recorded even if the page is rejected in the next step.
                it.entityList?.run {
                    filterIsInstance<DummyEntity>()
                        .filter { dummyEntity ->
                            dummyEntity.commonViewType == CommonViewType.ASYNC_POSITION && !dummyEntity.asyncUrlKey.isNullOrBlank()
                        }.forEach { dummyEntity ->
                            val asyncEntitiesRequest = AsyncEntitiesRequest(
                                it.pageUUID ?: "",
                                dummyEntity.asyncUrlKey ?: "",
                                dummyEntity
                            )
                            asyncEntitiesRequestLocalDataSource.setRequest(asyncEntitiesRequest)
                        }
                }
            }
            .map<LoadPageUseCase.Response> {
                // A page without an entity list counts as a load failure, not as an empty page.
                val entityList = it.entityList ?: throw LoadPageUseCase.ResponseError.LoadFailedError
                val isInvalidSellerCollection = entityList.any { entity -> entity is SellerCollectionEntity && entity.isInvalid }
                val isAvailable = entityList.any { entity -> entity is MixedProductGroupEntity }

                // A page is rejected if any SellerCollectionEntity is marked invalid, or if it has
                // no MixedProductGroupEntity. For example, a list holding only a header fails with
                // EntityIsNotAvailable.
                if (isInvalidSellerCollection || !isAvailable) {
                    throw LoadPageUseCase.ResponseError.EntityIsNotAvailable
                } else {
                    LoadPageUseCase.Response.Success(it)
                }
            }
    }

    /**
     * Mutates the given DealListVO and its entities in place and returns the same object.
     */
    private fun mapDealList(dealListVO: DealListVO): DealListVO {
        val totalCount = dealListVO.totalCount
        val filter = dealListVO.noticeText
        val requestUrisVO: RequestUrisVO? = dealListVO.requestUris

        dealListVO.entityList = dealListVO.entityList?.map {
            when {
                // With totalCount 5, the header placeholder becomes a SellerListHeaderEntity with
                // count 5 and the notice text as filter. With totalCount 0 or below, the
                // placeholder is kept as is.
                it is DummyEntity && it.commonViewType == CommonViewType.SELLER_COLLECTION_HEADER -> {
                    if (totalCount > 0) {
                        SellerListHeaderEntity().also { entity ->
                            entity.totalCount = totalCount
                            entity.filter = filter
                        }
                    } else it
                }
                // The entity's view type is changed in place rather than copied.
                it is MixedProductGroupEntity && CommonViewType.DOUBLE_GRID == it.commonViewType -> {
                    it.apply { commonViewType = CommonViewType.SELLER_DOUBLE_GRID }
                }
                it is DummyEntity && it.commonViewType == CommonViewType.ASYNC_POSITION -> {
                    val asyncUrlKey = it.asyncUrlKey
                    if (!asyncUrlKey.isNullOrBlank()) {
                        // Swaps the key for its URI from requestUris.asyncProductUris, so key "a"
                        // maps to asyncProductUris["a"]. A key that is absent, or missing
                        // requestUris, leaves null.
                        it.asyncUrlKey = requestUrisVO?.asyncProductUris?.get(asyncUrlKey)
                    }
                    it
                }
                else -> it
            }
        }

        return dealListVO
    }

    /**
     * The service error codes map to login, adult-auth and kid-access errors, and the kid-access
     * error keeps the server message. Every other failure becomes LoadFailedError.
     */
    private fun mapError(error: Throwable): Single<DealListVO> {
        return when (error) {
            is ApiError.ServiceError -> when (error.code) {
                "RET4003" -> LoadPageUseCase.ResponseError.LoginRequiredError
                "RET4004" -> LoadPageUseCase.ResponseError.AdultAuthRequiredError
                "RET4005" -> LoadPageUseCase.ResponseError.KidAccessDeniedError(error.message)
                else -> LoadPageUseCase.ResponseError.LoadFailedError
            }
            else -> LoadPageUseCase.ResponseError.LoadFailedError
        }.let { Single.error(it) }
    }

    override fun loadFirstPage(
        requestUri: String,
        collectionId: String,
        nextPageKey: String,
        vendorId: String
    ): Single<LoadPageUseCase.Response> {
        return loadPage(requestUri, collectionId, nextPageKey, vendorId)
            .doOnSuccess {
                if (it is LoadPageUseCase.Response.Success) {
                    // Replaces all stored pages with this one, which resets paging.
                    pagesLocalDataSource.refresh(it.dealListVO)
                }
            }
    }

    override fun loadNextPage(
        requestUri: String,
        collectionId: String,
        nextPageKey: String,
        vendorId: String
    ): Single<LoadPageUseCase.Response> {
        return loadPage(requestUri, collectionId, nextPageKey, vendorId)
            .doOnSuccess {
                if (it is LoadPageUseCase.Response.Success) {
                    // Appends after the pages already stored, keeping them in load order.
                    pagesLocalDataSource.add(it.dealListVO)
                }
            }
    }
}
