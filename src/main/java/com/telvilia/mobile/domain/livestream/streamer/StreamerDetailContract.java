/*
 * Declares the MVP contract for the streamer detail screen. The Presenter is set up through init
 * with StreamerDetailInitParams, requests a landing page and then further pages through the
 * Interactor, and hands lists to the View; it also toggles a live-stream subscription for a
 * streamer. Callback keeps the first page apart from later pages, so the View receives either a
 * full list or a part with its position.
 */
package com.telvilia.mobile.domain.livestream.streamer;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.domain.livestream.dto.initparams.StreamerDetailInitParams;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StreamerDetailContract {

    interface Callback {
        void onLandingSuccess(@NotNull StreamListDTO streamListDTO);
        void onNextPageSuccess(@NotNull StreamListDTO streamListDTO);
        void onSubscribeLiveStreamSuccess(@NotNull String streamerId, boolean isSubscribed);
        void onSubscribeLiveStreamFail(@Nullable Object reqCode);
    }

    interface Interactor {
        void requestLanding(@Nullable String roomId, @Nullable String referrer, @NotNull Callback callback);
        /**
         * The next-page request adds a handleKey to the room id and referrer, which the landing
         * request does not take.
         */
        void requestNextPage(@Nullable String roomId, @Nullable String referrer, @Nullable String handleKey, @NotNull Callback callback);
        void subscribeLiveStream(@NotNull String streamerId, boolean isSubscribed, @NotNull Callback callback);
        void cancelRequests();
    }

    interface View extends MvpView {
        void setTitle(@Nullable String title);
        void setListData(@Nullable List<? extends CommonListEntity> commonLists);
        /**
         * Delivers one part of the list together with posInTotal, its position within the whole
         * list.
         */
        void loadPartData(@Nullable List<? extends CommonListEntity> commonLists, int posInTotal);
        void showToastMessage(@Nullable String message, boolean isRegistered);
        void subscribeCreatorSuccess(boolean isSubscribed, boolean isSubscribable);
        void onSubscribeLiveStreamSuccess(@NotNull String streamerId, boolean isSubscribed);

        final class DefaultImpls {
            // isRegistered defaults to false when bit 2 of the mask is set
            public static void showToastMessage$default(View view, String message, boolean isRegistered, int mask, Object marker) {
                // A non-null marker signals a super call with default arguments, which this helper
                // rejects.
                if (marker != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToastMessage");
                }
                // Example: a mask of 2 or 3 gives 2 after the AND, so false is passed; a mask of 0
                // or 1 gives 0, so the caller's isRegistered is passed unchanged.
                view.showToastMessage(message, (mask & 2) != 0 ? false : isRegistered);
            }
        }
    }

    interface Presenter <V extends MvpView> extends MvpPresenter<V> {
        void reloadTabData(int streamerId);
        void init(@NotNull StreamerDetailInitParams initParams);
        void subscribeLiveStream(@NotNull String streamerId, boolean isSubscribed);
        void requestNextPage();
    }
}
