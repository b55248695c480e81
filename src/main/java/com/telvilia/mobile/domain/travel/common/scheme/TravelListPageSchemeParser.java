/*
 * Turns a travel list-page deep link URI into a list page launch. openListPage either launches
 * straight from query parameters or first runs an asynchronous lookup on linkCode and keyword,
 * then either uses the lookup result directly or loads categories to resolve a matching category.
 * Every path ends in launchListPage, which reads the remaining query parameters, builds
 * availability data from date, time and guest parameters through createAvailabilityStatus, and
 * assembles the search condition and log data for TravelListPageRemoteIntentBuilder. The class
 * keeps no state; everything travels through arguments and callbacks.
 */
package com.telvilia.mobile.domain.travel.common.scheme;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelListPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLookUpResultVO;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.common.util.TravelListPageLookUpCallback;
import com.telvilia.mobile.domain.travel.common.util.TravelListPageLookUpUtil;
import com.telvilia.mobile.domain.travel.common.util.TravelPageSchemeParserUtil;
import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

public class TravelListPageSchemeParser {

    /**
     * Throwing here blocks instantiation even through reflection; callers use only the static
     * methods.
     */
    private TravelListPageSchemeParser() {
        throw new IllegalAccessError("Utility class");
    }

    public static boolean isListPageScheme(String scheme) {
        // A substring check, so the list-page prefix may sit anywhere in the scheme with further
        // query parameters after it; null or empty input returns false.
        return StringUtil.isNotEmpty(scheme) && scheme.contains("coupang://travel?page=list");
    }

    /**
     * Builds the date, time and guest data for the list page, choosing its shape from the product
     * type: ticket and tour get a single day, every other type, including unknown ones mapped to
     * DEFAULT, gets a range with guests.
     */
    @NonNull
    private static AvailabilityStatusData createAvailabilityStatus(
            String productType,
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
            boolean fromSearchAds) {
        final TravelProductType travelProductType = TravelProductType.findByName(productType);
        if (travelProductType.isTicketOrTour()) {
            // startDate wins over checkIn; firstValidDate then decides between that value and
            // start, and the result serves as both start and end date.
            String targetDate = StringUtil.isNotEmpty(startDate) ? startDate : checkIn;
            targetDate = TravelPageSchemeParserUtil.firstValidDate(targetDate, start);
            String targetStartTime = "";
            // Only a time in HHmm form is kept, e.g. "0930"; a value such as "9:30" leaves the
            // start time empty.
            if (!StringUtil.isEmpty(startTime) && CalendarUtil.isValidFormat(startTime, "HHmm")) {
                targetStartTime = startTime;
            }
            // Guest count and children ages stay empty for these types, and the search type
            // becomes ALL when no date survived, NONE otherwise.
            return AvailabilityStatusData.create(
                    targetDate,
                    targetDate,
                    targetStartTime,
                    targetStartTime,
                    "",
                    ListUtil.emptyList(),
                    false,
                    fromSearchAds,
                    StringUtil.isEmpty(targetDate) ? TravelDateSearchType.ALL : TravelDateSearchType.NONE
            );
        } else {
            // Each field is resolved by a separate TravelPageSchemeParserUtil helper from the raw
            // parameters, with the search type fixed at NONE.
            return AvailabilityStatusData.create(
                    TravelPageSchemeParserUtil.resolveDateRangeFallback(checkIn, checkOut, startDate, endDate, start, period),
                    TravelPageSchemeParserUtil.resolveDateOrFallback(checkIn, checkOut, startDate, endDate, start, period),
                    TravelPageSchemeParserUtil.validateFirstTime(startDate, endDate, startTime, endTime),
                    TravelPageSchemeParserUtil.validateDateTime(startDate, endDate, startTime, endTime),
                    TravelPageSchemeParserUtil.validatePositiveNumber(numberOfAdults),
                    TravelPageSchemeParserUtil.parseOptionalList(numberOfAdults, childrenAges),
                    false,
                    fromSearchAds,
                    TravelDateSearchType.NONE
            );
        }
    }

