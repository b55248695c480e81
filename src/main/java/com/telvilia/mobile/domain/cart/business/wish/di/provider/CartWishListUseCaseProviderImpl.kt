/*
 * Hands out the wish-list use cases, each built from the repositories and loggers given to the
 * constructor. Every property has a custom getter and no backing field, so each read constructs a
 * new use-case object. Two reads of the same property therefore return different instances, and
 * any state a use case keeps lasts only as long as the caller holds that object. The repositories
 * are the single instances passed in, so every use case built over time shares them.
 * localRepository in particular goes to seven of the twelve use cases.
 */
package com.telvilia.mobile.domain.cart.business.wish.di.provider

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishAddCartRepository
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishCountRepository
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishListDeleteRepository
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishListLoadContentRepository
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishPinRepository
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishSimilarRepository
import com.telvilia.mobile.domain.cart.business.wish.data.repository.ProductLinkUriRepository
import com.telvilia.mobile.domain.cart.business.wish.domain.addcart.CartWishAddCartUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.addcart.CartWishAddCartUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.delete.CartWishListDeleteLocalUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.delete.CartWishListDeleteLocalUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.delete.CartWishListDeleteUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.delete.CartWishListDeleteUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.loadcontent.CartWishListLoadContentUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.loadcontent.CartWishListLoadContentUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.pin.CartWishPinUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.pin.CartWishPinUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.producturi.ProductLinkUriUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.producturi.ProductLinkUriUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.removetab.RemoveTabFromLocalUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.removetab.RemoveTabFromLocalUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.reset.CartWishListResetLocalDataUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.reset.CartWishListResetLocalDataUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.updatelocal.CartWishListUpdateLocalUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.updatelocal.CartWishListUpdateLocalUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.wishcount.CartWishCountUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.wishcount.CartWishCountUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.wishdiscount.CartWishDiscountUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.wishdiscount.CartWishDiscountUseCaseImpl
import com.telvilia.mobile.domain.cart.business.wish.domain.wishsimilar.CartWishSimilarUseCase
import com.telvilia.mobile.domain.cart.business.wish.domain.wishsimilar.CartWishSimilarUseCaseImpl
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.domain.wish.common.module.WishDiscountBannerRepository

/**
 * Only stores its arguments. Nothing is created until a property is read, and nothing is cached
 * after.
 */
class CartWishListUseCaseProviderImpl(
        private val repository: CartWishListLoadContentRepository,
        private val wishCountRepository: CartWishCountRepository,
        private val productLinkUriRepository: ProductLinkUriRepository,
        private val deleteRepository: CartWishListDeleteRepository,
        private val addCartRepository: CartWishAddCartRepository,
        private val localRepository: CartWishListLocalRepository,
        private val wishSimilarRepository: CartWishSimilarRepository,
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
        private val appsFlyerLogger: AppsFlyerLogger,
        private val marketingAnalyticLogger: MarketingAnalyticLogger,
        private val wishPinRepository: CartWishPinRepository,
        private val wishDiscountBannerRepository: WishDiscountBannerRepository
) : CartWishListUseCaseProvider {

    /**
     * This is the only use case that receives the three analytics loggers. The other use cases
     * here get none of them.
     */
    override val addCartUseCase: CartWishAddCartUseCase
        get() = CartWishAddCartUseCaseImpl(addCartRepository, firebaseAnalyticsLogger, appsFlyerLogger, marketingAnalyticLogger)
    /**
     * Works from localRepository alone. deleteUseCase below also gets deleteRepository.
     */
    override val deleteLocalUseCase: CartWishListDeleteLocalUseCase
        get() = CartWishListDeleteLocalUseCaseImpl(localRepository)
    /**
     * Gets both deleteRepository and localRepository, so one object can reach the delete
     * repository and the local repository together.
     */
    override val deleteUseCase: CartWishListDeleteUseCase
        get() = CartWishListDeleteUseCaseImpl(deleteRepository, localRepository)
    /**
     * The only use case given crashlyticsWrapper. It takes the load-content repository, stored
     * here under the plain name repository, plus localRepository.
     */
    override val loadContentUseCase: CartWishListLoadContentUseCase
        get() = CartWishListLoadContentUseCaseImpl(repository, localRepository, crashlyticsWrapper)
    /**
     * Depends only on the link repository and shares no local repository.
     */
    override val productLinkUriUseCase: ProductLinkUriUseCase
        get() = ProductLinkUriUseCaseImpl(productLinkUriRepository)
    /**
     * Built from localRepository alone, like the update and reset use cases below.
     */
    override val removeTabFromLocalUseCase: RemoveTabFromLocalUseCase
        get() = RemoveTabFromLocalUseCaseImpl(localRepository)
    /**
     * Another use case backed only by the shared localRepository, so its changes are visible to
     * every other use case holding that same instance.
     */
    override val updateLocalUseCase: CartWishListUpdateLocalUseCase
        get() = CartWishListUpdateLocalUseCaseImpl(localRepository)
    /**
     * Depends only on the count repository. That repository was built with localRepository, but
     * this use case does not receive it directly.
     */
    override val wishCountUseCase: CartWishCountUseCase
        get() = CartWishCountUseCaseImpl(wishCountRepository)
    /**
     * Built from localRepository alone, the same instance the other local use cases share.
     */
    override val wishResetLocalDataUseCase: CartWishListResetLocalDataUseCase
        get() = CartWishListResetLocalDataUseCaseImpl(localRepository)
    /**
     * Depends only on the similar repository and gets no local repository.
     */
    override val wishSimilarUseCase: CartWishSimilarUseCase
        get() = CartWishSimilarUseCaseImpl(wishSimilarRepository)
    /**
     * Gets the pin repository and localRepository, unlike the similar use case, which receives
     * only its repository.
     */
    override val wishPinUseCase: CartWishPinUseCase
        get() = CartWishPinUseCaseImpl(wishPinRepository, localRepository)
    /**
     * The discount repository is the one the factory obtained from wishModelProvider for this
     * provider's view model.
     */
    override val wishDiscountUseCase: CartWishDiscountUseCase
        get() = CartWishDiscountUseCaseImpl(wishDiscountBannerRepository)
}
