/*
 * Declares the contract for calendar data. loadData requests lowest prices for a calendar
 * selection and reports network completion, data, a load error or an adult-authentication error
 * through LowestPriceCallback. Off dates are exposed as a string map, both through getOffDates and
 * through a separately registered Callback.
 */
package com.telvilia.mobile.domain.travel.tdp.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelCalendarLowestPriceAccommodationVO;

import java.util.Map;

public interface OffDayLoadInteractor {

    interface Callback {
        void onUpdateOffDates(Map<String, String> offDates);
    }

    interface LowestPriceCallback {
        void onNetworkFinished();
        void onDataLoad(@Nullable TravelCalendarLowestPriceAccommodationVO data);
        void onLoadError();
        void onAdultAuthError(@Nullable String title, @Nullable String message);
    }

    void loadData(@NonNull String url, @NonNull CalendarSelectSource calendarSelectSource, @NonNull LowestPriceCallback callback);

    void cancel();

    Map<String, String> getOffDates();

    /**
     * Returns an OffDayLoadInteractor, so registering an observer can be chained with other calls.
     */
    OffDayLoadInteractor observe(Callback callback);
}
