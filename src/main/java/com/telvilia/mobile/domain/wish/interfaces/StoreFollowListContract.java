/*
 * Defines the store-follow list in three parts: a Presenter driven by the screen, a View it
 * updates, and a Callback passed to StoreFollowListInteractor methods. Callback results parallel
 * View updates: landing and next-page info, an unsubscribed id, and push switch info.
 */
package com.telvilia.mobile.domain.wish.interfaces;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.wish.vo.StoreFollowListInfo;
import com.telvilia.mobile.domain.wish.vo.StoreNotificationSwitchInfo;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StoreFollowListContract {

    interface View extends MvpView {

        void hideEmptyView();

        void loadFailView();

        void loadEmptyResult();

        void loadNextSuccess(@Nullable List<? extends CommonListEntity> list);

        void loadSuccess(@Nullable List<? extends CommonListEntity> list);

        void unsubscribeSuccess(long storeId);

        void notificationSwitchSuccess(@Nullable StoreNotificationSwitchInfo vo);

    }

    interface Presenter {

        /**
         * The only Presenter method that returns a value.
         */
        int getFollowCount();

        void loadContents();

        /**
         * Takes no URL, unlike StoreFollowListInteractor.loadNextContents, which does.
         */
        void loadNextContents();

        void unsubscribe(final long id, final @NotNull String url);

        void requestPushSwitch(final long id, @NotNull final String url);

        void logPageView();

        void onDestroy();

    }

    interface Callback {

        void onLandingSuccess(@NotNull StoreFollowListInfo vo);

        /**
         * All error reporting goes through this method. The other four callbacks carry only
         * success results.
         */
        void onLandingError(@Nullable Throwable e);

        void onNextPageSuccess(@NotNull StoreFollowListInfo vo);

        void onUnsubscribeSuccess(long id);

        void onRequestPushSwitch(@Nullable StoreNotificationSwitchInfo vo);
    }
}
