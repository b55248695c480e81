/*
 * Builds the URL that creates a direct-order checkout from fields inherited from
 * CheckOutUrlParamsBuilder. It first picks a base URL from checkoutUrl and adds "?" or "&"
 * depending on whether a query is already present. It then adds the fixed direct-order flags,
 * appver unless the URL already has one, the optional package and pre-order values, and campaign
 * data. After that it adds the paired, encoded, extra, optional and tracking parameters, in that
 * order. The finished URL is URL-encoded as a whole, and null is returned if encoding fails.
 */
package com.telvilia.mobile.domain.checkout.common.url;

import android.net.Uri;

import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.AppInfoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class EGiftCheckOutUrlParamsBuilder extends CheckOutUrlParamsBuilder {
    @Override
    protected String buildUrl() {

        final StringBuilder createBuilder = new StringBuilder();

        // Three cases: empty gives the checkout host plus the default path, an absolute URL is
        // used as it is, and anything else is treated as a path. For example, "/m/x.pang" becomes
        // host + "/m/x.pang".
        if (StringUtil.isEmpty(checkoutUrl)) {
            createBuilder.append(network.getHostProvider().getCheckoutHost()).append("/m/createCheckout.pang");
        } else if (checkoutUrl.startsWith("http")) {//유효한 URL Schema()
            createBuilder.append(checkoutUrl);
        } else {//URL Path
            createBuilder.append(network.getHostProvider().getCheckoutHost()).append(checkoutUrl);
        }

        //CreateCheckout 관련 추가 Parameter
        boolean qExists = false;
        try {
            // If parsing fails, the error is logged and qExists stays false, so "?" is appended.
            qExists = CollectionUtil.isNotEmpty(Uri.parse(createBuilder.toString()).getQueryParameterNames());
        } catch (Exception e) {
            L.error(context, e.getMessage(), e);
        }
        // For example, "host/m/createCheckout.pang" gets "?", while "host/...?a=1" gets "&".
        if (qExists) {
            createBuilder.append("&");
        } else {
            createBuilder.append("?");
        }
        boolean existAppVer = false;
        try {
            // The builder now ends in "?" or "&" with no new parameter after it, so this only
            // finds an appver already present in checkoutUrl, and that one is kept rather than
            // duplicated.
            existAppVer = StringUtil.isNotEmpty(Uri.parse(createBuilder.toString()).getQueryParameter("appver"));
        } catch (Exception e) {
            L.error(context, e.getMessage(), e);
        }
        if (existAppVer) {
            createBuilder.append("isDirectOrder=Y&type=direct");
        } else {
            createBuilder.append("isDirectOrder=Y&type=direct&appver=").append(AppInfoUtil.getVersionName(context));
        }

        if (StringUtil.isNotEmpty(vendorItemPackageId)) {
            createBuilder.append("&vendorItemPackageId=").append(vendorItemPackageId);
        }

        // 미리주문
        if (StringUtil.isNotEmpty(preOrder)) {
            createBuilder.append("&preOrder=").append(preOrder);
        }

        //Campaign 정보 추가파라메터
        try {
            // No "&" is added before the campaign string. When encoding is not skipped, its own
            // "&" and "=" become "%26" and "%3D". If encoding fails, the campaign data is left out
            // and the error is logged.
            createBuilder.append(skipCampaignEncoding ? CampaignLogHelper.getCampaignParams() : URLEncoder.encode(CampaignLogHelper.getCampaignParams(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            L.error(context, e.getMessage(), e);
        }

        // The order of these calls fixes the order of the parameters in the resulting URL.
        UrlParamsHandler.appendPairedParams(createBuilder, pairedParamKeys, pairedParamValues);

        try {
            UrlParamsHandler.appendEncodedParams(createBuilder, encodedParams);
        } catch (UnsupportedEncodingException e) {
            L.error(context, e.getMessage(), e);
        }

        UrlParamsHandler.appendExtraParams(createBuilder, extraParams);

        UrlParamsHandler.appendOptionalParams(createBuilder, optionalParams);

        if (CollectionUtil.isNotEmptyMap(trackingParams)) {

            for (final Map.Entry<TrackingKey, String> trackingMap : trackingParams.entrySet()) {

                if (trackingMap == null) continue;

                // Each value is inserted without encoding here, and a null value is formatted as
                // the text "null".
                createBuilder.append(String.format("&%s=%s", trackingMap.getKey().getParamName(), trackingMap.getValue()));
            }
        }

        // The whole URL is returned encoded
        try {
            // The caller receives the whole URL in encoded form, for example beginning
            // "https%3A%2F%2F", not a URL that can be opened directly.
            return URLEncoder.encode(createBuilder.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            L.error(context, e.getMessage(), e);
        }

        return null;
    }

}
