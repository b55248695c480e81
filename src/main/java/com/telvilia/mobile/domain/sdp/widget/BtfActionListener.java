/*
 * Declares the action codes that links in BTF web content can trigger, and the callback that
 * receives each code with its string parameters. The value 4 is not defined.
 */
package com.telvilia.mobile.domain.sdp.widget;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BtfActionListener {

    int BTF_ACTION_UNKNOWN = 0;

    int BTF_ACTION_LOAD_URL = 1;

    int BTF_ACTION_ADD_CART = 2;

    int BTF_ACTION_SHOW_HANDLE_BAR = 3;

    int BTF_ACTION_OFFER_LIST = 5;

    int BTF_ACTION_PRODUCT_IMAGE = 6;

    int BTF_ACTION_INFO = 7;

    int BTF_ACTION_COUPON_LIST = 8;
    int BTF_ACTION_LIVE_STREAM = 10;

    /**
     * BtfWebClient sends this code when a page fails to load, with the parameters errorCode,
     * description and failingUrl.
     */
    int BTF_LOAD_ERROR = 9;

    @Retention(RetentionPolicy.SOURCE)
    @interface BtfAction {
    }

    void handleAction(@BtfAction int action, @NonNull StringMap params);

}
