/*
 * Opens the travel search-input screen from a deep link URI. handleSearchInputUri takes
 * categoryId, linkCode and pageName from the URI and passes them to startSearchInput.
 * startSearchInput reads the remaining query parameters, resolves availability through
 * TravelPageSchemeParserUtil, and builds the search condition and log data for
 * TravelListSearchInputRemoteIntentBuilder. The static routeToSearchInput lets the category-load
 * callback call startSearchInput with identifiers from a matched category.
 */
package com.telvilia.mobile.domain.travel.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelListSearchInputRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelPageSchemeParserUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelListSearchInputSchemeParser {
    public TravelListSearchInputSchemeParser() {
    }

    /**
     * A null or empty URI does nothing; the URI's pageName becomes the screen title.
     */
    public void handleSearchInputUri(final Context context, final Uri uri) {
        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return;
        }
        final String categoryId = uri.getQueryParameter("categoryId");
        final String linkCode = uri.getQueryParameter("linkCode");
        final String title = uri.getQueryParameter("pageName");
        startSearchInput(context, uri, categoryId, linkCode, title);
    }

    /**
     * Re-checks the URI because routeToSearchInput can reach this method without going through
     * handleSearchInputUri.
     */
    private void startSearchInput(final Context context, final Uri uri, final String categoryId, final String linkCode, final String title) {
        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return;
        }

        final String productType = uri.getQueryParameter("productType");
        final String productDetailTypes = uri.getQueryParameter("productDetailTypes");
        final String keyword = uri.getQueryParameter("keyword");
        final String checkIn = uri.getQueryParameter("checkIn");
        final String checkOut = uri.getQueryParameter("checkOut");
        final String startDate = uri.getQueryParameter("startDate");
        final String endDate = uri.getQueryParameter("endDate");
        final String startTime = uri.getQueryParameter("startTime");
        final String endTime = uri.getQueryParameter("endTime");
        final String start = uri.getQueryParameter("start");
        final String period = uri.getQueryParameter("period");
        final String numberOfAdults = uri.getQueryParameter("numberOfAdults");
        final String childrenAges = uri.getQueryParameter("childrenAges");
        final String filtersAsString = uri.getQueryParameter("filter");
        final String channel = uri.getQueryParameter("channel");
        final String searchId = uri.getQueryParameter("searchId");
        final String searchGroupId = uri.getQueryParameter("searchGroupId");
        // categoryId 123 yields cateId TRAVEL.123; an empty id leaves cateId null. Both cateId and
        // reqCateId in the log data get this value.
        String cateId = null;
        if (StringUtil.isNotEmpty(categoryId)) {
            cateId = "TRAVEL." + categoryId;
        }
        // Every product type goes through the generic resolvers here, and the search-ads flag is
        // always false. Ticket and tour types get date search type ALL; all others get NONE.
        final AvailabilityStatusData status = AvailabilityStatusData.create(
            TravelPageSchemeParserUtil.resolveStartDate(checkIn, checkOut, startDate, endDate, start, period),
            TravelPageSchemeParserUtil.resolveEndDate(checkIn, checkOut, startDate, endDate, start, period),
            TravelPageSchemeParserUtil.resolveStartTime(startDate, endDate, startTime, endTime),
            TravelPageSchemeParserUtil.resolveEndTime(startDate, endDate, startTime, endTime),
            TravelPageSchemeParserUtil.resolveNumberOfAdults(numberOfAdults),
            TravelPageSchemeParserUtil.resolveChildrenAges(numberOfAdults, childrenAges),
            false,
            false,
            TravelProductType.findType(productType).isTicketOrTour() ? TravelDateSearchType.ALL : TravelDateSearchType.NONE
        );
        // Unlike the list-page parser, this builder sets singleTop and takes no dateSearchType
        // override, region, product, display category or source type. The log label is still tsrp
        // without a link code and tlp with one.
        final TravelListSearchInputRemoteIntentBuilder.IntentBuilder builder = TravelListSearchInputRemoteIntentBuilder.createBuilder()
                .searchCondition(TravelSearchCondition.create().setTitle(title).setProductType(productType)
                                 .setProductDetailTypes(TravelPageSchemeParserUtil.parseProductDetailTypes(productDetailTypes))
                                 .setKeywordData(KeywordData.create(keyword)).setCategoryId(categoryId)
                                 .setLinkCode(linkCode).setCalendarSelectSource(TravelSearchCondition.createCalendarSelectSource(TravelProductType.findType(productType), status.getStartDate(), status.getEndDate()))
                                 .setAdultChildData(AdultChildData.create()).setFilters(TravelSearchFilterUtil.parseSelectedFilters(filtersAsString)))
                .logDataInfo(new TravelLogDataInfo().setSearchKeyword(keyword).setLogLabel(StringUtil.isEmpty(linkCode) ? "tsrp" : "tlp")
                             .setCategoryId(categoryId).setCateId(cateId).setReqCateId(cateId).setLinkCode(linkCode).setChannel(channel).setSearchId(searchId).setSearchGroupId(
                                 searchGroupId))
                .singleTop();
        // Only non-empty availability is attached to the intent.
        if (status.isNotEmpty()) {
            builder.statusData(status);
        }
        builder.moveToListWhenFinish(true);
        builder.start(context);
    }

    /**
     * Static bridge for the category callback: it forwards every argument unchanged, so parser
     * must be non-null.
     */
    static void routeToSearchInput(TravelListSearchInputSchemeParser parser, final Context context, final Uri uri, final String categoryId, final String linkCode, final String title) {
        parser.startSearchInput(context, uri, categoryId, linkCode, title);
    }
}
