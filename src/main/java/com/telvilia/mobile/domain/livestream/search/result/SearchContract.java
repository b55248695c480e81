/*
 * Defines the MVP contract for live search results, covering both stream and creator lists. The
 * presenter takes a keyword and page requests and forwards them to the interactor. The interactor
 * makes each request with a Callback that receives the result. Data from the success callbacks
 * reaches the view through its list setters, and the slideUp flag is carried along unchanged.
 * Subscription results follow the same path, from Callback to the view's
 * onSubscribeLiveStreamSuccess.
 */
package com.telvilia.mobile.domain.livestream.search.result;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.FollowListDTO;
import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchContract {

    /**
     * Every interactor method that returns a result takes one of these. The list requests end in
     * one of the success methods or in onRequestError.
     */
    interface Callback {
        void onRequestStreamSuccess(@NotNull StreamListDTO data, boolean slideUp);
        void onRequestCreatorSuccess(@NotNull FollowListDTO data, boolean slideUp);
        void onSubscribeLiveStreamSuccess(@NotNull String liveStreamId, boolean subscribe);
        void onSubscribeLiveStreamFail(@Nullable Object serverError);
        void onRequestError(@Nullable Object cause);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void updateView();
        void onBindItem(int position);
        void requestNextPageKey();
        void updateKeyword(@NotNull String keyword);
        void subscribeLiveStream(@NotNull String liveStreamId, boolean subscribe);
        /**
         * Takes the row position along with the item, matching the index that changeItem expects
         * on the view.
         */
        void updateNightPushStatus(int position, @NotNull FollowStreamerItemDTO item);
    }

    interface View extends MvpView {
        void showLoading(boolean show);
        /**
         * data is nullable, so an implementation must handle a missing list as well as an empty
         * one.
         */
        void setStreamListData(int index, @Nullable List<? extends CommonListEntity> data, boolean slideUp);
        void setCreatorListData(int index, @Nullable List<FollowStreamerItemDTO> data, boolean slideUp);
        void onSubscribeLiveStreamSuccess(@NotNull String liveStreamId, boolean subscribe);
        void changeItem(int index, @NotNull FollowStreamerItemDTO item);
        void showToastMessage(@Nullable String text);
    }

    interface Interactor {
        void cancel();
        /**
         * pageKey is nullable here, so a request can be made without a page key.
         */
        void requestStreamData(@NotNull String keyword, @Nullable String pageKey, @NotNull Callback callback);
        void requestCreatorData(@NotNull String keyword, @Nullable String pageKey, @NotNull Callback callback);
        void subscribeLiveStream(@NotNull String liveStreamId, boolean subscribe, @NotNull Callback callback);
    }
}
