/*
 * Declares the search-domain tracking contract as one method per user-facing event: impressions
 * and clicks on results, keywords, autocomplete entries, filters, banners and prompts. An
 * implementation turns each of these into log entries. Beside the event methods sit setup calls:
 * setCallback registers a Callback that an implementation can use to mark or cancel widget
 * impressions, and setDomainLogData supplies a string-to-string map. Two
 * recordEventModelToFlushOnPageExit overloads take an EventModel, optionally under a String key.
 * The NonNull and Nullable annotations mark which arguments a caller may leave empty.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.monitoring.logger.nohit.NoHitLoggingVO;

import java.util.List;
import java.util.Map;

public interface SearchTracking {

    /**
     * Every per-item attribute arrives as its own argument. Primitive ones such as position, rank
     * and freeShipping must always be given, while the boxed rocketDelivery and userDistance may
     * be null to mean "not known". Because so many parameters share a type, a String or boolean
     * passed in the wrong slot still compiles, so match argument order carefully.
     */
    void logSearchListView(@Nullable Search search, @Nullable CommonViewType viewType,
                           @Nullable String keywordState, @Nullable String source, int position, boolean reallyNewAttr,
                           @Nullable String attrId, @Nullable String attrName, @Nullable Boolean rocketDelivery,
                           boolean freeShipping, @Nullable String filterValue, boolean adult, boolean customCategory,
                           boolean shortcut, boolean history, long rank, @Nullable String brandId,
                           @Nullable String itemId, @Nullable String vendorItemId, boolean expansion, boolean vsp,
                           @Nullable String keywordType, @Nullable Long userDistance, @Nullable String viewStyle);

    void logExpansionResult(CommonListEntity entity);

    /**
     * view, keyword and keywordState must not be null. extraMap is a raw Map, so the compiler
     * checks neither its key types nor its value types.
     */
    void logProductClicked(@NonNull CommonListEntity view, @Nullable String viewType, @NonNull String keyword,
                           @NonNull String keywordState, boolean reallyNewAttr, @Nullable String attrId,
                           boolean rocketDelivery, @Nullable String filterValue, @Nullable String itemId,
                           @Nullable Map extraMap);

    /**
     * No parameter carries a nullness annotation, so the contract doesn't say whether null is
     * allowed here.
     */
    void logSearchNoResult(String keyword, int eventType, String searchId, String keywordType);

    /**
     * This overload and the next are picked by the static type of the argument at compile time.
     * ProductBannerEntity and DynamicTemplateEntity therefore each reach their own method.
     */
    void logSearchHomeBannerAdZerkImpression(@NonNull ProductBannerEntity entity);

    void logSearchHomeBannerAdZerkImpression(@NonNull DynamicTemplateEntity entity);

    void logSearchHomeBannerLumberJackImpression(@NonNull ProductBannerEntity entity);

    void logUserSearchActionClicked(@NonNull String query, @Nullable String refCtx);

    void logUserSearchActionClickedWithHintKeyword(@NonNull String hintKeyword,
                                                   @NonNull String viewStyle);

    void logRegulationRankingPopupImpression(@Nullable String query);

    void logRecentKeywordImpression(@Nullable String keyword, @NonNull KeywordAreaType keywordArea,
                                    boolean reallyNewAttr, boolean shortcut, @Nullable String refCtx);

    void logEGiftLinkItemImpression(String query, String keywordState, String refCtx);

    void logCategoryClick(@Nullable LinkVO linkVO);

    /**
     * This overload takes a LinkVO. The one below takes a RecentKeywordWithCategoryVO and also
     * accepts a nullable refCtx.
     */
    void logRecentKeywordClicked(@NonNull LinkVO link, long progressValue, @NonNull KeywordAreaType keywordArea);

    void logRecentKeywordClicked(@NonNull RecentKeywordWithCategoryVO recentKeywordWithCategoryVO, long progressValue,
                                 @NonNull KeywordAreaType keywordArea, @Nullable String refCtx);

    void logEGiftLinkItemClick(@NonNull AutoCompleteListLoggingDTO dto);

    void logRelatedKeywordClick(@Nullable String query, @Nullable String refCtx);

    /**
     * position and isAll are primitives and always supplied, while searchId and keywordType may be
     * null.
     */
    void logRecentKeywordDeleteClick(@NonNull String query, @Nullable String searchId, @Nullable String keywordType, int position,
                                     boolean isAll);

    void logAutoCompleteKeywordShortcutClicked(String keyword, String searchId, boolean clickAutoCompleteItem);

    void logHotKeywordClicked(String keyword, int progressValue, String refCtx, String viewStyle);

    /**
     * The single-argument overload below omits referringChannel and declares no nullness for
     * keyword.
     */
    void logKeywordBoxClicked(@Nullable String keyword, @Nullable String referringChannel);

    void logKeywordBoxClicked(String keyword);

    /**
     * The flags are boxed and nullable, so null ("unknown") can be told apart from false. etcMap
     * must be non-null even when there is nothing extra, so pass an empty map in that case.
     */
    void logAutoCompleteItemClick(@NonNull String query, @NonNull String queryType, long autoCompleteQueryId,
                                  @NonNull String queryText, @NonNull String textType, @Nullable String brandId,
                                  @Nullable String brandName, @Nullable String itemId, @Nullable Boolean rocketDelivery,
                                  @Nullable Boolean freeShipping, @Nullable Boolean adult, @Nullable Boolean reallyNewAttr,
                                  @Nullable String filterValue, @Nullable Boolean vsp, @Nullable Integer position,
                                  @Nullable String refCtx, @Nullable String channelHint,
                                  @NonNull Map<String, Object> etcMap);

    void logRecentKeywordDeleteAllClick();

    void logRecentKeywordOptionClick(@NonNull String eventLabelPost);

    void logAddToCartErrorPageView(@Nullable String productId, @Nullable String productName,
                                   @Nullable String errorMsg);

    void logPushOrWebLinkChannelTracking(Search search);

    void logUnableToAddImpression();

    void logUnableToAddClick(boolean isClicked);

    void logWowInfoPopupImpression(@Nullable String eventLabelPre, @Nullable String eventLabelPost);

    /**
     * shortcut, recentKeyword and stemming are primitive and required, while the other flags are
     * boxed and may be null. etcMap must be non-null.
     */
    void logAutoCompleteItemImpression(@NonNull String query, @NonNull String queryType, @NonNull String queryText,
                                       @NonNull String textType, @Nullable String brandId, @Nullable String brandName,
                                       boolean shortcut, @Nullable String itemId, boolean recentKeyword,
                                       @Nullable Boolean rocketDelivery, @Nullable Boolean freeShipping,
                                       @Nullable Boolean adult, @Nullable Boolean reallyNewAttr,
                                       @Nullable String filterValue, @Nullable String searchId, @Nullable Boolean vsp,
                                       @Nullable Integer position, boolean stemming, @Nullable String refCtx,
                                       @Nullable String channelHint, @Nullable String referringChannel,
                                       @NonNull Map<String, Object> etcMap);

    void logAutoCompleteHistoryItemClick(@NonNull RecentKeywordWithCategoryVO keyword, @NonNull String key);

    void logExposedFilterViewImpression(@NonNull SearchResultModel model, @Nullable FilterGroup uiFilterGroup,
                                        @Nullable String keyword, @Nullable String refCtx);

    void logBottomNudgingImpression(LoggingVO loggingVO);

    void logRefreshButtonImpression();

    void logRefreshButtonClick();

    void logAdzerkImpression(List<CommonListEntity> entityList);

    void logAdultImagePromptImpression();

    void logAdultImagePromptClick(@NonNull SearchResultModel model);

    void logAdultVerificationClicked(boolean adultClicked);

    void logNoHitViewClicked(NoHitLoggingVO noHitLoggingVO);

    void logNoHitViewImpression(NoHitLoggingVO noHitLoggingVO);

    void logFilterAbLogging(@Nullable List<LoggingVO> logVOList);

    void logEmptyResultsImpression(@Nullable String query, @Nullable List<Filter> filters);

    void logEmptyResultsResetFilterClick(@Nullable String query, @Nullable List<Filter> filters);

    void logAddressNotEligibleImpression();

    void logAddressUpdatedImpression();

    /**
     * The parameter is nullable, so passing null is allowed by the signature.
     */
    void setCallback(@Nullable Callback listener);

    /**
     * logData must be non-null and is typed String to String.
     */
    void setDomainLogData(@NonNull Map<String, String> logData);

    void logPickUpWhereYouLeftWidgetImpression(@NonNull LoggingVO viewLogVO);

    void logPickUpWhereYouLeftWidgetItemClick(@NonNull LoggingVO viewLogVO);

    /**
     * This is the only method in the interface that returns a value. Callers get a boolean
     * computed from a required type string and an optional LoggingVO.
     */
    boolean handleByPassLogAsType(@NonNull String type,@Nullable LoggingVO logVO);

    /**
     * It has the same parameters as handleByPassLogAsType but returns nothing.
     */
    void handleAdzerkLogAsType(@NonNull String type,@Nullable LoggingVO logVO);

    void recordEventModelToFlushOnPageExit(@NonNull EventModel eventModel);

    /**
     * This overload adds a required String key alongside the EventModel.
     */
    void recordEventModelToFlushOnPageExit(@NonNull String key, @NonNull EventModel eventModel);

    /**
     * Implementations reach this through setCallback. Both methods require a non-null
     * CommonListEntity.
     */
    interface Callback {
        void markGroupWidgetForImpression(@NonNull CommonListEntity entity);

        void cancelWidgetImpression(@NonNull CommonListEntity entity);
    }
}
