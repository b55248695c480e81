/*
 * Defines the contracts between the parts of a search results screen built on the project's MVP
 * base. View extends MvpView and lists every display command that can be sent to the screen.
 * Fragment exposes a reload hook and read access to the current keyword and Search. Presenter and
 * Loggable carry no methods of their own, and Presenter extends Loggable. No shared state or call
 * order is imposed here, so each implementation decides how these commands map onto widgets.
 */
package com.telvilia.mobile.domain.search.redesign.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.NudgingData;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.AdFeedbackCarouselItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyDetails;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.ScrollBehavior;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.search.attributeguidedetail.model.network.ProductAttributeDataVO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchResult;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface SearchContract {
    /**
     * Has no methods, so implementing it only tags a type, as Presenter does below.
     */
    interface Loggable {

    }

    /**
     * Implemented by the hosting screen so other components can trigger a reload and read the
     * keyword and Search it currently shows, without depending on the View interface.
     */
    interface Fragment {
        void reload();

        String getKeyword();

        Search getSearch();
    }

    /**
     * Rendering side of the contract. Every method is a void command except isFilterPanelVisible,
     * which lets a caller ask for the panel state before acting.
     */
    interface View extends MvpView {
        void showKeywordSuggestions(String html, List<String> suggestions, String keyword);

        void showGuidedSearch(GuidedSearchVO guidedSearch, GuidedSearchVO guidedSearchResult);

        void updateSearch(Search search);

        boolean isFilterPanelVisible();

        void showContent();

        void showList(List<CommonListEntity> listEntities);

        void showNoResult();

        void showRetry();

        void showFooter();

        /**
         * The keyword may be null, and the count here is a long, while showResultCount takes an
         * int.
         */
        void showSearchAt(@Nullable String keyword, long resultCount);

        void clearList();

        /**
         * The sponsored properties, survey info and carousel list must be supplied, and the
         * carousel must be a concrete ArrayList. Dim alpha, image URL and message are optional
         * strings that an implementation has to accept as null.
         */
        void showAdFeedback(@NonNull SponsoredPropertiesVO 	sponsoredProperties,
                            @NonNull SurveyInfoModuleEntityVO 	surveyInfoVO,
                            @Nullable String 					dimAlpha,
                            @Nullable String 					beeAlphaImageUrl,
                            @Nullable String 					message,
                            @NonNull ArrayList<AdFeedbackCarouselItemVO> 	carouselItemList);

        void dismissDialog();
        void showError();
        void hideEmptyView();
        void hideProgress();
        void hideTopButton();
        void setRefreshEnabled(boolean enable);
        void setHeaderAlpha(float alpha);
        void setSortEnabled(boolean enable);
        void showTitle(@NonNull String title);
        void dismissLoading();
        void showSearchLoading();
        /**
         * Receives guided search, pre-search, pre-selected filters and keyword in one call, so the
         * page can be drawn from a single consistent set of inputs.
         */
        void showSearchPage(GuidedSearchVO guidedSearch, PreSearch preSearch, List<PreSelectedFilter> preSelectedFilterList, String keyword);
        void showEmptyView();
        void showNoHitMessage(String message);
        /**
         * The message type must be non-null, while the keyword may be null.
         */
        void showRecommendation(@NonNull String noHitMessageType, int recommendationCount, @Nullable String keyword);

        void hideKeyboard();
        void showSearchInfo(@NonNull Search search);
        void hideSortBar();
        void hideLoadMore();
        void setLoadMoreEnabled(boolean enable);
        void showStatus(SearchResult.Status status);
        void setListMode(ViewMode listMode);
        void showKeyword(String keyword);
        void setRefreshing(boolean refreshing);
        void showTextAttribute(@NonNull TextAttributeVO textAttributeVO);
        void showHeaderBanner(@Nullable BannerEntity bannerEntity);
        void hideHeaderBanner();
        void clearFilter();
        void setFilterEnabled(boolean enable);
        void showCategoryTitle(String categoryTitle);
        void showCategory(@Nullable String categoryTitle);
        void showSpellSuggestion(String spellCorrectionKeyword);
        void showResultCount(int matchedCount);
        void applyScrollBehavior(@NonNull ScrollBehavior scrollBehavior);
        /**
         * Carries the async attribute string, sort key, filter list and scheme filter together, so
         * the selection UI can be rebuilt from one snapshot.
         */
        void showFilterSelection(String asyncAttributes, String sortKey, List<Filter> filterList, SchemeSearchFilter schemeSearchFilter);
        void showViewType(CommonViewType viewType);
        void scrollTo(int itemOffset);
        void showFilterTag(String filter, boolean isExtraFilter);
        void showBottomSheet();
        void showNudging(@NonNull NudgingData nudgingData);
        void setFilterBarUpdated();
        /**
         * Shares its signature with showPreSelectedFilter; in both, the location argument may be
         * null.
         */
        void showSelectedFilter(PreSelectedFilter preSelectedFilter, @Nullable String location);
        void showFilterBar();
        void showProductGroup(@NonNull MixedProductGroupEntity productGroup);
        void showPreSelectedFilter(PreSelectedFilter preSelectedFilter, @Nullable String location);
        void showGroupSections(List<GroupSection> groupSectionList);
        void showSearchHeader(@Nullable String headerMessage, boolean showNoResultHeader);
        void showSearchLog(@NonNull String query, @NonNull String category, @Nullable LoggingVO logging);
        /**
         * Takes both the previous and the current query, unlike showSearchLog, which takes a
         * single query; only the logging object may be null.
         */
        void showSearchLogging(@NonNull String previousQuery, @NonNull String currentQuery, @NonNull String category,
                               @Nullable LoggingVO logging);
        void showMessage(String message);
        /**
         * The leading comma on the next line continues this parameter list; the attribute data is
         * the only optional argument.
         */
        void showReviewSurvey(@NonNull ProductReviewSurveyDetails surveyDetails, @NonNull ProductVitaminEntity vitaminEntity
                , @Nullable ProductAttributeDataVO attributeDataVO);
        void showBanner(@NonNull ProductBannerEntity bannerData);
        void showToast(@StringRes int messageStringRes);
        void showVitaminEntity(@NonNull ProductVitaminEntity vitaminEntity);
        void showViewMode(SearchViewMode viewMode);
        void showTopButton();
        void hideBanner();
        void showPreSelectedSearch(PreSelectedFilter preSelectedFilter);
        void scrollToPosition(int index);

        /**
         * Nested inside View, so callers refer to it as SearchContract.View.KeyProductSpecsEvent.
         * It has three constants and no fields or behaviour.
         */
        enum KeyProductSpecsEvent {
            KPS_EXPAND,
            KPS_COMPACT,
            KPS_SWIPE
        }
    }

    /**
     * Declares no methods, so any implementation is also a Loggable and needs nothing more to
     * satisfy this interface.
     */
    interface Presenter extends Loggable {

    }
}
