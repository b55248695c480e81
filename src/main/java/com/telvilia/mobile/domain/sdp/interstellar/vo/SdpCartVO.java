/*
 * Holds the cart items, overwrite flag and purchase type for a product-detail add-to-cart request,
 * and turns them into an ordered list of string pairs. buildAddCartParams reads search and
 * tracking values from the SdpModel's init params and treats the last cart item as the one just
 * added. It joins every item as vendorItemId:quantity into an options value, appends bundle
 * options and a relation key when present, and adds bundleOverwrite when the flag is set. The
 * setters must be called before building; with no items the result is empty. NewSdpCartVO consumes
 * this list and reads the purchase type.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionType;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.BundleOptionParams;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SdpCartVO implements DTO {
    @NonNull
    private final ModuleLazy<DeviceUser> lazyDeviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    // 카트 상품 목록 (최신이 마지막에 있음)
    @Nullable
    private List<CartItemDTO> cartItemDTOS;
    private boolean isOverwrite;
    @NonNull
    private SdpPurchaseOptionType purchaseOptionType = SdpPurchaseOptionType.NORMAL_PURCHASE;

    /**
     * Takes alternating key and value arguments, so the count must be even or reading
     * keyValues[i+1] overruns the array; pairs with an empty value are dropped, so absent search
     * or tracking values send no key at all.
     */
    private void appendPairs(@NonNull List<Map.Entry<String, String>> list, @NonNull String... keyValues) {
        for (int i = 0; i < keyValues.length; i+=2) {
            String key = keyValues[i];
            String value = keyValues[i+1];
            if (StringUtil.isNotEmpty(value)) {
                list.add(new AbstractMap.SimpleEntry<>(key, value));
            }
        }
    }

    @NonNull
    public List<Map.Entry<String, String>> buildAddCartParams(@NonNull SdpModel sdpModel) {
        List<Map.Entry<String, String>> list = new ArrayList<>();
        // A null or empty item list yields an empty list, and NewSdpCartVO then gets no params
        // from here.
        if (CollectionUtil.isEmpty(cartItemDTOS)) {
            return list;
        }

        InitParams initParams = sdpModel.initParams;
        // The last entry is taken as the item just added; its product id, item id and quantity
        // feed the request. A null last entry also yields an empty list.
        CartItemDTO newCartItemDTO = cartItemDTOS.get(cartItemDTOS.size() - 1);
        if (newCartItemDTO == null) {
            return list;
        }
        appendPairs(list,
            "q", initParams.searchKeyword,
            "searchId", initParams.searchId,
            "sid", lazyDeviceUser.get().getSid(),
            "coupangSrl", newCartItemDTO.getProductId(),
            "type", "PRODUCT",
            "vendorItemPackageId", initParams.vendorItemPackageId,
            "referrer", "product_detail_page",
            TrackingKey.SDP_VISIT_KEY.getParamName(), sdpModel.getProductVO().getVisitKey()
        );
        // 서치 아이디가 있을 경우에만 전달 한다
        if (StringUtil.isNotEmpty(initParams.searchId)) {
            appendPairs(list,
                TrackingKey.CLICK_PRODUCT_ID.getParamName(), sdpModel.getInitProductId(),
                TrackingKey.CLICK_ITEM_ID.getParamName(), initParams.itemId,
                TrackingKey.LAND_PRODUCT_ID.getParamName(), String.valueOf(sdpModel.getProductId2()),
                TrackingKey.CART_ITEM_ID.getParamName(), newCartItemDTO.getItemId()
            );
        }

        // 요청 파라미터 받는 포맷으로 options 필드 생성 (번들 옵션 포함)
        String options = "";
        for (CartItemDTO cartItemDTO : cartItemDTOS) {
            if (cartItemDTO == null) {
                continue;
            }
            // The comma goes before every entry after the first non-null one, e.g. items (101, qty
            // 2) and (202, qty 1) give "101:2,202:1".
            if (StringUtil.isNotEmpty(options)) {
                options += ",";
            }
            options += String.format("%s:%s", cartItemDTO.getVendorItemId(), cartItemDTO.getQuantity());
        }

        List<AdditionalBundleOptionItemVO> bundleItemVOS = sdpModel.getBundleItems();
        // Bundle quantities follow the quantity of the newest item.
        String bundleOptions = BundleOptionParams.buildOptionParamsForQuantity(bundleItemVOS, newCartItemDTO.getQuantity());

        // Bundle options are only added after at least one item entry, so the value never starts
        // with a comma.
        if (StringUtil.isNotEmpty(options) && StringUtil.isNotEmpty(bundleOptions)) {
            options += "," + bundleOptions;
        }

        // Unlike the pairs from appendPairs, this entry is added without an emptiness check;
        // NewSdpCartVO removes this key and sends the vendor item list instead.
        list.add(new AbstractMap.SimpleEntry<>("options", options));

        // 요청 파라미터에 번들 항목의 연관관계 파라미터 생성
        String relationKey = BundleOptionParams.buildColonSeparatedIds(sdpModel.getSelectedVendorItem(), bundleItemVOS);
        // Sent only when the helper returns a non-empty string.
        if (StringUtil.isNotEmpty(relationKey)) {
            list.add(new AbstractMap.SimpleEntry<>("relationKey", relationKey));
        }

        // Overwrite is sent only as "true"; when the flag is false the key is omitted rather than
        // sent as "false".
        if (isOverwrite) {
            list.add(new AbstractMap.SimpleEntry<>("bundleOverwrite", "true"));
        }

        return list;
    }

    @NonNull
    public SdpPurchaseOptionType getPurchaseOptionType() {
        return purchaseOptionType;
    }

    public void setCartItemDTOS(@Nullable List<CartItemDTO> cartItemDTOS) {
        this.cartItemDTOS = cartItemDTOS;
    }

    public void setOverwrite(boolean overwrite) {
        this.isOverwrite = overwrite;
    }

    public void setPurchaseOptionType(@NonNull SdpPurchaseOptionType purchaseOptionType) {
        this.purchaseOptionType = purchaseOptionType;
    }
}
