/*
 * Builds ShareVO objects for sharing a travel deal, either from a product detail item plus a page
 * URL builder, or from wish data carrying ready-made links. Both paths set the content type to
 * DEAL and an empty share text. In wish data, a relative image path is turned into a full address
 * by prefixing the low-quality CDN base.
 */
package com.telvilia.mobile.domain.travel.util;

import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.share.common.url.SharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.common.model.dto.TravelLinkShareVO;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelShareBuilder {

    /**
     * 상품 상세 정보로 공유 정보를 생성
     *
     * @param item 상품 상세 정보
     * @param builder builder
     * @return 공유 정보
     */
    public static ShareVO buildDealShare(CoupangDetailVO item, SharePageUrlParamsBuilder builder) {
        final ShareVO shareVO = new ShareVO();
        shareVO.setContentType(ShareVO.ContentType.DEAL);
        shareVO.setContentId(item.getCoupangSrl());
        shareVO.setText(emptyText(item.getProductTitle()));

        // The builder receives the item's serial before getUrl is read, so the URL reflects this
        // item. The builder itself is changed and keeps that value after the call.
        builder.setCoupangSrl(item.getCoupangSrl());
        shareVO.setUrl(builder.getUrl());

        shareVO.setThumbnail(item.getProductImage());
        shareVO.setTitle(item.getProductTitle());
        shareVO.setDescription(StringUtil.getOrDefault(item.getDescMsg(), ""));
        shareVO.setParam("coupangSrl=" + item.getCoupangSrl());
        shareVO.setScheme("shopapp://detail?coupangSrl=" + item.getCoupangSrl());
        shareVO.setWebUrl("https://www.shop.example/np/products/" + item.getCoupangSrl());
        return shareVO;
    }

    /**
     * 찜하기 시에 필요한 공유 정보를 생성한다.
     *
     * @param shareWishData sharedWishData
     * @return 공유 정보
     */
    public static ShareVO buildWishShare(ShareWishData shareWishData) {
        final ShareVO shareVO = new ShareVO();
        final String vipid = shareWishData.getVendorItemPackageId();
        final String productName = shareWishData.getProductName();

        shareVO.setContentType(ShareVO.ContentType.DEAL);
        shareVO.setContentId(vipid);
        shareVO.setText(emptyText(productName));

        // The wish image goes through resolveThumbnail, while the detail path uses the product
        // image exactly as given.
        shareVO.setThumbnail(resolveThumbnail(shareWishData.getImageUrl()));

        shareVO.setTitle(productName);

        shareVO.setParam("coupangSrl=" + vipid);
        shareVO.setDescription("");

        // Without a share link, the URL, scheme and web URL stay unset on the returned object.
        TravelLinkShareVO linkShareVO = shareWishData.getShareLink();
        if (linkShareVO != null) {
            shareVO.setUrl(linkShareVO.getMobileWebLink());
            shareVO.setScheme(linkShareVO.getSchemeLink());
            shareVO.setWebUrl(linkShareVO.getWebLink());
        }

        return shareVO;
    }

    private static String resolveThumbnail(String imageUrl) {
        if (StringUtil.isEmpty(imageUrl)) {
            return "";
        }

        // Any value starting with "http", including "https", is kept as is; otherwise the CDN
        // prefix from NetworkSharedPref is prepended. An empty value gives "" rather than a bare
        // prefix.
        if (imageUrl.startsWith("http")) {
            return imageUrl;
        }
        return NetworkSharedPref.getLowQualityCdnUri() + imageUrl;
    }

    // 공유 텍스트는 항상 비워서 사용함
    private static String emptyText(String suffix) {
        return "";
    }

}
