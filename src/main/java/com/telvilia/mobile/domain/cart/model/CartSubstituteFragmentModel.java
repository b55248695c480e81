/*
 * Holds the item list for a substitute-item screen: the original item first, then the substitutes
 * from a CartSubItemsDTO response. fillSubstituteItems rebuilds that list and prepares the
 * substitute vendor-item ids plus a RequestParams with one PDD entry per substitute. PDD results
 * arrive later through setPddItemMap. The public selected* fields are never written by this class.
 */
package com.telvilia.mobile.domain.cart.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.vo.CartSubItemDTO;
import com.telvilia.mobile.domain.cart.vo.CartSubItemsDTO;
import com.telvilia.mobile.domain.cart.vo.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartSubstituteFragmentModel {

    @NonNull
    private final List<CartSubItemDTO> items = new ArrayList<>();
    @Nullable
    private List<Long> substituteVendorIds;
    @Nullable
    private RequestParams requestParams;
    @Nullable
    private Map<String, CartPddItem> pddItemMap;
    @Nullable
    private Map<String, String> badgeImageMap;

    public long selectedVendorItemId;
    public long selectedVendorId;
    public long selectedItemId;
    public long selectedProductId;

    /**
     * Example: an origin plus three substitutes yields four items. The origin sits at index 0 with
     * type 1, and the substitutes sit at indexes 1 to 3 with type 2. When substituteVendorList is
     * null, only the origin is listed, and requestParams and substituteVendorIds keep what an
     * earlier call left.
     */
    public void fillSubstituteItems(@NonNull CartSubItemDTO origin, @NonNull CartSubItemsDTO response) {
        items.clear();

        origin.type = 1;
        items.add(origin);

        if (response.substituteVendorList != null) {
            requestParams = new RequestParams(response.substituteVendorList.size());
            substituteVendorIds = new ArrayList<>(response.substituteVendorList.size());

            for (CartSubItemDTO subItem : response.substituteVendorList) {
                subItem.type = 2;
                subItem.processPriceExpression("#AE0000");
                items.add(subItem);

                substituteVendorIds.add(subItem.vendorItemId);
                requestParams.addPddParam(subItem.vendorItemId, 1, subItem.vendorId);
            }
        }
        // Overwritten on every call with whatever the response holds, null included.
        badgeImageMap = response.badgeImageMap;
    }

    @NonNull
    public RequestParams.AddCartPayload buildAddCartPayload(@NonNull CartSubItemDTO subItem) {
        return new RequestParams.AddCartPayload(subItem.productId, subItem.itemId, subItem.vendorItemId);
    }

    @Nullable
    public Map<String, String> getBadgeImageMap() {
        return badgeImageMap;
    }

    @Nullable
    public Map<String, CartPddItem> getPddItemMap() {
        return pddItemMap;
    }

    @NonNull
    public RequestParams getRequestParams() {
        // Created lazily as an empty RequestParams, so callers always get a non-null object, even
        // before any fill.
        if(requestParams == null) {
            requestParams = new RequestParams();
        }
        return requestParams;
    }

    @NonNull
    public List<CartSubItemDTO> getItems() {
        // Returns the live list, so changes made through it show up in this model and are cleared
        // by the next fill.
        return items;
    }

    @Nullable
    public List<Long> getSubstituteVendorIds() {
        return substituteVendorIds;
    }

    public void setPddItemMap(@Nullable Map<String, CartPddItem> pddItemMap) {
        this.pddItemMap = pddItemMap;
    }
}
