/*
 * Decides whether a category or section belongs to a travel screen and, if so, opens it and
 * returns true; false tells the caller to handle it elsewhere. handleTravelCategory only
 * recognises the travel home gateway. handleTravelSection checks the air-ticket web view, then the
 * list page, then the gateway, and takes the first match. The list page is opened from a lookup
 * callback, so it can appear after openListPage has already returned true.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import android.content.Context;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLookUpResultVO;
import com.telvilia.mobile.domain.travel.common.util.TravelCategoryAndSectionHandler;
import com.telvilia.mobile.domain.travel.common.util.TravelListPageLookUpCallback;
import com.telvilia.mobile.domain.travel.deeplink.TravelListPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.dto.legacy.data.TravelAirTicketSectionInfoData;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelAirTicketWebViewRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelGatewayPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelListPageLookUpUtil;
import com.telvilia.mobile.domain.travel.util.TravelPageSchemeParserUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public class TravelCommonIntentHandler {
    public static boolean handleTravelCategory(
        Context context,
        CategoryVO category,
        String eventCategory) {
        if (TravelCategoryAndSectionHandler.isTravelHomeGateway(category)) {
            openGatewayPage(context, category, eventCategory);
            return true;
        }

        return false;
    }

    public static boolean handleTravelSection(Context context, CategoryVO category) {
        SectionVO sectionInfo = category.getSection();

        if (TravelCategoryAndSectionHandler.isTravelAirTicketSection(sectionInfo)) {
            // The network is fetched from the application-level Hilt entry point because this
            // static method has no injected fields. Only its base API URL is used, to build the
            // air-ticket section data.
            CoupangNetwork network = EntryPointAccessors.fromApplication(
                context,
                CommonModuleEntryPoint.class
            ).getNetwork();
            TravelAirTicketSectionInfoData airTicketSectionInfoData =
                TravelAirTicketSectionInfoData.create(
                    sectionInfo.getTravelExtraInfo(),
                    network.getBaseApiUrl()
                );

            TravelAirTicketWebViewRemoteIntentBuilder
                .newBuilder()
                .requestUri(sectionInfo.getRequestUri())
                .title(category.getName())
                .sectionInfoData(airTicketSectionInfoData)
                .start(context);
            return true;
        }

        if (TravelCategoryAndSectionHandler.isTravelListPageEntrance(category)) {
            return openListPage(context, category);
        }

        if (TravelCategoryAndSectionHandler.isTravelHomeGateway(category)) {
            // When reached from a section there is no event category, so the gateway log channel
            // is set to the literal "unknown".
            return openGatewayPage(context, category, "unknown");
        }

        return false;
    }

    private static boolean openGatewayPage(
        Context context,
        CategoryVO category,
        String eventCategory) {
        // Always reports success; the same category id and link code feed both the search
        // condition and the log data.
        TravelGatewayPageRemoteIntentBuilder.newBuilder()
            .searchCondition(TravelSearchCondition.create()
                .setTitle(category.getName())
                .setCategoryId(category.getId())
                .setLinkCode(category.getLinkCode())
                .setGatewayHome(true))
            .logDataInfo(new TravelLogDataInfo()
                .setLogLabel("travel_home_gateway")
                .setCategoryId(category.getId())
                .setLinkCode(category.getLinkCode())
                .setChannel(eventCategory)
            )
            .start(context);

        return true;
    }

    private static boolean openListPage(Context context, CategoryVO category) {
        // Both asset values are read before the lookup so they can serve as defaults when the
        // lookup yields no result.
        String productType = category.extractAssetVal("productType");
        List<String> productDetailTypes = TravelPageSchemeParserUtil.parseList(
            category.extractAssetVal("productDetailTypes")
        );

        // An unsupported product type returns false without any lookup, leaving the category to
        // the caller.
        if (!TravelProductType.checkSupportedKnownType(productType)) {
            return false;
        }

        // True is returned as soon as the lookup is requested; the list page itself is opened only
        // inside the callback.
        TravelListPageLookUpUtil.lookUp(context, category.getLinkCode(), "", new TravelListPageLookUpCallback() {
            @Override public void onLookedUp(final TravelLookUpResultVO result) {
                // Prefixes a present id, so id 1234 becomes "TRAVEL.1234". Otherwise the value is
                // null, and it is used for both cateId and reqCateId.
                String cateId = StringUtil.isNotEmpty(category.getId()) ? "TRAVEL." + category.getId() : null;

                // A null result falls back to the category's own product type and parsed detail
                // types. The calendar source is always built from the category's productType, even
                // when the lookup supplies a different one.
                TravelListPageRemoteIntentBuilder.newBuilder()
                    .searchCondition(TravelSearchCondition.create()
                        .setTitle(category.getName())
                        .setCategoryId(category.getId())
                        .setLinkCode(category.getLinkCode())
                        .setProductType(result == null ? productType : result.getProductType())
                        .setProductDetailTypes(result == null ? productDetailTypes : result.getProductDetailTypes())
                        .setCalendarSelectSource(
                            TravelSearchCondition.createCalendarSelectSource(
                                TravelProductType.findType(productType),
                                null,
                                null)))
                    .logDataInfo(new TravelLogDataInfo()
                        .setLogLabel("tlp")
                        .setCategoryId(category.getId())
                        .setCateId(cateId)
                        .setReqCateId(cateId)
                        .setLinkCode(category.getLinkCode())
                    )
                    .start(context);
            }
        });
        return true;
    }
}
