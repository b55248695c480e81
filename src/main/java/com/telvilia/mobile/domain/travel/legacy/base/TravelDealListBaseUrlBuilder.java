/*
 * Builds request URLs for the travel booking API: hotel keyword autocomplete, region hotel count
 * and list, hotel sale info, travel promotions and rental-car search. Each static factory resolves
 * a path template, from TravelBookingUrlType or, for promotions, from the stored RequestUrisVO,
 * and uses a fixed fallback path when none is configured. It fills the placeholders through
 * RequestUrisVO.formatUri and, for the two list searches, appends optional sort and filter
 * parameters with Android's Uri.Builder. The finished string is stored on a new instance, and
 * toUrlString or toStringBuilder then prefix the shared base URL unless the stored URL is already
 * absolute.
 */
package com.telvilia.mobile.domain.travel.legacy.base;

import android.net.Uri;

import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelBookingUrlType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.List;

public class TravelDealListBaseUrlBuilder {

    /**
     * Set once by a factory through setUrl; it may be relative or absolute, and which one it is is
     * only checked in toStringBuilder.
     */
    private String url;

    /**
     * The keyword is URL-encoded before it fills {keyword}, so spaces or an ampersand typed by the
     * user can't split the query string.
     */
    public static TravelDealListBaseUrlBuilder forHotelAutoComplete(final String keyword) {
        return newBuilder().setUrl(buildAutoCompleteUrl(keyword));
    }

    public static TravelDealListBaseUrlBuilder forRegionHotelCount(final String regionId) {
        return newBuilder().setUrl(buildRegionHotelCountUrl(regionId));
    }

    public static TravelDealListBaseUrlBuilder forRegionHotelList(final String regionId, final String checkInDate, final String checkOutDate,
                                                                  final List<Integer> ageList, final String sort, final List<String> filterList) {
        return newBuilder().setUrl(buildRegionHotelListUrl(regionId, checkInDate, checkOutDate, ageList, sort, filterList));
    }

    public static TravelDealListBaseUrlBuilder forHotelSale(final List<String> hotelIds, final String checkInDate, final String checkOutDate,
                                                            final List<Integer> ageList) {
        return newBuilder().setUrl(buildHotelSaleUrl(hotelIds, checkInDate, checkOutDate, ageList));
    }



    public static TravelDealListBaseUrlBuilder forPromotions() {
        return newBuilder().setUrl(buildPromotionUrl());
    }

    public static TravelDealListBaseUrlBuilder forRentalCarSearch(final String pickUpDate, final String dropOffDate, final List<String> filterList) {
        return newBuilder().setUrl(buildRentalCarSearchUrl(pickUpDate, dropOffDate, filterList));
    }


    private static TravelDealListBaseUrlBuilder newBuilder() {
        return new TravelDealListBaseUrlBuilder();
    }


    private static String buildAutoCompleteUrl(String keyword) {
        String baseUrl = TravelBookingUrlType.getUrl(TravelBookingUrlType.OVERSEAS_HOTEL_AUTO_COMPLETE);
        // Falls back to the built-in path when the configured lookup gives nothing usable; the
        // path builders below repeat this same fallback.
        if (!StringUtil.isNotEmpty(baseUrl)) {
            baseUrl = "/v3/travel/booking/overseas/hotels/search/autocomplete";
        }
        return RequestUrisVO.formatUri(baseUrl + "?keyword={keyword}", UrlUtil.encode(keyword));
    }

    private static String buildRegionHotelCountUrl(String regionId) {
        String url = TravelBookingUrlType.getUrl(TravelBookingUrlType.OVERSEAS_REGION_HOTEL_COUNT);
        if (!StringUtil.isNotEmpty(url)) {
            url = "/v3/travel/booking/overseas/regions/{regionId}/hotels/count";
        }
        // regionId fills {regionId} as given; unlike the autocomplete keyword, it is not encoded
        // here.
        return RequestUrisVO.formatUri(url, regionId);
    }

