/*
 * MVP contract for the live home pager. The Presenter requests categories and the Interactor
 * fetches them, reporting through Callback with either a non-null LiveCategoryDTO or an error. The
 * View then receives a possibly null list of category tabs to show.
 */
package com.telvilia.mobile.domain.livestream.livehome;

import com.telvilia.mobile.domain.livestream.dto.LiveCategoryDTO;
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomePagerContract {
    interface Callback {
        void onCategorySuccess(@NotNull LiveCategoryDTO data);

        void onCategoryError();
    }

    interface Interactor {
        void requestCategory(@NotNull Callback callback);
    }

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {
        void requestCategory();

        void trackSearchClick();
    }

    interface View extends MvpView {
        /**
         * Implementations must accept null as well as an empty list.
         */
        void loadCategoryTabs(@Nullable List<LiveCategoryItemDTO> categoryTabs);
    }
}
