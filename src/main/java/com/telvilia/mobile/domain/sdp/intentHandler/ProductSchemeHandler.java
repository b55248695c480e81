/*
 * Turns product deep links into a product-detail screen launch. parseParameters copies the query
 * values, ad tracking values and an optional mvp number into fields, falling back to the nested
 * wRef link for sourceType and shareChannel. buildIntentBuilder maps those fields onto an
 * SdpRemoteIntentBuilder, and launch or launchFromUri start it with the calling context's class
 * name as referrer. launch passes null, so it relies on fields set by an earlier parseParameters
 * call, while launchFromUri parses its own Uri first. No builder is produced without a pId.
 */
package com.telvilia.mobile.domain.sdp.intentHandler;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.advertising.common.util.AdUriExtensionsKt;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * url 스킴에 대한 핸들러
 */
public class ProductSchemeHandler extends SchemeAction {
    @Nullable
    private String productId;
    @Nullable
    private String vendorItemId;
    @Nullable
    private String itemId;
    @Nullable
    private String itemProductId;
    @Nullable
    private String categoryId;
    @Nullable
    private String query;
    @Nullable
    private String vendorItemPackageId;
    @Nullable
    private String vipId;
    @Nullable
    private String sourceType;
    @Nullable
    private String imageUrl;
    @Nullable
    private String title;
    @Nullable
    private String salePrice;
    @Nullable
    private String shareChannel;
    @Nullable
    private String promotionId;
    @Nullable
    private String pickType;
    private int imageWidth;
    private int imageHeight;
    private String navigationType;
    @Nullable
    private String searchId;
    @Nullable
    private String rank;

    @Nullable
    private String adTrackingId;
    @Nullable
    private String adCreativeId;
    @Nullable
    private String adCampaignId;
    @Nullable
    private String adExtraParam;

    /**
     * Stays -1 unless an sdpMvp value parses as an integer.
     */
    private int mvp = -1;

    /**
     * Reads sourceType and shareChannel from the wRef link only for fields still empty after the
     * outer query was read, so a value on the outer link wins. For example, an outer link without
     * sourceType and a wRef of x?sourceType=search gives sourceType search. Any parse failure is
     * ignored.
     */
    private void parseReferrerParams(@Nullable String str) {
        if (StringUtil.isEmpty(str))
            return;
        try {
            Uri uri = Uri.parse(str);
            if(StringUtil.isEmpty(this.sourceType)) {
                sourceType = StringUtil.nullToEmpty(uri.getQueryParameter("sourceType"));
            }
            if(StringUtil.isEmpty(this.shareChannel)) {
                shareChannel = StringUtil.nullToEmpty(uri.getQueryParameter("shareChannel"));
            }
        } catch (Exception exception) {}
    }


