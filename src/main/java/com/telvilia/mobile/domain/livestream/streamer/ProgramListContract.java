/*
 * Declares the MVP contract for a program list screen: the Presenter asks an Interactor for work,
 * the Interactor reports through Callback, and the Presenter forwards results to the View. Two
 * operations run this way, loading the program list and subscribing or unsubscribing programs, and
 * each has its own success and error callbacks. cancelRequests gives the Presenter a way to drop
 * requests that are still pending.
 */
package com.telvilia.mobile.domain.livestream.streamer;

import com.telvilia.mobile.domain.livestream.dto.ProgramListDTO;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProgramListContract {

    interface Callback {
        void onProgramListSuccess(@NotNull ProgramListDTO programListDTO);
        void onProgramListError(@Nullable Object reqCode);
        void onSubscribeProgramsSuccess(@NotNull List<Long> programId, @NotNull List<String> streamerId, boolean isSubscribed);
        /**
         * The error variant echoes the requested program ids, streamer ids and flag, so the
         * receiver can tell which batch failed.
         */
        void onSubscribeProgramsError(@Nullable Object reqCode, @NotNull List<Long> programId, @NotNull List<String> streamerId, boolean isSubscribed);
    }

    interface Interactor {
        void requestProgramList(@NotNull Callback callback);
        /**
         * Batch subscribe takes lists of program ids and streamer ids with a single isSubscribed
         * flag for the whole batch.
         */
        void subscribePrograms(@NotNull List<Long> programId, @NotNull List<String> streamerId, boolean isSubscribed, @NotNull Callback callback);
        void cancelRequests();
    }

    interface View extends MvpView {
        void setTitle(@Nullable String title);
        void setListData(@Nullable ProgramListDTO programListDTO);
        void onSubscribeProgramsSuccess(@NotNull List<Long> programId, @NotNull List<String> streamerId, boolean isSubscribed);
        /**
         * Single-program result uses string ids instead of lists and also carries the push setting
         * and a subscribe section.
         */
        void onSubscribeProgramSuccess(@NotNull String programId, @NotNull String streamerId, boolean isSubscribed, boolean isPushEnabled, @NotNull String subscribeSection);
        void showToastMessage(@Nullable String message, boolean isRegistered);
        void showLoading();
        void hideLoading();

        final class DefaultImpls {}
    }

    interface Presenter <V extends MvpView> extends MvpPresenter<V> {
        void requestData();
        void subscribePrograms(@NotNull List<Long> programId, @NotNull List<String> streamerId, boolean isSubscribed);
        /**
         * Single-program subscribe also takes a referrer, which the matching View callback does
         * not receive.
         */
        void subscribeProgram(@NotNull String programId, @NotNull String streamerId, boolean isSubscribed, boolean isPushEnabled, @NotNull String referrer, @NotNull String subscribeSection);
    }
}