    public static String extractQueryParam(String uriStr, String paramName) {
        // Returns null when either argument is empty or the parameter is absent; otherwise the
        // decoded value from Uri.getQueryParameter.
        if (StringUtil.isAnyEmpty(uriStr, paramName)) {
            return null;
        }
        final Uri uri = Uri.parse(uriStr);
        return uri != null && !StringUtil.isEmpty(uri.toString()) ? uri.getQueryParameter(paramName) : null;
    }

    public static void openListPage(final Context context, final Uri uri) {
        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return;
        }

        final String linkCode = uri.getQueryParameter("linkCode");
        final String destKeyword = uri.getQueryParameter("keyword");
        // Only the literal "true", in any letter case, skips the lookup; a missing or other value
        // runs it.
        boolean lookUpSkip = "true".equalsIgnoreCase(uri.getQueryParameter("ignoreLookUp"));
        if (lookUpSkip) {
            // Without a lookup, productType and productDetailTypes come straight from the URI and
            // no destination text is set.
            launchListPage(context, uri, uri.getQueryParameter("categoryId"), linkCode,
                    uri.getQueryParameter("productType"), uri.getQueryParameter("productDetailTypes"), null);
        } else {
            // The lookup answers asynchronously through the callback; a null result ends the flow
            // with no page opened.
            TravelListPageLookUpUtil.startLookUp(context, linkCode, destKeyword, new TravelListPageLookUpCallback() {
                @Override
                public void onLookUpResult(final TravelLookUpResultVO resultVO) {
                    if (resultVO == null) {
                        return;
                    }
                    final String categoryId = uri.getQueryParameter("categoryId");
                    // 카테고리와 링크코드가 모두 없으면 조회 결과로 바로 이동한다
                    boolean noCategoryCondition = StringUtil.isAllEmpty(categoryId, linkCode);
                    // Otherwise categories are loaded so the page can use a matched category's id,
                    // link code and name.
                    if (noCategoryCondition) {
                        openListPageFromLookUp(context, resultVO, categoryId, linkCode, destKeyword, uri);
                    } else {
                        openListPageFromCategory(context, resultVO, categoryId, linkCode, uri);
                    }
                }
            });
        }
    }

    /**
     * Reached only when categoryId and linkCode are both empty, so those arguments pass through
     * unchanged.
     */
    private static void openListPageFromLookUp(
            Context context,
            TravelLookUpResultVO resultVO,
            String categoryId,
            String linkCode,
            String destKeyword,
            Uri uri
    ) {
        final String region = uri.getQueryParameter("productType");
        final String regionCodes = uri.getQueryParameter("productDetailTypes");
        // When the URI carries a keyword the product type comes from the lookup result, otherwise
        // from the productType query parameter; the destination text is always the lookup result's
        // name.
        final String currentRegion = StringUtil.isNotEmpty(destKeyword) ? resultVO.getProductType() : region;

        launchListPage(context, uri, categoryId, linkCode, currentRegion, regionCodes, resultVO.getName());
    }

    private static void openListPageFromCategory(
            final Context context,
            final TravelLookUpResultVO resultVO,
            final String categoryId,
            final String linkCode,
            final Uri uri
    ) {
        // Categories load asynchronously; a null result aborts without launching.
        CategoryRepository.getInstance().loadCategories(context, new CategoryRepository.LoadCategoriesCallback() {
            @Override
            public void onCategoriesLoaded(Categories categories) {
                if (categories == null) {
                    return;
                }
                CategoryVO categoryVO = CategoryHelper.findCategory(categories, new Predicate<CategoryVO>() {
                    @Override
                    public boolean apply(CategoryVO category) {
                        // A category matches on id equal to categoryId or on link code equal to
                        // linkCode; a null parameter never matches on its side.
                        return (categoryId != null && categoryId.equals(category.getId()) || linkCode != null && linkCode.equals(category.getLinkCode()));
                    }
                });
                // Here product type and detail types come from the lookup result, not the URI; the
                // detail types are joined into one string and split again by splitCommaList in
                // launchListPage.
                final String region = resultVO.getProductType();
                final String regionCodes = DelimiterUtil.join(resultVO.getProductDetailTypes());

                // With no match the original ids pass through and destination text stays null;
                // with a match the category's id, link code and name replace them.
                if (categoryVO == null) {
                    launchListPage(context, uri, categoryId, linkCode, region, regionCodes, null);
                } else {
                    launchListPage(context, uri,
                            categoryVO.getId(), categoryVO.getLinkCode(), region, regionCodes, categoryVO.getName());
                }
            }
        });
    }

    /**
     * Reads the remaining query parameters, resolves availability data and launches the list page
     * with a search condition and log data; region here holds the product type string.
     */
    private static void launchListPage(final Context context,
                                       final Uri uri,
                                       String categoryId,
                                       String linkCode,
                                       String region,
                                       String regionCodes,
                                       String destText
    ) {
        // Repeats the URI guard of openListPage so each caller path is covered, including the
        // asynchronous callbacks.
        if (uri == null || StringUtil.isEmpty(uri.toString())) {
            return;
        }

        final String keyword = uri.getQueryParameter("keyword");
        final String regionId = uri.getQueryParameter("regionId");
        final String productId = uri.getQueryParameter("productId");

        // Date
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
        final String filter = uri.getQueryParameter("filter");
        String channel = uri.getQueryParameter("channel");
        String searchId = uri.getQueryParameter("searchId");
        String searchGroupId = uri.getQueryParameter("searchGroupId");

        // 카테고리 데이터에 TRAVEL. 을 붙여서 던진다.
        String cateId = null;
        // For example categoryId "123" becomes "TRAVEL.123", used as both cateId and reqCateId in
        // the log data; it stays null when no category is known.
        if (StringUtil.isNotEmpty(categoryId)) {
            cateId = "TRAVEL." + categoryId;
        }
        String displayCategory = uri.getQueryParameter("displayCategoryCode");
        // The same flag goes into the availability data and into the intent builder.
        final boolean fromSearchAds = CampaignLogHelper.isFromSearchAds(uri);
        // The region value decides between the single-day ticket and tour branch and the range
        // branch.
        final AvailabilityStatusData availabilityStatusData = createAvailabilityStatus(
                region,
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
                fromSearchAds
        );

        // An explicit dateSearchType parameter overrides the type computed in the availability
        // data; the log label is "tsrp" when linkCode is empty and "tlp" otherwise.
        final TravelListPageRemoteIntentBuilder.IntentBuilder intentBuilder
                = TravelListPageRemoteIntentBuilder.create()
                .setSearchCondition(TravelSearchCondition.create()
                        .setDestination(destText)
                        .setRegion(region)
                        .setRegionCodes(TravelPageSchemeParserUtil.splitCommaList(regionCodes))
                        .setKeyword(KeywordData.create(keyword)
                                .setRegionId(regionId)
                                .setProductId(productId))
                        .setSortOrder(categoryId)
                        .setSearchText(linkCode)
                        .setCategory(displayCategory)
                        .setCalendarSource(TravelSearchCondition.buildCalendarSource(
                                TravelProductType.findByName(region),
                                availabilityStatusData.getStartDate(),
                                availabilityStatusData.getEndDate()
                        ).setDateSearchType(dateSearchType != null ? TravelDateSearchType.findType(dateSearchType) : availabilityStatusData.getDateSearchType()))
                        .setAdultChild(AdultChildData.create())
                        .setFilters(TravelSearchFilterUtil.parseFilters(filter))
                )
                .setFromSearchAds2(fromSearchAds)
                .setLogDataInfo2(new TravelLogDataInfo()
                        .setSearchKeyword(keyword)
                        .setLogLabel(StringUtil.isEmpty(linkCode)
                                ? "tsrp"
                                : "tlp"
                        )
                        .setCategoryId(categoryId)
                        .setCateId(cateId)
                        .setReqCateId(cateId)
                        .setLinkCode(linkCode)
                        .setChannel(channel)
                        .setSearchId(searchId)
                        .setSearchGroupId(searchGroupId)
                );
        // Availability data is attached only when it holds something, so an empty status never
        // reaches the intent.
        if (availabilityStatusData.isNotEmpty()) {
            intentBuilder.setStatusData2(availabilityStatusData);
        }

        // Starts the list page from the given context with everything gathered above.
        intentBuilder.launch(context);
    }
}
