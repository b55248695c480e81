/*
 * Declares the calls through which the option screen is driven. They add, update and remove
 * selected option rows, refresh the price and bottom areas, and show option dropdowns, calendar
 * months and a product-selection dialog. Others leave the screen for login, checkout or a purchase
 * web view. The closed-sale no-results contract is inherited as well.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.view.ClosedSaleNoResultsFoundsAble;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface TravelOptionHandlerMvpView extends MvpView, ClosedSaleNoResultsFoundsAble {

    void removeSelectedOption(TravelOptionNodeVO travelOptionNodeVO);
    void removeAllSelectedOption();
    void setItemClickListener(CalendarSelectSource calendarSelectSource);
    void insertSelectedOption(TravelOptionNodeVO travelOptionNodeVO);
    /**
     * Takes the new quantity and price together, so one call refreshes both the count and the
     * amount of a selected row.
     */
    void updateSelectedOption(TravelOptionNodeVO optionNode, long quantity, PriceVO price);
    void showRequestReservationAlertDialog(String vendorItemId);
    void updatePriceArea();
    void updateBottomArea(boolean isError);
    void showOptionDropdownList(CalendarSelectSource optionSource, List<TravelOptionNodeVO> optionNodeList, boolean dropDownImageVisible);

    void finishActivity();
    void sendOnClosedSaleEvent();
    void refreshViewByNoResultsFounds(CalendarSelectSource optionSource, int position);
    void updateTitle(String vendorItemName);
    /**
     * Both arguments may be null, so implementations must handle checkout without a vendor item id
     * or extra parameters.
     */
    void toCheckout(@Nullable String vendorItemId, @Nullable Map<String, Object> params);
    void startLogin();
    void showToast(@StringRes int msgResourceId);
    void showCalendarOption(String calendarMonth, CalendarSelectSource optionSource, boolean clickable, boolean isLastMonth);
    void showSelectProductDialog(String productId, int position, List<TravelOptionNodeVO> optionList);
    void startPurchaseWebView(String type);
}
