/*
 * Turns a travel list-page deep link URI into a launch of the travel list screen. When
 * ignoreLookUp is true, handleListPageUri starts the page straight from query parameters.
 * Otherwise it first runs an asynchronous look-up by link code and keyword and continues in the
 * callback through launchFromPageName or launchFromLookUp. Every path ends in startListPage, which
 * reads the remaining query parameters, builds availability data with createAvailability, and
 * fills a TravelSearchCondition plus log data for TravelListPageRemoteIntentBuilder. The static
 * routeWithCategory lets the category-load callback reach the private startListPage.
 */
package com.telvilia.mobile.domain.travel.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLookUpResultVO;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.util.TravelListPageLookUpCallback;
import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.domain.travel.deeplink.TravelListPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelListPageLookUpUtil;
import com.telvilia.mobile.domain.travel.util.TravelPageSchemeParserUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

public class TravelListPageSchemeParser {
    /**
     * Used only to tell whether an incoming URI is in campaign format, which becomes the
     * search-ads flag.
     */
    private final CampaignLogProvider campaignLogProvider;

    public TravelListPageSchemeParser(CampaignLogProvider campaignLogProvider) {
        this.campaignLogProvider = campaignLogProvider;
    }

    /**
     * Static bridge used by the category callback: it forwards every argument unchanged to
     * startListPage, so parser must be non-null.
     */
    static void routeWithCategory(TravelListPageSchemeParser parser,
                                  final Context context,
                                  final Uri uri,
                                  final String categoryId,
                                  final String linkCode,
                                  final String productType,
                                  final String productDetailTypes,
                                  final String pageName) {
        parser.startListPage(context, uri, categoryId, linkCode, productType, productDetailTypes, pageName);
    }

    /**
     * Builds the date, time and party data for the list page from raw query values. Ticket and
     * tour products get one day and one time. Every other product hands each field to a
     * TravelPageSchemeParserUtil resolver, and each date resolver is given every date input
     * (checkIn, checkOut, startDate, endDate, start, period).
     */
    private AvailabilityStatusData createAvailability(String productType,
                                                      String checkIn,
                                                      String checkOut,
                                                      String startDate,
                                                      String endDate,
                                                      String startTime,
                                                      String endTime,
                                                      String start,
                                                      String period,
                                                      String numberOfAdults,
                                                      String childrenAges,
                                                      boolean isFromSearchAds) {
        if (TravelProductType.findType(productType).isTicketOrTour()) {
            // Tickets and tours use a single date and a single time for both start and end.
            final String actualStartDate = TravelPageSchemeParserUtil.resolveTicketDate(StringUtil.isNotEmpty(startDate) ? startDate : checkIn, start);
            // A start time is kept only when it is non-empty and passes the HHmm check, e.g.
            // "0930"; anything that fails becomes the empty string.
            final String actualStartTime = !StringUtil.isEmpty(startTime) && CalendarUtil.isValidDateWithPattern(startTime, "HHmm") ? startTime : "";
            // Start and end get the same date and time, the adult count is empty and the children
            // list is empty. An unresolved date switches the date search type to ALL instead of
            // NONE.
            return AvailabilityStatusData.create(actualStartDate,
                                                 actualStartDate,
                                                 actualStartTime,
                                                 actualStartTime,
                                                 "",
                                                 ListUtil.newArrayList(),
                                                 false,
                                                 isFromSearchAds,
                                                 StringUtil.isEmpty(actualStartDate) ? TravelDateSearchType.ALL : TravelDateSearchType.NONE
                                                );
        } else {
            // Non-ticket products always get date search type NONE here; startListPage can still
            // override it with an explicit dateSearchType query parameter.
            return AvailabilityStatusData.create(
                TravelPageSchemeParserUtil.resolveStartDate(checkIn, checkOut, startDate, endDate, start, period),
                TravelPageSchemeParserUtil.resolveEndDate(checkIn, checkOut, startDate, endDate, start, period),
                TravelPageSchemeParserUtil.resolveStartTime(startDate, endDate, startTime, endTime),
                TravelPageSchemeParserUtil.resolveEndTime(startDate, endDate, startTime, endTime),
                TravelPageSchemeParserUtil.resolveNumberOfAdults(numberOfAdults),
                TravelPageSchemeParserUtil.resolveChildrenAges(numberOfAdults, childrenAges),
                false,
                isFromSearchAds,
                TravelDateSearchType.NONE);
        }
    }

