package com.telvilia.mobile.domain.sdp.common.util;

import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.sdp.common.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.common.url.ProductSharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.sdp.common.url.SharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.seller.common.model.dto.SellerLinkShareVO;
import com.telvilia.mobile.domain.seller.common.module.SellerModule;
import com.telvilia.mobile.domain.travel.common.model.dto.TravelLinkShareVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareVOBuilder {
    /**
     * Holds the factory behind ModuleLazy and reads it through get() each time a URL builder is
     * needed.
     */
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactoryLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);

    /**
     * The coupangSrl serves as content id, share-page query value, param, scheme query and web URL
     * path, so every link points at the same deal.
     */
    public ShareVO createDealShare(CoupangDetailVO con) {
        ShareVO share = new ShareVO();
        share.setContentType(ShareVO.ContentType.DEAL);
        share.setContentId(con.getCoupangSrl());
        share.setText(getShareMessage(con.getProductTitle()));
        SharePageUrlParamsBuilder builder = urlParamsBuilderFactoryLazy.get().createBuilder(SharePageUrlParamsBuilder.class);
        builder.setCoupangSrl(con.getCoupangSrl());
        share.setUrl(builder.toUrl());
        // The product image is set as given, while the other methods pass images through
        // toAbsoluteUrl.
        share.setThumbnail(con.getProductImage());
        share.setTitle(con.getProductTitle());
        share.setDescription(StringUtil.defaultString(con.getDescMsg(), ""));
        share.setParam("coupangSrl=" + con.getCoupangSrl());
        share.setScheme("shopapp://detail?coupangSrl=" + con.getCoupangSrl());
        share.setWebUrl("https://www.shop.example/np/products/" + con.getCoupangSrl());
        return share;
    }

    /**
     * Takes the first image of the vendor item when there is one. The name comes from productName
     * and falls back to vendorItemName, both for the message text and for the title.
     */
    public ShareVO createProductShare(VendorItemVO vendorItem, String searchKeyword, String itemProductId, String searchId, String vipId) {
        ImageVO imageVO = null;
        // imageVO stays null when the list is empty or its first entry is null, and then neither
        // thumbnail is set.
        if (CollectionUtil.isNotEmpty(vendorItem.getImageList()) && vendorItem.getImageList().get(0) != null) {
            imageVO = vendorItem.getImageList().get(0);
        }

        ShareVO share = new ShareVO();
        share.setContentType(ShareVO.ContentType.PRODUCT);
        share.setContentId(String.valueOf(vendorItem.getProductId()));
        share.setText(getShareMessage(StringUtil.isNotEmpty(vendorItem.getProductName()) ? vendorItem.getProductName() : vendorItem.getVendorItemName()));
        ProductSharePageUrlParamsBuilder builder = urlParamsBuilderFactoryLazy.get().createBuilder(ProductSharePageUrlParamsBuilder.class);
        builder.setProductId(String.valueOf(vendorItem.getProductId()));
        builder.setItemId(vendorItem.getItemId());

        // The vendor item id is left out of the URL when it is empty or equal to the INVALID_VID
        // marker. The same check guards the param map below.
        if (StringUtil.isNotEmpty(vendorItem.getVendorItemId()) && !"INVALID_VID".equals(vendorItem.getVendorItemId())) {
            builder.setVendorItemId(vendorItem.getVendorItemId());
        }

        builder.setVendorItemPackageId(vipId);

        String shareUrl = builder.toUrl();
        share.setUrl(shareUrl);
        if (imageVO != null) {
            share.setThumbnail(toAbsoluteUrl(imageVO.getUrl()));
            // The kakao thumbnail prefers shareUrl, then thumbnailUrl, then url. If all three are
            // empty, it is set to the empty string that toAbsoluteUrl returns.
            if (StringUtil.isNotEmpty(imageVO.getShareUrl())) {
                share.setKakaoThumbnail(toAbsoluteUrl(imageVO.getShareUrl()));
            } else if (StringUtil.isNotEmpty(imageVO.getThumbnailUrl())) {
                share.setKakaoThumbnail(toAbsoluteUrl(imageVO.getThumbnailUrl()));
            } else if (StringUtil.isNotEmpty(imageVO.getUrl())) {
                share.setKakaoThumbnail(toAbsoluteUrl(imageVO.getUrl()));
            } else {
                share.setKakaoThumbnail(toAbsoluteUrl(""));
            }
        }

        share.setTitle(StringUtil.isNotEmpty(vendorItem.getProductName()) ? vendorItem.getProductName() : vendorItem.getVendorItemName());
        share.setDescription("");

        // HashMap iteration order is not fixed, so the order of parameters in the param and scheme
        // strings is not defined. Entries with null values, such as a missing vipId, are dropped
        // by buildQueryString.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("sourceType", "share");
        queryMap.put("pId", vendorItem.getProductId());
        queryMap.put("itemId", vendorItem.getItemId());
        queryMap.put("vipId", vipId);

        if (StringUtil.isNotEmpty(vendorItem.getVendorItemId()) && !"INVALID_VID".equals(vendorItem.getVendorItemId())) {
            queryMap.put("vendorItemId", vendorItem.getVendorItemId());
        }

        // One string serves as both the param and the scheme query, and the web URL reuses the
        // share page URL built above.
        String params = buildQueryString(queryMap);
        share.setParam(params);
        share.setScheme("shopapp://product?" + params);
        share.setWebUrl(shareUrl);
        share.setSearchKeyword(searchKeyword);
        share.setItemProductId(itemProductId);
        share.setSearchId(searchId);

        return share;
    }

    /**
     * Works like createProductShare, but title, productId and itemId come from the caller, and
     * images and the vendor item id come from the SdpVendorItemVO. It also passes the chosen kakao
     * thumbnail inside the scheme as sdpImageUrl.
     */
    public ShareVO createSdpProductShare(SdpVendorItemVO sdpVendorItemVO, String title, String searchKeyword, String productId, String itemId, String searchId, String vipId) {
        SdpImageVO image = null;
        if (CollectionUtil.isNotEmpty(sdpVendorItemVO.getImages()) && sdpVendorItemVO.getImages().get(0) != null) {
            image = sdpVendorItemVO.getImages().get(0);
        }

        ShareVO share = new ShareVO();
        share.setContentType(ShareVO.ContentType.PRODUCT);
        share.setContentId(productId);
        share.setText(getShareMessage(title));
        ProductSharePageUrlParamsBuilder builder = urlParamsBuilderFactoryLazy.get().createBuilder(ProductSharePageUrlParamsBuilder.class);
        builder.setProductId(productId);
        builder.setItemId(itemId);

        // The vendor item id is numeric here, and only positive values are added, so zero or less
        // means none.
        if (sdpVendorItemVO.getVendorItemId() > 0) {
            builder.setVendorItemId(String.valueOf(sdpVendorItemVO.getVendorItemId()));
        }

        builder.setVendorItemPackageId(vipId);

        String shareUrl = builder.toUrl();
        share.setUrl(shareUrl);
        if (image != null) {
            // Both thumbnails come from the thumbnail path. The kakao one falls back to the detail
            // image when that path is empty.
            share.setThumbnail(toAbsoluteUrl(image.getThumbnail()));
            if (StringUtil.isNotEmpty(image.getThumbnail())) {
                share.setKakaoThumbnail(toAbsoluteUrl(image.getThumbnail()));
            } else if (StringUtil.isNotEmpty(image.getDetail())) {
                share.setKakaoThumbnail(toAbsoluteUrl(image.getDetail()));
            } else {
                share.setKakaoThumbnail(toAbsoluteUrl(""));
            }
        }
        share.setTitle(title);
        share.setDescription("");

        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("sourceType", "share");
        queryMap.put("pId", productId);
        queryMap.put("itemId", itemId);
        queryMap.put("vipId", vipId);
        // This value is read back from the kakao thumbnail set above, so this put must stay after
        // the image block. It is URL-encoded because it is itself a URL placed inside a query.
        queryMap.put("sdpImageUrl", UrlUtil.encode(share.getKakaoThumbnail()));

        if (sdpVendorItemVO.getVendorItemId() > 0) {
            queryMap.put("vendorItemId", String.valueOf(sdpVendorItemVO.getVendorItemId()));
        }

        String params = buildQueryString(queryMap);
        share.setParam(params);
        share.setScheme("shopapp://product?" + params);
        share.setWebUrl(shareUrl);
        share.setSearchKeyword(searchKeyword);
        // The item product id is set to the productId argument; the itemId argument only goes into
        // the URL and the param map.
        share.setItemProductId(productId);
        share.setSearchId(searchId);
        return share;
    }

    /**
     * All links come ready-made from travelLinkShareVO, and only the thumbnail passes through
     * toAbsoluteUrl. The share is typed as DEAL, and its param reuses the coupangSrl key with the
     * product id.
     */
    public ShareVO createTravelShare(String productId, String productTitle, String thumbnailUrl, TravelLinkShareVO travelLinkShareVO) {
        ShareVO shareVO = new ShareVO();
        shareVO.setContentType(ShareVO.ContentType.DEAL);
        shareVO.setContentId(productId);
        shareVO.setText(getShareMessage(productTitle));
        shareVO.setUrl(travelLinkShareVO.getMobileWebLink());
        shareVO.setThumbnail(toAbsoluteUrl(thumbnailUrl));
        shareVO.setTitle(productTitle);
        shareVO.setParam("coupangSrl=" + productId);
        shareVO.setDescription("");
        shareVO.setScheme(travelLinkShareVO.getSchemeLink());
        shareVO.setWebUrl(travelLinkShareVO.getWebLink());
        return shareVO;
    }

    /**
     * Joins entries as key=value, skipping any entry whose key or value is null. The length check
     * puts & only before the second and later kept entries, for example {sourceType=share, pId=12}
     * gives sourceType=share&pId=12 in map iteration order. Values are appended without encoding.
     */
    private String buildQueryString(Map<String, String> queryMap) {
        StringBuilder params = new StringBuilder("");
        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                if (params.length() > 0) {
                    params.append("&");
                }
                params.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        return params.toString();
    }

    /**
     * Puts the localized share message from the application context module on the first line and
     * the item name on the next.
     */
    private String getShareMessage(String sharingItem) {
        return ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(R.string.msg_sns_message_02) + "\n" + sharingItem;
    }

    // Relative image paths are prefixed with the image host; absolute URLs pass through.
    private String toAbsoluteUrl(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }

        if (path.startsWith("http")) {
            return path;
        }

        return NetworkSharedPref.getImageHost() + path;
    }

    /**
     * Seller shares take all links from sellerLinkShareVO and use the same image for both
     * thumbnails.
     */
    public ShareVO createSellerShare(SellerLinkShareVO sellerLinkShareVO) {
        ShareVO shareVO = new ShareVO();
        shareVO.setContentId(sellerLinkShareVO.getVendorId());
        shareVO.setContentType(ShareVO.ContentType.SELLER_STORE);
        shareVO.setText(getSellerShareMessage(sellerLinkShareVO.getVendorName()));
        shareVO.setTitle(sellerLinkShareVO.getVendorName());
        shareVO.setDescription("");
        shareVO.setThumbnail(toAbsoluteUrl(sellerLinkShareVO.getImageUrl()));
        shareVO.setKakaoThumbnail(toAbsoluteUrl(sellerLinkShareVO.getImageUrl()));
        shareVO.setParam(buildSellerParam(sellerLinkShareVO));
        shareVO.setUrl(sellerLinkShareVO.getMobileWebLink());
        shareVO.setScheme(sellerLinkShareVO.getSchemeLink());
        shareVO.setWebUrl(sellerLinkShareVO.getWebLink());
        return shareVO;
    }

    /**
     * Builds three lines: the common share message, the vendor name, and the seller module's share
     * text.
     */
    private String getSellerShareMessage(String title) {
        return ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(R.string.msg_sns_message_02) + "\n" + title + "\n" + ModuleManager.get(SellerModule.SELLER_COMMON_STRING).getSellerShareText();
    }

    /**
     * Example: vendor id 7 and outbound shipping place id 9 give vId=7&ocId=9.
     */
    private String buildSellerParam(SellerLinkShareVO sellerLinkShareVO) {
        return "vId=" + sellerLinkShareVO.getVendorId() + "&ocId=" + sellerLinkShareVO.getOutboundShippingPlaceId();
    }
}
