/*
 * Turns the extras and data URI of an Android Intent into checkout DTOs. The builders return an
 * empty DTO for a null Intent rather than failing. createPurchaseIntentClearingHistory layers the
 * history flag over createPurchaseIntent. When the alternative-payment flag is on,
 * createPurchaseIntent may swap its web URL for the one buildRedirectPaymentUrl assembles from a
 * redirect-payment deep link.
 */
package com.telvilia.mobile.domain.checkout.util;

import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.checkout.abtest.CheckoutFeatureFlag;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseDoneIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.io.UnsupportedEncodingException;

public class PaymentIntentUtil {

    public static PurchaseDoneIntentDTO createPurchaseDoneIntent(Intent intent) {
        if (intent == null) {
            return new PurchaseDoneIntentDTO();
        }
        final PurchaseDoneIntentDTO intentDTO = new PurchaseDoneIntentDTO();

        final String callbackUrl = intent.getStringExtra("callback_url");
        // The title falls back to an empty string when the sub_title extra is absent, while the
        // callback URL is stored as found, possibly null.
        final String title = StringUtil.nullToEmpty(intent.getStringExtra("sub_title"));

        intentDTO.setCallbackUrl(callbackUrl);
        intentDTO.setTitle(title);

        return intentDTO;
    }

    public static PurchaseIntentDTO createPurchaseIntent(Intent intent, DeviceUser deviceUser) {
        if (intent == null) {
            return new PurchaseIntentDTO();
        }
        final PurchaseIntentDTO dto = new PurchaseIntentDTO();
        // A missing web_url extra becomes an empty string, so later code sees a non-null URL.
        if (intent.getStringExtra("web_url") == null) {
            dto.setWebUrl("");
        } else {
            dto.setWebUrl(intent.getStringExtra("web_url"));
        }

        // The web URL is replaced only when the feature flag is on and the data URI carries the
        // redirect-payment scheme prefix; otherwise the extra stays.
        if (CheckoutFeatureFlag.Companion.isAlternativePaymentEnabled()) {
            final Uri intentUri = intent.getData();
            if (intentUri != null && String.valueOf(intentUri).startsWith("coupang://redirectPayment")) {
                dto.setWebUrl(buildRedirectPaymentUrl(intent));
            }
        }

        dto.setPayType(intent.getStringExtra("payType"));
        dto.setAtTitle(intent.getStringExtra("at_title"));
        dto.setSubTitle(intent.getStringExtra("sub_title"));
        dto.setCheckOutType(intent.getStringExtra("type"));
        dto.setSearchKeyword(intent.getStringExtra("search_keyword"));
        dto.setDirectSubscribe(intent.getBooleanExtra("subscribable", false));
        dto.setFromNativeCart(intent.getBooleanExtra("from_native_cart", false));
        dto.setIsWebUrl(intent.getBooleanExtra("is_web_url", false));
        dto.setShouldFinishOnReturn(intent.getBooleanExtra("shouldFinishOnReturn", false));

        // The POST body is form-encoded as option[]=<post_params>&<app key>=<user agent>, with
        // each part URL-encoded, then stored as UTF-8 bytes next to the raw string; if encoding
        // throws, no post params are set.
        final String postParams = intent.getStringExtra("post_params");
        if (StringUtil.isNotEmpty(postParams)) {
            try {
                final String buildString = new StringBuilder()
                        .append(UrlUtil.encodeUrl("option[]"))
                        .append("=")
                        .append(UrlUtil.encodeUrl(postParams))
                        .append("&coupang-app=")
                        .append(UrlUtil.encodeUrl(deviceUser.getUserAgent()))
                        .toString();
                dto.setPostParams(postParams, buildString.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
        }

        return dto;
    }

    public static String buildRedirectPaymentUrl(Intent intent) {
        if (intent == null) {
            return "";
        }
        final Uri intentUri = intent.getData();
        if (intentUri == null || !String.valueOf(intentUri).startsWith("coupang://redirectPayment")) {
            return "";
        }

        final String url = intentUri.getQueryParameter("returnUrl");
        final String orderId = intentUri.getQueryParameter("orderId");
        final String transactionId = intentUri.getQueryParameter("transactionId");

        // Joins with & when returnUrl already has a query and with ? otherwise; for example a
        // returnUrl of pay?x=1 with orderId 7 and transactionId 9 gives
        // pay?x=1&orderId=7&transactionId=9.
        return url + (url.contains("?") ? "&" : "?")
                + "orderId=" + orderId
                + "&transactionId=" + transactionId;
        }

    public static PurchaseIntentDTO createPurchaseIntentClearingHistory(Intent intent, DeviceUser deviceUser) {
        PurchaseIntentDTO purchaseIntentDTO = createPurchaseIntent(intent, deviceUser);

        if (intent != null) {
            // History clearing defaults to true when the extra is missing, unlike the other
            // boolean extras, which default to false.
            purchaseIntentDTO.setClearWebviewHistory(intent.getBooleanExtra("clear_webview_history", true));
        }

        return purchaseIntentDTO;
    }
}
