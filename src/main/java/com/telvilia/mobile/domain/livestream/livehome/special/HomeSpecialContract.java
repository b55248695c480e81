/*
 * Defines the MVP roles for the special live-home list: View shows list data, loading and refresh
 * state and subscription outcomes and also acts as a LiveHomePagerFragment callback; Presenter
 * exposes paging, sorting, view updates and subscription; Interactor runs landing, next-page and
 * subscribe requests and reports them to Callback.
 */
package com.telvilia.mobile.domain.livestream.livehome.special;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.domain.livestream.livehome.LiveHomePagerFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeSpecialContract {
    interface View extends MvpView, LiveHomePagerFragment.Callback {
        void setListData(@Nullable List<? extends CommonListEntity> list, boolean z);

        void hideLoadingProgress();

        void landingErrorTip(@Nullable Throwable th);

        void setRefreshEnd();

        void showLoadingProgress();

        void showToastMessage(@Nullable String str);

        void onSubscribeLiveStreamFail(@Nullable Object obj);

        void onSubscribeLiveStreamSuccess(@Nullable Object obj, @NotNull String str, boolean z);

        final class DefaultImpls {
            /**
             * Default-argument helper: when bit 2 of i is set z becomes false, so i = 2 shows the
             * list with false whatever was passed and i = 0 passes z through; any non-null obj
             * throws.
             */
            public static void setListData2(View view, List<? extends CommonListEntity> list, boolean z, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setListData");
                }
                if ((i & 2) != 0) {
                    z = false;
                }
                view.setListData(list, z);
            }
        }
    }

    interface Interactor {
        void cancel();

        /**
         * Landing and next-page requests both succeed with a StreamListDTO; landing failures
         * arrive as a Throwable.
         */
        void requestLanding(@Nullable String str, @Nullable Integer num, @NotNull Callback callback);

        void requestNextPage(@Nullable String str, @Nullable String str2, @Nullable Integer num, @NotNull Callback callback);

        void subscribeLiveStream(@Nullable Object obj, @NotNull String str, boolean z, @NotNull Callback callback);

    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void requestNextPage();

        void subscribeLiveStream(@Nullable Object obj, @NotNull String str, boolean z);

        void updateSortOption(@Nullable Integer num, boolean z);

        void updateView();

        final class DefaultImpls {
            /**
             * Same bit rule as setListData2: i = 2 applies the sort with z false, i = 0 keeps z.
             */
            public static void updateSortOption2(Presenter presenter, Integer num, boolean z, int i, Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateSortOption");
                }
                if ((i & 2) != 0) {
                    z = false;
                }
                presenter.updateSortOption(num, z);

            }
        }
    }

    interface Callback {
        void onLandingError(@Nullable Throwable th);

        void onLandingSuccess(@NotNull StreamListDTO streamListDTO);

        void onNextPageSuccess(@NotNull StreamListDTO streamListDTO);

        /**
         * Failure carries two untyped objects, while View.onSubscribeLiveStreamFail takes one, so
         * the presenter picks which to forward.
         */
        void onSubscribeLiveStreamFail(@Nullable Object obj, @Nullable Object obj2);

        void onSubscribeLiveStreamSuccess(@Nullable Object obj, @NotNull String str, boolean z);
    }
}
