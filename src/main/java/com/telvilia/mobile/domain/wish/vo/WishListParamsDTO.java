/*
 * Mutable holder of wish-list parameters: item ids, a last item id, and optional out-of-stock,
 * price-drop and source-type filters.
 */
package com.telvilia.mobile.domain.wish.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.wish.common.dto.WishItemIdDTO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class WishListParamsDTO implements DTO {
    /**
     * Starts as an empty list, so it is non-null unless reassigned.
     */
    public List<WishItemIdDTO> wishItems = new ArrayList<>();
    public Long lastItemId;
    public @Nullable Boolean filterOos;
    public @Nullable Boolean filterPriceDrop;
    public @Nullable String sourceType;
}
