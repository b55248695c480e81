/*
 * Read-only pair of a cart item id and its vendor item id; both are primitive longs, so unset
 * values read as 0.
 */
package com.telvilia.mobile.domain.cart.vo;

import com.telvilia.mobile.foundation.dto.VO;

public class CartIdVO implements VO {
    private long cartItemId;
    private long vendorItemId;

    public long getCartItemId() {
        return cartItemId;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }
}
