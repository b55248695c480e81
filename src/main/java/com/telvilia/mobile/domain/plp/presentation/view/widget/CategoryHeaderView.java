/*
 * Declares what the product-list header view offers: title bar access and updates, search bar and
 * search button modes, the wish button, first-, second- and third-depth category tabs, the
 * category drop-down, fashion navigation, an expanded logo, a message box and scroll handling.
 * Nullability annotations mark which arguments and results may be absent. CategoryTabListener is
 * the callback set through which implementations report tab loading results and tab changes back
 * to the caller.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.FashionCategoryNavigationVO;
import com.telvilia.mobile.common.dto.category.SearchBarVO;
import com.telvilia.mobile.common.dto.product.HeaderInfoVO;
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO;
import com.telvilia.mobile.common.dto.product.WishButtonVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.OnCategoryTabChangeListener;
import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.WishButtonClickListener;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkCategoryNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.CustomHeaderFilterVO;
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryHeaderView {

    int getTitleBarHeight();

    /**
     * May be null, so callers check before using the title bar.
     */
    @Nullable
    View getTitleBar();

    @Nullable
    ImageView getFamilyAppDropDownImageView();

    void forceRatio(float force);

    void setLatencyInteractor(@NotNull LatencyTrackerInteractor latencyTrackerInteractor);

    boolean isCategoryTabInitialized();

    void setOnCategoryTabChangeListener(@NotNull OnCategoryTabChangeListener onCategoryTabChangeListener);

    /**
     * The title, category, click listener and lineView may be null; trackingKey must not be.
     */
    void setTitle(@Nullable String title, @Nullable CategoryVO category, @Nullable View.OnClickListener onClickListener, @NotNull String trackingKey, @Nullable View lineView);

    void updateTitleBar(@NotNull TitleBarInfoVO titleBarInfo);

    void setCustomHeaderFilter(@Nullable CustomHeaderFilterVO customHeaderFilter);

    void hideSearchBarInTitleBar();

    void showSearchBarInTitleBar(@NotNull LinkCategoryEntity linkCategoryEntity,
                                 @NotNull LinkCategoryNavigator linkCategoryNavigator,
                                 @NotNull TrackingLogger trackingLogger);

    void setWishButtonClickListener(@NotNull WishButtonClickListener listener);

    void updateWishButton(@NotNull WishButtonVO wishButtonVO, boolean initialized);

    int getSelectedIndex();

    /**
     * plpType and both listeners are required, while the filter list, the suggestion list and the
     * attribute name may be null. The listeners are the CategoryDropDownSortCommon callbacks that
     * the drop-down navigators call with DROPDOWN when opening and with the clicked position and
     * item on selection.
     */
    void initCategoryDropDown(@NotNull PlpType plpType,
                              @Nullable List<Filter> filterList,
                              @Nullable List<? extends BaseCategoryVO> typeFilterSuggestion,
                              int firstSelectedIndex,
                              @Nullable String typeAttributeName,
                              @NotNull CategoryDropDownSortCommon.OnChangeListener onDropdownChangeCommand,
                              @NotNull CategoryDropDownSortCommon.OnCategoryListener onDropdownCategoryCommand);

    void updateTitleBarBackIcon();

    void initCategoryTab(@Nullable CategoryVO category, @NotNull CategoryTabListener categoryTabListener);

    /**
     * Both the group and the selection listener may be null.
     */
    void updateThirdDepthCategoryTab(@Nullable LinkCategoryGroupEntity linkCategoryGroupEntity,
                                     @Nullable ChipCategoryTabView.OnCategorySelectedListener onCategorySelectedListener);

    void showCategoryTab(boolean isMixedThirdDepth);

    void backToFirstCategoryTab();

    void applySearchBarDisplayMode(@NotNull CategoryVO category,
                                   @NotNull View searchButton,
                                   @NotNull final View.OnClickListener onSearchClickListener);

    /**
     * Each action is a Kotlin no-argument callback returning Unit.
     */
    void initFashionCategoryNavigation(@NotNull FashionCategoryNavigationVO categoryVo,
                                       @NotNull Function0<Unit> onSearchClick,
                                       @NotNull Function0<Unit> onWishClick,
                                       @NotNull Function0<Unit> onWishResolveRelocationClick,
                                       @NotNull Function0<Unit> onCartClick);

    void hideFashionCategoryNavigation();

    void showExpandedLogo(@NotNull ImageVO logoImage);

    void hideExpandedLogo();

    /**
     * The header info and the close listener are both required.
     */
    void setFreshPremiumTitle(@NotNull HeaderInfoVO headerInfo, @NotNull final View.OnClickListener closeButtonListener);

    void showRluxSearchBar(@NotNull CategoryVO category);

    void showSearchBar(@NotNull CategoryVO category);

    void hideSearchButton();

    void showSearchButton(@NotNull View.OnClickListener onClickListener);

    void setMessageBox(@Nullable MessageBoxVO messageBox);

    void setScrollDelegate();

    /**
     * Takes the scroll deltas dx and dy in the same form RecyclerView.OnScrollListener.onScrolled
     * supplies them.
     */
    void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy);

    void setHeaderSearchBar(@Nullable SearchBarVO headerSearchBar);

    void initializeFoldingState(boolean isOffersPage);

    /**
     * Loading results come in success and failure pairs for the first and second depth, and the
     * loaded callbacks may receive a null header.
     */
    interface CategoryTabListener {
        void onFirstDepthCategoryFail();

        void onFirstDepthCategoryLoaded(@Nullable CategoryTabVO header, boolean hasSecondDepth, boolean shouldSmoothScroll);

        void onSecondDepthCategoryFail();

        /**
         * The flags for a third depth and smooth scrolling come with the selected second-depth
         * category, which may be null.
         */
        void onSecondDepthCategoryLoaded(@Nullable CategoryTabVO header, @Nullable CategoryVO selectedCategory, boolean hasThirdDepth, boolean shouldSmoothScroll);

        /**
         * selectedOosFilter may be null; threeDepthBrand must not be null.
         */
        void onFbiFilterUpdated(@Nullable OOSFilterVO selectedOosFilter, boolean selectedBy3P, @NotNull String threeDepthBrand, boolean isCategoryChanged);

        void onFirstDepthTabChanged(@NotNull CategoryTabVO category);

        void onSecondDepthUriEmpty();

        void onSecondDepthTabChanged(@NotNull CategoryTabVO tab);

        void onTopLogoClicked(boolean isOffersPage);
    }
}
