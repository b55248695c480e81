/*
 * Handles closing a quick view for a cart interstitial product. It first sends or defers a coupon
 * exposure log for the quantity change, then writes the new cart id, quantity and purchase limit
 * into the matching product's display item and records the item in the fresh-reco selected list.
 * Both steps find the product by vendor item id in the list model that CartReminderRepository
 * holds, and logging runs before the update, so it reads the product before its local entity is
 * rewritten.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.FragmentResult
import com.telvilia.mobile.domain.cart.business.interstitial.dto.extra
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.applyCouponLogging
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import io.reactivex.rxjava3.core.Single

class CloseQuickViewUseCaseImpl(
    private val reminderRepository: CartReminderRepository
) : CloseQuickViewUseCase {

    /**
     * The work runs when the Single is subscribed, and Single.create passes any exception thrown
     * by either step to the subscriber as an error. A null quantity is logged as 0 but passed on
     * to updateCartItem as null.
     */
    override fun invoke(result: FragmentResult): Single<CloseQuickViewUseCase.Result> {
        return Single.create { emitter ->
            logQuantityChange(
                vendorItemId = result.vendorItemId,
                quantity = result.quantity ?: 0
            )

            var changeQuickView = updateCartItem(
                productId = result.productId,
                vendorItemId = result.vendorItemId,
                cartId = result.cartItemId,
                quantity = result.quantity,
                maximumBuyForPerson = result.maximumBuyForPerson,
            )

            emitter.onSuccess(CloseQuickViewUseCase.Result(changeQuickView))
        }
    }

    /**
     * Returns the first product, across the group entities in the fresh-reco entity list, whose
     * display item has the given vendor item id. Non-group entries and non-product children are
     * skipped, and the result is null when nothing matches or there is no fresh-reco model.
     */
    private fun findProductEntity(vendorItemId: Long?): CartInterstitialProductEntity? {
        reminderRepository.listModel.getCartFreshReco()?.entityList
            ?.forEach { entity ->
                if (entity is CartInterstitialGroupEntity) {
                    entity.productEntities
                        ?.filterIsInstance<CartInterstitialProductEntity>()
                        ?.forEach { productEntity ->
                            val displayItem = CartInterstitialDisplayItem.obtain(productEntity)
                            if (displayItem.vendorItemId == vendorItemId) {
                                return productEntity
                            }
                        }
                }
            }
        return null
    }

    /**
     * Drops every selected entry that shares vo's vendor item id and appends vo, so vo ends up
     * last: with [A(1), B(2)] and vo(1), the list becomes [B(2), vo(1)]. Nothing is written when
     * there is no fresh-reco model.
     */
    private fun removeSelectedItem(vo: CartInterstitialItemVO) {
        val remainingItems = (reminderRepository.listModel.getCartFreshReco()?.selectedItems ?: emptyList())
            .filter { productVO ->
                productVO.vendorItemId != vo.vendorItemId
            }
        reminderRepository.listModel.getCartFreshReco()?.selectedItems = remainingItems + vo
    }

    private fun logQuantityChange(vendorItemId: Long?, quantity: Int) {
        val productEntity = findProductEntity(vendorItemId) ?: return

        val item = CartInterstitialDisplayItem.obtain(productEntity)
        // While logging is deferred, the coupon impression is stored on the parent's extra instead
        // of being sent.
        if (reminderRepository.listModel.isLoggingDeferred()) {
            productEntity.parent?.extra()?.logging = item.missedCouponImp
        } else {
            // The delta is measured against the stored duration: a quantity of 3 with a duration
            // of 1 gives 2. The product is attached to the log only when the delta is positive.
            val changedQuantity = quantity - productEntity.extra().duration.toInt()
            val logging = item.missedCouponImp
                ?.applyCouponLogging(
                    productEntity.parent?.couponTip,
                    true,
                    productEntity.takeIf { changedQuantity > 0 },
                    changedQuantity
                )
            ComponentLogFacade.sendExposureLogs(logging)
        }
    }

    private fun updateCartItem(
        productId: Long?,
        vendorItemId: Long?,
        cartId: Long?,
        quantity: Int?,
        maximumBuyForPerson: Int?,
    ): Boolean {
        // Without a cart id, nothing is updated and the result is false.
        if (cartId == null) return false

        val productEntity = findProductEntity(vendorItemId)

        var spuId: Long? = null
        // A product that is not found still gets a selected entry below, with a null spu id.
        if (productEntity != null) {
            val interstitialDisplayItem = CartInterstitialDisplayItem.obtain(productEntity)
            interstitialDisplayItem.localEntity.cartId = cartId
            interstitialDisplayItem.localEntity.visible = false
            interstitialDisplayItem.localEntity.duration = quantity?.toLong() ?: 0L
            interstitialDisplayItem.localEntity.level = maximumBuyForPerson
            spuId = interstitialDisplayItem.itemId
        }

        val item = CartInterstitialItemVO(
            cartId,
            quantity?.toLong(),
            maximumBuyForPerson,
            vendorItemId,
            spuId,
            productId,
            null,
            null
        )

        removeSelectedItem(item)

        // The result is also true when no product was found. It is false only when the parent has
        // a coupon tip list.
        return productEntity?.parent?.couponTipList == null
    }
}
