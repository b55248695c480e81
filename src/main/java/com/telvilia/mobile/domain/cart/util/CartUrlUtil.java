/*
 * Static helpers that turn cart API paths into full URLs. buildUrlWithParams and formatUrl prefix
 * the cart API host taken from a new CartUrlMigrateUtilImpl on each call. The first then adds a
 * query string from key-value pairs, and the second fills brace placeholders. buildCartUrl returns
 * either a fixed cart page address with version and campaign parameters or the URL from a
 * CartUrlParamsBuilder.
 */
package com.telvilia.mobile.domain.cart.util;

import android.content.Context;
import android.util.Pair;

import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CartUrlUtil {
    public static String buildUrlWithParams(CoupangNetwork coupangNetwork, String uri, Pair<? extends Object, ? extends Object>[] params) {
        String baseUrl = new CartUrlMigrateUtilImpl().getCartApiHost(coupangNetwork);
        // The uri is concatenated to the host with no separator added.
        StringBuilder baseApi = new StringBuilder(baseUrl + uri);
        StringBuilder agsSb = null;
        if (params != null && params.length > 0) {
            for (Pair<? extends Object, ? extends Object> param : params) {
                // The first pair opens the query with '?' and later pairs are joined with '&'.
                // Keys and values go in as their string forms without URL encoding; for pairs
                // (a,1) and (b,2) the result ends in uri?a=1&b=2.
                if (agsSb == null) {
                    agsSb = new StringBuilder("?");
                } else {
                    agsSb.append("&");
                }
                agsSb.append(param.first).append("=").append(param.second);
            }
        }
        if (null != agsSb) {
            baseApi.append(agsSb.toString());
        }
        return baseApi.toString();
    }

    public static String buildCartUrl(final CoupangNetwork coupangNetwork,
                                      final UrlParamsBuilderProvider urlParamsBuilderProvider,
                                      final Context context, final boolean useRealCartApi,
                                      final CampaignLogProvider campaignLogProvider,
                                      AppInfoUtilProvider appInfoUtilProvider) {

        StringBuilder cartApi = new StringBuilder();
        if (useRealCartApi) {
            cartApi.append("https://cart.shop.example").append("/m/subscribe-cart");
        }

        // The version name and campaign parameters are computed even when the builder URL is
        // returned instead. The campaign string is concatenated directly after the appver value.
        String appVer = "?appver=" + appInfoUtilProvider.getVersionName(context);

        String campaignLogParams = campaignLogProvider.getCampaignParams(true, false);

        cartApi.append(appVer).append(campaignLogParams);

        CartUrlParamsBuilder cartUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder.class);

        String url = useRealCartApi ? cartApi.toString() : cartUrlParamsBuilder.getUrl();
        return url;
    }

    public static String formatUrl(CoupangNetwork coupangNetwork, String originAPIPath, String... args) {
        if (originAPIPath == null) {
            return "";
        }
        // A StringBuffer is used because Matcher.appendReplacement and appendTail write into it.
        StringBuffer result = new StringBuffer();
        if (!originAPIPath.startsWith("http")) {
            // prefix 가 붙지 않는 url 에 cart API host 를 붙여준다
            String baseUrl = new CartUrlMigrateUtilImpl().getCartApiHost(coupangNetwork);
            result.append(baseUrl);
        }
        if (args.length > 0) {
            // Each placeholder such as {id} is replaced by the next argument in order: the path
            // /carts/{id}/items/{n} with args 7, 9 gives the host plus /carts/7/items/9. Extra
            // arguments are ignored, and fewer arguments than placeholders throws
            // ArrayIndexOutOfBoundsException. appendReplacement treats '$' and '\' in an argument
            // as a group reference or escape.
            Pattern p = Pattern.compile("(\\{[a-zA-Z0-9:]+\\})");
            Matcher m = p.matcher(originAPIPath);
            int index = 0;
            while (m.find()) {
                m.appendReplacement(result, args[index++]);
            }
            m.appendTail(result);
        } else {
            // With no arguments the path is copied unchanged, placeholders included.
            result.append(originAPIPath);
        }

        return result.toString();
    }
}
