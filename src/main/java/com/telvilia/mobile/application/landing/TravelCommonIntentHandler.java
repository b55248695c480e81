/*
 * Routes a tapped travel category to the screen that fits it: an air-ticket web view, a travel
 * list page or a gateway page. openCategory runs its checks in a fixed order, so the first match
 * wins, and its boolean tells whether a screen was started. openGatewayIfCategory handles only
 * gateway categories and passes the caller's channel into the log data. The list-page path starts
 * an asynchronous look-up by link code and builds the intent only inside the callback, so it
 * returns true before the screen actually opens.
 */
package com.telvilia.mobile.application.landing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelListPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLookUpResultVO;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.common.util.TravelCategoryAndSectionHandler;
import com.telvilia.mobile.domain.travel.common.util.TravelListPageLookUpCallback;
import com.telvilia.mobile.domain.travel.common.util.TravelListPageLookUpUtil;
import com.telvilia.mobile.domain.travel.common.util.TravelPageSchemeParserUtil;
import com.telvilia.mobile.domain.travel.dto.legacy.data.TravelAirTicketSectionInfoData;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelAirTicketWebViewRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelGatewayPageRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

/**
 * 여행 앱간 공통 Intent 처리
 */
public class TravelCommonIntentHandler {

    /**
     * The constructor throws, so the class can't be instantiated, even by reflection, and is used
     * only through its static methods.
     */
    private TravelCommonIntentHandler() {
        throw new UnsupportedOperationException();
    }

    /**
     * 게이트웨이 카테고리이면 게이트웨이 페이지 열기
     */
    public static boolean openGatewayIfCategory(Context context, @NonNull CategoryVO categoryVO, String channel) {
        // A category that isn't a gateway returns false with no side effects, so the caller can
        // handle it another way.
        if (!TravelCategoryAndSectionHandler.isGatewayCategory(categoryVO)) {
            return false;
        }

        openGatewayPage(context, categoryVO, channel);
        return true;
    }

    /**
     * 카테고리 종류에 따라 해당 화면 열기
     */
    public static boolean openCategory(Context context, final CategoryVO categoryVO) {
        SectionVO sectionVO = categoryVO.getSection();
        // The air-ticket check comes first, so a category whose section is an air-ticket section
        // opens the web view even if it would also pass the list-page or gateway checks below.
        if (TravelCategoryAndSectionHandler.isAirTicketSection(sectionVO)) {
            // 항공권 웹뷰 호출
            TravelAirTicketWebViewRemoteIntentBuilder.create()
                    .setRequestUri(sectionVO.getRequestUri())
                    .setTitle(categoryVO.getName())
                    .setSectionInfo(TravelAirTicketSectionInfoData.create(sectionVO.getTravelExtraInfo()))
                    .start(context);
            return true;
        }

        // TLP 열기
        if (TravelCategoryAndSectionHandler.isListPageCategory(categoryVO)) {
            return openListPage(context, categoryVO);
        }

        // 게이트웨이 페이지 열기
        if (TravelCategoryAndSectionHandler.isGatewayCategory(categoryVO)) {
            // This entry has no caller channel, so the gateway log data gets the fixed channel
            // "unknown", unlike openGatewayIfCategory.
            return openGatewayPage(context, categoryVO, "unknown");
        }

        // No check matched and no screen was started.
        return false;
    }

    /**
     * The search condition maps category fields onto unrelated-looking slots: name to destination,
     * id to sort order and link code to search text, with map search on. The method always returns
     * true, so both callers can pass its result straight back.
     */
    private static boolean openGatewayPage(Context context, CategoryVO categoryVO, String channel) {
        TravelGatewayPageRemoteIntentBuilder.create()
                .setSearchCondition(TravelSearchCondition.create()
                        .setDestination(categoryVO.getName())
                        .setSortOrder(categoryVO.getId())
                        .setSearchText(categoryVO.getLinkCode())
                        .setMapSearch(true))
                .setLogDataInfo(new TravelLogDataInfo()
                        .setLogLabel("travel_home_gateway")
                        .setCategoryId(categoryVO.getId())
                        .setLinkCode(categoryVO.getLinkCode())
                        .setChannel(channel))
                .start(context);
        return true;
    }

    private static boolean openListPage(Context context, final CategoryVO vo) {
        // Both asset values are read before the look-up so they can stand in for its result when
        // the callback receives null.
        final String productType = vo.extractAssetVal("productType");
        final List productDetailTypes = TravelPageSchemeParserUtil
                .splitCommaList(vo.extractAssetVal("productDetailTypes"));

        // 지원하지 않는 상품 타입이면 처리하지 않음
        if (!TravelProductType.isTypeEnabled(productType)) {
            // An unsupported product type stops here, before any look-up starts, and is reported
            // as not handled.
            return false;
        }

        // The method returns true as soon as the look-up starts, whatever its outcome, because the
        // intent is only started later inside onLookUpResult.
        TravelListPageLookUpUtil.startLookUp(context, vo.getLinkCode(), "", new TravelListPageLookUpCallback() {
            @Override
            public void onLookUpResult(TravelLookUpResultVO lookUpResult) {
                String categoryItemId = null;
                String requestCateId = null;
                // A non-empty id gets the "TRAVEL." prefix, for example id "45" becomes
                // "TRAVEL.45", used for both the cate id and the request cate id. An empty id
                // leaves both null.
                if (StringUtil.isNotEmpty(vo.getId())) {
                    categoryItemId = "TRAVEL." + vo.getId();
                    requestCateId = categoryItemId;
                }
                // Region and region codes come from the look-up result when there is one and from
                // the category's asset values otherwise. The calendar source is always built from
                // the asset productType, never from the look-up result.
                TravelListPageRemoteIntentBuilder
                        .create()
                        .setSearchCondition(TravelSearchCondition.create()
                                .setDestination(vo.getName())
                                .setSortOrder(vo.getId())
                                .setSearchText(vo.getLinkCode())
                                .setRegion(lookUpResult == null ? productType : lookUpResult.getProductType())
                                .setRegionCodes(lookUpResult == null ? productDetailTypes : lookUpResult.getProductDetailTypes())
                                .setCalendarSource(TravelSearchCondition
                                        .buildCalendarSource(
                                                TravelProductType.findByName(productType),
                                                null,
                                                null)))
                        .setLogDataInfo(new TravelLogDataInfo()
                                .setLogLabel("tlp")
                                .setCategoryId(vo.getId())
                                .setCateId(categoryItemId)
                                .setReqCateId(requestCateId)
                                .setLinkCode(vo.getLinkCode()))
                        .start(context);
            }
        });
        return true;
    }
}