    private static String buildRegionHotelListUrl(String regionId, String checkInDate, String checkOutDate, List<Integer> ageList, String sort, List<String> filterList) {
        String url = TravelBookingUrlType.getUrl(TravelBookingUrlType.OVERSEAS_REGION_HOTEL_LIST);
        if (!StringUtil.isNotEmpty(url)) {
            url = "/v3/travel/booking/overseas/regions/{regionId}/hotels";
        }
        // Required query parameters are added as placeholders, so one formatUri call fills path
        // and query; the arguments below follow placeholder order: regionId, checkIn, checkOut,
        // adults.
        url = url + "?checkIn={checkIn}&checkOut={checkOut}&adults={adults}";
        // Guest ages are joined with commas into adults, so [30, 28] becomes "30,28". The result
        // is parsed into a Uri so that the optional parameters can be appended through a builder.
        Uri uri = Uri.parse(RequestUrisVO.formatUri(url, regionId, checkInDate, checkOutDate, DelimiterUtil.join(ageList, ","))).buildUpon().build();
        if (StringUtil.isNotEmpty(sort)) {
            // sort is added only when it is non-empty; otherwise the server-side default order
            // applies.
            uri = uri.buildUpon().appendQueryParameter("sort", sort).build();
        }
        if (CollectionUtil.isNotEmpty(filterList)) {
            // appendQueryParameter percent-encodes the value, so a filter list ["A", "B"] is sent
            // as filter=A%2CB.
            uri = uri.buildUpon().appendQueryParameter("filter", DelimiterUtil.join(filterList, ",")).build();
        }
        return uri.toString();
    }

    private static String buildHotelSaleUrl(List<String> hotelIds, String checkInDate, String checkOutDate, List<Integer> ageList) {
        String url = TravelBookingUrlType.getUrl(TravelBookingUrlType.OVERSEAS_HOTEL_SALE_INFO);
        if (!StringUtil.isNotEmpty(url)) {
            url = "/v3/travel/booking/overseas/hotels/sale";
        }
        // hotelIds must be non-null because toArray is called on it directly; its ids are joined
        // with commas into productIds.
        url = url + "?productIds={productIds}&checkIn={checkIn}&checkOut={checkOut}&adults={adults}";
        return RequestUrisVO.formatUri(url, DelimiterUtil.join(hotelIds.toArray(), ","), checkInDate, checkOutDate, DelimiterUtil.join(ageList, ","));
    }

    private static String buildPromotionUrl() {
        final RequestUrisVO requestUrisVO = NetworkSharedPref.getRequestUris();
        // The promotion path comes from the stored request URIs rather than TravelBookingUrlType;
        // a null VO or an empty value falls back to the fixed template.
        String url = null;
        // nullstring 방어.
        if ( requestUrisVO != null && StringUtil.isNotEmpty(requestUrisVO.getCategoryTypePromotion()) ) {
            url = requestUrisVO.getCategoryTypePromotion();
        } else {
            url = "/v3/promotions/{categoryType}";
        }
        // Only the TRAVEL category is requested here, and its enum name fills {categoryType}.
        return RequestUrisVO.formatUri(url, CategoryType.TRAVEL.name());
    }


    /**
     * The parameters named checkInDate and checkOutDate carry the pick-up and drop-off dates that
     * fill {pickUp} and {dropOff}.
     */
    private static String buildRentalCarSearchUrl(String checkInDate, String checkOutDate, List<String> filterList) {
        String url = TravelBookingUrlType.getUrl(TravelBookingUrlType.RENTALCAR_SEARCH_LIST);
        if (!StringUtil.isNotEmpty(url)) {
            url = "/v3/travel/booking/rentalcar/search/list";
        }
        url = url + "?pickUp={pickUp}&dropOff={dropOff}";
        Uri uri = Uri.parse(RequestUrisVO.formatUri(url, checkInDate, checkOutDate)).buildUpon().build();
        if (CollectionUtil.isNotEmpty(filterList)) {
            uri = uri.buildUpon().appendQueryParameter("filter", DelimiterUtil.join(filterList, ",")).build();
        }
        return uri.toString();
    }


    public String toUrlString() {
        return toStringBuilder().toString();
    }

    public StringBuilder toStringBuilder() {
        // An absolute URL goes into an empty StringBuilder so that no base is prefixed. A relative
        // path is appended to the builder from UrlParamsHandler.getBaseUrlBuilder().
        return (UrlUtil.isAbsoluteUrl(url) ? new StringBuilder() : UrlParamsHandler.getBaseUrlBuilder()).append(url);
    }


    /**
     * Returns this so that a factory can create and fill an instance in one expression.
     */
    public TravelDealListBaseUrlBuilder setUrl(String url) {
        this.url = url;
        return this;
    }
}
