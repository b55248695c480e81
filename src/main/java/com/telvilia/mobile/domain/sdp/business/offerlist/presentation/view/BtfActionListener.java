/*
 * Declares a callback that reports a Btf event as an int action code plus a non-null map of string
 * parameters, with BtfAction limiting which ints are accepted.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public interface BtfActionListener {

    /**
     * SOURCE retention means the IntDef check runs only in build-time lint, so any int can still
     * reach onBtfAction at runtime and implementations should expect unlisted codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BTF_ACTION_UNKNOWN, BTF_ACTION_LOAD_URL, BTF_ACTION_ADD_CART, BTF_ACTION_SHOW_HANDLE_BAR,
            BTF_ACTION_OFFER_LIST, BTF_ACTION_PRODUCT_IMAGE, BTF_ACTION_INFO, BTF_ACTION_COUPON_LIST,
            BTF_LOAD_ERROR, BTF_ACTION_LIVE_STREAM})
    @interface BtfAction {
    }

    int BTF_ACTION_UNKNOWN = 0;
    int BTF_ACTION_LOAD_URL = 1;
    int BTF_ACTION_ADD_CART = 2;
    int BTF_ACTION_SHOW_HANDLE_BAR = 3;
    int BTF_ACTION_OFFER_LIST = 5;
    int BTF_ACTION_PRODUCT_IMAGE = 6;
    int BTF_ACTION_INFO = 7;
    int BTF_ACTION_COUPON_LIST = 8;
    int BTF_LOAD_ERROR = 9;
    int BTF_ACTION_LIVE_STREAM = 10;

    void onBtfAction(@BtfAction int event, @NonNull Map<String, String> params);


}
