/*
 * Copies server delivery-instruction and coupon data into the shared checkoutExtModel, which the
 * caller must set first. While the model is null, both handlers do nothing.
 */
package com.telvilia.mobile.domain.checkout.data.repository

import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponDiscountWithPriceVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutDeliveryInstructionVO
import com.telvilia.mobile.domain.checkout.presentation.model.CheckoutExtModel
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils

class CheckoutDeliveryAndDiscountRepositoryImpl: CheckoutDeliveryAndDiscountRepository {
    override var checkoutExtModel: CheckoutExtModel? = null

    override fun handleDeliveryInstruction(deliveryInstruction: CheckoutDeliveryInstructionVO?) {
        // map is used only for its side effects. If several note types are selected, each one
        // overwrites code and label, so the last selected wins.
        deliveryInstruction?.changeableNoteTypes?.filterNotNull()?.filter {
            it.selected == true
        }?.map { item ->
            checkoutExtModel?.deliveryPreferences?.additionalInstruction =
                CheckoutUtils.joinTexts(deliveryInstruction?.additionalInstruction?.title, false)
            checkoutExtModel?.deliveryPreferences?.deliveryPreferencesVO?.apply {
                code = item.code ?: ""
                label = CheckoutUtils.joinTexts(item.title, false)
            }
        }
    }

    override fun handleDiscountInfo(discountInfo: CheckoutCouponDiscountWithPriceVO?) {
        // The list is cleared before null is checked, so a null discount or null coupon list
        // leaves no items.
        checkoutExtModel?.items?.clear()

        discountInfo?.couponInfos?.let {
            checkoutExtModel?.items?.addAll(it)
        }
    }
}
