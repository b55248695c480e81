/*
 * Declares the MVP contract for a paged list screen. The View receives results; the Presenter
 * turns view requests into Interactor calls; the Interactor does the loading and answers through
 * ViewCallback, which the Presenter then relays to the View. Only interfaces are declared, so call
 * order and threading are left to implementations.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveProductEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WidgetDetailContract {

    /**
     * Every method here is a display command issued by the presenter.
     */
    public interface View extends MvpView {

        public void hideLoadingProgress();

        public void loadCartProduct(@NotNull final LiveProductEntity liveProductEntity);

        public void setTitle(@NotNull final String title);

        /**
         * isFirstPage separates the landing result from later pages, and listEntities may be null,
         * so implementations must handle a missing list.
         */
        public void setListData(@Nullable final List<? extends CommonListEntity> listEntities, final boolean isFirstPage);

        public void showLoadingProgress();

        public void showToastMessage(@Nullable final String message);

        public void landingErrorTip(@Nullable final Throwable error);

        public void onSubscribeLiveStreamSuccess(@NotNull final String streamKey, final boolean isSubscribed);


        public final class DefaultImpls {


        }
    }

    /**
     * requestNextPage takes no widget type, while Interactor.requestNextPage needs one. The
     * presenter must therefore keep the value passed to keepWidgetType and send it along.
     */
    public interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        public void requestNextPage();



        public void updateView();

        public void keepWidgetType(final int widgetType);

        public void subscribeLiveStream(@NotNull final String streamKey, final boolean isSubscribed);
    }

    /**
     * Each request method takes a ViewCallback as its result channel instead of returning data.
     */
    public interface Interactor {

        public void requestLanding(final int widgetType, @NotNull final WidgetDetailContract.ViewCallback callback);

        /**
         * cursor may be null, which covers a request made before any cursor is known.
         */
        public void requestNextPage(final int widgetType, @Nullable final String cursor, @NotNull final WidgetDetailContract.ViewCallback callback);

        public void cancelAllRequest();

        public void subscribeLiveStream(@NotNull final String streamKey, final boolean isSubscribed, @NotNull final WidgetDetailContract.ViewCallback callback);
    }

    /**
     * Errors are typed as Object, but View.landingErrorTip takes a Throwable. Implementations must
     * check the type before passing an error on.
     */
    public interface ViewCallback {

        public void onLandingSuccess(@NotNull final StreamListDTO data);

        public void onLandingError(@Nullable final Object error);

        public void onNextPageSuccess(@NotNull final StreamListDTO data);

        public void onNextPageError(@Nullable final Object error);

        public void onSubscribeLiveStreamSuccess(@NotNull final String streamKey, final boolean isSubscribed);

        public void onSubscribeLiveStreamFail(@Nullable final Object error);
    }
}
