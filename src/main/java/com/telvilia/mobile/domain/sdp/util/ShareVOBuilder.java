/*
 * Assembles a product ShareVO from the vendor item, identifiers, title and an optional marketing
 * link. buildShareVO sets the text, the URL and the thumbnails. It then builds a single query
 * string of deep-link parameters, used both as the param field and after the app scheme prefix.
 * The share URL is the marketing link when one is given, otherwise a URL from a
 * ProductSharePageUrlParamsBuilder; the web URL gets the same value.
 */
package com.telvilia.mobile.domain.sdp.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.MessageDescriptionVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareVOBuilder {
    /**
     * get() is called on each buildShareVO call to create a fresh params builder.
     */
    @NonNull
    private final ModuleLazy<UrlParamsBuilderProvider> urlParamsProviderLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_PROVIDER);

    /**
     * http로 시작하지 않는 경로 앞에 base url을 붙인다.
     */
    private String toAbsoluteUrl(String urlOrPath) {
        // Empty or null input yields an empty string rather than the bare CDN base.
        if (StringUtil.isEmpty(urlOrPath)) {
            return "";
        }

        // Any value starting with http, including https, is kept as is; a path such as /img/a.jpg
        // gets the low quality CDN base prepended.
        if (urlOrPath.startsWith("http")) {
            return urlOrPath;
        }

        return NetworkSharedPref.getLowQualityCdnUri() + urlOrPath;
    }

    /**
     * Pairs with a null key or value are skipped, so a null vipId drops the vipId pair entirely.
     * Values are appended as given, without encoding. HashMap iteration decides the pair order, so
     * it is not fixed.
     */
    private String buildQueryString(@NonNull Map<String, String> param) {
        StringBuilder buf = new StringBuilder("");
        for (Map.Entry<String, String> entry : param.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) {
                if (buf.length() > 0) {
                    buf.append("&");
                }
                buf.append(key);
                buf.append("=");
                buf.append(value);
            }
        }
        return buf.toString();
    }

    /**
     * Puts the common share text on the first line and the product title on the next; a null title
     * is concatenated as the text null.
     */
    private String prependShareText(String inputText) {
        return ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(R.string.common_share_text)
                + "\n"
                + inputText;
    }

    public ShareVO buildShareVO(@NonNull final SdpVendorItemVO sdpVendorItemVO, @Nullable String productTitle,
                                @Nullable final String searchWord, @NonNull final String productId,
                                @NonNull final String itemId, @Nullable final String searchId,
                                @Nullable final String vipId, @Nullable String marketingLink,
                                @Nullable MessageDescriptionVO noticeMessage){
        SdpImageVO sdpImageVO = null;
        // Only the first image is used, and it is cast to SdpImageVO, so that element must be of
        // that type.
        if (CollectionUtil.isNotEmpty(sdpVendorItemVO.getImages()) && sdpVendorItemVO.getImages().get(0) != null) {
            sdpImageVO = (SdpImageVO) sdpVendorItemVO.getImages().get(0);
        }

        ShareVO shareVO = new ShareVO();
        shareVO.setContentType(ShareVO.ContentType.PRODUCT);
        shareVO.setContentId(productId);

        shareVO.setText(prependShareText(productTitle));

        shareVO.setMarketingLink(marketingLink);
        shareVO.setNoticeMessage(noticeMessage);

        final ProductSharePageUrlParamsBuilder urlParamsBuilder = urlParamsProviderLazy.get().create(ProductSharePageUrlParamsBuilder.class);
        urlParamsBuilder.setProductId(productId);
        urlParamsBuilder.setItemId(itemId);
        // The vendor item id is added only when it is positive; zero or negative leaves it out of
        // both the URL and the deep-link params.
        if (sdpVendorItemVO.getVendorItemId() > 0) {
            urlParamsBuilder.setVendorItemId(String.valueOf(sdpVendorItemVO.getVendorItemId()));
        }
        urlParamsBuilder.setVipId(vipId);

        String generatedUrl = urlParamsBuilder.build();

        // 마케팅 링크가 있으면 그대로 사용한다.
        final String shareUrl = StringUtil.isNotEmpty(marketingLink) ? marketingLink : generatedUrl;
        shareVO.setUrl(shareUrl);

        // Without an image, neither thumbnail is set. The second thumbnail falls back from the
        // thumbnail to the detail image, and then to an empty string.
        if (sdpImageVO != null) {
            shareVO.setThumbnail(toAbsoluteUrl(sdpImageVO.getThumbnail()));

            if (StringUtil.isNotEmpty(sdpImageVO.getThumbnail())) {
                shareVO.setKakaoThumbnail(toAbsoluteUrl(sdpImageVO.getThumbnail()));
            } else if (StringUtil.isNotEmpty(sdpImageVO.getDetail())) {
                shareVO.setKakaoThumbnail(toAbsoluteUrl(sdpImageVO.getDetail()));
            } else {
                shareVO.setKakaoThumbnail(toAbsoluteUrl(""));
            }
        }
        shareVO.setTitle(productTitle);
        shareVO.setDescription("");

        final Map<String, String> deepLinkParams = new HashMap<>();
        deepLinkParams.put("sourceType", "share");
        deepLinkParams.put("pId", productId);
        deepLinkParams.put("itemId", itemId);
        deepLinkParams.put("vipId", vipId);
        // Encoded here because buildQueryString appends values unescaped.
        deepLinkParams.put("sdpImageUrl", UrlUtil.encode(shareVO.getKakaoThumbnail()));

        if (sdpVendorItemVO.getVendorItemId() > 0) {
            deepLinkParams.put("vendorItemId", String.valueOf(sdpVendorItemVO.getVendorItemId()));
        }
        String paramStr = buildQueryString(deepLinkParams);
        shareVO.setParam(paramStr);

        // Uses the same query string as the param field, so both carry identical pairs.
        shareVO.setScheme("coupang://product?" + paramStr);

        shareVO.setWebUrl(shareUrl);

        shareVO.setSearchKeyword(searchWord);
        shareVO.setItemProductId(productId);
        shareVO.setSearchId(searchId);
        return shareVO;
    }
}
