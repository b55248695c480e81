/*
 * Pulls checkout values out of URL strings: a decoded rMessage, the raw query string,
 * purchase-done and tracking fields, an encoded rtnUrl and a scroll target id. Parse failures are
 * logged through L.d and replaced by defaults such as empty strings, empty DTOs or zero rather
 * than thrown.
 */
package com.telvilia.mobile.domain.checkout.util;

import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseDoneUrlDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseTrackDTO;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentUrlUtil {

    private static final String TAG = "PaymentUrlUtil";

    public static String decodeRMessage(String url, final String defaultMsg) {
        String rMessage = defaultMsg;
        // The lazy match stops at the first & or the end of input, so rMessage=a%20b&x=1 yields "a
        // b". With no match the default message is returned unchanged, as it is when decoding
        // fails on a malformed % escape.
        final Pattern pattern = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.MULTILINE | Pattern.DOTALL);
        final Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            try {
                rMessage = URLDecoder.decode(matcher.group(1), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                L.d(TAG, e.getMessage(), e);
            } catch (Exception e) {
                L.d(TAG, e.getMessage(), e);
            }
        }

        return rMessage;
    }

    public static String getQueryString(final String url) {
        if (StringUtil.isNotEmpty(url) && url.contains("?")) {
            // Only the part between the first and second ? is returned, so a?b=1?c=2 gives b=1. A
            // trailing ? with nothing after it yields an empty string, because split drops
            // trailing empty pieces.
            final String[] list = url.split("\\?");
            if (list.length > 1) {
                return list[1];
            }
        }

        return "";
    }

    public static PurchaseDoneUrlDTO parsePurchaseDoneUrl(final String url) {
        if (StringUtil.isEmpty(url)) {
            return new PurchaseDoneUrlDTO();
        }

        String price = "";
        String orderId = "";
        String hasCoupangGlobal = "";
        String title = "";

        // Fields parsed before an exception keep their values and the rest stay empty; a DTO is
        // still built either way.
        try {
            final UriProxy uri = UriProxy.parse(url);
            price = StringUtil.nullToEmpty(uri.getQueryParameter("price"));
            orderId = StringUtil.nullToEmpty(uri.getQueryParameter("orderId"));
            hasCoupangGlobal = StringUtil.nullToEmpty(uri.getQueryParameter("hasCoupangGlobal"));
            title = StringUtil.nullToEmpty(uri.getQueryParameter("title"));
        } catch (Exception e) {
            L.d(TAG, e);
        }

        return new PurchaseDoneUrlDTO(price, orderId, hasCoupangGlobal, title);
    }

    public static PurchaseTrackDTO parsePurchaseTrack(String trackUrl) {
        if (StringUtil.isEmpty(trackUrl)) {
            return new PurchaseTrackDTO();
        }

        String price = "";
        String orderId = "";
        String retailPrice = "";
        String hasCoupangGlobal = "";

        try {
            final UriProxy uri = UriProxy.parse(trackUrl);
            price = StringUtil.nullToEmpty(uri.getQueryParameter("price"));
            orderId = StringUtil.nullToEmpty(uri.getQueryParameter("orderId"));
            retailPrice = StringUtil.nullToEmpty(uri.getQueryParameter("retailPrice"));
            hasCoupangGlobal = StringUtil.nullToEmpty(uri.getQueryParameter("hasCoupangGlobal"));
        } catch (Exception e) {
            L.d(TAG, e);
        }
        return new PurchaseTrackDTO(price, orderId, retailPrice, hasCoupangGlobal);
    }

    /**
     * 딥 링크의 rtnUrl Encode
     */
    public static String encodeReturnUrl(final String url) {
        if (StringUtil.isEmpty(url)) {
            return "";
        }

        // The rtnUrl parameter is URL-encoded as UTF-8 so it can sit inside another URL's query;
        // if encoding fails, the raw value is returned.
        String rtnUrl = SchemeUtilKt.getQueryParameter(url, "rtnUrl");

        try {
            if (StringUtil.isNotEmpty(rtnUrl)) {
                rtnUrl = URLEncoder.encode(rtnUrl, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            L.d(TAG, e.getMessage());
        }

        return rtnUrl;
    }

    public static long getScrollToVendorItemId(final String url) {

        // Zero stands for no scroll target. It is returned for an empty URL or for any value
        // Long.parseLong rejects, since that exception is only logged.
        long vendorItemForScroll = 0;

        if (StringUtil.isNotEmpty(url)) {
            try {
                vendorItemForScroll = Long.parseLong(SchemeUtilKt.getQueryParameter(url, "scrollToVendorItemId"));
            } catch (Exception e) {
                L.d(TAG, e);
            }
        }

        return vendorItemForScroll;
    }
}
