/*
 * Builds the request map for adding the current product to the cart. It starts from the flat
 * key/value pairs that SdpCartVO produces and swaps the comma-joined options string for the
 * structured vendor item list. Before returning, it adjusts each vendor item in place: the
 * quantity becomes at least one when the selected option is added while sold out, and home-fitting
 * purchases get a fixed pay method.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SDPRequestVendorItemDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionType;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewSdpCartVO implements DTO {
    @NonNull
    private final SdpCartVO sdpCartVO;
    @NonNull
    private final List<SDPRequestVendorItemDTO> requestVendorItems;

    public NewSdpCartVO(@NonNull SdpCartVO sdpCartVO, @NonNull List<SDPRequestVendorItemDTO> requestVendorItems) {
        this.sdpCartVO = sdpCartVO;
        this.requestVendorItems = requestVendorItems;
    }

    @NonNull
    public LinkedHashMap<String, Object> buildAddCartPostParams(@NonNull SdpModel sdpModel) {
        List<Map.Entry<String, String>> params = sdpCartVO.buildAddCartParams(sdpModel);
        // LinkedHashMap keeps the pair order of buildAddCartParams; a repeated key keeps its first
        // position but takes the later value.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : params) {
            map.put(entry.getKey(), entry.getValue());
        }
        map.remove("options");
        // The list itself goes into the map, so the per-item changes made below still show in the
        // returned map.
        map.put("vendorItems", requestVendorItems);

        for (SDPRequestVendorItemDTO vendorItem : requestVendorItems) {
            // SOLD OUT 상품을 장바구니에 담을 경우 수량을 최소 1개로 수정한다.
            if (sdpModel.getOptionHandler().getSelectedOption().isAddToCartForSoldOut()) {
                // A null or zero quantity becomes 1, e.g. null gives max(0, 1) = 1, while 3 stays
                // 3.
                vendorItem.setQuantity(Math.max(vendorItem.getQuantity() == null ? 0 : vendorItem.getQuantity(), 1));
            }
            if (sdpCartVO.getPurchaseOptionType() == SdpPurchaseOptionType.WOW_HOME_FITTING) {
                vendorItem.setPayMethod("wardrobe");
            }
        }

        return map;
    }
}
