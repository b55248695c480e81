/*
 * Converts the extras of a checkout launch Intent into a CheckoutIntentDTO, and builds a one-item
 * vendor item request list. fromIntent copies plain extras into the DTO. It derives the landing
 * post data from the post_params extra twice: once as a LandingPostData object and once as a JSON
 * string. It also attaches the post_data and checkoutLandingDTO extras when their types match. A
 * null intent yields an empty DTO, never null.
 */
package com.telvilia.mobile.domain.order.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO;
import com.telvilia.mobile.domain.checkout.util.PaymentIntentUtil;
import com.telvilia.mobile.domain.order.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.order.dto.LandingPostData;
import com.telvilia.mobile.domain.sdp.common.model.dto.SDPRequestVendorItemDTO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckoutIntentUtil {
    private static final String TAG = PaymentIntentUtil.class.getSimpleName();

    private CheckoutIntentUtil() {
    }

    @NonNull
    public static CheckoutIntentDTO fromIntent(@Nullable Intent intent) {

        if (intent == null) {
            return new CheckoutIntentDTO();
        }
        CheckoutIntentDTO dto = new CheckoutIntentDTO();
        dto.setIsSchemaUrl(intent.getBooleanExtra("is_schema_url", false));
        dto.setWebUrl(intent.getStringExtra("web_url"));

        try {
            // Redirect data is derived only from a non-empty web_url. Otherwise every extra is
            // logged as key=value; pairs so the empty case can be traced. An exception in either
            // branch is logged and parsing goes on with the remaining extras.
            if (!TextUtils.isEmpty(dto.getWebUrl())) {
                dto.setRedirectData();
            } else {// webUrl 빈값일 때
                Bundle bundle = intent.getExtras();
                StringBuilder extraData = new StringBuilder();
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        extraData.append(key).append("=").append(bundle.get(key)).append("; ");
                    }
                }
                CheckoutUtils.logMessage("CheckoutIntentDTO webUrl empty intent = " + extraData.toString());
            }
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }
        dto.setAtTitle(intent.getStringExtra("at_title"));
        dto.setSubTitle(intent.getStringExtra("sub_title"));
        dto.setCheckOutType(intent.getStringExtra("type"));
        dto.setSearchKeyword(intent.getStringExtra("search_keyword"));
        dto.setDirectSubscribe(intent.getBooleanExtra("subscribable", false));
        dto.setFromNativeCart(intent.getBooleanExtra("from_native_cart", false));
        dto.setIsWebUrl(intent.getBooleanExtra("is_web_url", false));
        dto.setUserDefinedAttribute(intent.getStringExtra("userDefinedAttribute"));
        dto.setRequestVendorItems(intent.getStringExtra("requestVendorItems"));
        dto.setGiftEntry(intent.getStringExtra("giftEntry"));

        Serializable obj = intent.getSerializableExtra("post_data");
        // instanceof is false both for a missing extra and for one of another type, so both cases
        // leave the post data unset.
        if (obj instanceof CheckoutLandingPostDataDTO) {
            dto.setPostData((CheckoutLandingPostDataDTO) obj);
        }
        String postParams = intent.getStringExtra("post_params");
        // The raw post_params string is stored as the vendor items before it is split below.
        dto.setVenderItems(postParams);
        String[] bundleItems = dto.getBundleItems();
        String[] relationKeys = dto.getRelationKey();
        // An existing LandingPostData on the DTO is reused and only a missing one is created;
        // event is overwritten to landing in both cases.
        LandingPostData data = dto.getData();
        if (data == null) {
            data = new LandingPostData();
        }
        data.event = "landing";
        // Example: post_params "101,202" gives items ["101","202"]. An empty value gives a
        // one-element array holding getVenderItems().
        if (!TextUtils.isEmpty(postParams)) {
            data.items = postParams.split(",");
        } else {
            data.items = new String[] { dto.getVenderItems() };
        }
        // Bundle items and relation keys replace the current values only when they are non-empty,
        // so a reused data object keeps its arrays otherwise.
        if (bundleItems != null && bundleItems.length > 0) {
            data.bundleItems = bundleItems;
        }
        if (relationKeys != null && relationKeys.length > 0) {
            data.relationKey = relationKeys;
        }
        if (!TextUtils.isEmpty(dto.getUserDefinedAttribute())) {
            data.eventData.put("userDefinedAttribute", dto.getUserDefinedAttribute());
        }
        dto.setLandingPostData(data);
        // The same items are serialized again as JSON, e.g. "101,202" gives items ["101","202"]
        // with event landing; key order follows the HashMap. In the else branch items is the
        // single getter value, not an array.
        if (!TextUtils.isEmpty(postParams)) {
            Map<String, Object> params = new HashMap<>();
            params.put("items", postParams.split(","));
            params.put("event", "landing");
            dto.setPostParamsNew(new Gson().toJson(params));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("items", dto.getVenderItems());
            params.put("event", "landing");
            dto.setPostParamsNew(new Gson().toJson(params));
        }
        dto.setReferer(intent.getStringExtra("referrer"));

        obj = intent.getSerializableExtra("checkoutLandingDTO");

        if (obj instanceof CheckoutLandingDTO) {
            dto.setCheckoutLandingDTO((CheckoutLandingDTO) obj);
        }
        return dto;
    }

    @Nullable
    public static List<SDPRequestVendorItemDTO> buildVendorItems(@NonNull String vendorItemId, int quantityBox) {
        // An empty ID or "0" means there is no item to request, so the method returns null rather
        // than an empty list.
        if (StringUtil.isEmpty(vendorItemId) || "0".equals(vendorItemId)) {
            return null;
        }

        // Only the parsed vendor item ID and the boxed quantity are filled; the other arguments
        // are null or an empty list.
        SDPRequestVendorItemDTO vDto = new SDPRequestVendorItemDTO(
                null,
                NumberUtil.toLong(vendorItemId),
                Integer.valueOf(quantityBox),
                null, new ArrayList<>());

        List<SDPRequestVendorItemDTO> list = new ArrayList<>();
        list.add(vDto);

        return list;
    }
}
