/*
 * Static helpers that append query parameters to a caller-owned StringBuilder holding a URL, and
 * create builders seeded with a base, cart or mobile-web URL from the network. Each append method
 * does nothing when the builder is empty, and those that take a value also skip a blank value.
 * Each append asks UrlUtil for the separator using the builder's current text, so the calls can be
 * chained. Only the search keyword and the bridge redirect target are URL-encoded, and other
 * values are appended as given.
 */
package com.telvilia.mobile.common.network.url.builder;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class UrlParamsHandler {
    /**
     * Module-backed handle to the device user, read by wrapWithBridge for the member id and by
     * appendSid for the sid.
     */
    @VisibleForTesting
    public static final ModuleLazy<DeviceUser> LAZY_DEVICE_USER = new ModuleLazy<>(CommonModule.DEVICE_USER);

    /**
     * URL 포맷이 맞는지 확인하지 않으며, 파라미터로 받은 baseUrl 에 붙일 파라미터 문자열을 생성하는 메소드 모음입니다. 필요한 파라미터를 호출해 적용할 수 있습니다.
     */

    public static String wrapWithBridge(String urlOrQuerystring, CoupangNetwork network) {
        // A null input returns null without touching the device user.
        if (urlOrQuerystring == null) {
            return null;
        }

        try {
            // The string is already bridged, either plainly or inside an encoded parameter, so it
            // is returned unchanged rather than wrapped a second time.
            if (urlOrQuerystring.contains("/v3/travel/bridge/bridgeWithEncrypt") || urlOrQuerystring.contains(UrlUtils.encodeUrlValue("/v3/travel/bridge/bridgeWithEncrypt"))) {
                return urlOrQuerystring;
            }

            // Only when a member id is present is the input wrapped. For example, the result
            // becomes the base API URL, then the bridge path, then ?redirect= and the encoded
            // input. Otherwise control falls through and the input is returned unchanged.
            if (StringUtil.isNotBlank(LAZY_DEVICE_USER.getModule().getMemberSrl())) {
                return network.getBaseApiUrl() + "/v3/travel/bridge/bridgeWithEncrypt?redirect=" + UrlUtils.encodeUrlValue(urlOrQuerystring);
            }
        } catch (Exception e) {
            // Any exception, such as one from the device user lookup, is logged and the original
            // string is returned.
            L.d(UrlParamsHandler.class.getSimpleName(), e);
        }

        return urlOrQuerystring;
    }

    public static void appendLoginCheck(StringBuilder urlBuilder, boolean loginCheck) {
        if (StringUtil.isEmpty(urlBuilder)) {
            return;
        }

        // Appends the flag as loginCheck=true or loginCheck=false.
        urlBuilder.append(String.format("%sloginCheck=%s", UrlUtil.getQuerySeparator(urlBuilder.toString()),
            loginCheck));
    }

    public static void appendOptions(StringBuilder urlBuilder, String option, String optionValues) {
        if (StringUtil.isEmpty(urlBuilder) ||
            StringUtil.isBlank(option) ||
            StringUtil.isBlank(optionValues)
        ) {
            return;
        }
        // Pairs each value with the option name and joins them into a single parameter. For
        // example, option color with values red,blue produces option[]=color:red,color:blue.
        StringBuilder attributeBuilder = new StringBuilder();
        String[] valueSplits = optionValues.split(",");

        for (int i = 0; i < valueSplits.length; i++) {
            attributeBuilder.append(String.format("%s:%s", option, valueSplits[i]));

            if (i < valueSplits.length - 1) {
                attributeBuilder.append(",");
            }
        }
        // The single combined option[] parameter is appended with one separator.
        urlBuilder.append(String.format("%soption[]=%s",
            UrlUtil.getQuerySeparator(urlBuilder.toString()),
            attributeBuilder.toString()));
    }

    public static void appendOptionEntries(StringBuilder urlBuilder, String option, String optionValues) {
        if (StringUtil.isEmpty(urlBuilder) ||
            StringUtil.isBlank(option) ||
            StringUtil.isBlank(optionValues)
        ) {
            return;
        }

        // Unlike appendOptions, this appends one option[] parameter per value. For example, color
        // with red,blue gives option[]=color:red and then option[]=color:blue, each with its own
        // separator. Trailing empty segments are dropped by split.
        for (String str : optionValues.split(",")) {
            urlBuilder.append(String.format("%soption[]=%s:%s", UrlUtil.getQuerySeparator(urlBuilder.toString()), option, str));
        }
    }

    public static void appendProductId(StringBuilder urlBuilder, String productId) {
        if (StringUtil.isEmpty(urlBuilder) || StringUtil.isBlank(productId)) {
            return;
        }

        urlBuilder.append(String.format("%sproductId=%s",
            UrlUtil.getQuerySeparator(urlBuilder.toString()),
            productId));
    }

    public static void appendSearchId(StringBuilder urlBuilder, String searchId) {
        if (StringUtil.isEmpty(urlBuilder) || StringUtil.isBlank(searchId)) {
            return;
        }

        urlBuilder.append(String.format("%ssearchId=%s",
            UrlUtil.getQuerySeparator(urlBuilder.toString()),
            searchId));
    }

    public static void appendQuery(StringBuilder urlBuilder, String keyword) {
        if (StringUtil.isEmpty(urlBuilder) || StringUtil.isBlank(keyword)) {
            return;
        }

        // The keyword is the only append value that is URL-encoded here.
        urlBuilder.append(String.format("%sq=%s", UrlUtil.getQuerySeparator(urlBuilder.toString()), UrlUtils.encodeUrlValue(keyword)));
    }

    public static void appendSid(StringBuilder urlBuilder) {
        if (StringUtil.isEmpty(urlBuilder)) {
            return;
        }

        // The sid is read from the device user at call time.
        urlBuilder.append(String.format("%ssid=%s", UrlUtil.getQuerySeparator(urlBuilder.toString()), LAZY_DEVICE_USER.getModule().getSid()));
    }

    /**
     * Seeds the builder with the base API URL, the starting point that the append helpers then
     * extend.
     */
    public static StringBuilder createBaseBuilder(CoupangNetwork network) {
        return new StringBuilder(network.getBaseApiUrl());
    }

    public static StringBuilder createCartBuilder(CoupangNetwork network) {
        return new StringBuilder().append(network.getCoupangUrl().getCartUrl());
    }

    public static StringBuilder createMobileWebBuilder(CoupangNetwork network) {
        return new StringBuilder().append(network.getCoupangUrl().getMobileWebUrl());
    }
}
