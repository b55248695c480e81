/*
 * Turns a list of cart items, an overwrite flag and a LiveHandleBarModel into an ordered list of
 * key-value request parameters for adding to the cart. buildAddCartParams reads search and
 * tracking fields from the model's InitParams and uses the last cart item for the product, item
 * and quantity values. It then joins every non-null cart item, followed by the model's bundle
 * items, into one options string and adds a relation key. The setters have to run before building;
 * with no items the result is an empty list.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.InitParams;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

public class LiveCartVO implements DTO {
    /**
     * Stays null until setCartItemDTOS is called; a null or empty list makes buildAddCartParams
     * return no parameters.
     */
    @Nullable
    private List<CartItemDTO> cartItemDTOS;
    @NonNull
    private final ModuleLazy<DeviceUser> lazyDeviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private boolean isOverwrite;

    /**
     * Takes its arguments as alternating key and value, so the count must be even or pairs[i+1]
     * runs past the end. A pair is added only when its value is non-empty, so blank tracking
     * fields never reach the request.
     */
    private void appendPairs(@NonNull List<Entry<String,String>> target, @NonNull String... pairs) {
        for (int i = 0 ; i < pairs.length ; i +=2) {
            String value = pairs[i+1];
            if (StringUtil.isNotEmpty(value)) {
                target.add(new SimpleEntry<>(pairs[i], value));
            }
        }
    }

    public @NonNull List<Entry<String,String>> buildAddCartParams(@NonNull LiveHandleBarModel model) {
        final List<Entry<String, String>> cartParams = new ArrayList<>();
        if (CollectionUtil.isEmpty(cartItemDTOS)) {
            return cartParams;
        }

        InitParams initParams = model.initParams;
        // The last element is the one treated as the single item, and it supplies coupangSrl, the
        // cart item id and the quantity used for bundle entries.
        CartItemDTO singleCartItem = cartItemDTOS.get(cartItemDTOS.size() - 1);
        if (singleCartItem == null) {
            return cartParams;
        }

        appendPairs(cartParams, "q", initParams.searchKeyword,
                "searchId", initParams.searchId,
                "sid", lazyDeviceUser.getModule().getSid(),
                "coupangSrl", singleCartItem.getProductId(),
                "type", "PRODUCT",
                "vendorItemPackageId", initParams.vendorItemPackageId,
                "referrer", "product_detail_page",
                TrackingKey.SDP_VISIT_KEY.trackingName(), model.getProduct().getVisitKey());

        // Click and landing tracking keys are added only when the request came from a search, that
        // is when searchId is set.
        if (StringUtil.isNotEmpty(initParams.searchId)) {
            appendPairs(cartParams,
                    TrackingKey.CLICK_PRODUCT_ID.trackingName(), model.getProductIdString(),
                    TrackingKey.CLICK_ITEM_ID.trackingName(), initParams.itemId,
                    TrackingKey.LAND_PRODUCT_ID.trackingName(), String.valueOf(model.getSelectedProductId()),
                    TrackingKey.CART_ITEM_ID.trackingName(), singleCartItem.getItemId());
        }

        String currentOptions = "";
        // Builds "vendorItemId:quantity" for each non-null item, comma-separated. For example,
        // items (11, 2) and (12, 1) give "11:2,12:1".
        for (CartItemDTO item : cartItemDTOS) {
            if (item == null) {
                continue;
            }
            if (StringUtil.isNotEmpty(currentOptions)) {
                currentOptions += ",";
            }

            currentOptions += String.format("%s:%s", item.getVendorItemId(), item.getQuantity());
        }
        List<AdditionalBundleOptionItemVO> bundleItems = model.getBundleItems();
        // Bundle items take the single item's quantity, raised to at least 1 by
        // LiveBundleOptionParams.
        String bundleItemsOption = LiveBundleOptionParams.buildOptionParamsForQuantity(bundleItems, singleCartItem.getQuantity());
        // Bundle options are appended only when some cart item produced an entry. Continuing the
        // example, bundle id 200 with quantity 1 gives "11:2,12:1,200:1".
        if (StringUtil.isNotEmpty(currentOptions) && StringUtil.isNotEmpty(bundleItemsOption)) {
            currentOptions += "," + bundleItemsOption;
        }
        // The options key is added even when its value is empty, for example when every item was
        // null.
        cartParams.add(new SimpleEntry<>("options", currentOptions));

        // The key comes from the model's selected vendor item, not from the cart items, and is
        // left out when there are no bundle items.
        String relationKey = LiveBundleOptionParams.buildRelationKey(model.getSelectedVendorItem(), bundleItems);
        if (StringUtil.isNotEmpty(relationKey)) {
            cartParams.add(new SimpleEntry<>("relationKey", relationKey));
        }

        if (isOverwrite) {
            cartParams.add(new SimpleEntry<>("bundleOverwrite", "true"));
        }

        return cartParams;
    }

    public void setCartItemDTOS(@Nullable List<CartItemDTO> cartItemDTOS) {
        this.cartItemDTOS = cartItemDTOS;
    }

    public void setOverwrite(boolean overwrite) {
        isOverwrite = overwrite;
    }
}
