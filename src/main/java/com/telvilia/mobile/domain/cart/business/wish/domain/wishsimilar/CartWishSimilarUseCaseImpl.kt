/*
 * Requests similar items for a product and, as a side effect, copies logging data and images from
 * the result's first group entity onto the given product entity. It then wraps everything in a
 * Success response.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.wishsimilar

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishSimilarRepository
import io.reactivex.rxjava3.core.Single

class CartWishSimilarUseCaseImpl(private val cartWishSimilarRepository: CartWishSimilarRepository) : CartWishSimilarUseCase {

    override operator fun invoke(entity: ProductVitaminEntity, showSimilarWidget: Boolean): Single<CartWishSimilarUseCase.Response> {
        // Written in doOnSuccess and read in the later flatMap. It stays false when the widget
        // flag is off or the first entity is not a group.
        var hasTwoImages = false
        return cartWishSimilarRepository.requestWishSimilarItems(entity)
                .doOnSuccess { cartFreshRecoVO ->
                    cartFreshRecoVO.entityList?.firstOrNull()?.let { baseEntity ->
                        if (baseEntity is CartInterstitialGroupEntity) {
                            baseEntity.widgetLogging?.let { logging ->
                                entity.getDisplayItem()?.let {
                                    // Changes the product's display item map in place, so the
                                    // caller's entity sees the logging value.
                                    it["widgetLogging"] = logging
                                }
                            }

                            // Images are copied only when the widget is shown, and the
                            // repository's Boolean result becomes hasTwoImages.
                            if (showSimilarWidget) {
                                // widget image count 3, interstitial image count 2
                                hasTwoImages = cartWishSimilarRepository.setImageListToEntity(entity, baseEntity, 3, 2)
                            }
                        }
                    }
                }
                .flatMap { cartInterstitialResponse ->
                    Single.just(CartWishSimilarUseCase.Response.Success(cartInterstitialResponse, showSimilarWidget, hasTwoImages))
                }
    }

}
