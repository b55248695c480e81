/*
 * Groups the nickname MVP interfaces: the interactors fetch or update the nickname and report back
 * through their matching callbacks, while the edit presenter drives an EditView that receives the
 * update result, an error, or the subscription state.
 */
package com.telvilia.mobile.domain.livestream.nickname;

import com.telvilia.mobile.domain.livestream.player.model.NickNameDto;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NicknameContract {

    /**
     * Receives the result of a nickname update.
     */
    interface EditCallback {
        void onUpdateNicknameSuccess(@NotNull String nickname, @NotNull NickNameDto userInfo);
        void onUpdateNicknameFailure(@NotNull String message, @Nullable Object object);
    }

    /**
     * Sends a nickname update request.
     */
    interface EditInteractor {
        /**
         * The callback is declared nullable, so a caller may send the request without listening
         * for the result.
         */
        void updateNickname(@NotNull String owner, int finalValue, @Nullable EditCallback callback);
    }

    /**
     * Receives either the fetched nickname info or an error object from GetInteractor.
     */
    interface GetCallback {
        void onGetNicknameInfo(@NotNull NickNameDto userInfo);
        void onGetNicknameInfoError(@Nullable Object object);
    }

    interface GetInteractor {
        void getNickName(@Nullable GetCallback callback);
        void cancel();
    }

    interface EditView extends MvpView {
        void onNicknameUpdated(@NotNull String nickname, @NotNull NickNameDto userInfo);
        void onUpdateNicknameError(@NotNull String message, @Nullable Object object);
        void updateSubscribeStatus(boolean subscribe);
    }

    interface EditPresenter<V extends EditView> extends MvpPresenter<V> {
        void updateNickname(@NotNull String owner, boolean subscribe);
    }

}
