/*
 * Adds a product from a feed to the cart. Only ProductVitaminEntity and
 * CartInterstitialProductEntity are accepted; any other item fails at once, with no logging and no
 * request. An accepted item becomes a CartFbiDisplayItem, its two click logs are sent, and a
 * payload for it is posted. The response maps to AddCartSuccess or AddCartFail, while a failed
 * request still ends in an error.
 */
package com.telvilia.mobile.domain.cart.domain.impl.fbi

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.data.repository.CartThresholdRecommendationRepo
import com.telvilia.mobile.domain.cart.domain.contract.fbi.FeedAddCartUseCase
import com.telvilia.mobile.domain.cart.dto.CartFbiDisplayItem
import com.telvilia.mobile.domain.cart.dto.FeedAddCartNewItem
import com.telvilia.mobile.domain.cart.dto.FeedAddCartPayload
import com.telvilia.mobile.domain.cart.util.CartUrlMigrateUtilImpl
import com.telvilia.mobile.foundation.dto.VO
import io.reactivex.rxjava3.core.Single

class FeedAddCartUseCaseImpl(private val repo: CartThresholdRecommendationRepo) : FeedAddCartUseCase {
    override fun invoke(item: CommonListEntity, index: Int): Single<Response> {
        UnusedChecking.logCheckingUnused("MPA-8165/FeedAddCartUseCaseImpl")
        if (item !is ProductVitaminEntity && item !is CartInterstitialProductEntity) {
            return Single.just(Response.AddCartFail)
        }

        // The cast relies on the type check above, and getInstance builds every value the payload
        // and the logs use.
        val fbiItem: CartFbiDisplayItem = CartFbiDisplayItem.getInstance(item as VO)

        //sdpAddToCart 로깅
        ComponentLogFacade.sendClickLogs(fbiItem.sdpAddToCartLogging)
        ComponentLogFacade.sendClickLogs(fbiItem.addButtonClickLogging)

        // The new item carries the display item's four ids plus a fixed 1 and a null, and the
        // payload carries a fixed section string and false.
        val payload = FeedAddCartPayload(
            null,
            FeedAddCartNewItem(
                fbiItem.cartItemId,
                fbiItem.vendorItemIdLong,
                fbiItem.productId,
                fbiItem.itemId,
                1,
                null
            ),
            "cart_others_also_bought_these",
            false
        )

        // choose passes the literal path through CartUrlMigrateUtilImpl, so the path that is
        // requested may differ from this string.
        val path = CartUrlMigrateUtilImpl().choose("/api/cart/v2/recofeed/addcart")
        return repo.addFeedItemToCart(path, payload).flatMap { response ->
            if (response.getrCode() == "RET0000" && response.rData?.newItem != null) {
                Single.just(Response.AddCartSuccess)
            } else {
                Single.just(Response.AddCartFail)
            }
        }
    }
}
