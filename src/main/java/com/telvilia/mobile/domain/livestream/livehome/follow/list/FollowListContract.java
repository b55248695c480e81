/*
 * Declares the MVP contract for the follow list screen. The presenter calls the interactor for
 * loading, paging and push changes. The interactor reports back through the loading,
 * unsubscribe-all and night push callbacks, and the presenter then updates the view. Only
 * interfaces are declared here, so call order and threading are left to the implementers.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list;

import com.telvilia.mobile.domain.livestream.dto.FollowListDTO;
import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FollowListContract {
    interface View extends MvpView {

        /**
         * The two flags tell the view whether the data comes from the first landing request and
         * whether that request succeeded; listData itself may be null.
         */
        void setListData(@Nullable List<FollowStreamerItemDTO> listData, boolean fromRequestLanding, boolean isLandingSuccess);

        void showLoading(boolean isShowLoading);

        void landingErrorTip(@Nullable Throwable t);

        void showToast(@Nullable String text);

        void changeItem(int index, @NotNull FollowStreamerItemDTO item);

        void changeAllNotificationStatus(boolean isOnStatus);
    }

    interface Interactor {

        void closeAllPush(@NotNull UnsubscribeAllCallBack callBack);

        void switchNightPush(@NotNull String streamerId, boolean isEnabled, @NotNull NightPushCallback callBack);

        void requestLanding(@NotNull LoadingCallback callBack);

        /**
         * Shares LoadingCallback with requestLanding, which has separate next-page success and
         * failure methods; landingUrl may be null.
         */
        void requestNextPage(@Nullable String landingUrl, @NotNull LoadingCallback callBack);

        void cancelRequests();
    }

    interface LoadingCallback {

        void onLandingSuccess(@NotNull FollowListDTO followListDTO);

        void onLandingError(@Nullable Throwable tr);

        void onNextPageSuccess(@NotNull FollowListDTO followListDTO);

        void onNextPageFailed(@Nullable Throwable tr);
    }


    interface UnsubscribeAllCallBack {

        /**
         * Success carries the count of removed subscriptions as an int; failure carries an
         * untyped, nullable message.
         */
        void onUnsubscribeAllSuccess(int successCount);

        void onUnsubscribeAllFail(@Nullable Object msg);
    }

    interface NightPushCallback {

        void onOpenNightPushSuccess(boolean isEnabled);

        void onOpenNightPushFailed(@Nullable Object msg);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void updateView();

        void requestNextPage();

        void closeAllPush();

        /**
         * Takes the row index together with the item, the same pair View.changeItem uses to
         * replace a single row.
         */
        void updateNightPushStatus(int index, @NotNull FollowStreamerItemDTO item);
    }
}
