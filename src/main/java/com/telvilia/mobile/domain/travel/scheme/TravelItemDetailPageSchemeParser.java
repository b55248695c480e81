/*
 * Builds and launches the travel item detail page from a scheme URI. createIntentBuilder reads the
 * query parameters and returns null for any URI that fails its checks. Otherwise it puts the
 * dates, adult count and parsed children ages into a TravelCurrentValueVO and places that, with
 * tracking log info, into a TravelItemDetailPageRemoteIntentBuilder. openItemDetailPage starts
 * that builder on a Context, and isItemDetailUrl is a separate prefix test on raw URL strings. The
 * class holds no state.
 */
package com.telvilia.mobile.domain.travel.scheme;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelItemDetailPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * IDP (Item Detail Page)
 */
public class TravelItemDetailPageSchemeParser {

    /**
     * Splits on commas and drops empty pieces, so "3,,7," gives ["3","7"] and null or "" gives an
     * empty list. Pieces are not trimmed, so " 5" is kept with its space.
     */
    private List parseChildrenAges(final String childrenAges) {
        final List children = new ArrayList();

        if (StringUtil.isNotEmpty(childrenAges)) {
            final String[] childrenAgesArray = childrenAges.split(",");

            for (final String age : childrenAgesArray) {
                if (StringUtil.isNotEmpty(age)) {
                    children.add(age);
                }
            }
        }
        return children;
    }

    public TravelItemDetailPageRemoteIntentBuilder.IntentBuilder createIntentBuilder(final Uri schemeUri) {
        if (schemeUri == null || StringUtil.isEmpty(schemeUri.toString())) {
            return null;
        }

        final String productType = schemeUri.getQueryParameter("productType");
        final String productId = schemeUri.getQueryParameter("productId");
        final String idpUrl = schemeUri.getQueryParameter("idpUrl");
        final String idpPriceUrl = schemeUri.getQueryParameter("idpPriceUrl");
        final String reserveUrl = schemeUri.getQueryParameter("reserveUrl");
        final String vendorItemId = schemeUri.getQueryParameter("vendorItemId");
        final String itemId = schemeUri.getQueryParameter("itemId");
        // rateCategoryId is held as voucherId and blockId as promotionId. The builder receives
        // them back under rateCategoryId and blockId.
        final String voucherId = schemeUri.getQueryParameter("rateCategoryId");
        final String promotionId = schemeUri.getQueryParameter("blockId");

        final String checkIn = schemeUri.getQueryParameter("checkIn");
        final String checkOut = schemeUri.getQueryParameter("checkOut");
        final String numberOfAdults = schemeUri.getQueryParameter("numberOfAdults");

        // Without a productType, all eight of these parameters must be present. This check rejects
        // only null values, so empty strings still pass.
        if (TextUtils.isEmpty(productType)) {
            if (StringUtil.isAnyNull(new String[]{productId, idpUrl, idpPriceUrl, reserveUrl, vendorItemId, checkIn, checkOut, numberOfAdults})) {
                return null;
            }
        }

        // At least one of productType, rateCategoryId and blockId must be non-empty.
        if (TextUtils.isEmpty(productType) && TextUtils.isEmpty(voucherId) && TextUtils.isEmpty(promotionId)) {
            return null;
        }

        // The product type must also pass checkSupportedKnownType, and idpUrl must be non-empty,
        // or no builder is returned.
        if (!TravelProductType.checkSupportedKnownType(productType) || StringUtil.isEmpty(idpUrl)) {
            return null;
        }

        final String vendorItemPackageId = schemeUri.getQueryParameter("vendorItemPackageId");
        final String childrenAges = schemeUri.getQueryParameter("childrenAges");
        final String reservationId = schemeUri.getQueryParameter("reservationId");
        final String numberOfRooms = schemeUri.getQueryParameter("numberOfRooms");

        final TravelCurrentValueVO currentValueVO = new TravelCurrentValueVO();
        currentValueVO.setStartDate(checkIn);
        currentValueVO.setEndDate(checkOut);
        currentValueVO.setNumberOfAdults(numberOfAdults);
        currentValueVO.setChildrenAges(parseChildrenAges(childrenAges));

        TravelLogDataInfo travelLogDataInfo = new TravelLogDataInfo();
        String sourceType = schemeUri.getQueryParameter("sourceType");
        String subSourceType = schemeUri.getQueryParameter("subSourceType");
        String trAid = schemeUri.getQueryParameter("trAid");
        String trCid = schemeUri.getQueryParameter("trCid");
        String omsPageId = schemeUri.getQueryParameter("omsPageId");
        travelLogDataInfo.setSourceType(sourceType);
        travelLogDataInfo.setSubSourceType(subSourceType);
        travelLogDataInfo.setTrAid(trAid);
        travelLogDataInfo.setTrCid(trCid);
        travelLogDataInfo.setOmsPageId(omsPageId);

        // The room count keeps a floor of 1 through Math.max after parsing with a fallback of 1.
        // For example, "0" or "-2" become 1, while "3" stays 3.
        return TravelItemDetailPageRemoteIntentBuilder.createBuilder()
                .productType(productType)
                .productId(productId)
                .vendorItemPackageId(vendorItemPackageId)
                .vendorItemId(vendorItemId)
                .itemId(itemId)
                .rateCategoryId(voucherId)
                .blockId(promotionId)
                .idpUrl(idpUrl)
                .idpPriceUrl(idpPriceUrl)
                .reserveUrl(reserveUrl)
                .currentValue(currentValueVO)
                .reservationId(reservationId)
                .logDataInfo(travelLogDataInfo)
                .numberOfRooms(Math.max(NumberUtil.parseInt(numberOfRooms, 1), 1));
    }

    public boolean isItemDetailUrl(final String url) {
        // Plain, case-sensitive prefix test. A URL where page=itemDetail is not the first query
        // parameter does not match.
        return StringUtil.isNotEmpty(url) && url.startsWith("exampleshop://travel?page=itemDetail");
    }

    public void openItemDetailPage(final Context context, final Uri schemeUri) {
        // With no context the URI is not even parsed.
        if (context == null) {
            return;
        }

        // A null builder means createIntentBuilder rejected the URI, so nothing is started.
        ActivityIntentBuilder intentBuilder = createIntentBuilder(schemeUri);
        if (intentBuilder == null) {
            return;
        }

        intentBuilder.start(context);
    }
}
