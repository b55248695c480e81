/*
 * Loads the next page of wish list content for a tab and reports progress and outcome as a stream
 * of Response values. invoke first builds a WishListParamsDTO from the source and filters. For the
 * ALL tab with items already loaded, it also fills the DTO with the ids of those items and a
 * last-item cursor, and it cancels early when no usable cursor is found. Otherwise it returns a
 * deferred Observable whose subscription runs subscribeAndEmit. That helper calls the remote
 * repository and then reads the page back from localRepository rather than from the value the
 * repository emits, so both repositories share the list state.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.loadcontent

import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getLongMetadata
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.business.wish.data.repository.CartWishListLoadContentRepository
import com.telvilia.mobile.domain.cart.business.wish.dto.WishListParamsDTO
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity
import com.telvilia.mobile.domain.wish.common.dto.WishItemIdDTO
import com.telvilia.mobile.domain.wish.common.dto.WishProductType
import com.telvilia.mobile.tti.TtiLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable

class CartWishListLoadContentUseCaseImpl(
        private val repository: CartWishListLoadContentRepository,
        private val localRepository: CartWishListLocalRepository,
        private val crashlyticsWrapper: CrashlyticsWrapper
) : CartWishListLoadContentUseCase {

    companion object {
        /**
         * The implementation instance is passed in explicitly because the companion object has no
         * access to the outer instance. A null tabId is sent as "ALL".
         */
        private fun subscribeAndEmit(
                tabId: String?,
                impl: CartWishListLoadContentUseCaseImpl,
                nextKey: String?,
                logger: TtiLogger?,
                dto: WishListParamsDTO,
                emitter: ObservableEmitter<CartWishListLoadContentUseCase.Response>
        ) {
            val tab = tabId ?: "ALL"
            emitter.onNext(CartWishListLoadContentUseCase.Response.Loading(show = true))
            // The value loadData emits is ignored. Only the fact that it succeeded matters, and
            // the content is then read from localRepository.
            val subscription = impl.repository.loadData(tab, nextKey, logger, dto)
                    .subscribe({
                        emitter.onNext(CartWishListLoadContentUseCase.Response.Loading(show = false))
                        val loadedLocal = impl.localRepository
                        emitter.onNext(CartWishListLoadContentUseCase.Response.Success(
                                if ("ALL" == tab) loadedLocal.itemList else loadedLocal.tabItemMap[tab],
                                loadedLocal.nextPageReqPosition,
                                loadedLocal.nextPageKey,
                                loadedLocal.showSimilarWidget,
                                loadedLocal.wishDiscountBannerInfo,
                                loadedLocal.totalCount,
                                loadedLocal.emptyPage,
                                loadedLocal.logging,
                                loadedLocal.fillTab,
                                loadedLocal.lastItemId
                        ))
                        // Completes after the first success, so only one Success is ever delivered
                        // per subscription.
                        emitter.onComplete()
                    }, {
                        // The error itself is dropped. The stream ends with Fail and onComplete
                        // instead of onError, so subscribers never see an error signal.
                        emitter.onNext(CartWishListLoadContentUseCase.Response.Loading(show = false))
                        emitter.onNext(CartWishListLoadContentUseCase.Response.Fail)
                        emitter.onComplete()
                    })
            // Registered after subscribe, so disposing the returned Observable also disposes the
            // repository request.
            emitter.setCancellable { disposeSubscription(subscription) }
        }

        private fun disposeSubscription(subscription: Disposable) {
            subscription.dispose()
        }
    }

    /**
     * Walks every loaded item, builds a WishItemIdDTO for it by entity type and overwrites
     * dto.lastItemId on each pass. After the loop, lastItemId holds the last item's wish id, or 0
     * when the last item is of an unrecognised type.
     */
    private fun fillWishItems(dto: WishListParamsDTO) {
        localRepository.itemList.forEach { entity ->
            var wishItemIdDto = WishItemIdDTO()
            when (entity) {
                is WishEntityBaseEntity -> {
                    // Reuses the entity's own DTO instance
                    wishItemIdDto = entity.wishItemIdDTO
                    // Writes into the entity's own DTO, so the entity is mutated as a side effect
                    // of building the request.
                    wishItemIdDto.run {
                        wishItemId = entity.wishItemId
                    }
                    dto.lastItemId = wishItemIdDto.wishItemId
                }
                is ProductEntity -> {
                    wishItemIdDto.run {
                        // Missing or non-numeric ids fall back to 0; for example, an id of "abc"
                        // becomes 0.
                        productId = entity.product?.id?.toLongOrNull() ?: 0
                        itemType = WishProductType.DDP
                        wishItemId = entity.product?.favoriteId?.toLongOrNull() ?: 0
                    }
                    dto.lastItemId = wishItemIdDto.wishItemId
                }
                is ProductVitaminEntity -> {
                    wishItemIdDto.run {
                        itemId = entity.product?.itemId?.toLongOrNull() ?: 0
                        productId = entity.product?.itemProductId?.toLongOrNull() ?: 0
                        itemType = WishProductType.SDP
                        wishItemId = entity.product?.favoriteId?.toLongOrNull() ?: 0
                    }
                    dto.lastItemId = wishItemIdDto.wishItemId
                }
                is UWidgetEntity -> {
                    // Metadata that is absent falls back to 0 for each id.
                    val itemId = entity.getLongMetadata("itemId", 0)
                    val productId = entity.getLongMetadata("productId", 0)
                    val packageId = entity.getLongMetadata("packageId", 0)
                    val wishItemId = entity.getLongMetadata("favoriteId", 0)
                    wishItemIdDto.run {
                        // A positive packageId marks a DDP item, and the packageId is sent as its
                        // productId with itemId left unset; for example, packageId 7 gives DDP
                        // with productId 7. Otherwise the item is SDP and uses its own itemId and
                        // productId.
                        if (packageId > 0) {
                            itemType = WishProductType.DDP
                            this.productId = packageId
                        } else {
                            itemType = WishProductType.SDP
                            this.productId = productId
                            this.itemId = itemId
                        }
                        this.wishItemId = wishItemId
                    }
                    dto.lastItemId = wishItemIdDto.wishItemId
                }
                else -> {
                    // Unrecognised entity types reset the cursor to 0, which can trigger the
                    // cancel check in invoke when such an item is last.
                    dto.lastItemId = 0L
                }
            }
            // An item is added only when all three ids are non-null. In the DDP branches itemId is
            // never assigned here, so whether those items are added depends on WishItemIdDTO's
            // default for itemId.
            if (wishItemIdDto.itemId != null && wishItemIdDto.productId != null && wishItemIdDto.wishItemId != null) {
                dto.wishItems.add(wishItemIdDto)
            }
        }
    }

    override fun invoke(
            tabId: String?,
            nextKey: String?,
            logger: TtiLogger?,
            source: String?,
            filterOos: Boolean?,
            shouldFilterOos: Boolean,
            filterPriceDrop: Boolean?,
            shouldFilterPriceDrop: Boolean
    ): Observable<CartWishListLoadContentUseCase.Response> {
        val dto = WishListParamsDTO()
        // Source defaults to "Cart" when none is given.
        dto.sourceType = source ?: "Cart"
        // When the flag is false, the DTO's filter field is left at its own default instead of
        // being set.
        if (shouldFilterOos) {
            dto.filterOos = filterOos ?: false
        }
        if (shouldFilterPriceDrop) {
            dto.filterPriceDrop = filterPriceDrop ?: false
        }

        // "ALL" 탭에서 요청을 보내도 되는지 체크한다.
        if (tabId.isNullOrEmpty() || tabId == "ALL") {
            if (!localRepository.tabItemMap["ALL"].isNullOrEmpty()) {
                if (localRepository.itemList.isNotEmpty()) {
                    fillWishItems(dto)
                }

                // Applies only to an explicit "ALL", not to a null or empty tabId. A positive
                // stored cursor that differs from the computed one wins; for example, a computed
                // 40 and a stored 55 send 55.
                if (tabId == "ALL" && (localRepository.lastItemId ?: 0L) > 0 && !(localRepository.lastItemId == dto.lastItemId)) {
                    dto.lastItemId = localRepository.lastItemId
                }

                // A missing or zero cursor with items present would send an unusable page request.
                // In that case the code logs it and returns a single CancleRequest without a
                // Loading emission or a repository call.
                if ((dto.lastItemId == null || dto.lastItemId == 0L) && !localRepository.itemList.isNullOrEmpty()) {
                    crashlyticsWrapper.logException(Exception("CartTab wish loadContents() lastItemId is 0"))
                    return Observable.just(CartWishListLoadContentUseCase.Response.CancleRequest)
                }
            }
        }
        // Deferred, so nothing is requested until subscription, and every new subscription sends a
        // fresh request with the same DTO.
        return Observable.create { emitter -> subscribeAndEmit(tabId, this, nextKey, logger, dto, emitter) }
    }
}
