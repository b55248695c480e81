/*
 * Declares the presenter and view sides of a product list screen in an MVP arrangement. The
 * presenter side only combines logging lifecycle hooks. The view side lists the actions a
 * presenter can ask of the screen: progress and loading indicators, titles and category headers,
 * tabs, filters and the sort bar, list contents and scrolling, dialogs, sharing, banners and
 * surveys. The nullability annotations on each parameter are the contract that implementations and
 * callers must keep.
 */
package com.telvilia.mobile.domain.plp.redesign;

import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.category.CategoryColorSetVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.SearchBarVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface ProductListContract {
    /**
     * Adds no methods of its own; it only names the LogLifeCycle hooks for this screen.
     */
    interface Loggable extends LogLifeCycle {
    }

    /**
     * Declares nothing beyond Loggable, so a presenter here is defined only by the logging
     * lifecycle methods.
     */
    interface Presenter extends Loggable {
    }

    interface View extends MvpView {
        void showEmptyDisplay(@NonNull EmptyDisplayVO emptyDisplayVO);

        /**
         * All three arguments are nullable, so an implementation has to cope with a missing
         * selection, tab list or colour set.
         */
        void showCategoryTabs(@Nullable String selectedCategoryId, @Nullable List<CategoryTabVO> categoryTabs, @Nullable CategoryColorSetVO colorMap);

        void setHeaderAlpha(float alpha);

        void replaceListItem(@NonNull CommonListEntity commonListEntity);

        void scrollToPosition(int position);

        void showCategoryNavigation(@Nullable CategoryVO category);

        void showCategoryHeader(@NonNull CategoryVO category);

        /**
         * This is the only method in the view contract that returns a value; every other view call
         * is a void command.
         */
        int getScrollY();

        void showSearchBar(@Nullable SearchBarVO searchBarVO);

        void showCategoryInfo(@Nullable CategoryVO category);

        /**
         * List-changing calls differ in scope: this one takes a whole list, while replaceListItem,
         * insertListItem and appendListItem each take one entity.
         */
        void setListItems(@NonNull List<CommonListEntity> list);

        void showShareInfo(@NonNull ShareInfoVO shareInfo);

        void setColumnCount(int columnCount);

        void showProgress();

        void showTitle(@Nullable String title);

        void hideProgress();

        void showSortOption(@Nullable String sortKey, int count);

        void showErrorMessage(@NonNull String message);

        /**
         * The filter count travels together with the filter list here, while setFilterCount can
         * change the count on its own later.
         */
        void setFilters(@NonNull PlpType plpType, @Nullable List<Filter> filterList, @Nullable List<? extends BaseCategoryVO> category, int filterCount, @Nullable String categoryType);

        /**
         * All three strings are non-null, so callers must not pass null for any of them.
         */
        void showSearchInfo(@NonNull String filterTitle, @NonNull String wordcount, @NonNull String description);

        void showMessageBox(@Nullable MessageBoxVO messageBox);

        void hideTopButton();

        void showSubtitle(@Nullable SpannableString subTitle);

        void hideLoadingView();

        void setLoadStatus(@NonNull ListEmptyView.LoadStatus loadStatus);

        void showTitleText(@Nullable String title, boolean isVip);

        void clearFilters();

        void setSelectedTab(int position);

        void resetList();

        void setFilterCount(int filterCount);

        void insertListItem(CommonListEntity entity);

        void finish();

        void resetScroll();

        void showShareDialog(@NonNull ShareVO shareVO);

        void setSubTitle(String subTitle);

        void updateCategoryTabs(@Nullable List<CategoryTabVO> categoryTabList);

        /**
         * Neither the banner nor the extra is annotated, so their nullability is left to the
         * implementation and its callers.
         */
        void showBanner(ProductBannerEntity banner, ExtraDTO extra);

        void showResultCount(int count);

        void dismissDialog();

        void showDialogMessage(@NonNull String title, @NonNull String message);

        void hideSearchHeader();

        void appendListItem(@NonNull CommonListEntity commonListEntity);

        void showCategoryName(@Nullable String categoryName, @Nullable CategoryVO categoryVO);

        void refreshList();

        void hideTabs();

        void stopScroll();

        void hideSortBar();

        void setRefreshEnabled(boolean isEnable);

        void showEndOfList();

        void showLoadingView();

        void showCategory(@Nullable CategoryVO category);

        void setTitle(String title);

        /**
         * The sponsored property and survey info are required, while the access key and keyword
         * are optional.
         */
        void showSurvey(@NonNull SponsoredPropertiesVO sponsoredProperty, @NonNull SurveyInfoModuleEntityVO surveyInfo, @Nullable String accessKey, @Nullable String keyword);

        void setTabPosition(int position);

        /**
         * Both the dummy entity and the list may be null.
         */
        void showDummyList(@Nullable DummyEntity dummyEntity, @Nullable List<CommonListEntity> list);
    }
}
