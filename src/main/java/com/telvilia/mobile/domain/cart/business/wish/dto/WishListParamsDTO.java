/*
 * Carries wish list request parameters: a source type, the filterOos and filterPriceDrop flags,
 * the wish item ids and lastItemId.
 */
package com.telvilia.mobile.domain.cart.business.wish.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.wish.common.dto.WishItemIdDTO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class WishListParamsDTO implements DTO {
    @Nullable
    public String sourceType;

    /**
     * These are boxed Booleans, so null means unset, which is distinct from false.
     */
    @Nullable
    public Boolean filterOos;

    @Nullable
    public Boolean filterPriceDrop;

    /**
     * Starts as an empty list, so it is non-null after construction, while lastItemId starts as
     * null.
     */
    public List<WishItemIdDTO> wishItems = new ArrayList<>();
    public Long lastItemId;
}
