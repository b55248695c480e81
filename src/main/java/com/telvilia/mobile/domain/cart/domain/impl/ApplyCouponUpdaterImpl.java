/*
 * Writes a hasOTCouponApplied boolean into the mandatory map of the exposure logging schema, for a
 * cart item and for each of its bundle items. The value is true only when the item's id is in the
 * selected set and a badge item is present.
 */
package com.telvilia.mobile.domain.cart.domain.impl;

import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.cart.domain.contract.ApplyCouponUpdater;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem;

import java.util.Map;
import java.util.Set;

public final class ApplyCouponUpdaterImpl implements ApplyCouponUpdater {
    private final void putOtCouponAppliedLogging(long cartItemId, LoggingVO logging, CartAdditionalBadgeItem additionalBadgeItem, Set selectedItemIds) {
        LoggingItemVO loggingBypass;
        EventModel exposureSchema;
        Map<String, Object> mandatory;
        // A null at any link of the logging chain skips that item without an error, and the map is
        // changed in place rather than replaced.
        if (logging != null
                && (loggingBypass = logging.getLoggingBypass()) != null
                && (exposureSchema = loggingBypass.getExposureSchema()) != null
                && (mandatory = exposureSchema.getMandatory()) != null) {
            if (selectedItemIds != null && selectedItemIds.contains(cartItemId)) {
                // Example: id 5 with selected set {5, 7} and a badge gives true, while id 5 with
                // {7}, or with a null set, gives false.
                mandatory.put("hasOTCouponApplied", additionalBadgeItem != null);
            } else {
                mandatory.put("hasOTCouponApplied", false);
            }
        }
    }

    @Override
    public void updateApplyCouponToLogging(final CartProductItem cartProductItem, final CartAdditionalBadgeItem additionalBadgeItem, final Set selectedItemIds) {
        if (cartProductItem == null) return;

        putOtCouponAppliedLogging(cartProductItem.cartItemId, cartProductItem.soldOutLogging, additionalBadgeItem, selectedItemIds);

        final Iterable<CartProductItem> bundleItems = cartProductItem.getBundleItems();
        if (bundleItems != null) {
            for (final CartProductItem bundleItem : bundleItems) {
                // Bundle items are checked against the parent's cartItemId, so each bundle entry
                // gets the same value as its parent.
                putOtCouponAppliedLogging(cartProductItem.cartItemId, bundleItem.soldOutLogging, additionalBadgeItem, selectedItemIds);
            }
        }
    }
}
