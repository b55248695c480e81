/*
 * Turns a click on a product-list item into a stream of results, logging the click alongside.
 * invoke merges a click stream, chosen by the item's entity type, with a logging stream that calls
 * the logger and emits Nothing. Entity actions other than product banners combine a StoreFSP-style
 * check with a dispatch through the intent dispatcher. Banners yield MoveToDetail, keyword links
 * with a custom scheme yield MoveToSchemeHandler, and everything else yields Nothing. The extra
 * handed to navigation is assembled from category, section, plp type, the item's logging data and
 * the selected filters.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.Extra
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.product.EntityType.EntityAction
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.logger.util.toLoggingVO
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase
import com.telvilia.mobile.domain.plp.domain.contract.DispatchIntentUseCase.Result
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.PlpIntentDispatcher
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class DispatchIntentUseCaseImpl(
        private val productListIntentDispatcher: PlpIntentDispatcher,
        private val logger: ProductListLogger,
    private val findSimilarProductsAddToCartChecker: FindSimilarProductsAddToCartChecker
) : DispatchIntentUseCase {
    private fun dispatchEntityAction(
            action: EntityAction,
            extra: Extra
    ): Single<Result> {
        // fromCallable defers the dispatch until subscription, so nothing is dispatched unless the
        // merged stream is subscribed; the dispatch itself always yields Nothing.
        return Single.fromCallable {
            productListIntentDispatcher.dispatch(action, extra)
            Result.Nothing
        }
    }

    private fun createClickObservable(params: DispatchIntentUseCase.Param): Observable<Result> {
        val listItemEntity = params.listItemEntity
        return when (listItemEntity) {
            is EntityAction -> {
                val extra = buildExtraDto(params)
                // A banner is also an EntityAction, but it is not dispatched here and gets no FSP
                // check; the caller receives MoveToDetail with the built extra.
                if (listItemEntity is ProductBannerEntity) {
                    Observable.just(
                            Result.MoveToDetail(listItemEntity,
                                    extra
                            )
                    )
                } else {
                    // Single.merge subscribes both sources, so one click gives the subscriber two
                    // results: the FSP outcome and the Nothing from the dispatch.
                    return Single.merge(resolveFspResult(params), dispatchEntityAction(listItemEntity, extra)).toObservable()
                }
            }
            is KeywordLinkEntity -> {
                // getOrNull keeps an out-of-range eventPosition, such as 5 on a three-keyword
                // list, from throwing; that case and a missing or empty custom scheme both end in
                // Nothing.
                val keywordLinkVO = listItemEntity.relatedKeywordList?.getOrNull(
                        params.eventPosition
                )
                val navigateToScheme = keywordLinkVO?.customScheme?.takeIf { it.isNotEmpty() }?.let {
                    Observable.just(Result.MoveToSchemeHandler(it))
                } ?: Observable.just(Result.Nothing)
                navigateToScheme
            }
            else -> Observable.just(Result.Nothing)
        }
    }

    /**
     * Later assignments override earlier ones, so sourceType takes the plp type name first, then
     * is overridden in turn by the first-depth category, the category, the section and the item's
     * non-blank logging value. For example, a category with "A" and a section with "B" leaves "B".
     */
    private fun buildExtraDto(params: DispatchIntentUseCase.Param): ExtraDTO {
        return ExtraDTO(
                        params.categoryId,
                        null,
                        params.provider.provide()
                )
                .apply {
                    params.sectionVO?.promotionId?.let { promotionId = it }
                    sourceType = params.plpType.name
                    params.firstDepthCategory?.sourceType?.let { sourceType = it }
                    params.categoryVO?.sourceType?.let { sourceType = it }
                    params.sectionVO?.promotionId?.let { promotionId = it }
                    params.sectionVO?.sourceType?.let { sourceType = it }

                    (params.listItemEntity as? ProductVitaminEntity)?.displayItem?.get("logging")
                            ?.let { it as? LinkedTreeMap<String, Any> }
                            ?.toLoggingVO()
                            ?.sourceType?.takeIf { it.isNotBlank() }
                            ?.let { sourceType = it }
                    // subSourceType starts from the section value and is replaced by a non-blank
                    // item logging value; it is left as constructed when neither exists.
                    params.sectionVO?.subSourceType?.let { subSourceType = it }
                    (params.listItemEntity as? ProductVitaminEntity)?.displayItem?.get("logging")
                            ?.let { it as? LinkedTreeMap<String, Any> }
                            ?.toLoggingVO()
                            ?.subSourceType?.takeIf { it.isNotBlank() }
                            ?.let { subSourceType = it }
                    // campaignId is copied as is, including null.
                    campaignId = params.campaignId
                    params.filterData?.filterMap?.values?.let {
                        // selectedFilters is set only when the filter map exists and
                        // getSelectedFilters returns a non-null value.
                        val selectedFilters = FilterUtils.getSelectedFilters(it)
                        selectedFilters?.let { s ->
                            this.selectedFilters = s
                        }
                    }
                }
    }

    private fun resolveFspResult(params: DispatchIntentUseCase.Param): Single<Result> {
        return when (val entity = params.listItemEntity) {
            is ProductVitaminEntity -> {
                // An item loaded through a similar-product async request has its product id, when
                // displayItem yields one, registered with the add-to-cart checker, and is reported
                // as StoreFSP.
                if (entity.resource?.asyncRequestInfo?.type == SIMILAR_PRODUCT) {
                    // This registration runs while the click stream is being built, before any
                    // subscription.
                    entity.displayItem?.let { DisplayItemData(it).productId }
                        ?.let { findSimilarProductsAddToCartChecker.putFspProductId(it) }
                    Single.just(Result.StoreFSP(entity))
                } else {
                    // Otherwise membership in the similar-products widget's entity list decides; a
                    // missing widget or list counts as empty and gives EntityIsNotFSP.
                    if (entity in params.similarProductsWidgetEntity?.entityList.orEmpty()) {
                        Single.just(Result.FSPIsAlreadyContained)
                    } else {
                        Single.just(Result.EntityIsNotFSP)
                    }
                }
            }
            else -> Single.just(Result.EntityIsNotFSP)
        }
    }

    private fun createLoggingObservable(params: DispatchIntentUseCase.Param): Observable<Result> {
        // sourceType falls back from the item's non-blank logging value to the category, then the
        // category's section; subSourceType falls back from the item's logging value to the
        // category's section. The "/product_list" path is passed only for ProductVitaminEntity
        // items.
        return Observable.fromCallable {
            val categoryVO = params.categoryVO
            logger.logForItemClick(
                    params.listItemEntity,
                    (params.listItemEntity as? ProductVitaminEntity)?.let { "/product_list" },
                    params.campaignId,
                    params.pageTitle,
                    (params.listItemEntity as? ProductVitaminEntity)?.displayItem?.get("logging")
                            ?.let { it as? LinkedTreeMap<String, Any> }
                            ?.toLoggingVO()
                            ?.sourceType?.takeIf { it.isNotBlank() } ?: categoryVO?.sourceType
                    ?: categoryVO?.section?.sourceType,
                    (params.listItemEntity as? ProductVitaminEntity)?.displayItem?.get("logging")
                            ?.let { it as? LinkedTreeMap<String, Any> }
                            ?.toLoggingVO()
                            ?.subSourceType?.takeIf { it.isNotBlank() } ?: categoryVO?.section?.subSourceType,
                    // The category name is only logged for section categories without their own source type
                    if (categoryVO?.sourceType == null && categoryVO?.section != null) categoryVO.name else null,
                    params.sectionVO?.promotionId ?: categoryVO?.section?.promotionId,
                    params.searchId,
                    categoryVO
            )
            Result.Nothing
        }
    }

    companion object {
        /**
         * Matched against asyncRequestInfo.type to tell whether a clicked product came from a
         * similar-product request.
         */
        const val SIMILAR_PRODUCT = "similarProduct"
    }

    override fun invoke(params: DispatchIntentUseCase.Param): Observable<Result> {
        // Both streams are subscribed, so every click is logged whatever its click result, and
        // subscribers receive an extra Nothing from the logging side.
        return Observable.merge(
                createClickObservable(params),
                createLoggingObservable(params)
        )
    }
}
