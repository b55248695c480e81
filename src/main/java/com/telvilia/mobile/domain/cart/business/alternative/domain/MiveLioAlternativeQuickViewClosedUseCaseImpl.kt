/*
 * Handles a closed quick view. A positive returned quantity is applied to the matching product in
 * the first group entity of the list. The choice is then stored in the repository's selected-item
 * map, and the result is true. Otherwise the result is false.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain

import com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.FragmentResult
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO

import io.reactivex.rxjava3.core.Single

class MiveLioAlternativeQuickViewClosedUseCaseImpl(private val repository: MiveLioAlternativeRepository) :
        MiveLioAlternativeQuickViewClosedUseCase {
    override fun invoke(itemList: List<Any?>, result: FragmentResult) =
        Single.create<MiveLioAlternativeQuickViewClosedUseCase.Result> { single ->
            val quantity = result.quantity?:0
            if (quantity > 0) {
                // Only the first group entity is searched, and a product matches only when both
                // productId and vendorItemId equal the result's.
                val productEntity = itemList.filterIsInstance<CartInterstitialGroupEntity>()
                    .firstOrNull()?.productEntities
                    ?.filterIsInstance<CartInterstitialProductEntity>()
                    ?.firstOrNull {
                        CartInterstitialDisplayItem.obtain(it).let { item ->
                            item.productId == result.productId && item.vendorItemId == result.vendorItemId
                        }
                    }

                productEntity?.let {
                    val item = CartInterstitialDisplayItem.obtain(it)
                    // The display item's local entity is updated in place, so the list shows the
                    // new quantity.
                    item.localEntity.quantity = quantity
                    val cartItemVO = CartInterstitialItemVO(
                        item.cartItemId,
                        result.quantity?.toLong(),
                        result.maximumBuyForPerson,
                        item.vendorItemId,
                        item.itemId,
                        item.productId,
                        null,
                        null
                    )
                    // A null vendorItemId is stored under key 0L, so all such items share and
                    // overwrite one entry.
                    repository.selectedItemMap[item.vendorItemId?:0L] = cartItemVO
                    single.onSuccess(MiveLioAlternativeQuickViewClosedUseCase.Result(true))
                }
            }
            // After a true result, RxJava's emitter ignores this second success. So false reaches
            // subscribers only when nothing matched or the quantity was not positive.
            single.onSuccess(MiveLioAlternativeQuickViewClosedUseCase.Result(false))
        }
    }