    @Override
    protected void parseParameters(@NonNull final Uri uri) {
        // Unlike the other text values, pId, sdpImageUrl and salePrice stay null when absent. An
        // empty pId later makes buildIntentBuilder return null.
        productId = uri.getQueryParameter("pId");
        vendorItemId = StringUtil.nullToEmpty(uri.getQueryParameter("vendorItemId"));
        itemId = StringUtil.nullToEmpty(uri.getQueryParameter("itemId"));
        itemProductId = StringUtil.nullToEmpty(uri.getQueryParameter("itemProductId"));
        categoryId = StringUtil.nullToEmpty(uri.getQueryParameter("category_id"));
        query = StringUtil.nullToEmpty(uri.getQueryParameter("q"));
        vendorItemPackageId = StringUtil.nullToEmpty(uri.getQueryParameter("vendorItemPackageId"));
        vipId = StringUtil.nullToEmpty(uri.getQueryParameter("vipId"));
        sourceType = StringUtil.nullToEmpty(uri.getQueryParameter("sourceType"));
        shareChannel = StringUtil.nullToEmpty(uri.getQueryParameter("shareChannel"));
        imageUrl = uri.getQueryParameter("sdpImageUrl");
        title = StringUtil.nullToEmpty(uri.getQueryParameter("title"));
        salePrice = uri.getQueryParameter("salePrice");
        promotionId = StringUtil.nullToEmpty(uri.getQueryParameter("promotionId"));
        pickType = StringUtil.nullToEmpty(uri.getQueryParameter("pickType"));
        // Missing or unparsable width and height fall back to 0.
        imageWidth = NumberUtil.toInt(uri.getQueryParameter("width"), 0);
        imageHeight = NumberUtil.toInt(uri.getQueryParameter("height"), 0);
        navigationType = StringUtil.nullToEmpty(uri.getQueryParameter("sdpNavigationType"));
        searchId = StringUtil.nullToEmpty(uri.getQueryParameter("searchId"));
        rank = StringUtil.nullToEmpty(uri.getQueryParameter("rank"));
        adTrackingId = StringUtil.nullToEmpty(AdUriExtensionsKt.getClickEventId(uri));
        adCreativeId = StringUtil.nullToEmpty(AdUriExtensionsKt.getKorePlacement(uri));
        adCampaignId = StringUtil.nullToEmpty(AdUriExtensionsKt.getKoreSubPlacement(uri));
        adExtraParam = StringUtil.nullToEmpty(AdUriExtensionsKt.getTemplateId(uri));

        // Parsing of mvp and of the referrer share one try block. A non-numeric sdpMvp such as abc
        // therefore throws before wRef is read, leaving mvp and the referrer fallback untouched.
        try {
            final String mvpStr = uri.getQueryParameter("sdpMvp");
            if (StringUtil.isNotEmpty(mvpStr)) {
                mvp = Integer.parseInt(mvpStr);
            }
            String wRef = uri.getQueryParameter(TrackingKey.WREF.getParamName());
            parseReferrerParams(wRef);
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    protected void launch(@Nullable final Context context) {
        // Passing null skips parsing and builds from the fields already set. A missing pId or a
        // null context ends the launch without starting anything.
        SdpRemoteIntentBuilder.IntentBuilder builder = buildIntentBuilder(null);
        if (builder == null || context == null) {
            return;
        }
        builder.referrer(context.getClass().getSimpleName()).start(context);
    }

    @Nullable
    public final SdpRemoteIntentBuilder.IntentBuilder buildIntentBuilder(@Nullable Uri uri) {
        if (uri != null) {
            this.parseParameters(uri);
        }

        if (StringUtil.isEmpty(productId)) {
            return null;
        }

       // Every builder made here has status checking turned off and the web-schema flag set.
       SdpRemoteIntentBuilder.IntentBuilder builder = SdpRemoteIntentBuilder.fromProductId(productId)
                .searchKeyword(query)
                .categoryId(categoryId)
                .vendorItemId(vendorItemId)
                .itemProductId(itemProductId)
                .itemId(itemId)
                .vipId(vipId)
                .vendorItemPackageId(vendorItemPackageId)
                .sourceType(sourceType)
                .shareChannel(shareChannel)
                .mvp(mvp)
                .setCheckStatus(false)
                .promotionId(promotionId)
                .pickType(pickType)
                .searchId(searchId)
                .rank(rank)
                .navigationType(navigationType)
                .clickEventId(adTrackingId)
                .korePlacement(adCreativeId)
                .koreSubPlacement(adCampaignId)
                .templateId(adExtraParam)
                .setWebSchema(true);

        // Thumbnail, product name and sale price are attached only when an image url is present,
        // so a title without sdpImageUrl is not passed on.
        if (StringUtil.isNotEmpty(imageUrl)) {
            final ImageVO imageVO = new ImageVO();
            imageVO.setUrl(imageUrl);
            imageVO.setWidth(imageWidth);
            imageVO.setHeight(imageHeight);
            builder.thumbnail(imageVO);
            builder.productName(title);
            builder.salePriceText(salePrice);
        }
        return builder;
    }

    /**
     * @param context Context
     * @param uri Uri
     */
    @Deprecated
    public void launchFromUri(@Nullable Context context, @Nullable Uri uri) {
        // Parses the given uri, overwriting fields from any earlier parse, then starts the screen;
        // any exception while building or starting is swallowed.
        if (context == null || uri == null) {
            return;
        }

        try {
            SdpRemoteIntentBuilder.IntentBuilder builder = buildIntentBuilder(uri);
            if (builder == null) {
                return;
            }
            builder.referrer(context.getClass().getSimpleName()).start(context);
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public boolean isValid(@NonNull final Uri uri) {
        // Every link is accepted here. A link without pId is filtered out later, when
        // buildIntentBuilder returns null.
        return true;
    }
}
