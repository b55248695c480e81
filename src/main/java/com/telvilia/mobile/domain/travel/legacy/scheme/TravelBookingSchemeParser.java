/*
 * Routes a deep-link URI to a native travel screen based on its to and type query parameters. For
 * the overseas hotel type with to=detail, it reads product, date, period and adults parameters and
 * starts the hotel detail activity. That activity gets its check-in and check-out dates and room
 * counts from a helper. For the rental car type, it requests categories from the category manager,
 * which it takes from the Hilt application entry point.
 */
package com.telvilia.mobile.domain.travel.legacy.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.LoadCategoriesCallback;
import com.telvilia.mobile.common.dto.product.TravelBookingType;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUrlSchemeValueHelper;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelDetailActivity;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

/**
 * url scheme의 to, type 파라미터를 읽어 네이티브 화면으로 진입시키는 클래스
 */
public class TravelBookingSchemeParser {

    /**
     * Null or empty URIs, an empty to, and unsupported types are ignored. The type must also equal
     * an enum name exactly, because name().equals is case-sensitive. For example,
     * type=OVERSEAS_HOTEL&to=detail reaches the hotel handler, while type=overseas_hotel reaches
     * neither branch.
     */
    public static void handleScheme(Context context, Uri uri) {
        if (uri != null && !StringUtil.isEmpty(uri.toString())) {
            final String url = uri.toString();
            final String to = SchemeUtil.getQueryParameterSafe(url, "to");
            final String type = SchemeUtil.getQueryParameterSafe(url, "type");
            if (!StringUtil.isEmpty(to) && TravelBookingType.checkSupportType(type)) {
                if (TravelBookingType.OVERSEAS_HOTEL.name().equals(type)) {
                    handleOverseasHotel(context, url, to);
                } else if (TravelBookingType.RENTAL_CAR.name().equals(type)) {
                    handleRentalCar(context, url, to);
                }
            }
        }
    }

    /**
     * The category manager comes from the Hilt entry point on the application context, so this
     * works without injection into the caller.
     */
    private static void handleRentalCar(final Context context, final String url, final String to) {
        LoadCategoriesCallback categoriesCallback = createCategoriesCallback(context, url, to);
        CommonModuleEntryPoint hiltEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
        hiltEntryPoint.getCategoryManager().getCategories(categoriesCallback, true);
    }

    private static LoadCategoriesCallback createCategoriesCallback(Context context, String url, String to) {
        return new LoadCategoriesCallback() {
            @Override
            public void onLoadedCategory(Categories categories) {
            }
        };
    }

    /**
     * to is non-empty here because handleScheme checks it first, which matters because a switch on
     * a null String throws. A to value outside the listed cases does nothing.
     */
    private static void handleOverseasHotel(final Context context, final String url,
                                            final String to) {
        final String productId = SchemeUtil.getQueryParameterSafe(url, "productId");
        final String regionId = SchemeUtil.getQueryParameterSafe(url, "regionId");
        final String checkIn = SchemeUtil.getQueryParameterSafe(url, "checkIn");
        final String checkOut = SchemeUtil.getQueryParameterSafe(url, "checkOut");
        final String start = SchemeUtil.getQueryParameterSafe(url, "start");
        final String period = SchemeUtil.getQueryParameterSafe(url, "period");
        final String adults = SchemeUtil.getQueryParameterSafe(url, "adults");

        switch (to) {
            case "home":
                break;
            case "detail":
                // Both dates are resolved from the same four values, the explicit checkIn/checkOut
                // and start/period, by the helper. The room counts are parsed from the adults
                // parameter.
                TravelOverseasHotelDetailActivity.newIntentBuilder()
                        .productId(productId)
                        .checkInDate(TravelOverseasHotelUrlSchemeValueHelper.resolveCheckInDate(checkIn, checkOut, start, period))
                        .checkOutDate(TravelOverseasHotelUrlSchemeValueHelper.resolveCheckOutDate(checkIn, checkOut, start, period))
                        .roomCounts(TravelOverseasHotelUrlSchemeValueHelper.parseRoomCounts(adults))
                        .start(context);
                break;
            case "list":
                break;
        }
    }


}
