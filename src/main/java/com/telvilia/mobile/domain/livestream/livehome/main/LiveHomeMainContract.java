/*
 * Declares the MVP contract for the live home main screen. The presenter asks the interactor for
 * the landing list, the follow feed indicator, list and widget paging, and streamer subscriptions.
 * The interactor answers every request through one Callback, and the presenter pushes the results
 * to the view. The view also extends the pager fragment's callback, so an implementer must provide
 * both sets of methods.
 */
package com.telvilia.mobile.domain.livestream.livehome.main;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.CampaignEvent;
import com.telvilia.mobile.domain.livestream.dto.FollowFeedDTO;
import com.telvilia.mobile.domain.livestream.dto.NormalWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.domain.livestream.livehome.LiveHomePagerFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveHomeMainContract {
    interface View extends MvpView, LiveHomePagerFragment.Callback {

        void showLoadingProgress();

        void hideLoadingProgress();

        /**
         * fromNextLanding separates appended pages from the first landing; the list may be null
         * and may hold any CommonListEntity subtype.
         */
        void setListData(@Nullable List<? extends CommonListEntity> list, boolean fromNextLanding);

        void setRefreshEnd();

        /**
         * fromWidget tells the view whether the message came from a widget action rather than the
         * main list.
         */
        void showToastMessage(@Nullable String msg, boolean fromWidget);

        void landingErrorTip(@Nullable Throwable tr);

        void setWidgetListData(@NotNull NormalWidgetEntity widgetEntity);

        void showBlueDotIndicator();

        void showNewFeedIndicator();

        void setCampaignEvent(@Nullable CampaignEvent event);

        void queryManualSuccess(boolean hasManual);

        void onSubscribeLiveStreamSuccess(@NotNull String streamerId, boolean isSubscribe);
    }

    interface Interactor {

        void requestLanding(@NotNull Callback callBack);

        /**
         * Unlike requestNextPage, the landing URL is non-null here; the Callback's widget-specific
         * success method is onWidgetNextPageSuccess.
         */
        void requestWidgetNextPage(@NotNull String landingUrl, @NotNull Callback callBack);

        void requestNextPage(@Nullable String landingUrl, @NotNull Callback callBack);

        void requestFollowFeedIndicator(@NotNull Callback callBack);

        /**
         * Results come back on the Callback through onSubscribeLiveStreamSuccess, with the
         * streamer id and a subscribe flag, or through onSubscribeLiveStreamFail with an untyped,
         * nullable value.
         */
        void subscribeLiveStream(@NotNull String streamerId, boolean isFollowed, @NotNull Callback callback);

        void cancel();

        void offLinePlayerConfig();
    }

    /**
     * One callback serves every interactor request; apart from subscription failure, its only
     * error method is onLandingError.
     */
    interface Callback {

        void onFollowFeedSuccess(@NotNull FollowFeedDTO dto);

        void onLandingSuccess(@NotNull StreamListDTO streamListDTO);

        void onNextPageSuccess(@NotNull StreamListDTO streamListDTO);

        void onWidgetNextPageSuccess(@NotNull NormalWidgetEntity dto);

        void onLandingError(@Nullable Throwable tr);

        void onSubscribeLiveStreamSuccess(@NotNull String streamerId, boolean isSubscribe);

        void onSubscribeLiveStreamFail(@Nullable Object obj);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void queryManualPushState();

        void showLoading();

        void openMarketingPush();

        void subscribeLiveStream(@NotNull String streamerId, boolean isFollowed);

        void updateView();

        void requestNextPage();

        void requestWidgetNextPage(@NotNull String nextPageKey);
    }
}
