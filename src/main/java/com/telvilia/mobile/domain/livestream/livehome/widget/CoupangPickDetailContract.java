/*
 * Declares the MVP contract for the pick detail screen. A Presenter takes user actions and an
 * Interactor performs the requests, reporting back through ViewCallback. A View shows calendar,
 * filter and list data, toasts, loading state and subscription results. The nested types hold no
 * state and only fix the method signatures each side must implement.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.CalendarItemDTO;
import com.telvilia.mobile.domain.livestream.dto.PreviewFilterItemDTO;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CoupangPickDetailContract {

    /**
     * The view must also implement the calendar and filter widgets' callbacks, so one View
     * instance can serve as their listener as well.
     */
    interface View extends MvpView, CalendarView.Callback, FilterListView.Callback {

        void onLoadCalendarDataSuccess(@NotNull List<CalendarItemDTO> calendarData);

        void onLoadCalendarDataFailed();

        void landingErrorTip(@Nullable Throwable error);

        void setFilterData(@NotNull List<PreviewFilterItemDTO> filterData);

        void setListData(@Nullable List<? extends CommonListEntity> listData, boolean isRefreshData);

        /**
         * Passes isRefreshData as false, so calls without the flag are never treated as a refresh.
         */
        default void setListData(@Nullable List<? extends CommonListEntity> listData) {
            setListData(listData, false);
        }

        void onSubscribeLiveStreamSuccess(@Nullable Object itemView, @NotNull String eventId, boolean isSubscribed);

        /**
         * isSubscribed is a boxed Boolean that may be null, so implementations must check it
         * before unboxing.
         */
        void onCheckSubscribeStatus(boolean updateUI, @Nullable Boolean isSubscribed, @Nullable String title, @Nullable String content);

        void onMarketingPushOpened();

        void showToastMessage(@Nullable String message);

        void showLoadingProgress();

        void hideLoadingProgress();

        void setRefreshEnd();

        void onSubscribeManualPushSuccess(boolean isSubscribed, @Nullable SubscribeManualDto dto);
    }

    /**
     * Results channel from the Interactor; landing and next-page results arrive as raw
     * StreamListDTO, while View receives prepared lists.
     */
    interface ViewCallback {

        void onLoadCalendarDataSuccess(@NotNull List<CalendarItemDTO> calendarData);

        void onLoadCalendarDataFailed();

        void onLandingSuccess(@NotNull StreamListDTO listDto);

        void onLandingFailure(@Nullable Throwable error);

        void onNextPageSuccess(@NotNull StreamListDTO dto);

        void onSubscribeLiveStreamSuccess(@Nullable Object itemView, @NotNull String eventId, boolean isSubscribed);

        void onSubscribeLiveStreamFail(@Nullable Object itemView);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void requestCalendarData();

        void requestLanding(@Nullable String type, @Nullable String title, @Nullable String landingUrl);

        /**
         * Takes no arguments, so an implementation has to hold the landing URL, title, type and
         * paging keys that Interactor.requestNextPage requires.
         */
        void requestNextPage();

        void updateView();

        void subscribeLiveStream(@Nullable Object view, @NotNull String eventId, boolean isSubscribed);

        void openMarketPush();

        void subscribeManualPush(boolean isSubscribed);
    }

    interface Interactor {

        void requestCalendarData(@NotNull ViewCallback viewCallback);

        void requestLanding(@NotNull String type, @NotNull String title, @NotNull String landingUrl, @NotNull ViewCallback viewCallback);

        /**
         * Only the paging values next and v2WidgetStampkey are nullable; landingUrl, title, type
         * and the callback must be non-null.
         */
        void requestNextPage(@Nullable String next, @Nullable String v2WidgetStampkey, @NotNull String landingUrl, @NotNull String title, @NotNull String type, @NotNull ViewCallback viewCallback);

        /**
         * itemView is opaque here and is also a parameter of both ViewCallback subscribe results,
         * so a result can be matched to the item that asked.
         */
        void subscribeLiveStream(@Nullable Object itemView, @NotNull String eventId, boolean isSubscribed, @NotNull ViewCallback viewCallback);

        void cancelAllRequest();
    }

}
