/*
 * Turns autocomplete, recent-keyword, brand-shop, e-gift link and keyword-box interactions into
 * SearchTrackingLogger calls, pulling most values from AutoCompleteRepository,
 * SearchInfoRepository and SearchResultModel rather than from the caller. Two pieces of mutable
 * state are shared across calls: searchId, set by setSearchId and copied into impression and click
 * logs, and pageDataProvider, set by setPageDataProvider and read for the visible list range and
 * search bar text; reset clears both. Click paths run in a fixed order: first pending attribute
 * events are flushed (only when SearchResultModel already holds a search id), then the e-gift link
 * impression is sent, then the click itself is logged. Pending attribute events are cleared from
 * the repository after they are sent, so each batch goes out once.
 */
package com.telvilia.mobile.domain.search.monitoring.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.common.dto.widget.AttributesVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.common.dto.PastViewedProductsEntity;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeEvent;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeEventKt;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeRecentKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteBrandShopVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteLoggingVO;
import com.telvilia.mobile.domain.search.dto.AutoCompletePopularityLoggingVO;
import com.telvilia.mobile.domain.search.dto.AutoCompleteResponseVO;
import com.telvilia.mobile.domain.search.monitoring.logger.search.KeywordAreaType;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchLogKey;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.view.search.SearchPageDataProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAutoCompleteLogger {
    /**
     * Copied into the impression and click logs; it is separate from SearchResultModel's search
     * id, which only decides whether pending events are flushed.
     */
    String searchId = null;
    /**
     * Dereferenced without a null check in sendAutoCompleteAttributeEvents and
     * logKeywordShortcutClick, so it must be set before either runs and must not be cleared by
     * reset beforehand.
     */
    SearchPageDataProvider pageDataProvider;

    private final SearchTrackingLogger trackingLogger; // 모든 실제 로깅은 SearchTrackingLogger를 통해 수행
    private final SearchResultModel searchResultModel; // 검색 상태 확인용
    private final AutoCompleteRepository autoCompleteRepository;
    private final SearchInfoRepository searchInfoRepository;

    public SearchAutoCompleteLogger(SearchTrackingLogger trackingLogger, SearchResultModel searchResultModel,
            AutoCompleteRepository autoCompleteRepository, SearchInfoRepository searchInfoRepository) {
        this.trackingLogger = trackingLogger;
        this.searchResultModel = searchResultModel;
        this.autoCompleteRepository = autoCompleteRepository;
        this.searchInfoRepository = searchInfoRepository;
    }

    // 자동완성 응답의 weblog 전송
    private void logAutoCompleteWeblog(@Nullable AutoCompleteResponseVO autoCompleteResponseVO) {
        // With no response there is nothing to read, so no exposure log is sent.
        if (autoCompleteResponseVO == null) return;

        AutoCompleteLoggingVO weblog = autoCompleteResponseVO.getWeblog();

        // logging != null && !alwaysLogging인 경우에만 전송
        if (weblog == null || weblog.getLogging() == null || Boolean.TRUE.equals(weblog.getAlwaysLogging())) {
            return;
        }

        // Sends the response's own component exposure logs, separately from the
        // SearchTrackingLogger impression.
        ComponentLogFacade.sendExposureLogs(weblog.getLogging());
    }

    // 이미지 아이콘이 있는 자동완성 항목의 위치(1부터)와 이미지 URL을 params에 추가
    private void putSuggestionImageInfo(@NonNull List<AutoCompleteVO> autoCompleteList, @NonNull Map<String, String> params) {
        List<Integer> index = new ArrayList<>();
        List<String> imageUrl = new ArrayList<>();

        for (int i = 0; i < autoCompleteList.size(); i++) {
            AutoCompleteVO vo = autoCompleteList.get(i);

            if (vo instanceof AutoCompleteKeywordVO) {
                String url = null;

                if (vo instanceof AutoCompleteAttributeKeywordVO) {
                    AutoCompleteAttributeKeywordVO keywordVO = (AutoCompleteAttributeKeywordVO) vo;

                    if (keywordVO.getIcon() != null && !StringUtil.isEmpty(keywordVO.getIcon().getUrl())) {
                        url = keywordVO.getIcon().getUrl();
                    }
                }

                if (url != null) {
                    // ImageUrl이 있는 경우만 로깅
                    imageUrl.add(url);
                    // Positions are 1-based and count every item in the list, including the
                    // skipped ones.
                    index.add(i + 1);
                }
            }
        }

        // When no item has an image, neither key is added, so the map passed in stays exactly as
        // it was.
        if (!index.isEmpty()) {
            Gson gson = new Gson();
            params.put("suggestions.index", gson.toJson(index));
            params.put("suggestions.imageUrl", gson.toJson(imageUrl));
        }
    }

    /**
     * Joins keywords from every viewType-22 section into one string separated by ", "; sections
     * with "a","b" and then "c" give "a, b, c". Returns "" when there is no such section or
     * keyword.
     */
    private String buildRecentKeywordsText(@NonNull List<GroupSection> recentKeywordsSchema) {
        StringBuilder recentKeywordsBuilder = new StringBuilder();

        for (final GroupSection groupSection : recentKeywordsSchema) {
            if (groupSection instanceof SearchHomeSection) {
                SearchHomeSection searchHomeSection = (SearchHomeSection) groupSection;
                // 22: 최근 검색어 섹션
                if (searchHomeSection.getViewType() == 22) {
                    appendRecentKeywords(searchHomeSection, recentKeywordsBuilder);
                }
            }
        }

        return recentKeywordsBuilder.toString();
    }

    /**
     * Appends into the shared builder, so the separator is decided by the builder's length rather
     * than by the loop index; this keeps commas correct across section boundaries.
     */
    private void appendRecentKeywords(final SearchHomeSection searchHomeSection, final StringBuilder recentKeywordsBuilder) {
        for (int i = 0; i < searchHomeSection.getItemCount(); i++) {
            Object item = searchHomeSection.getItem(i);
            if (item instanceof AutoCompleteAttributeRecentKeywordVO) {
                AutoCompleteAttributeRecentKeywordVO recentKeyword = (AutoCompleteAttributeRecentKeywordVO) item;
                String rawKeyword = recentKeyword.getKeyword();

                // Null keywords and items that are not recent keywords are skipped without adding
                // a separator.
                if (rawKeyword != null) {

                    if (recentKeywordsBuilder.length() != 0) {
                        recentKeywordsBuilder.append(", ");
                    }
                    recentKeywordsBuilder.append(rawKeyword);
                }
            }
        }
    }

    /**
     * Returns true as soon as any recent-keyword item in any viewType-22 section has the AAC
     * filter set; it returns false for an empty list or when no such item exists.
     */
    private boolean hasAacFilterRecentKeyword(@NonNull List<GroupSection> home) {
        for (GroupSection section : home) {
            if (!(section instanceof SearchHomeSection)) continue;

            SearchHomeSection searchHomeSection = (SearchHomeSection) section;
            // Sections whose item list is null are skipped instead of iterated.
            if (searchHomeSection.getViewType() != 22 || searchHomeSection.getItems() == null) continue;

            for (Object item : searchHomeSection.getItems()) {
                if (item instanceof AutoCompleteAttributeRecentKeywordVO && ((AutoCompleteAttributeRecentKeywordVO) item).isAACFilter()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Joins the repository's brand list with "," and no space, unlike the ", " separator used for
     * keywords; ["A","B"] gives "A,B" and an empty list gives "".
     */
    private String getBrandListString() {
        StringBuilder str = null;
        for (String brand : autoCompleteRepository.getBrandList()) {
            if (str == null) {
                str = new StringBuilder(brand);
            } else {
                str.append(",");
                str.append(brand);
            }
        }
        return str == null ? "" : str.toString();
    }

    /**
     * Shops with no title info or an empty text attribute list are dropped, so the result can be
     * shorter than the input and its positions do not line up with it.
     */
    private List<String> extractBrandShopTitles(List<BrandShopInfoVO> brandShops) {
        List<String> result = new ArrayList<>();

        for (BrandShopInfoVO brandShop : brandShops) {
            if (brandShop.getTitleInfo() != null && CollectionUtil.isNotEmpty(brandShop.getTitleInfo().getTextAttr())) {
                // The spanned title is converted to a plain string, so only its text is logged and
                // any styling is lost.
                CharSequence titleSpanned = SpannedUtil.createSpannedText(brandShop.getTitleInfo().getTextAttr());
                result.add(titleSpanned.toString());
            }
        }

        return result;
    }

    /**
     * "Pick Up Where You Left" 섹션의 로깅 객체를 찾아 반환.
     *
     * @param home 검색 결과 섹션 목록
     * @return 로깅 객체 (LoggingVO) 또는 null
     */
    @Nullable
    private LoggingVO findPickUpWhereYouLeftLogging(@NonNull List<GroupSection> home) {
        // Stops at the first viewType-27 section and returns that section's logging even when it
        // is null; later sections are not examined.
        if (CollectionUtil.isEmpty(home)) {
            return null;
        }

        for (GroupSection group : home) {
            // 27: 과거에 본 상품 섹션
            if (group instanceof SearchHomeSection
                    && ((SearchHomeSection) group).getViewType() == 27) {
                SearchHomeSection searchHomeSection = (SearchHomeSection) group;
                return getPastViewedLogging(searchHomeSection.getItems());
            }
        }

        return null;
    }

    /**
     * PastViewedProductsEntity 리스트에서 첫 번째 항목의 로깅 객체를 추출
     *
     * @param pastViewedList 과거에 본 상품 항목 리스트
     * @return 로깅 객체 (LoggingVO) 또는 null
     */
    @Nullable
    private LoggingVO getPastViewedLogging(List<?> pastViewedList) {
        if (CollectionUtil.isEmpty(pastViewedList)) {
            return null;
        }

        // Only the first item's logging is used. The items of this section must be
        // PastViewedProductsEntity instances, or the cast throws ClassCastException.
        return ((PastViewedProductsEntity) pastViewedList.get(0)).getLogging();
    }

    /**
     * 검색 완료 상태인 경우 대기 중인 자동완성 이벤트 로깅
     */
    private void logPendingEventsIfSearched() {
        // Reads SearchResultModel's search id, not the searchId field. When it is null or empty,
        // nothing is sent and the events stay pending in the repository for a later flush.
        String searchId = searchResultModel.getSearchId();
        if (searchId != null && !searchId.isEmpty()) {
            sendAutoCompleteAttributeEvents();
        }
    }

    /**
     * 최근 검색어 노출 시 한번에 로깅하는 public 메서드
     *
     * @param searchId 검색 ID
     * @param home 홈 섹션 목록 (최근 검색어 포함)
     */
    public void logRecentKeywordsImpression(String searchId, List<GroupSection> home) {
        // Recent keywords impression 로깅
        if (!autoCompleteRepository.isAutocompleteRecentKeywordActive()) {
            // The recent-keyword impression is sent only while autocomplete recent keywords are
            // inactive. home must be non-null because both helpers iterate it.
            boolean hasAACFilter = hasAacFilterRecentKeyword(home);
            String text = buildRecentKeywordsText(home);
            // Passes the method's searchId parameter, which shadows the field, and whether home is
            // empty as a separate flag.
            trackingLogger.logRecentKeywordImpression(searchId, KeywordAreaType.RC_LIST, home.isEmpty(), hasAACFilter, text);
        }

        // Pick up where you left widget impression 로깅
        LoggingVO pastViewedLogging = findPickUpWhereYouLeftLogging(home);
        // Sent whether or not a past-viewed section was found, so the logger may receive a null
        // LoggingVO.
        trackingLogger.logPickUpWhereYouLeftWidgetImpression(pastViewedLogging);
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public SearchAutoCompleteLogger setPageDataProvider(SearchPageDataProvider dataProvider) {
        this.pageDataProvider = dataProvider;
        return this;
    }

    public void setSearchId (String searchId) {
        this.searchId = searchId;
    }

    /**
     * After reset, any path that reads pageDataProvider fails until setPageDataProvider is called
     * again.
     */
    public void reset() {
        this.pageDataProvider = null;
        this.searchId = null;
    }

    /**
     * Builds a new mutable map on each call, so callers can add suggestion entries without
     * affecting other logs. The map is empty when the repository has no brand id.
     */
    public Map<String, String> createBrandParams() {
        Map<String, String> brandParams = new HashMap<>();

        String brendId = autoCompleteRepository.getBrandId();
        if (brendId != null)
            brandParams.put("brandId", brendId);

        return brandParams;
    }

    // 자동완성 키워드 클릭 처리
    public void logAutoCompleteKeywordClick(@NonNull AutoCompleteAttributeKeywordVO autoCompleteAttributeKeywordVO, int index, String requestId) {
        // 1. 대기 중인 이벤트 처리
        logPendingEventsIfSearched();

        // 2. 상향식 이벤트 로깅
        logEGiftLinkImpression();

        // 3. 실제 클릭 로깅
        if (autoCompleteAttributeKeywordVO instanceof AutoCompleteAttributeRecentKeywordVO) {
            // 최근 검색어 클릭
            logRecentKeywordHistoryClick(((AutoCompleteAttributeRecentKeywordVO) autoCompleteAttributeKeywordVO).getRecentKeyword());
        } else {
            // 일반 자동완성 키워드 클릭: 로깅 데이터 구성 후 클릭 로깅 메서드 재사용
            AttributesVO attributes = autoCompleteAttributeKeywordVO.getAttributes();
            // Builds the click DTO from the keyword VO. link is null when the VO has no
            // attributes, and isPremiumBrand is filled from isKitchenPremiumBrand.
            AutoCompleteListLoggingDTO loggingDTO = new AutoCompleteListLoggingDTO.Builder()
                    .userTypingKeyword(autoCompleteAttributeKeywordVO.getUserTypingKeyword())
                    .autoCompleteKeyword(autoCompleteAttributeKeywordVO.getKeyword())
                    .index(index)
                    .type(autoCompleteAttributeKeywordVO.getType())
                    .requestId(requestId)
                    .link(attributes != null ? attributes.getLink() : null)
                    .eventType(autoCompleteAttributeKeywordVO.getEventType())
                    .eventId(autoCompleteAttributeKeywordVO.getEventId())
                    .brandCategory(autoCompleteAttributeKeywordVO.getBrandCategory())
                    .isBrandShop(autoCompleteAttributeKeywordVO.isBrandShop())
                    .isOfficialBrand(autoCompleteAttributeKeywordVO.isOfficialBrand())
                    .isFashionBrand(autoCompleteAttributeKeywordVO.isFashionBrand())
                    .isPremiumBrand(autoCompleteAttributeKeywordVO.isKitchenPremiumBrand())
                    .isFarfetch(autoCompleteAttributeKeywordVO.isFarfetch())
                    .tier(autoCompleteAttributeKeywordVO.getTier())
                    .build();

            // The DTO is an AutoCompleteListLoggingDTO, so it passes the type check in
            // logAutoCompleteListItemClick instead of being silently dropped.
            logAutoCompleteListItemClick(loggingDTO);
        }
    }

    /**
     * Nothing is logged when the shop has no title info or an empty text attribute list.
     */
    public void logBrandShopClick(BrandShopInfoVO brandShopInfo) {
        if (brandShopInfo.getTitleInfo() != null &&
                CollectionUtil.isNotEmpty(brandShopInfo.getTitleInfo().getTextAttr())) {
            CharSequence titleSpanned = SpannedUtil.createSpannedText(brandShopInfo.getTitleInfo().getTextAttr());
            trackingLogger.logSearchbarBrandShopClick(titleSpanned.toString());
        }
    }

    public void logRecentKeywordHistoryClick(RecentKeywordWithCategoryVO recentKeywordWithCategory) {
        // A null category id becomes "", so the history click always carries a non-null category.
        String categoryId = searchInfoRepository.getCategoryId() == null ? "" : searchInfoRepository.getCategoryId();
        trackingLogger.logAutoCompleteHistoryItemClick(recentKeywordWithCategory, categoryId);
    }

    /**
     * If the repository returns null, the method returns early: the impression is not logged and
     * nothing is cleared. A non-null but empty list still produces an impression, with empty
     * joined type and id strings.
     */
    public void sendAutoCompleteAttributeEvents() {
        List<AutoCompleteAttributeEvent> autoCompleteAttributeEvents = autoCompleteRepository.getAutoCompleteAttributeEvents();
        if (autoCompleteAttributeEvents == null) {
            return;
        }

        List<AutoCompleteAttributeEvent> filteredAutoCompleteAttributeEvents = new ArrayList<>();

        // 이벤트별 노출 로그 전송 및 유효한 이벤트 필터링
        for (AutoCompleteAttributeEvent event : autoCompleteAttributeEvents) {
            // Null entries are skipped entirely, both for exposure logs and for the joined
            // strings.
            if (event == null) {
                continue;
            }

            // An exposure log is sent for every event that has logging, including events that the
            // next check leaves out of the joined strings.
            if (event.getLogging() != null) {
                ComponentLogFacade.sendExposureLogs(event.getLogging());
            }

            // Only events with both a non-empty type and a non-empty id reach joinEventTypes and
            // joinEventIds, so the two joined strings line up entry by entry.
            if (StringUtil.isNotEmpty(event.getEventType()) && StringUtil.isNotEmpty(event.getEventId())) {
                filteredAutoCompleteAttributeEvents.add(event);
            }
        }

        // 이벤트 로깅 후 데이터 클리어
        autoCompleteRepository.setAutoCompleteAttributeEvents(null);

        // Runs after the repository is cleared and needs pageDataProvider to be set; the visible
        // range and search bar text come from the current page.
        logAutoCompleteImpression(
                pageDataProvider.getAutoCompleteKeywordListVisibleRangeStart(),
                pageDataProvider.getAutoCompleteKeywordListVisibleRangeEnd(),
                pageDataProvider.getAutoCompleteKeywordListViewVisibility(),
                pageDataProvider.getSearchBarText(),
                AutoCompleteAttributeEventKt.joinEventTypes(filteredAutoCompleteAttributeEvents),
                AutoCompleteAttributeEventKt.joinEventIds(filteredAutoCompleteAttributeEvents)
        );
    }

    /**
     * Reads brand, image, request and category details from the repositories, sends one item
     * impression, and then sends the response's weblog exposure.
     */
    public void logAutoCompleteImpression(final int startPosition, final int endPosition, final boolean isShown, String keyword, String eventTypes, String eventIds) {
        String categoryId = searchInfoRepository.getCategoryId();
        categoryId = categoryId == null ? "" : categoryId;

        String visibleRange;
        // Positions are shifted by the repository's autocompleted keyword index to make them
        // 1-based. For example, start 3, end 7 and index 2 give "2-6". Only the start is clamped
        // to at least 1: start 0 with index 2 gives 1.
        if (isShown) {
            int startIndex = Math.max(1, startPosition - autoCompleteRepository.getAutoCompletedKeywordIndex() + 1);
            int endIndex = endPosition - autoCompleteRepository.getAutoCompletedKeywordIndex() + 1;
            visibleRange = startIndex + "-" + endIndex; // 인덱스 범위를 하이픈으로 연결한 문자열
        } else {
            visibleRange = "0-0"; // 자동완성이 표시되지 않을 때는 기본값
        }

        // A missing request id is logged as "" rather than null.
        String requestId = autoCompleteRepository.getAutoCompletedRequestId();
        requestId = requestId == null ? "" : requestId;

        AutoCompleteResponseVO autoCompleteResponse = autoCompleteRepository.getLastAutocompleteResponseVO();
        // Both image fields stay null when there is no stored response or it has no popularity
        // weblog, and they are passed to the logger as null.
        Boolean hasImageKeyword = null;
        Integer numberImageKeyword = null;

        if (autoCompleteResponse != null) {
            AutoCompletePopularityLoggingVO popularityWeblog = autoCompleteResponse.getPopularityWeblog();
            hasImageKeyword = popularityWeblog == null ? null : popularityWeblog.getHasImageKeyword();
            numberImageKeyword = popularityWeblog == null ? null : popularityWeblog.getNumberImageKeyword();

        }

        // 브랜드 파라미터 생성
        Map<String, String> brandParams = createBrandParams();

        // 자동완성 이미지 로깅
        if (CommonABTestMap.isAutoCompleteImageLoggingEnabled() &&
                autoCompleteResponse != null && CollectionUtil.isNotEmpty(autoCompleteResponse.getAutoCompletes())) {
            // The suggestion keys are added to brandParams, so the logging call receives brand and
            // image entries in a single map.
            putSuggestionImageInfo(autoCompleteResponse.getAutoCompletes(), brandParams);
        }

        // searchId here is the field set through setSearchId. The brand list string and the
        // exposure case are read fresh from the repository on each call.
        trackingLogger.logAutoCompleteItemImpression(
                keyword,
                visibleRange,
                requestId,
                categoryId,
                eventTypes,
                eventIds,
                autoCompleteRepository.getHasAutocompleteRecentKeywords(),
                getBrandListString(),
                autoCompleteRepository.getHasRlux(),
                autoCompleteRepository.getHasBrandShop(),
                autoCompleteRepository.getHasOfficialBrand(),
                autoCompleteRepository.getHasFashionBrand(),
                autoCompleteRepository.getHasPremiumBrand(),
                autoCompleteRepository.isPremiumBrandShopEligible(),
                searchId,
                hasImageKeyword,
                numberImageKeyword,
                autoCompleteRepository.getHasFarfetch(),
                autoCompleteRepository.getRecentKeywordsLiteralsShown(),
                autoCompleteRepository.getAutoCompleteKeywordLiteralsShown(),
                autoCompleteRepository.getOfficialBrandShopExposureCase(),
                brandParams);

        // 자동완성 응답에 weblog 데이터가 있으면 전송
        logAutoCompleteWeblog(autoCompleteRepository.getLastAutocompleteResponseVO());
    }

    /**
     * 자동완성 키워드 클릭 로깅을 처리하는 메서드
     * AutoCompleteListLoggingDTO가 아닌 keyword는 로깅하지 않음
     */
    public void logAutoCompleteListItemClick(Keyword keyword) {
        // Any other Keyword implementation, including null, is ignored without logging.
        if (!(keyword instanceof AutoCompleteListLoggingDTO)) {
            return;
        }

        // The repository is read twice; a null category id is logged as "".
        String categoryId = searchInfoRepository.getCategoryId() != null ? searchInfoRepository.getCategoryId() : "";
        AutoCompleteListLoggingDTO loggingDTO = (AutoCompleteListLoggingDTO) keyword;

        // 브랜드 파라미터 생성
        Map<String, String> brandParams = createBrandParams();

        // Per-item flags come from the DTO, while the brand list, exposure case and brand params
        // reflect the repository's state at click time.
        trackingLogger.logAutoCompleteItemClick(
                loggingDTO.getAutoCompleteKeyword(),
                loggingDTO.getUserTypingKeyword(),
                loggingDTO.getIndex(),
                loggingDTO.getRequestId(),
                categoryId,
                loggingDTO.getEventType(),
                loggingDTO.getEventId(),
                loggingDTO.getBrandCategory(),
                loggingDTO.getIsBrandShop(),
                loggingDTO.getIsOfficialBrand(),
                loggingDTO.getIsFashionBrand(),
                loggingDTO.getIsPremiumBrand(),
                searchId,
                loggingDTO.getIsFarfetch(),
                loggingDTO.getTier(),
                getBrandListString(),
                autoCompleteRepository.getOfficialBrandShopExposureCase(),
                brandParams
        );
    }

    /**
     * 자동완성 리스트 아이템 클릭 시 대기 중인 이벤트와 함께 로깅을 처리하는 메서드
     */
    public void logAutoCompleteItemClickWithFlush(Keyword keyword) {
        // Uses the same order as the non-recent branch of logAutoCompleteKeywordClick: pending
        // events first, then the e-gift impression, then the click.
        logPendingEventsIfSearched();

        logEGiftLinkImpression();

        logAutoCompleteListItemClick(keyword);
    }

    public void logKeywordShortcutClick(String autoCompleteKeyword, boolean isSelected) {
        // Requires pageDataProvider to be set; the logged text is whatever the search bar holds at
        // click time.
        String searchBarText = pageDataProvider.getSearchBarText(); // 실제 입력된 텍스트
        trackingLogger.logAutoCompleteKeywordShortcutClicked(autoCompleteKeyword, searchBarText, isSelected);
    }

    /**
     * For each AutoCompleteBrandShopVO found, its titles are passed to addBrandShopKeywords; this
     * method makes no other logging call. Each section's getItems is iterated without a null
     * check.
     */
    public void logBrandShopImpression(List<GroupSection> autoCompleteBrandShops) {
        // 중첩 루프로 AutoCompleteBrandShopVO 찾기
        for (GroupSection brandShops : autoCompleteBrandShops) {
            for (Object obj : brandShops.getItems()) {
                if (obj instanceof AutoCompleteBrandShopVO) {
                    AutoCompleteBrandShopVO autoCompleteBrandShopVO = (AutoCompleteBrandShopVO) obj;
                    List<String> brandShopKeywords = extractBrandShopTitles(autoCompleteBrandShopVO.getBrandShops());
                    trackingLogger.addBrandShopKeywords(brandShopKeywords);
                }
            }
        }
    }

    public void logKeywordRemoveClick() {
        // Uses the old search id, not the current one, so the removal is attributed to the search
        // that showed the keyword.
        String oldSearchId = searchResultModel.getOldSearchId();

        String searchKeyword = searchInfoRepository.getKeyword();

        String keywordType = searchResultModel.getKeywordType();

        // Values may be null; the map stores them as they are, including a null keyword or keyword
        // type.
        Map<String, Object> clickParams = new HashMap<>();
        clickParams.put("keyword", searchKeyword);    // 검색 키워드
        clickParams.put("searchId", oldSearchId);  // 검색 ID
        clickParams.put("keywordType", keywordType);         // 키워드 타입

        trackingLogger.onHandleLogWithSchema(null, -1, null, SearchLogKey.KEYWORD_REMOVE_CLICK, clickParams);
    }

    /**
     * Unlike the click paths, this calls sendAutoCompleteAttributeEvents directly, without
     * checking for a search id first.
     */
    public void logEGiftLinkClick(AutoCompleteListLoggingDTO autoCompleteListLoggingDTO, String link) {
        // 1. 로깅 직전의 link 값으로 DTO를 새로 생성하여 클릭 로깅
        if (autoCompleteListLoggingDTO != null) {
            autoCompleteListLoggingDTO = AutoCompleteListLoggingDTO.create(autoCompleteListLoggingDTO)
                    .link(link)
                    .build();

            // The click is logged only when a DTO was given; the event flush and the e-gift
            // impression below run in both cases.
            trackingLogger.logEGiftLinkItemClick(autoCompleteListLoggingDTO);
        }

        // 2. 하향식 이벤트 로깅: DTO가 없어도 항상 발송
        sendAutoCompleteAttributeEvents();

        // 3. 상향식 이벤트 로깅
        logEGiftLinkImpression();
    }

    public void logEGiftLinkImpression() {
        // 상향식 이벤트 로깅
        List<AutoCompleteVO> autoCompleteResponseCategoryLinks = autoCompleteRepository.getCategoryLinks();
        // A null or empty category-link list means there is no impression to send.
        if (CollectionUtil.isEmpty(autoCompleteResponseCategoryLinks)) {
            return;
        }

        String autoCompleteKeyword = autoCompleteRepository.getAutoCompletedKeyword();
        String requestId = autoCompleteRepository.getAutoCompletedRequestId();

        StringBuilder categoryLinks = new StringBuilder();

        for (AutoComplete autoComplete : autoCompleteResponseCategoryLinks) {
            if (autoComplete instanceof AutoCompleteKeywordVO) {
                AutoCompleteKeywordVO autoCompleteKeywordVO = (AutoCompleteKeywordVO) autoComplete;
                if (autoCompleteKeywordVO.getEgiftLink() != null) {
                    // Each link is written as "name_id, ", and the trailing separator is kept.
                    // Links ("Food",10) and ("Gift",20) give "Food_10, Gift_20, ".
                    categoryLinks.append(autoCompleteKeywordVO.getEgiftLink().getCategoryName()).append("_")
                            .append(autoCompleteKeywordVO.getEgiftLink().getCategoryId()).append(", ");
                }
            }
        }

        // 빈 문자열인 경우 로깅 스킵
        if (categoryLinks.length() != 0) {
            // Sent only when at least one item had an e-gift link; items without one add nothing
            // to the string.
            trackingLogger.logEGiftLinkItemImpression(requestId, autoCompleteKeyword, categoryLinks.toString());
        }
    }

    public void logKeywordBoxClick(@Nullable String queryKeyword) {
        // A null or empty query keyword is not logged.
        if (StringUtil.isNotEmpty(queryKeyword)) {
            trackingLogger.logKeywordBoxClicked(queryKeyword);
        }
    }

    public void logKeywordBoxClickWithCategory(@Nullable String queryKeyword, @Nullable String category) {
        if (StringUtil.isNotEmpty(queryKeyword)) {
            // category may be null and is passed to the logger unchanged.
            trackingLogger.logKeywordBoxClicked(queryKeyword, category);
        }
    }

    public void logPickUpWhereYouLeftClick(LoggingVO loggingVO) {
        // A null LoggingVO means there is no widget item to report.
        if (loggingVO != null) {
            trackingLogger.logPickUpWhereYouLeftWidgetItemClick(loggingVO);
        }
    }

    public void logRecentKeywordDeleteClick(RecentKeywordWithCategoryVO recentKeyword, int itemIndex) {
        // The category comes from the deleted keyword itself rather than the repository and is not
        // replaced with "" when null.
        String categoryId = recentKeyword.getCategoryId();

        trackingLogger.logRecentKeywordDeleteClick(recentKeyword.getKeyword(), recentKeyword.getUserTypingKeyword(),
                categoryId, itemIndex, true);
    }
}
