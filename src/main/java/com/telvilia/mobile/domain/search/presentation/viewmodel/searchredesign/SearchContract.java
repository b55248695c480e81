/*
 * Groups three contracts for the redesigned search screen. Fragment is what list handlers call
 * back into: it routes item clicks and product-click logging, and it hands out the proxies,
 * factories and loggers that list widgets need. SearchRedesignViewModelContract takes user and web
 * actions as void commands and exposes screen state as LiveData, with actions wrapped in Event or
 * VoidEvent. Loggable drives latency, impression and lifecycle logging, and its
 * setImpressionHandler returns a Loggable so set-up calls can be chained.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widget.reco.RecoLoggingHelper;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.monitoring.logger.ImpressionHandler;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.BottomSheetWishAction;
import com.telvilia.mobile.domain.search.presentation.event.KeywordUpdateAction;
import com.telvilia.mobile.domain.search.presentation.event.ShortcutTooltipAction;
import com.telvilia.mobile.domain.search.presentation.event.SnackBarWishListOrBottomSheetAction;
import com.telvilia.mobile.domain.search.presentation.viewstate.AppBarViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.CategoryBoxViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.ProductSurveyDialogViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.RefreshButtonViewState;
import com.telvilia.mobile.domain.search.util.ClickedView;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.VoidEvent;

public interface SearchContract {

    interface Fragment {

        /**
         * All six arguments may be null. An implementation must therefore cope with a click that
         * has no item, no clicked view, no referrer bundle and no image or SDP parameters.
         * isTagClick is the only argument that is always present.
         */
        void handleListItemClick(@Nullable ListItemEntity itemEntity, @Nullable View clickedView, boolean isTagClick,
                                 @Nullable String referrerBundle,
                                 @Nullable ImageNavArgs imageNavArgs,
                                 @Nullable SDPRequestParams sdpRequestParams);
        /**
         * Requires a non-null item, whereas handleListItemClick accepts a null one. A caller must
         * resolve the item before logging.
         */
        void loggingProductClick(@NonNull ListItemEntity itemEntity);

        /**
         * May be null, so recommendation logging through this helper must be guarded by a null
         * check.
         */
        @Nullable
        RecoLoggingHelper getRecoLoggingHelper();

        @NonNull
        ActionHandlerServiceFactory getActionHandlerServiceFactory();

        @NonNull
        ProductUnitImpressionLogger getProductUnitImpressionLogger();

        @NonNull
        ProductVitaminProxy getProductVitaminProxy();

        @NonNull
        ImpressionLoggerProxy getImpressionLoggerProxy();

        @NonNull
        AdultImageOptInProxy getAdultImageOptInProxy();

        @NonNull
        ClientSelectionsProvider getClientSelectionsProvider();

        @NonNull
        LegoActionProxy getLegoActionProxy();

        @NonNull
        TooltipStateProxy getTooltipStateProxy();

        @Nullable
        UWidgetDependencyFactoryProxy getUWidgetDependencyFactoryProxy();

        @NonNull
        SearchTrackingLogger getTrackingLogger();

        /**
         * Keeps the event model for flushing when the page is left instead of sending it at once.
         * The overload that follows also takes a non-null target string alongside the model.
         */
        void recordEventModelToFlushOnPageExit(@NonNull EventModel eventModel);

        void recordEventModelToFlushOnPageExit(@NonNull String target, @NonNull EventModel eventModel);

        /**
         * Both parameters are final and unannotated. final only stops the implementation from
         * reassigning them; nullability is left open.
         */
        void onInnerClick(final View v, final ModelStatus info);

        // 이전 리퀘스트 URL 가져오기
        String getLastRequestUrl();

        /**
         * Has no nullability annotation, unlike most accessors in this interface, so callers
         * should not assume a restorable search is returned.
         */
        Search getSearchInfoForRestore();
    }

    interface SearchRedesignViewModelContract {

        /**
         * The keyword is required, while the SRP link URL and data content are optional. A filter
         * from the web may therefore arrive with the keyword alone.
         */
        void applyFilterFromWeb(@NonNull String searchKeyword,
                                @Nullable String filterSrpLinkUrl,
                                @Nullable String filterSrpDataContent);

        /**
         * Takes the same parameters as applyFilterFromWeb: a required keyword with an optional
         * link URL and optional data content.
         */
        void keywordSearchFromWeb(@NonNull String searchKeyword,
                                  @Nullable String searchKeywordSrpLinkUrl,
                                  @Nullable String searchKeywordSrpDataContent);

        void doRefreshByWebEvent();

        void startLoadSearch();

        /**
         * Both searchInfo and summitCloseReason may be null, so the implementation must handle a
         * missing search and a missing close reason. isRefresh is always given.
         */
        void processSearch(@Nullable Search searchInfo, @Nullable String summitCloseReason, boolean isRefresh);

        void setSearchBarHintKeyword(@NonNull TextAttributeVO keyword);

        void clickMoveToTopButton();

        void clickBannerEntity(@NonNull BannerEntity bannerEntity);

        void clickBrandShopBanner(@NonNull BrandShopBannerEntity shopBannerEntity, int position);

        void clickNoResultFilterResetButton();

        void clickCategoryLink(@NonNull LinkVO linkVO, int position);

        void clickRefreshButton();

        void clickNoHitViewKeyword(@NonNull String keyword);

        void clickMoveToMobileWebButton();

        void clickRequestRetryButton();

        void handleSearchHomeListViewItem(@NonNull LinkVO linkVO, @NonNull CommonViewType commonViewType, int position);

        void clickSearchHomeViewListItem(SearchHomeSection.ChildItemWrapper itemWrapper, @Nullable ClickedView clickedView, int position);

        /**
         * The parameter has no nullability annotation, so whether the bound entity can be null is
         * left to the implementation.
         */
        void handleItemBindEvent(CommonListEntity commonListEntity);

        void handleSearchHomeRecentKeywordDeleted(@NonNull RecentKeywordWithCategoryVO keywordWithCategory, int position);

        void checkGoToTopButtonVisibility(int scrollY);

        /**
         * Only clickedView is required. itemData is typed as Object, so the implementation must
         * check and cast its type before using it. The two booleans separately flag a marker click
         * and a tag click.
         */
        void moveToDetailPage(@NonNull ClickedView clickedView,
                              @Nullable Object itemData,
                              boolean isClickOnMarker,
                              boolean isTagClick,
                              @Nullable String referrerBundle,
                              @Nullable ImageNavArgs imageNavArgs,
                              @Nullable SDPRequestParams sdpRequestParams);

        void touchSearchHomeViewListItem();

        void markUserAsOptedInForCurrentQuery();

        void clearEventStoreId();

        /**
         * The accessors from here to getIsNewSearchLiveData return plain state values, not wrapped
         * values.
         */
        @NonNull
        LiveData<Boolean> getTabMenuVisibilityChange();

        @NonNull
        LiveData<Boolean> getSearchHomeBottomMarginChange();

        @NonNull
        LiveData<AppBarViewState> getAppBarViewStateChange();

        @NonNull
        LiveData<RefreshButtonViewState> getRefreshButtonChange();

        @NonNull
        LiveData<CategoryBoxViewState> getCategoryBoxStateChange();

        @NonNull
        LiveData<Boolean> getTopButtonVisibilityChange();

        @NonNull
        LiveData<Search> getSearchInfoLiveData();

        @NonNull
        LiveData<SearchViewMode> getSearchViewModeChange();

        @NonNull
        LiveData<Boolean> getAdultImagePromptVisibilityChange();

        @NonNull
        LiveData<Boolean> getIsNewSearchLiveData();

        /**
         * From here the streams wrap each value in Event, and the VoidEvent streams further down
         * carry no typed payload.
         */
        @NonNull
        LiveData<Event<ProductBannerEntity>> getHomeBannerShowAction();

        @NonNull
        LiveData<Event<DynamicTemplateEntity>> getDcoHomeBannerShowAction();

        @NonNull
        LiveData<Event<String>> getCopyToClipboardAction();

        @NonNull
        LiveData<Event<ShortcutTooltipAction>> getShortcutTooltipAction();

        @NonNull
        LiveData<Event<MixedProductGroupEntity>> getComparisonDialogAction();

        @NonNull
        LiveData<Event<SnackBarWishListOrBottomSheetAction>> getSnackBarWishAction();

        @NonNull
        LiveData<Event<BottomSheetWishAction>> getBottomSheetWishAction();

        @NonNull
        LiveData<Event<KeywordUpdateAction>> getKeywordUpdateAction();

        @NonNull
        LiveData<Event<String>> getSnackBarBottomSheet();

        /**
         * Named like a command, but it is another accessor returning a non-null LiveData of
         * Boolean events.
         */
        @NonNull
        LiveData<Event<Boolean>> startTrackingInteraction();

        @NonNull
        LiveData<VoidEvent> getKeywordRankingCollapseAction();

        @NonNull
        LiveData<VoidEvent> getModelNumberSnackBarAction();

        @NonNull
        LiveData<VoidEvent> getScreenFinishAction();

        @NonNull
        LiveData<VoidEvent> getScrollToBottomAction();

        @NonNull
        LiveData<Event<ProductSurveyDialogViewState>> getProductSurveyDialogAction();

        /**
         * Requires non-null pre-search data and returns nothing, like the other commands.
         */
        void setPreSearchData(@NonNull PreSearch preSearch);

        /**
         * Despite its get prefix this returns void, so the id cannot come back as a return value.
         * clearEventStoreId is declared above it.
         */
        void getEventStoreId();
    }

    /**
     * Logging hooks for the screen. Every method returns void except setImpressionHandler.
     */
    interface Loggable {
        void initializeLatencyLogger();
        void logOnActivityCreated();
        void logSearchTabImpression();
        void logSearchView();
        void setIsOrganicLaunch(boolean isOrganicLaunch);
        void logStartOfViewCreation();
        /**
         * Only the snapshot key may be null. The timestamp is a primitive long, so a value is
         * always supplied.
         */
        void logTTISnapshot(@Nullable String key, long timeStamp);
        void logOnCreate();
        void logOnPause();
        void logOnStop();
        void unbind();
        void logImpressionRanking();
        void addToggleViewType(@NonNull LoggingVO loggingVO);
        void logSummitTTILogger();
        void logSummitAddImageLoadTTILogger();
        /**
         * Accepts a null handler and returns a non-null Loggable, so the result can be used
         * directly for further logging calls.
         */
        @NonNull
        Loggable setImpressionHandler(@Nullable ImpressionHandler impressionHandler);
    }
}