    /**
     * Returns the named query parameter of a URL string. It returns null when either argument is
     * empty or the parsed URI has an empty text form.
     */
    public String getUrlParameter(final String urlStr, final String parameterName) {
        if (StringUtil.isAnyEmpty(urlStr, parameterName)) {
            return null;
        }
        final Uri uri = Uri.parse(urlStr);
        return uri == null || StringUtil.isEmpty(uri.toString()) ? null : uri.getQueryParameter(parameterName);
    }

    /**
     * A substring check, so the list-page prefix may appear anywhere in the URL and other
     * parameters may follow it.
     */
    public boolean isListPageScheme(final String url) {
        return StringUtil.isNotEmpty(url) && url.contains("coupang://travel?page=list");
    }

    public void handleListPageUri(final Context context, final Uri uri) {
        // A null or empty URI ends handling before any parameter is read.
        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return;
        }
        final String linkCode = uri.getQueryParameter("linkCode");
        final String keyword = uri.getQueryParameter("keyword");
        // With ignoreLookUp set to true in any letter case, the look-up is skipped. categoryId,
        // productType and productDetailTypes are then taken as-is from the URI, with no page name.
        if ("true".equalsIgnoreCase(uri.getQueryParameter("ignoreLookUp"))) {
            final String categoryId = uri.getQueryParameter("categoryId");
            final String productType = uri.getQueryParameter("productType");
            final String productDetailTypes = uri.getQueryParameter("productDetailTypes");
            startListPage(context,
                          uri,
                          categoryId,
                          linkCode,
                          productType,
                          productDetailTypes,
                          null);
            return;
        }
        // The look-up completes asynchronously. Its callback re-reads categoryId and pageName from
        // the URI and reuses the linkCode and keyword captured here.
        TravelListPageLookUpUtil.lookUp(context, linkCode, keyword, new TravelListPageLookUpCallback() {
            @Override
            public void onLookedUp(TravelLookUpResultVO vo) {
                // A null look-up result ends the flow, so no page is opened.
                if (vo == null) {
                    return;
                }
                final String categoryId = uri.getQueryParameter("categoryId");
                final String pageName = uri.getQueryParameter("pageName");
                // A non-empty pageName in the URI becomes the title; otherwise the looked-up name
                // is used.
                if (StringUtil.isNotEmpty(pageName)) {
                    launchFromPageName(context, vo, categoryId, linkCode, keyword, uri, pageName);
                } else {
                    launchFromLookUp(context, vo, categoryId, linkCode, keyword, uri);
                }
            }
        });
    }

    /**
     * With a non-empty keyword, the product type comes from the look-up result; otherwise it comes
     * from the URI's productType parameter. The title is the looked-up name.
     */
    private void launchFromLookUp(final Context context,
                                  final TravelLookUpResultVO result,
                                  final String categoryId,
                                  final String linkCode,
                                  final String keyword,
                                  final Uri uri) {
        final String productType = uri.getQueryParameter("productType");
        final String productDetailTypes = uri.getQueryParameter("productDetailTypes");
        startListPage(context,
                      uri,
                      categoryId,
                      linkCode,
                      StringUtil.isNotEmpty(keyword) ? result.getProductType() : productType,
                      productDetailTypes,
                      result.getName());
    }

    /**
     * Picks the product type the same way as launchFromLookUp, but uses the URI's pageName as the
     * title instead of the looked-up name.
     */
    private void launchFromPageName(final Context context,
                                    final TravelLookUpResultVO result,
                                    final String categoryId,
                                    final String linkCode,
                                    final String keyword,
                                    final Uri uri,
                                    final String pageName) {
        final String productType = uri.getQueryParameter("productType");
        final String productDetailTypes = uri.getQueryParameter("productDetailTypes");
        startListPage(context,
                      uri,
                      categoryId,
                      linkCode,
                      StringUtil.isNotEmpty(keyword) ? result.getProductType() : productType,
                      productDetailTypes,
                      pageName);
    }

    /**
     * Final step of every path. It re-checks the URI because routeWithCategory can call it
     * directly, then reads the keyword, filters, dates, party sizes and logging parameters from
     * the URI.
     */
    private void startListPage(final Context context,
                               final Uri uri,
                               final String categoryId,
                               final String linkCode,
                               final String productType,
                               final String productDetailTypes,
                               final String pageName) {
        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return;
        }
        final String keyword = uri.getQueryParameter("keyword");
        final String filterRegionId = uri.getQueryParameter("regionId");
        final String filterProductId = uri.getQueryParameter("productId");
        final String dateSearchType = uri.getQueryParameter("dateSearchType");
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
        // cateId is the category id with a TRAVEL. prefix, e.g. 123 becomes TRAVEL.123. It stays
        // null when categoryId is empty, and it fills both cateId and reqCateId in the log data.
        String cateId = null;
        if (StringUtil.isNotEmpty(categoryId)) {
            cateId = "TRAVEL." + categoryId;
        }
        final String displayCategoryCode = uri.getQueryParameter("displayCategoryCode");
        final String sourceType = uri.getQueryParameter("sourceType");
        // The campaign-format flag is used twice: inside the availability data and as the
        // search-ads flag on the intent.
        final boolean isCampaignFormat = campaignLogProvider.isCampaignFormat(uri);
        final AvailabilityStatusData statusData = createAvailability(productType,
                                                                     checkIn,
                                                                     checkOut,
                                                                     startDate,
                                                                     endDate,
                                                                     startTime,
                                                                     endTime,
                                                                     start,
                                                                     period,
                                                                     numberOfAdults,
                                                                     childrenAges,
                                                                     isCampaignFormat
                                                                    );
        // The search condition carries the title, product type, parsed detail types, keyword with
        // region and product filters, category, link code and display category code. Its calendar
        // source is built from the resolved start and end dates. A dateSearchType query parameter,
        // when present, overrides the type chosen in createAvailability. The log label is tsrp
        // when linkCode is empty and tlp otherwise.
        final TravelListPageRemoteIntentBuilder.IntentBuilder intentBuilder = TravelListPageRemoteIntentBuilder.newBuilder()
                                            .setSearchCondition(TravelSearchCondition.create().setTitle(pageName)
                                                                .setProductType(productType).setProductDetailTypes(TravelPageSchemeParserUtil.parseProductDetailTypes(
                                                                                productDetailTypes)).setKeywordData(KeywordData.create(keyword)
                                                                                                .setRegionId(filterRegionId).setProductId(filterProductId))
                                                                .setCategoryId(categoryId).setLinkCode(linkCode).setDisplayCategoryCode(displayCategoryCode)
                                                                .setCalendarSelectSource(TravelSearchCondition.createCalendarSelectSource(
                                                                                             TravelProductType.findType(productType),
                                                                                             statusData.getStartDate(),
                                                                                             statusData.getEndDate()
                                                                                         ).setDateSearchType(dateSearchType != null ?
                                                                                                             TravelDateSearchType.findType(
                                                                                                                 dateSearchType) : statusData.getDateSearchType()))
                                                                .setAdultChildData(AdultChildData.create()).setFilters(TravelSearchFilterUtil.parseSelectedFilters(
                                                                                filtersAsString)))
                                            .setFromSearchAds2(isCampaignFormat)
                                            .setLogDataInfo2(new TravelLogDataInfo().setSearchKeyword(keyword).setLogLabel(
                                                                 StringUtil.isEmpty(linkCode) ? "tsrp" : "tlp").setCategoryId(categoryId).setCateId(cateId).setReqCateId(
                                                                 cateId).setLinkCode(linkCode).setChannel(channel).setSourceType(sourceType).setSearchId(
                                                                 searchId).setSearchGroupId(searchGroupId));
        // Availability data is attached only when it holds something, so an empty status is never
        // passed to the screen.
        if (statusData.isNotEmpty()) {
            intentBuilder.setStatusData2(statusData);
        }
        // Launch happens synchronously for ignoreLookUp links and inside the look-up callback
        // otherwise.
        intentBuilder.start(context);
    }
}
