/*
 * Groups substitute vendor entries with a string-to-string badge image map; both are nullable
 * public fields.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;
import java.util.Map;

public class CartSubItemsDTO implements DTO {
    @Nullable
    public List<CartSubItemDTO> substituteVendorList;
    @Nullable
    public Map<String, String> badgeImageMap;
}
