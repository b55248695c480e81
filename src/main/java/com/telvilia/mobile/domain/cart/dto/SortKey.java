/*
 * Holds five private fields with no accessors or methods; only vendorId can be null, the booleans
 * default to false and the longs to zero.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class SortKey implements VO {
    private boolean batchShipment;
    private boolean consolidatedLineItem;
    private long outboundShippingPlaceId;
    @Nullable
    private String vendorId;
    private long vendorItemId;
}
