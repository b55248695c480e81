/*
 * Adds a tapped recommendation product to the cart and maps the server reply to a Result. Entries
 * that are not products cancel at once. For products, click logs are sent, and a payload is built
 * from the display item plus any earlier selection kept in the repository. That payload is posted
 * to the configured URL or a default one. On success the local entity's count and related fields
 * are updated, and the reply's selected items are stored back in the repository for the next
 * payload.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeAddItemToCartUseCase.Result
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.toCharSequence
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.util.CartUrlMigrateUtilImpl

import io.reactivex.rxjava3.core.Single

class MiveLioAlternativeAddItemToCartUseCaseImpl(private val repository: MiveLioAlternativeRepository) :
    MiveLioAlternativeAddItemToCartUseCase {

    /**
     * position is ignored; the result depends only on the entry.
     */
    override fun invoke(item: CommonListEntity, position: Int): Single<Result> {
        return addToCart(item)
    }

    private fun addToCart(entity: CommonListEntity): Single<Result> {
        // Any entity that is not a CartInterstitialProductEntity yields Cancel without logging or
        // a network call.
        if (entity !is CartInterstitialProductEntity) {
            return Single.just(Result.Cancel)
        }
        val item = CartInterstitialDisplayItem.obtain(entity)
        // Both click logs go out before the request, so they are sent even when the add later
        // fails.
        ComponentLogFacade.sendClickLogs(item.recommendationWidgetClick)
        ComponentLogFacade.sendClickLogs(item.sdpAddToCart)

        // The URL from the init data takes precedence; when the init data, its api info or its URL
        // is missing, CartUrlMigrateUtilImpl chooses one from the fixed path.
        val url = repository.cartFreshRecoVO?.apiInfo?.recoFeedAddCartUrl
            ?: CartUrlMigrateUtilImpl().choose("/api/cart/v2/recofeed/addcart")

        return repository.addItemToCart(createAddCartPayLoad(item), url)
            .flatMap { response: CartReminderAddCartResp ->
                if (response.getrCode() == "RET0000" && response.rData != null && response.rData?.newItem != null) {
                    val lastViewTime = response.rData?.newItem?.maximumBuyForPerson
                    val quantity = response.rData?.newItem?.quantity
                    var count =
                        if (entity is CartInterstitialProductEntity) CartInterstitialDisplayItem.obtain(entity).let {
                            // the reported count is the incremented local count, not the server quantity
                            var addCartCnt = 0
                            // Trace: a local count of 2 with a returned quantity of 5 gives
                            // addCartCnt 3, duration 5 and a final count of 5; with no quantity,
                            // count and duration both become 3.
                            it.localEntity.apply {
                                this.count++
                                addCartCnt = this.count
                                this.duration = quantity ?: this.count.toLong()
                                this.level = lastViewTime
                                this.count = quantity?.toInt() ?: this.count
                            }
                            addCartCnt
                        } else -1

                    // Items with a null vendorItemId are stored under key 0, and a later item with
                    // the same key replaces the earlier one.
                    response.rData?.selectedItems?.forEach {
                        this.repository.selectedItemMap.put(it.vendorItemId ?: 0, it)
                    }

                    Single.just(Result.Success(addCartCnt = count))
                } else {
                    // Fail carries an empty message when the reply has no addItemMessage.
                    val message = response.rData?.addItemMessage?.toCharSequence()?.toString() ?: ""
                    Single.just(Result.Fail(message))
                }
            }
    }

    private fun createAddCartPayLoad(item: CartInterstitialDisplayItem): CartAddPayLoad {
        val payLoad = CartAddPayLoad()
        // Looks up an earlier selection for this vendor item, using key 0 when the id is null, and
        // sends it as the only selected item; with no match, selectedItems keeps its default.
        repository.selectedItemMap[item.vendorItemId ?: 0L]?.let {
            payLoad.selectedItems = listOf(it)
        }
        payLoad.newItem = createNewItem(item)
        payLoad.overwriteQuantity = false
        with(payLoad) {
            widgetSource = "OOS_ALTERNATIVE"
        }
        return payLoad
    }

    private fun createNewItem(item: CartInterstitialDisplayItem): CartInterstitialItemVO {
        return CartInterstitialItemVO(
            if (item.localEntity.cartId == null || item.localEntity.cartId == 0L) item.cartItemId else item.localEntity.cartId,
            1L,
            null,
            item.vendorItemId,
            item.itemId,
            item.getProductId(),
            null,
            null
        )
    }
}
