/*
 * Groups the MVP contract for subscribing to a creator or a program and for following a creator.
 * The Interactor carries out each request and reports its outcome only through a CallBack passed
 * with the call. The Presenter, bound to an MvpView, exposes the same three actions plus
 * keepRoomIdIfExist. View receives success results and toast messages.
 */
package com.telvilia.mobile.domain.livestream.widget.view.subscribe;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CreatorSubscribeContract {

    /**
     * Every method except onFollowFailed carries a request id, and each failure method takes an
     * untyped, nullable payload.
     */
    interface CallBack {

        void onSubscribeCreatorSuccess(@NotNull String creatorName, boolean subscribe, boolean notify, @NotNull String requestId);

        void onSubscribeCreatorFailed(@Nullable Object data, @NotNull String requestId, boolean subscribe);

        void onSubscribeProgramSuccess(@NotNull String msgType, boolean subscribe, boolean notify, @NotNull String requestId);

        void onSubscribeProgramFailed(@Nullable Object data, @NotNull String requestId, boolean subscribe);

        void onFollowSuccess(@NotNull String requestId, boolean follow);

        void onFollowFailed(@Nullable Object data);

    }

    interface Interactor {

        /**
         * Returns nothing; success or failure reaches the caller only through callBack.
         */
        void subscribeCreator(@NotNull String creatorId, boolean subscribe, boolean prefix, @NotNull CallBack callBack);

        void subscribeProgram(
                @NotNull String msgType,
                boolean subscribe,
                boolean isLive,
                @NotNull String shortRoomId,
                @NotNull String creatorId,
                @NotNull CreatorSubscribeContract.CallBack mCallback);

        void followCreator(@NotNull String creatorId, boolean follow, @NotNull CreatorSubscribeContract.CallBack mCallback);

        void cancelRequests();

    }

    /**
     * Same actions as Interactor minus the callback parameter; subscribeCreator here takes
     * creatorName where Interactor takes creatorId.
     */
    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void subscribeCreator(@NotNull String creatorName, boolean subscribe, boolean prefix);

        void subscribeProgram(
                @NotNull String msgType,
                boolean subscribe,
                boolean isLive,
                @NotNull String shortRoomId,
                @NotNull String creatorId);

        void followCreator(@NotNull String creatorId, boolean follow);

        /**
         * Accepts a null msgType.
         */
        void keepRoomIdIfExist(@Nullable String msgType);

    }

    /**
     * Success methods here take roomId where CallBack passes requestId, and onFollowSuccess
     * carries only the follow flag.
     */
    interface View extends MvpView {

        void onSubscribeCreatorSuccess(@NotNull String creatorName, boolean subscribe, boolean notify, @NotNull String roomId);

        void onSubscribeProgramSuccess(@NotNull String msgType, boolean subscribe, boolean vibrate, @NotNull String roomId);

        void onFollowSuccess(boolean follow);

        /**
         * The message may be null.
         */
        void showToast(@Nullable String message, boolean makeThemRight);

    }

}
