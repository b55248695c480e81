/*
 * Defines the MVP contract for the followed-streams tab of the live home pager. The presenter
 * calls the interactor, the interactor answers through Callback, and the presenter turns each
 * answer into View updates. The list is paged with a next-page token and is narrowed by a selected
 * date, category and sort. Calendar data is loaded separately to feed the calendar widget. The
 * view also implements the filter list and calendar callbacks, and it shows a top message box,
 * subscription status and manual push outcomes.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.CalendarItemDTO;
import com.telvilia.mobile.domain.livestream.dto.PreviewFilterItemDTO;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.domain.livestream.livehome.LiveHomePagerFragment;
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto;
import com.telvilia.mobile.domain.livestream.livehome.model.TopContentDto;
import com.telvilia.mobile.domain.livestream.livehome.widget.CalendarView;
import com.telvilia.mobile.domain.livestream.livehome.widget.FilterListView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveHomeFollowContract
{
    interface View extends MvpView, LiveHomePagerFragment.Callback, CalendarView.Callback,
            FilterListView.Callback {

        void setFilterData(@NotNull List<PreviewFilterItemDTO> data);

        void showTopMessageBox(@Nullable FlexBoxVO data, @Nullable String delMessage);

        /**
         * When isAppend is true the items are added to the shown list; the one-argument overload
         * below always passes false.
         */
        void setListData(@Nullable List<? extends CommonListEntity> data, boolean isAppend);

        default void setListData(@Nullable List<? extends CommonListEntity> data){
            setListData(data, false);
        }

        void landingErrorTip(@Nullable final Throwable error);

        void setRefreshEnd();

        void showLoadingProgress();

        void hideLoadingProgress();

        void onSubscribeLiveStreamSuccess(@Nullable Object tag, @NotNull String tagName, boolean subscribe);

        void onLoadCalendarDataSuccess(@NotNull List<CalendarItemDTO> data);

        void onLoadCalendarDataFailed();

        void changeCalendarTo(int index);

        void showToastMessage(@Nullable String message);

        /**
         * Apart from status, every argument is nullable and must be checked before use.
         */
        void onCheckSubscribeStatus(boolean status, @Nullable Boolean isShowCoupongDownloadDialog, @Nullable String cpLandingUrl, @Nullable String msg);

        void onSubscribeManualPushSuccess(boolean status, @Nullable SubscribeManualDto isToastMsg);

        void onMarketingPushOpened();
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * All three arguments may be null, while the interactor's requestLanding takes a non-null
         * date, category id and sort, so the presenter has to supply values before forwarding.
         */
        void requestLanding(@Nullable final String sortOption, @Nullable final String startDate, @Nullable final String endDate);

        void requestNextPage();

        void updateView();

        /**
         * Results come back through onLoadCalendarDataSuccess or onLoadCalendarDataFailed, which
         * the view mirrors.
         */
        void requestCalendarData();

        void subscribeLiveStream(@Nullable Object tag, @NotNull String tagName, boolean subscribe);

        void subscribeManualPush(boolean status);

        void unSubscribeManualPush();

        void openMarketPush();
    }

    interface Interactor {
        void requestLanding(@NotNull String selectedDate, @NotNull String categoryId, @NotNull String sort, @NotNull Callback callback);

        /**
         * lastVirtualRoomId and selectedDate may be null, but nextPageToken, categoryId and sort
         * may not.
         */
        void requestNextPage(@Nullable String lastVirtualRoomId, @Nullable String selectedDate,
                @NotNull String nextPageToken, @NotNull String categoryId,
                @NotNull String sort, @NotNull Callback callback);

        void requestCalendarData(@NotNull final Callback callback);

        /**
         * The loaded content is delivered to the callback's onGetTopContent.
         */
        void requestTopContent(@NotNull final Callback callback);

        void subscribeLiveStream(@Nullable final Object tag, @NotNull String tagName, boolean subscribeMe, @NotNull Callback callback);

        void cancelRequests();
    }

    interface Callback {
        void onLandingSuccess(@NotNull final StreamListDTO streamListDTO);

        void onNextPageSuccess(@NotNull final StreamListDTO streamListDTO);

        void onLandingFailure(@Nullable final Throwable throwable);

        void onLoadCalendarDataSuccess(@NotNull List<CalendarItemDTO> data);

        void onLoadCalendarDataFailed();

        void onGetTopContent(@NotNull TopContentDto topContentDto);

        void onSubscribeLiveStreamSuccess(@Nullable Object tag, @NotNull String tagName, boolean subscribeMe);

        /**
         * Both arguments are nullable and untyped, so the receiver has to check them before use.
         */
        void onSubscribeLiveStreamFail(@Nullable Object tag, @Nullable Object object);
    }
}
