/*
 * Declares the contract for taking in delivery-instruction and coupon-discount view objects, each
 * of which may be null. A CheckoutExtModel is read and replaced through a getter and setter pair.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponDiscountWithPriceVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutDeliveryInstructionVO;
import com.telvilia.mobile.domain.checkout.presentation.model.CheckoutExtModel;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.Nullable;

public interface CheckoutDeliveryAndDiscountRepository extends Repository {
    void handleDeliveryInstruction(@Nullable CheckoutDeliveryInstructionVO deliveryInstructionVO);
    void handleDiscountInfo(@Nullable CheckoutCouponDiscountWithPriceVO discountPriceVO);

    @Nullable
    CheckoutExtModel getCheckoutExtModel();

    void setCheckoutExtModel(@Nullable CheckoutExtModel checkoutExtModel);
}
