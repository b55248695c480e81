/*
 * Callbacks the item-list accommodation screen offers its presenter: empty-state, header and list
 * updates, price and cash-back summary updates, calendar, guest-count and alert dialogs, and
 * navigation to login, image screens, item detail, checkout, a purchase web view or a scheme URL.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelItemDetailPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailItemListAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface TravelDetailItemListAccommodationView extends MvpView {

    /**
     * Statuses passed to updateEmptyView; the view chooses its empty-state display from the
     * status, with the title, message and detail lines supplied as text.
     */
    enum EmptyStatus {
            NONE,
            LOADING,
            FAIL,
            NO_RESULTS_FOUNDS,
            NO_CHECK_IN_CHECK_OUT,
            CLOSED_SALE
    }
    void updateEmptyView(EmptyStatus status, String messageTitle,String message, List<TravelTextAttributeListVO> detailMessage);
    void updateHeader(TravelDetailItemListHeaderSource headerSource, boolean needToSort);
    void initList();
    void updateList(TravelDetailItemListAccommodationVO data);
    void updateRepresentativePrice(PriceAccommodationVO price);
    void showCalendarDialog(CalendarSelectSource source);
    void showDelayedCalendarDialog(CalendarSelectSource source, int selectType);
    void scrollToListTop();
    void showAdultChildDialog(AdultChildData adultChildData);
    /**
     * The path and the three ids are NonNull and must be supplied; the date, room count and the
     * last flag, which is a String rather than a boolean, may be null.
     */
    void startLogin(@NonNull String path, @NonNull String productId, @NonNull String vendorItemId, @NonNull String categoryId, @Nullable String toDate, @Nullable String roomCount, @Nullable String isRisExists);
    void startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder itemBuilder);
    void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder itemBuilder);
    /**
     * Both the date and the extra parameter map may be null.
     */
    void toCheckout(@Nullable String fromDate, @Nullable Map<String, Object> extraParam);
    void startItemDetailPageActivity(TravelItemDetailPageRemoteIntentBuilder.IntentBuilder itemBuilder);
    void startPurchaseWebView(String vitemId);
    void updateWowCashBackSummary(TravelWowCashBackSummaryVO vo, boolean needToShow);
    void sendChangeToCloseSaleEvent();
    void moveToSchemeHandler(String url);
    void showRequestReservationAlertDialog(String message);
    void showSelectionDefaultDateDialog(@NonNull String message, @NonNull String caption);
    /**
     * Implementations must never return null here.
     */
    @NonNull
    List<TravelTextAttributeListVO> getEmptyMessage();
}
