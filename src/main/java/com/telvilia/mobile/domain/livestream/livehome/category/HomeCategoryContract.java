/*
 * Defines the MVP contract for a category tab of the live home pager. The presenter drives an
 * interactor, the interactor answers through Callback, and the presenter pushes the results to the
 * View. Listings are paged: a landing request loads the first page, and requestNextPage continues
 * from a page token. Sort option, category id and tag name travel with each request. Tag and
 * live-stream subscription outcomes reach the view through paired success and failure methods.
 */
package com.telvilia.mobile.domain.livestream.livehome.category;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.domain.livestream.livehome.LiveHomePagerFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeCategoryContract {
    interface View extends MvpView, LiveHomePagerFragment.Callback 
    {
        /**
         * When isAppend is true the items are added to the shown list; the one-argument overload
         * always passes false.
         */
        void setListData( @Nullable final List<? extends CommonListEntity> listEntities, boolean isAppend );

        default void setListData( @Nullable final List<? extends CommonListEntity> listEntities )
        {
            setListData(listEntities, false);
        }

        void setRefreshEnd();

        void landingErrorTip(@Nullable final Throwable error);

        void showLoadingProgress();

        void hideLoadingProgress();

        void onSubscribeLiveStreamSuccess(@Nullable Object tag, @NotNull String tagName, boolean subscribeMe );

        void onSubscribeLiveStreamFail(@Nullable Object error);

        void onTagSubscribeSuccess(boolean subscribeMe, @NotNull String hashCode);

        void onTagSubscribeFailed();

        void onCheckTagSubscribeStatus(boolean subscribed);

        void showToastMessage(@Nullable String message);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V>
    {
        void requestNextPage();

        void updateView();

        /**
         * The position may be null; the single-argument overload forwards it with isFooter set to
         * false.
         */
        void updateSortOption( @Nullable final Integer position, boolean isFooter );

        default void updateSortOption( @Nullable final Integer position )
        {
            updateSortOption(position, false);
        }

        void subscribeTag(@NotNull String hashCode, boolean subOrUnsub );

        void checkTagSubscribeStatus(@NotNull String tagName);

        /**
         * The category id and tag name held here have the same roles as the parameters the
         * interactor's landing and next-page requests take.
         */
        void holdCategoryAndTag( @NotNull final String categoryId, @NotNull String tagName );

        void holdPageName(@NotNull String pageName);

        void subscribeLiveStream(@Nullable final Object tag, @NotNull String tagName, boolean subscribeMe );
    }

    interface Interactor
    {
        void subscribeLiveStream(@Nullable final Object tag, @NotNull String tagName, boolean subscribeMe, @NotNull Callback callback);

        /**
         * The first page comes back through onLandingSuccess, and a failure through
         * onLandingError, on the given callback.
         */
        void requestLanding(@Nullable final String categoryId, @Nullable final String tagName, @Nullable final Integer sortOption, @NotNull final Callback callback );

        /**
         * pageToken marks where the previous page ended; the result arrives through
         * onNextPageSuccess.
         */
        void requestNextPage(@Nullable final String categoryId, @Nullable final String tagName, @Nullable final String pageToken, @Nullable final Integer sortOption, @NotNull final Callback callback );

        void cancel();
    }

    interface Callback
    {
        void onLandingSuccess(@NotNull final StreamListDTO streamListDTO);

        void onLandingError(@Nullable final Throwable throwable);

        void onNextPageSuccess(@NotNull final StreamListDTO streamListDTO);

        void onSubscribeLiveStreamSuccess(@Nullable Object tag, @NotNull String tagName, boolean subscribeMe );

        /**
         * Unlike the view's failure method, this one also carries the tag given to
         * subscribeLiveStream.
         */
        void onSubscribeLiveStreamFail(@Nullable Object tag, @Nullable Object error);

    }
}
