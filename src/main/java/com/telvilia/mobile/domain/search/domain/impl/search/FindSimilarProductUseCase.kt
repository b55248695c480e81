/*
 * Decides whether a similar-products list must be loaded for a product entity, then loads it. It
 * returns without loading when no find-similar URL resolves, or when a matching result is already
 * recorded on the widget entity state, or when the shortcut repository already holds the category.
 * Otherwise the interactor fetches the list, the add-to-cart checker is cleared once the load
 * ends, and the request details are written back as state on the result. A later call that passes
 * that state back in can then be answered with EntityIsAlreadyLoaded.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.data.legacy.IFindSimilarProductsInteractor
import com.telvilia.mobile.common.data.repository.SimilarProductShortcutRepository
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.FindSimilarProductsVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap
import io.reactivex.rxjava3.core.Single

class FindSimilarProductUseCase(
    fspInteractor: IFindSimilarProductsInteractor,
    findSimilarProductsAddToCartChecker: FindSimilarProductsAddToCartChecker,
    similarProductShortcutRepository: SimilarProductShortcutRepository,
    schedulersProvider: SchedulersProvider
) : SingleUseCase<FindSimilarProductUseCase.Response, FindSimilarProductUseCase.Params>(schedulersProvider) {

    companion object {
        /**
         * Type value of asyncRequestInfo that resolveFspUrl accepts when no URL is passed in.
         */
        const val SIMILAR_PRODUCT = "similarProduct"
    }

    /**
     * Only Success carries data; the other three outcomes tell the caller why nothing new was
     * loaded.
     */
    sealed class Response {
        object EntityIsNotFSP : Response()
        object EntityIsAlreadyLoaded : Response()
        object ResponseIsEmpty : Response()
        data class Success(val dealListVO: DealListVO) : Response()
    }

    /**
     * findSimilarProductsWidgetEntity is read for a FindSimilarProductsVO saved by an earlier
     * Success, and a non-null fspUrl is used in place of the entity's own URL.
     */
    data class Params(
        val entityForFindSimilarProducts: ProductVitaminEntity,
        val findSimilarProductsWidgetEntity: EntityState?,
        val hideSimilarProductWidget: Boolean = false,
        val fspUrl: String? = null,
        val fspTriggerSource: String? = null
    )

    private val similarProductsInteractor: IFindSimilarProductsInteractor = fspInteractor
    private val findSimilarProductsAddToCartChecker: FindSimilarProductsAddToCartChecker = findSimilarProductsAddToCartChecker
    private val similarProductShortcutRepository: SimilarProductShortcutRepository = similarProductShortcutRepository

    /**
     * When the A/B flag is on, an already loaded result is reused only for the same trigger source;
     * otherwise the trigger source is ignored.
     */
    private fun matchesTriggerSource(fspTriggerSource: String?, cachedFspTriggerSource: String?): Boolean {
        if (!SearchABTestMap.isFspTriggerSourceCheckEnabled()) return true
        return fspTriggerSource == cachedFspTriggerSource
    }

    override fun buildUseCaseSingle(params: Params): Single<Response> {
        val fspUrl = params.entityForFindSimilarProducts.resolveFspUrl(params.fspUrl)
        // A null or empty URL means the entity has no similar-products source, so nothing is
        // loaded.
        if (fspUrl.isNullOrEmpty()) return Single.just(Response.EntityIsNotFSP)
        val findSimilarProductsVO: FindSimilarProductsVO? =
            params.findSimilarProductsWidgetEntity?.getState(StateKey.FIND_SIMILAR_PRODUCT) as FindSimilarProductsVO?
        val categoryId = DisplayItemData(params.entityForFindSimilarProducts.displayItem).categoryLabel!!
        val isAddToCart = findSimilarProductsAddToCartChecker.isProductAddToCart(categoryId)
        // The repository is only asked when the caller wants the widget hidden.
        val contains = params.hideSimilarProductWidget && similarProductShortcutRepository.containsSimilarProductId(categoryId)
        // Reuse needs an equal entity, a matching trigger source and a cached add-to-cart flag; a
        // missing VO or a null flag means no reuse.
        val reuseCache = params.entityForFindSimilarProducts == findSimilarProductsVO?.entityForFindSimilarProducts &&
            matchesTriggerSource(params.fspTriggerSource, findSimilarProductsVO?.fspTriggerSource) &&
            (findSimilarProductsVO?.isAddingToCart?.let {
                // A cached true always matches, and a cached false matches only a current false;
                // for example, cached false with current true forces a reload.
                it || isAddToCart == it
            } ?: false)

        if (reuseCache || contains) return Single.just(Response.EntityIsAlreadyLoaded)

        // The checker is cleared on both success and error, so each add-to-cart flag is used for a
        // single load.
        return similarProductsInteractor.loadSimilarProductsContent(fspUrl, isAddToCart)
            .doOnEvent { _, _ -> findSimilarProductsAddToCartChecker.clear() }
            .map {
                // An empty or null list gets no state attached, so the next call with the same
                // entity loads again.
                if (it.entityList.isNullOrEmpty()) {
                    return@map Response.ResponseIsEmpty
                }
                (it.entityList.z0() as? EntityState)?.addState(
                    StateKey.FIND_SIMILAR_PRODUCT,
                    FindSimilarProductsVO(params.entityForFindSimilarProducts, isAddToCart, params.fspTriggerSource)
                )
                return@map Response.Success(it)
            }
    }
}
