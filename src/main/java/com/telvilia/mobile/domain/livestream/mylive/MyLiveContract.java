/*
 * Declares the MVP contract for the live screen: the Presenter takes user actions, and the
 * Interactor runs the landing, paging and deletion requests and reports through a Callback. The
 * View methods take the matching results. For example, position and remaining widget size appear
 * both on Callback.onDeleteHistoryStreamSuccess and on the View method of the same name, and
 * cancelRequests lets the caller drop pending work.
 */
package com.telvilia.mobile.domain.livestream.mylive;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.EventDetailDTO;
import com.telvilia.mobile.domain.livestream.dto.FollowProductWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.HistoryWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity;
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewEntranceEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.domain.livestream.dto.UnConfirmGiftDTO;
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto;
import com.telvilia.mobile.domain.livestream.nickname.NicknameContract;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyLiveContract {

    /**
     * Implementers must also handle the nickname lookup callback, because the View extends that
     * interface.
     */
    interface View extends MvpView, NicknameContract.GetCallback {
        void setLoginNoticeData(@Nullable NoticeEntity data);

        void setRehearsalPreviewData(@Nullable RehearsalPreviewEntranceEntity data);

        void setHistoryHeaderData(@Nullable HistoryWidgetEntity data, boolean canDelete);

        void setFollowProductHeaderData(@Nullable FollowProductWidgetEntity data);

        void setFollowListData(@Nullable FollowWidgetEntity data);

        void setListData(@Nullable List<? extends CommonListEntity> data, boolean needToReset);

        void showLoadingProgress();

        void hideLoadingProgress();

        void setRefreshEnd();

        void onGetUnConfirmedGifts(@NotNull final List<UnConfirmGiftDTO> gifts);

        void showToastMessage(@Nullable String tip);

        void landingErrorTip(@Nullable Throwable exception);

        void onDeleteHistoryStreamSuccess(int position, int remainedWidgetSize);

        void onCheckSubscribeStatus(boolean isPromotionSubscribe, boolean isPushSubscribe);

        void onSubscribeManualPushSuccess(boolean subscribed, @Nullable SubscribeManualDto data);

        void onMarketingPushOpened();

        /**
         * A static helper standing in for a call to setListData with default arguments, taking the
         * view explicitly.
         */
        final class DefaultImpls {
            // Calls setListData, using false for needToReset when bit 2 of the mask is set.
            public static void setListDataWithDefaults(View view, List list, boolean needToReset, int defaultsMask, Object superHandler) {
                if (superHandler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setListData");
                }
                // Example: mask 2 gives setListData(list, false) whatever needToReset was, and
                // mask 0 passes needToReset through; any non-null superHandler throws before this
                // line.
                view.setListData(list, (defaultsMask & 2) != 0 ? false : needToReset);
            }
        }
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        void requestLanding();

        void requestNextPage();

        void deleteHistoryStream(@NotNull String type, int position, @NotNull String id, int followerCount);

        void subscribeManualPush(boolean isSubscribe);

        void unSubscribeManualPush();

        void openMarketPush();

        /**
         * The callback may be null, so a caller can request the result without handling it.
         */
        void requestEventResult(@NotNull String id, @NotNull String cursor, @Nullable Function1<? super EventDetailDTO, Unit> callback);

        void updateView();
    }

    interface Interactor{

        void requestLanding(@NotNull final MyLiveContract.Callback callback);

        /**
         * Type and id may be null, unlike the landing request, which takes only the callback.
         */
        void requestNextPage(@Nullable String type, @Nullable String id,
                             @NotNull final MyLiveContract.Callback callback);

        void deleteHistoryStreams(@NotNull String type, int position, @Nullable String id,
                                  int followerCount, @NotNull final MyLiveContract.Callback callback);

        void cancelRequests();
    }

    /**
     * Only landing and history deletion have failure methods: a landing failure carries a nullable
     * Throwable, a deletion failure a non-null reason string, and the next-page request has no
     * failure path here.
     */
    interface Callback {

        void onLandingSuccess(@NotNull StreamListDTO result);
        void onLandingFailure(@Nullable Throwable error);

        void onNextPageSuccess(@NotNull StreamListDTO result);

        void onDeleteHistoryStreamSuccess(int position, int remainedWidgetSize);
        void onDeleteHistoryStreamFailed(@NotNull String failReason);

    }
}
