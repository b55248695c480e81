/*
 * Decides whether a product entity needs a similar-products load and returns the outcome as a
 * Response variant. buildUseCaseSingle resolves the async URL, compares the entity and cart flag
 * with the state stored on the widget entity, and only then calls the interactor. The add-to-cart
 * checker is cleared once the load ends. The first group of the result is tagged with the new
 * state, so a later call with the same entity can skip a repeat load.
 */
package com.telvilia.mobile.domain.plp.common.usecase

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.FindSimilarProductsVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.interactor.IFindSimilarProductsInteractor
import com.telvilia.mobile.common.usecase.SingleUseCase
import com.telvilia.mobile.common.usecase.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker

import io.reactivex.Single

class FindSimilarProductUseCase(
    private val fspInteractor: IFindSimilarProductsInteractor,
    private val findSimilarProductsAddToCartChecker: FindSimilarProductsAddToCartChecker,
    schedulersProvider: SchedulersProvider
) : SingleUseCase<FindSimilarProductUseCase.Response, FindSimilarProductUseCase.Params>(schedulersProvider) {

    data class Params(
        val entityForFindSimilarProducts: ProductVitaminEntity,
        val findSimilarProductsWidgetEntity: MixedProductGroupEntity?
    )

    /**
     * Success carries the loaded list; each object variant explains why no list was produced.
     */
    sealed class Response {
        data class Success(val dealListVO: DealListVO) : Response()
        object ResponseIsEmpty : Response()
        object EntityIsNotFSP : Response()
        object EntityIsAlreadyLoaded : Response()
    }

    /**
     * Yields the URL only when the request type equals SIMILAR_PRODUCT; any other type or missing
     * data gives an empty string, which the caller treats as EntityIsNotFSP.
     */
    private fun resolveSimilarProductUrl(productVitaminEntity: ProductVitaminEntity) =
        productVitaminEntity.resource?.asyncRequestInfo?.takeIf { it.type == SIMILAR_PRODUCT }?.url ?: ""

    override fun buildUseCaseSingle(params: Params): Single<Response> {
        val url = resolveSimilarProductUrl(params.entityForFindSimilarProducts)
        if (url.isEmpty()) return Single.just(Response.EntityIsNotFSP)

        val oldFindSimilarProductsVO =
            params.findSimilarProductsWidgetEntity?.getState(StateKey.FIND_SIMILAR_PRODUCT) as FindSimilarProductsVO?

        val isAddToCart = findSimilarProductsAddToCartChecker
            .isAddedToCart(params.entityForFindSimilarProducts.displayItem.let(::DisplayItemData).id)

        // Same entity already shown, and the add-to-cart state does not require a reload
        if (params.entityForFindSimilarProducts == oldFindSimilarProductsVO?.entityForFindSimilarProducts
            && (oldFindSimilarProductsVO.isAddingToCart || isAddToCart == oldFindSimilarProductsVO.isAddingToCart)
        ) {
            // Example: stored flag false, current true reloads; stored flag true skips whatever
            // the current flag is.
            return Single.just(Response.EntityIsAlreadyLoaded)
        }

        // doOnEvent fires on both success and error, so the checker is cleared either way.
        return fspInteractor.loadSimilarProductsContent(url, isAddToCart)
            .doOnEvent { _, _ -> findSimilarProductsAddToCartChecker.clear() }
            .map {
                // A null or empty list maps to ResponseIsEmpty and stores no state.
                if (it.entityList.isNullOrEmpty()) {
                    Response.ResponseIsEmpty
                } else {
                    (it.entityList.firstOrNull() as? MixedProductGroupEntity)?.addState(
                        StateKey.FIND_SIMILAR_PRODUCT,
                        FindSimilarProductsVO(params.entityForFindSimilarProducts, isAddToCart)
                    )
                    // State is attached only when the first entry is a MixedProductGroupEntity;
                    // otherwise a later call finds no stored state and loads again.
                    Response.Success(it)
                }
            }
    }

    companion object {
        const val SIMILAR_PRODUCT = "similarProduct"
    }
}
