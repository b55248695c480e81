/*
 * Pairs a cart item id with a vendor item id; both are primitives, so a value that was never set
 * reads as 0.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import com.telvilia.mobile.foundation.dto.VO;

public class CartIdVO implements VO {
    private long cartItemId;
    private long vendorItemId;

    public long getCartItemId() {
        return this.cartItemId;
    }

    public long getVendorItemId() {
        return this.vendorItemId;
    }
}
