/*
 * Carries the parameters for a checkout update request: a type string, a request URL, a separate
 * refreshUrlForOnePurchase URL, free-form data and vendorItem maps, and store request data.
 * CheckoutWebviewCallBackVO extends it with callback fields. The accessors store and return values
 * as given, with no checks.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.Map;

public class CheckoutUpdateParamVO implements Serializable, VO {
    /**
     * Keys are strings and values are untyped Objects. The map is stored and returned as the same
     * instance, with no copy.
     */
    @Nullable
    private Map<String, Object> data;

    @Nullable
    private String refreshUrlForOnePurchase;

    @Nullable
    private String reqUrl;

    /**
     * Not marked nullable, yet only setStore assigns it, so it is null on a fresh instance.
     */
    private OrederRequestData store;
    private String type;

    @Nullable
    private Map<String, Object> vendorItem;

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }


    @Nullable
    public String getRefreshUrlForOnePurchase() {
        return refreshUrlForOnePurchase;
    }

    @Nullable
    public String getReqUrl() {
        return reqUrl;
    }

    public OrederRequestData getStore() {
        return store;
    }

    public String getType() {
        return type;
    }

    @Nullable
    public Map<String, Object> getVendorItem() {
        return vendorItem;
    }

    public void setData(@Nullable Map<String, Object> map) {
        data = map;
    }


    public void setRefreshUrlForOnePurchase(@Nullable String str) {
        refreshUrlForOnePurchase = str;
    }

    public void setReqUrl(@Nullable String str) {
        reqUrl = str;
    }

    public void setStore(OrederRequestData orederRequestData) {
        store = orederRequestData;
    }

    public void setType(String str) {
        type = str;
    }

    public void setVendorItem(@Nullable Map<String, Object> map) {
        vendorItem = map;
    }
}
