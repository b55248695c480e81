/*
 * Adds a wished product to the cart through the repository, then logs an add-to-cart marketing
 * event built from the product and the current analytics currency, and finally wraps the
 * repository result in a success response.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.addcart

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishAddCartRepository
import com.telvilia.mobile.domain.cart.dto.productToAddToCartEvent

import io.reactivex.rxjava3.core.Single

class CartWishAddCartUseCaseImpl(
    private val cartWishAddCartRepository: CartWishAddCartRepository,
    private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
    private val appsFlyerLogger: AppsFlyerLogger,
    private val marketingAnalyticLogger: MarketingAnalyticLogger
) : CartWishAddCartUseCase {

    override fun invoke(params: Params): Single<Response> {
        return cartWishAddCartRepository
        .addToCart(params.product)
        .flatMap {
            // Runs only after addToCart emits, so a repository error skips this logging and goes
            // straight to the subscriber.
            val cartEvent = productToAddToCartEvent(params.product, firebaseAnalyticsLogger.currency(), "Wish")
            marketingAnalyticLogger.logAddToCart(cartEvent)
            Single.just(Response.Success(it))
        }
    }
}
