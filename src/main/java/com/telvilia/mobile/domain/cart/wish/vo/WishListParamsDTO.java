/*
 * Holds a last item id and a list of wish item ids as public fields; the list starts as an empty
 * ArrayList at construction rather than null.
 */
package com.telvilia.mobile.domain.cart.wish.vo;

import com.telvilia.mobile.domain.wish.common.dto.WishItemIdDTO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class WishListParamsDTO implements DTO {

    public Long lastItemId;
    public List<WishItemIdDTO> wishItems;

    public WishListParamsDTO() {
        this.wishItems = new ArrayList<>();
    }
}
