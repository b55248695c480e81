/*
 * Defines the view-model surface a search result screen depends on. It is mostly read-only
 * `LiveData` streams that the screen observes, plus a few command methods it calls for user and
 * lifecycle input. Some streams carry plain state values, while others wrap each value in `Event`
 * or `VoidEvent`. The implementation decides how values are produced. Inputs such as
 * `loadSearchResult`, `requestNextSearchResult` and `onAppBarScrolled` take the screen's data and
 * positions, and results come back through the getters rather than as return values. The
 * exceptions are `updateProductUnitDataMapFlow`, which returns a `Flow`, and `getCompassData`,
 * which returns a value directly.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchresult;

import androidx.lifecycle.LiveData;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityVO;
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.front.datamodel.common.definition.search.event.EventVO;
import com.telvilia.mobile.common.domainmodel.search.ISearchThemeOnFilter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.widget.CompassDataVO;
import com.telvilia.mobile.domain.search.dto.PaginationInfo;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.presentation.event.MessageboxNudgingViewState;
import com.telvilia.mobile.domain.search.presentation.event.RecentlyViewedViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LayoutConfigurationState;
import com.telvilia.mobile.domain.search.presentation.viewstate.LoginBannerViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.NoHitSuggestions;
import com.telvilia.mobile.domain.search.presentation.viewstate.PaginatedSearchResults;
import com.telvilia.mobile.domain.search.presentation.viewstate.ReviewDialogViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultHeaderViewState;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.VoidEvent;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchResultViewModelContract {
    @NotNull LiveData<PaginationInfo> getPageLiveData();
    @NotNull LiveData<NoHitSuggestions> getNoHitSuggestionsLiveData();
    @NotNull LiveData<SearchResultHeaderViewState> getSearchHeaderResultViewState();
    @NotNull LiveData<Event<LoginBannerViewState>> getLoginBannerViewState();
    @NotNull LiveData<Event<List<EventVO>>> getPageLevelEventsLiveData();

    @Nullable
    LiveData<LayoutConfigurationState> getLayoutConfigurationState();
    @NotNull LiveData<PaginatedSearchResults> getPaginatedSearchResultsLiveData();
    @NotNull LiveData<VoidEvent> getChildScrollPositionClearAction();
    @NotNull LiveData<Event<ReviewDialogViewState>> getReviewDialogAction();
    @NotNull LiveData<VoidEvent> getScrollToTopAction();
    @NotNull LiveData<Event<RecentlyViewedViewState>> getRecentlyViewedState();
    @NotNull LiveData<ISearchThemeOnFilter> getSearchThemeState();
    @NotNull LiveData<Event<MessageboxNudgingViewState>> getMessageboxNudgingState();

    /**
     * Takes a non-null `Search` and returns nothing, so any outcome reaches the screen only
     * through the `LiveData` getters above.
     */
    void loadSearchResult(@NotNull Search search);
    /**
     * The caller passes its current position as a plain int, and the implementation decides
     * whether that position warrants another page.
     */
    void requestNextSearchResult(int currentPosition);
    /**
     * Both the list entity and the replacement description are required to be non-null.
     */
    void replaceProductUnit(@NotNull CommonListEntity entity, @NotNull ReplaceProductEntityVO replaceProductEntityVO);

    /**
     * Receives the raw vertical offset together with the total scroll range, so the implementation
     * can relate the two values itself.
     */
    void onAppBarScrolled(int verticalOffset, int totalScrollRange);

    @NotNull LiveData<Event<List<ActionVO<?>>>> getHandleRdsActions();
    @NotNull LiveData<Event<SnackbarVO>> getSnackBarAction();

    void onResume();

    void cleanup();

    void onShownCarrotBanner(@NotNull String bannerId);

    /**
     * Unlike the other update paths, the result comes back as a `Flow` of `Integer` that the
     * caller must collect, not through `LiveData`.
     */
    @NotNull Flow<Integer> updateProductUnitDataMapFlow(
        @NotNull LegoProductEntity productEntity,
        @NotNull UpdateProductEntityDataMapVO updateProductEntityDataMapVO
    );

    /**
     * This is a plain nullable getter rather than `LiveData`, so callers read the current value at
     * call time and get no later updates.
     */
    @Nullable
    CompassDataVO getCompassData();

    @NotNull LiveData<Event<FlexBoxVO>> getAiChatEntryWidgetLiveData();

    @NotNull LiveData<Event<FlexBoxVO>> getAiVideoDisclaimerLiveData();

    @NotNull LiveData<VoidEvent> getShowRocketPopup();

    void onMoveToTopButtonClicked();
}
