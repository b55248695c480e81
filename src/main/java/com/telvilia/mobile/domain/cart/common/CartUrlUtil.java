/*
 * Builds cart URL strings in three ways. One joins the server base URL, a path and query pairs.
 * One picks the cart page URL by whether it is the subscription cart. One turns a template into an
 * API URL, filling its brace placeholders in order from the arguments.
 */
package com.telvilia.mobile.domain.cart.common;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.device.AppInfoUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CartUrlUtil {
    @Deprecated
    @NonNull
    public static String buildUrl(@NonNull CoupangNetwork coupangNetwork, @NonNull String url, @Nullable Pair[] args) {
        StringBuilder urlBuffer = new StringBuilder();
        urlBuffer.append(coupangNetwork.getServerConfig().getBaseUrl());
        urlBuffer.append(url);

        // Stays null until the first pair, so the first pair gets '?' and later ones '&'. E.g.
        // pairs (a,1),(b,2) give base+url+"?a=1&b=2", and null or empty args add nothing. Keys and
        // values are appended as objects, without encoding.
        StringBuilder argsBuffer = null;

        if (args != null && args.length > 0) {
            for (Pair pair : args) {
                if (argsBuffer == null) {
                    argsBuffer = new StringBuilder();
                    argsBuffer.append("?");
                } else {
                    argsBuffer.append("&");
                }

                argsBuffer.append(pair.first);
                argsBuffer.append("=");
                argsBuffer.append(pair.second);
            }
        }

        if (argsBuffer != null) {
            urlBuffer.append(argsBuffer.toString());
        }

        return urlBuffer.toString();
    }

    @NonNull
    public static String buildCartUrl(@NonNull CoupangNetwork coupangNetwork, @NonNull Context context, boolean isSubscribe) {
        StringBuilder urlBuffer = new StringBuilder();

        if (isSubscribe) {
            urlBuffer.append("https://cart.shop.example");
            urlBuffer.append("/m/subscribe-cart");
        }

        final String appVer = "?appver=" + AppInfoUtil.getVersionName(context);
        final String campaign = CampaignLogHelper.getCampaignParams();
        urlBuffer.append(appVer).append(campaign);

        final CartUrlParamsBuilder urlParamsBuilder =
                ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(CartUrlParamsBuilder.class);

        // With isSubscribe, returns the fixed subscription-cart address followed by appver and the
        // campaign parameters. Otherwise the result comes only from the cart params builder that
        // the module manager creates.
        return isSubscribe ? urlBuffer.toString() : urlParamsBuilder.build();
    }

    /**
     * API URL 생성
     */
    @NonNull
    public static String resolveUrlTemplate(@NonNull CoupangNetwork coupangNetwork, @Nullable String url, @NonNull String... args) {
        if (url == null) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();

        // Relative templates get the server base URL in front; anything starting with "http" is
        // used as it is.
        if (!url.startsWith("http")) {
            buffer.append(coupangNetwork.getServerConfig().getBaseUrl());
        }

        if (args.length > 0) {
            // Each {name} token made of letters, digits or colons is replaced in turn by the next
            // argument. E.g. "/carts/{cartId}/items/{itemId}" with "7","9" becomes
            // base+"/carts/7/items/9". With no arguments the template is copied with its tokens
            // left in.
            Pattern pattern = Pattern.compile("(\\{[a-zA-Z0-9:]+\\})");
            Matcher matcher = pattern.matcher(url);
            int index = 0;
            while (matcher.find()) {
                matcher.appendReplacement(buffer, args[index]);
                index++;
            }
            matcher.appendTail(buffer);
        } else {
            buffer.append(url);
        }

        return buffer.toString();
    }
}
