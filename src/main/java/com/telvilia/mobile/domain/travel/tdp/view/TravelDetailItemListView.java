/*
 * Declares the calls a presenter can make on the travel detail item list screen. These cover
 * moving to option, item detail, other seller, login, checkout and purchase screens, showing
 * calendar and alert dialogs, and refreshing the list, header, price, cashback and unit price
 * parts.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpRentalCarVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOtherSellerBarListItem;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface TravelDetailItemListView extends MvpView, ClosedSaleNoResultsFoundsAble {
    void initList();

    /**
     * The navigation and calendar calls carry a CalendarSelectSource next to their target data.
     * Implementations decide how the next page or dialog uses it.
     */
    void moveToOptionHandlerPage(TravelOspLinkVO link, String selectedItemId, int rdSeq, CalendarSelectSource calendarSelectSource);

    void moveToItemDetailPage(TravelIlpVendorItemListItem item, CalendarSelectSource calendarSelectSource);

    void moveToOtherSellerPage(TravelOtherSellerBarListItem item, CalendarSelectSource calendarSelectSource, String channel);

    void showCalendarDialog(CalendarSelectSource calendarSelectSource);

    /**
     * The delay is given in milliseconds, for example 300 for a short pause before the dialog
     * appears.
     */
    void showDelayedCalendarDialog(CalendarSelectSource calendarSelectSource, int delayedTimeMillis);

    void showRequestReservationAlertDialog(String messageType);

    void startLogin(TravelIlpRentalCarVendorItemListItem item);

    /**
     * Both parameters are nullable, so implementations must cope with a missing landing URL, a
     * missing data map, or both.
     */
    void toCheckout(@Nullable String landingUrl, @Nullable Map<String, Object> data);

    /**
     * Takes the whole list of wrappers. updateEntity below takes a single wrapper instead.
     */
    void updateList(List<TravelListItemWrapper> data);

    void updateEntity(TravelListItemWrapper entity);

    void updateRepresentativePrice(PriceVO priceVO);

    /**
     * updateHeader takes the same isNeedToHideFirstPartView flag, so implementations can apply one
     * hiding rule to both parts.
     */
    void updateWowCashBackSummary(TravelWowCashBackSummaryVO wcbSummaryVo, boolean isNeedToHideFirstPartView);

    void updateUnitPriceDescriptions(List<List<TravelTextAttributeVO>> description);

    void updateHeader(TravelDetailItemListHeaderSource headerSource, boolean isNeedToHideFirstPartView);

    void scrollToListTop();

    void startPurchaseWebView(String webUrl);

    /**
     * Takes a string resource id, not message text.
     */
    void showToast(int resId);

    void sendChangeToCloseSaleEvent();
}
