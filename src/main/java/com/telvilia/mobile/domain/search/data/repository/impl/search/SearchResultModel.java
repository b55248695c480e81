/*
 * Holds the state of one search result screen: the listing bound from a DealListVO, the paging
 * cursor, keyword history, selected and pinned entities, and reactive streams for status, page
 * number and view mode. bindDealList copies fields from a response, and setExtraDataMap stores the
 * server extra-data map and derives the toggle button, user preference and tooltip from it. Most
 * getters read one typed value from that map and return null or false when the key is missing or
 * holds another type. Paging helpers work as a pair: updateOffset sets the offset, and
 * setPendingList derives a list index from it until resetListIndex clears it.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search;

import androidx.lifecycle.MutableLiveData;

import com.telvilia.mobile.common.domainmodel.product.source.ToggleViewDTO;
import com.telvilia.mobile.common.domainmodel.search.ISearchThemeOnFilter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ProductItemDividerConfigVO;
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.product.AsyncRequestInfoVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO;
import com.telvilia.mobile.common.dto.rds.ProductUnitVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.SearchTag;
import com.telvilia.mobile.common.dto.search.SearchbarChipVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.userpreference.UserPreferenceVO;
import com.telvilia.mobile.common.dto.widget.AdultImageOptInVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.CompassDataVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.WishEnabledVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntityExtensionKt;
import com.telvilia.mobile.domain.search.dto.LoginBannerVO;
import com.telvilia.mobile.domain.search.dto.SearchResult;
import com.telvilia.mobile.domain.search.dto.attributeguidedetail.ProductAttributeDataVO;
import com.telvilia.mobile.domain.search.features.SearchResultPageFeatures;
import com.telvilia.mobile.domain.search.presentation.view.search.ThumbnailAnimationMode;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.processors.BehaviorProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * isRLUXTheme is the one override; every other member is plain state or a lookup on extraDataMap.
 */
public class SearchResultModel implements ISearchThemeOnFilter {
    private String searchId;
    private IWebEventId webEventId;
    private String searchSort;
    private String sortOption;
    private Boolean searchEnabled;
    private Boolean filterEnabled;
    private BadgeVO badge;
    private String noHitMessage;
    private String typeahead;
    private Boolean adultFilter;
    private boolean dividerHidden;
    private String extraQueryParams;
    /**
     * Declared as ProductVitaminEntity, so setPinnedLegoEntity compiles only because
     * LegoProductEntity is assignable to it; trySetAsyncEntity, clearPinnedEntity and
     * removeSelectedEntity all reset it.
     */
    private ProductVitaminEntity pinnedEntity = null;
    /**
     * Created on the first putOverrideParam call, so it stays null until a parameter has been put.
     */
    private HashMap<String, String> overrideParams;
    private CommonListEntity selectedEntity = null;
    private String pendingQuery = null;
    private DealListVO dealList;
    private Map extraDataMap;
    private String searchTag;
    private String keywordUnitName;
    /**
     * Seeded with 0, so a subscriber that arrives before any emitPage call receives page 0 at
     * once.
     */
    private BehaviorProcessor pageProcessor = BehaviorProcessor.createDefault(0);
    private GuidedSearchVO guidedSearch;
    private String sourceId;
    /**
     * Paired with listIndex: it is stored only while listIndex is negative and is cleared with it
     * in resetListIndex.
     */
    private List pendingList;
    private String categoryName;
    private String currentKeyword;
    private String searchTitle;
    private Map filterParams;
    private ThumbnailAnimationMode thumbnailMode = ThumbnailAnimationMode.SEQUENTIAL;
    private boolean thumbnailAnimating = false;
    private boolean wishEnabled;
    private String viewTitle;
    private ApplicationThemeProvider themeProvider;
    private String previousKeyword;
    private String queryHint;
    private String layoutId;
    /**
     * Each layout map is wrapped in an Event before setValue, and LiveData requires setValue to
     * run on the main thread.
     */
    public MutableLiveData layoutLiveData = new MutableLiveData();
    private UserPreferenceVO userPreference;
    private TextAttributeVO textAttribute = null;
    private boolean toggleButtonHidden;
    private String originalKeyword;
    private TooltipNudgeDataVO toggleTooltip;
    private int matchedCount;
    private int pageCount = 0;
    private int offset;
    private String nextPageKey;
    private String nextPageParams;
    private ToggleViewDTO toggleView;
    /**
     * Starts at INIT, so getStatus returns INIT and new observers of observeStatus receive INIT
     * before any publishStatus call.
     */
    private BehaviorSubject statusSubject = BehaviorSubject.createDefault(SearchResult.Status.INIT);
    private boolean loading;
    /**
     * Nothing in this class pushes or pops; callers change it through getBackStack.
     */
    private final Stack backStack = new Stack();
    private boolean statusLoading = false;
    /**
     * Created without a default value, so getViewMode returns null until updateViewMode is first
     * called.
     */
    private BehaviorProcessor viewModeProcessor = BehaviorProcessor.create();
    /**
     * A publish processor keeps no value, so only subscribers present at the SEARCH to
     * BEFORE_SEARCH transition see that event.
     */
    private final PublishProcessor viewModeEvents = PublishProcessor.create();
    private int retryCount = 0;
    /**
     * Minus one means no pending list is saved; setPendingList acts only while it is negative.
     */
    private int listIndex = -1;
    /**
     * Hash sets, so adding the same entity or keyword twice keeps one entry, by the elements'
     * equals.
     */
    private final Set impressionItems = new HashSet();
    private final Set selectedKeywords = new HashSet();

    public SearchResultModel(ApplicationThemeProvider themeProvider) {
        this.themeProvider = themeProvider;
    }

    /**
     * Defaults to visible: a missing key, a null map or a non-Boolean value all leave hidden
     * false, replacing whatever the previous map set.
     */
    private void updateToggleButtonVisibility() {
        boolean hidden = false;
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.HIDE_VIEW_TOGGLE_BUTTON.getValue())) {
            Object value = extraDataMap.get(ExtraDataType.HIDE_VIEW_TOGGLE_BUTTON.getValue());
            if (value instanceof Boolean) {
                hidden = (Boolean) value;
            }
        }
        setToggleButtonHidden(hidden);
    }

    /**
     * Replaces the stored preference on every map change, so a map without a UserPreferenceVO
     * under this key clears it to null.
     */
    private void updateDeliveryFeeToggle() {
        UserPreferenceVO userPreferenceVO = null;
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.DELIVERY_FEE_TOGGLE.getValue())) {
            Object value = extraDataMap.get(ExtraDataType.DELIVERY_FEE_TOGGLE.getValue());
            if (value instanceof UserPreferenceVO) {
                userPreferenceVO = (UserPreferenceVO) value;
            }
        }
        setUserPreference(userPreferenceVO);
    }

    /**
     * As with the preference, a new map without a TooltipNudgeDataVO under this key clears the
     * stored tooltip to null.
     */
    private void updateToggleTooltip() {
        TooltipNudgeDataVO nudgeDataVO = null;
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.TOGGLE_TOOLTIP.getValue())) {
            Object value = extraDataMap.get(ExtraDataType.TOGGLE_TOOLTIP.getValue());
            if (value instanceof TooltipNudgeDataVO) {
                nudgeDataVO = (TooltipNudgeDataVO) value;
            }
        }
        setToggleTooltip(nudgeDataVO);
    }

    public String getSearchId() {
        return searchId;
    }

    /**
     * Returns a new HashMap holding the stored entries, so changes to it do not reach
     * filterParams; an empty or null filterParams gives null, not an empty map.
     */
    public Map getFilterParams() {
        Map params = new HashMap();
        if (filterParams != null && !filterParams.isEmpty()) params.putAll(filterParams);
        return params.isEmpty() ? null : params;
    }

    public void setThumbnailMode(ThumbnailAnimationMode mode) {
        this.thumbnailMode = mode;
    }

    public String getPreviousKeyword() {
        return previousKeyword;
    }

    public String getRecentKeywordImage() {
        // The instanceof check also covers a missing key or a null value, which both fall through
        // to null.
        if (extraDataMap != null && extraDataMap.get(ExtraDataType.RECENT_KEYWORD_IMAGE.getValue()) instanceof String) {
            return (String) extraDataMap.get(ExtraDataType.RECENT_KEYWORD_IMAGE.getValue());
        }
        return null;
    }

    public void postLayoutEvent(Map layoutMap) {
        layoutLiveData.setValue(new Event<Map>(layoutMap));
    }

    public void setToggleTooltip(TooltipNudgeDataVO toggleTooltip) {
        this.toggleTooltip = toggleTooltip;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * The subject replays its latest status, so a new subscriber learns the current state without
     * waiting for publishStatus.
     */
    public Observable observeStatus() {
        return statusSubject;
    }

    public void setPendingQuery(String pendingQuery) {
        this.pendingQuery = pendingQuery;
    }

    public LoginBannerVO getLoginBanner() {
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.LOGIN_BANNER.getValue())) {
            Object obj = extraDataMap.get(ExtraDataType.LOGIN_BANNER.getValue());
            if (obj instanceof LoginBannerVO) return (LoginBannerVO) obj;
        }
        return null;
    }

    public Flowable getViewModeEvents() {
        return viewModeEvents;
    }

    public void setWebEventId(IWebEventId webEventId) {
        this.webEventId = webEventId;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    /**
     * Backed by a behavior processor, so subscribers get the latest view mode on subscribe, or
     * nothing until the first updateViewMode.
     */
    public Flowable getViewModeProcessor() {
        return viewModeProcessor;
    }

    /**
     * Reads the map passed in, not the stored field. A missing key or a value of another type
     * leaves wishEnabled unchanged, while a WishEnabledVO whose flag is null sets it to false
     * without unboxing the null.
     */
    public void updateWishEnabled(Map extraDataMap) {
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.WISH_BUTTON.getValue())) {
            Object wishEnabledValue = extraDataMap.get(ExtraDataType.WISH_BUTTON.getValue());
            if (wishEnabledValue instanceof WishEnabledVO) {
                wishEnabled = (((WishEnabledVO) wishEnabledValue).isWishEnabled() != null && ((WishEnabledVO) wishEnabledValue).isWishEnabled());
            }
        }
    }

    /**
     * Reads the bound deal list rather than the matchedCount field, so it can differ after a later
     * setMatchedCount; with no deal list bound it returns 0.
     */
    public int getTotalCount() {
        return getDealList() == null ? 0 : getDealList().getMatchedCount();
    }

    public Flowable getPageProcessor() {
        return pageProcessor;
    }

    /**
     * Returns true only when the entity is pinned. An entity of another type, or one that passes
     * none of the checks below, clears the pin and returns false. The three exclusion checks
     * return false without touching pinnedEntity, so an earlier pin survives. Example: an item
     * whose async type is showBottomSheet is pinned and gives true, while an item found in the
     * selected mixed group's list gives false and keeps the old pin.
     */
    public boolean trySetAsyncEntity(CommonListEntity entity) {
        if (entity instanceof ProductVitaminEntity) {
            ProductVitaminEntity item = (ProductVitaminEntity) entity;
            AsyncRequestInfoVO asyncInfo = item.getAsyncRequestInfo();
            if (asyncInfo != null) {
                final String asyncType = asyncInfo.getType();
                // Only these three async request types pin the item; any other type goes on to the
                // exclusion checks.
                if (asyncType.equals("similarProduct") || asyncType.equals("showBottomSheet") || asyncType.equals("showFullScreenBottomSheet")) {
                    pinnedEntity = item;
                    return true;
                }
            }
            // The item belongs to the selected mixed group, so the existing pin is kept.
            if (selectedEntity instanceof MixedProductGroupEntity && ((MixedProductGroupEntity) selectedEntity).getEntityList() != null && ((MixedProductGroupEntity) selectedEntity).getEntityList().contains(item)) {
                return false;
            }
            // Same rule for a selected modular widget: the pin is kept when any section of the
            // widget holds the item.
            if (selectedEntity instanceof ModularWidgetEntity) {
                if (ModularWidgetEntityExtensionKt.isEntityInAnySection((ModularWidgetEntity) selectedEntity, item)) {
                    return false;
                }
            }
            // Applies only while the wish bottom sheet feature is on; with it off, for-you items
            // clear the pin like any other.
            if (SearchResultPageFeatures.INSTANCE.isWishBottomSheetEnabled() && isForYouBottomSheet(item)) {
                return false;
            }
        }
        pinnedEntity = null;
        return false;
    }

    /**
     * Walks product unit data, then its data, then the display item, stopping with false at the
     * first null before comparing the logging source type.
     */
    private boolean isForYouBottomSheet(ProductVitaminEntity item) {
        ProductUnitVO productUnitData = item.getProductUnitData();
        ProductUnitDataVO unitData = productUnitData != null ? productUnitData.getData() : null;
        DisplayItemVO displayItem = unitData != null ? unitData.getDisplayItem() : null;
        return displayItem != null &&
                displayItem.getLogging() != null &&
                displayItem.getLogging().getSourceType().equals("SDW_FOR_YOU_BOTTOM_SHEET");
    }

    public String getNextPageKey() {
        return nextPageKey;
    }

    /**
     * A null value removes the key instead of storing null, so the map never holds null values.
     */
    public void putOverrideParam(final String key, final String value) {
        if (overrideParams == null) {
            overrideParams = new HashMap<>();
        }
        if (value != null) {
            overrideParams.put(key, value);
        } else {
            overrideParams.remove(key);
        }
    }

    public String getNextPageParams() {
        return nextPageParams;
    }

    public void removeImpression(ProductVitaminEntity item) {
        impressionItems.remove(item);
    }

    public int getOffset() {
        return offset;
    }

    public void removeSelectedKeyword(String keyword) {
        selectedKeywords.remove(keyword);
    }

    /**
     * A crawled count of zero leaves the previous offset in place; otherwise it steps back by 10.
     * Example: 30 crawled gives offset 20, and setPendingList then turns that into list index 30;
     * 5 crawled gives offset -5.
     */
    public void updateOffset(int crawledCount) {
        if (crawledCount == 0) {
            return;
        }
        setOffset(crawledCount - 10);
    }

    public String getNoHitMessage() {
        return noHitMessage;
    }

    /**
     * Resets the offset and next page key only; nextPageParams and pageCount keep their values.
     */
    public void resetPaging() {
        setOffset(0);
        setNextPageKey(null);
    }

    /**
     * Subscribers of getPageProcessor receive this page, and later subscribers receive it as the
     * latest value.
     */
    public void emitPage(int page) {
        pageProcessor.onNext(page);
    }

    public String getTypeahead() {
        return typeahead;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public GuidedSearchVO getGuidedSearch() {
        return guidedSearch;
    }

    public void setThumbnailAnimating(boolean thumbnailAnimating) {
        this.thumbnailAnimating = thumbnailAnimating;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSortOption(String srpSort) {
        sortOption = srpSort;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public void setOriginalKeyword(String originalKeyword) {
        this.originalKeyword = originalKeyword;
    }

    public ProductAttributeDataVO getProductAttributeData() {
        // A null map and a value of another type both give null.
        if (extraDataMap == null) {
            return null;
        }
        Object obj = extraDataMap.get(ExtraDataType.PRODUCT_ATTRIBUTE_DATA.getValue());
        if (obj instanceof ProductAttributeDataVO) {
            return (ProductAttributeDataVO) obj;
        }
        return null;
    }

    /**
     * The deal list must not be null, since its layout map is read first. Its extra-data map is
     * only read here for the keyword unit name; it is not stored into extraDataMap, which changes
     * only through setExtraDataMap.
     */
    public void bindDealList(final DealListVO dealList) {
        this.dealList = dealList;
        // The layout event is posted before the other fields are copied from the response.
        postLayoutEvent(this.dealList.getLayoutMap());
        setMatchedCount(dealList.getMatchedCount());
        setNextPageKey(dealList.getNextPageKey());
        setNextPageParams(dealList.getNextPageParams());
        setNoHitMessage(dealList.getNoHitMessage());
        setSearchSort(dealList.getKeywordType());
        setDividerHidden(dealList.isDividerHidden());
        final Object keywordUnitName;
        if (dealList.getExtraDataMap() != null) {
            keywordUnitName = dealList.getExtraDataMap().get("keywordUnitname");
        } else {
            keywordUnitName = null;
        }
        // Only a non-empty string replaces keywordUnitName, so a response without one keeps the
        // name from an earlier bind.
        if (keywordUnitName instanceof String) {
            if (!StringExtentionsKt.isNullOrEmpty((String) keywordUnitName)) {
                setKeywordUnitName((String) keywordUnitName);
            }
        }
    }

    /**
     * Null when no deal list is bound, when it has no divider config map, or when that map has no
     * entry for the view type's value.
     */
    public ProductItemDividerConfigVO getItemDividerConfig(CommonViewType viewType) {
        if (dealList == null) return null;
        Map<String, ProductItemDividerConfigVO> configList = dealList.getItemDividerConfig();
        if (configList == null) return null;
        return configList.containsKey(viewType.value()) ? configList.get(viewType.value()) : null;
    }

    public void setDividerHidden(boolean dividerHidden) {
        this.dividerHidden = dividerHidden;
    }

    public boolean isDividerHidden() {
        return dividerHidden;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    /**
     * Sets the pin directly, skipping the async type and exclusion checks that trySetAsyncEntity
     * applies.
     */
    public void setPinnedLegoEntity(LegoProductEntity entity) {
        pinnedEntity = entity;
    }

    public String getQueryCategory() {
        if (extraDataMap != null) {
            if (extraDataMap.get(ExtraDataType.QUERY_CATEGORY.getValue()) instanceof String) {
                return (String) extraDataMap.get(ExtraDataType.QUERY_CATEGORY.getValue());
            }
        }
        return null;
    }

    /**
     * The three update calls must follow the assignment because they read the new map; passing
     * null resets the toggle button to visible and the preference and tooltip to null.
     */
    public void setExtraDataMap(Map extraDataMap) {
        this.extraDataMap = extraDataMap;
        updateToggleButtonVisibility();
        updateDeliveryFeeToggle();
        updateToggleTooltip();
        // Clearing this makes the map the only source for getExtraQueryParamsValue while the map
        // is non-null.
        this.extraQueryParams = null;
    }

    public void setExtraQueryParams(String extraQueryParams) {
        this.extraQueryParams = extraQueryParams;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The cast is safe for values set through publishStatus, which only accepts
     * SearchResult.Status.
     */
    public SearchResult.Status getStatus() {
        return (SearchResult.Status) statusSubject.getValue();
    }

    public void setQueryHint(String queryHint) {
        this.queryHint = queryHint;
    }

    public BadgeVO getBadge() {
        return badge;
    }

    public void setToggleButtonHidden(boolean toggleButtonHidden) {
        this.toggleButtonHidden = toggleButtonHidden;
    }

    public TextAttributeVO getTextAttribute() {
        return textAttribute;
    }

    public void setUserPreference(UserPreferenceVO userPreference) {
        this.userPreference = userPreference;
    }

    public String getCurrentKeyword() {
        return currentKeyword;
    }

    public void setFilterEnabled(Boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    public Stack getBackStack() {
        return backStack;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public SearchTag getSearchTagVO() {
        final Map extraData = getExtraDataMap();
        if (CollectionUtil.isMapNotEmpty(extraData)) {
            final Object obj = extraData.get(ExtraDataType.SEARCH_TAG.getValue());
            if (obj instanceof SearchTag) {
                return (SearchTag) obj;
            }
        }
        return null;
    }

    public void setAdultFilter(Boolean adultFilter) {
        this.adultFilter = adultFilter;
    }

    public void addImpression(ProductVitaminEntity item) {
        impressionItems.add(item);
    }

    /**
     * Null until the first updateViewMode, because the processor has no default value.
     */
    public SearchViewMode getViewMode() {
        return viewModeProcessor.hasValue() ? (SearchViewMode) viewModeProcessor.getValue() : null;
    }

    public void setSearchEnabled(Boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public void addSelectedKeyword(String keyword) {
        selectedKeywords.add(keyword);
    }

    public SearchbarChipVO getSearchBarChip() {
        final Map extraData = getExtraDataMap();
        if (extraData != null) {
            final Object obj = extraData.get(ExtraDataType.SEARCH_BAR_CHIP.getValue());
            if (obj instanceof SearchbarChipVO) return (SearchbarChipVO) obj;
        }
        return null;
    }

    public void setSearchSort(String searchSort) {
        this.searchSort = searchSort;
    }

    /**
     * Clears the pin even when nothing is selected. Returns the selected entity's index in the
     * list before removing it, or -1 when nothing is selected; a selection missing from the list
     * also gives -1, and the selection is cleared either way.
     */
    public int removeSelectedEntity(List list) {
        clearPinnedEntity();
        if (selectedEntity != null) {
            int index = list.indexOf(selectedEntity);
            list.remove(selectedEntity);
            selectedEntity = null;
            return index;
        }
        return -1;
    }

    public CommonViewType getToggleViewType() {
        return toggleView != null ? toggleView.getSelectedToggleViewType() : null;
    }

    public void setKeywordUnitName(String keywordUnitName) {
        this.keywordUnitName = keywordUnitName;
    }

    public void clearPinnedEntity() {
        pinnedEntity = null;
    }

    public CommonListEntity getSelectedEntity() {
        return selectedEntity;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    /**
     * After this the next setPendingList call saves a new list and index.
     */
    public void resetListIndex() {
        listIndex = -1;
        pendingList = null;
    }

    /**
     * The DTO is created on first use, so getToggleViewType returns null until this has been
     * called.
     */
    public void setToggleViewType(final CommonViewType viewType) {
        if (null == toggleView) {
            toggleView = new ToggleViewDTO();
        }
        toggleView.setSelectedToggleViewType(viewType);
    }

    public String getSubSourceType() {
        // Any non-null value is turned into text with toString, whatever its type.
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.SUB_SOURCE_TYPE.getValue())) {
            Object subSourceType = extraDataMap.get(ExtraDataType.SUB_SOURCE_TYPE.getValue());
            if (subSourceType != null) {
                return subSourceType.toString();
            }
        }
        return null;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * getGenderKidsTest returns false, not null, when the key is missing, so the key is built
     * whenever sourceId is non-null. Example: source id 123 gives GENDER_TAB:123, and an id that
     * StringUtil.isEmpty reports as empty gives GENDER_TAB:0.
     */
    public String getGenderTabKey() {
        String genderTabKey = null;
        if (getGenderKidsTest() != null && getSourceId() != null) {
            final StringBuilder builder = new StringBuilder();
            builder.append("GENDER_TAB:");
            if (StringUtil.isEmpty(getSourceId())) {
                builder.append("0");
            } else {
                builder.append(getSourceId());
            }
            genderTabKey = builder.toString();
        }
        return genderTabKey;
    }

    public List getPendingList() {
        return pendingList;
    }

    public void setMatchedCount(int matchedCount) {
        this.matchedCount = matchedCount;
    }

    /**
     * Expects genderKidsTab to hold a nested Map with a Boolean flag; the casts fail on other
     * types. A missing outer or inner key gives false.
     */
    @SuppressWarnings("WeakerAccess")
    public Boolean getGenderKidsTest() {
        final Map extraDataMap = getExtraDataMap();
        if (extraDataMap != null && extraDataMap.containsKey("genderKidsTab")) {
            Map genderKidsTab = (Map) extraDataMap.get("genderKidsTab");
            if (genderKidsTab.containsKey("isGenderTabTest")) {
                return (Boolean) genderKidsTab.get("isGenderTabTest");
            }
        }
        return false;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    /**
     * Null for entities of other types and for items without async request info.
     */
    public String getAsyncRequestType(CommonListEntity item) {
        if (item instanceof ProductVitaminEntity) {
            final AsyncRequestInfoVO asyncInfo = ((ProductVitaminEntity) item).getAsyncRequestInfo();
            if (asyncInfo != null) {
                return asyncInfo.getType();
            }
        }
        return null;
    }

    public ApplicationThemeProvider getThemeProvider() {
        return themeProvider;
    }

    public void setNextPageParams(String nextPageParams) {
        this.nextPageParams = nextPageParams;
    }

    /**
     * Only a Long counts: an Integer or String stored under the brand id key gives null.
     */
    public Long getBrandId() {
        Long brandId = null;
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.BRAND_ID.getValue())) {
            Object extraDataBrandId = extraDataMap.get(ExtraDataType.BRAND_ID.getValue());
            if (extraDataBrandId instanceof Long) {
                brandId = (Long) extraDataBrandId;
            }
        }
        return brandId;
    }

    public ThumbnailAnimationMode getThumbnailMode() {
        return thumbnailMode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Answers in three states: true whenever the app theme is RLUX, null while no deal list is
     * bound, and otherwise whether the search tag's filter id equals SERVICE-RLUX, with no tag
     * giving false.
     */
    @Override
    public Boolean isRLUXTheme() {
        if (themeProvider.getTheme() == Theme.RLUX) {
            return true;
        }
        if (getDealList() == null) {
            return null;
        }
        final SearchTag searchTag = getSearchTagVO();
        return null != searchTag && "SERVICE-RLUX".equals(searchTag.getFilterId());
    }

    public String getSourceId() {
        return sourceId;
    }

    public TooltipNudgeDataVO getToggleTooltip() {
        return toggleTooltip;
    }

    public void setNoHitMessage(String noHitMessage) {
        this.noHitMessage = noHitMessage;
    }

    public String getChannelPremium() {
        // Any non-null value is returned as its toString text; a missing key gives null.
        if (extraDataMap != null) {
            final Object channelPremium = extraDataMap.get(ExtraDataType.CHANNEL_PREMIUM.getValue());
            if (channelPremium != null) {
                return channelPremium.toString();
            }
        }
        return null;
    }

    public String getPendingQuery() {
        return pendingQuery;
    }

    public void setTypeahead(String typeahead) {
        this.typeahead = typeahead;
    }

    public CompassDataVO getCompassData() {
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.COMPASS_DATA.getValue())) {
            final Object obj = extraDataMap.get(ExtraDataType.COMPASS_DATA.getValue());
            if (obj instanceof CompassDataVO) return (CompassDataVO) obj;
        }
        return null;
    }

    public String getVehicleId() {
        // Only a String value is returned; a value of another type gives null.
        if (getExtraDataMap() != null) {
            Object vehicleId = getExtraDataMap().get("vehicleId");
            if (vehicleId instanceof String) return (String) vehicleId;
        }
        return null;
    }

    public void setGuidedSearch(GuidedSearchVO guidedSearch) {
        this.guidedSearch = guidedSearch;
    }

    public String getSortOption() {
        return sortOption;
    }

    public Set getSelectedKeywords() {
        return selectedKeywords;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }

    public String getOriginalKeyword() {
        return originalKeyword;
    }

    public IWebEventId getWebEventId() {
        return webEventId;
    }

    /**
     * Writes the searchTag field that getSearchTag reads; it is separate from getSearchTagVO,
     * which reads the extra-data map.
     */
    public void setKeywordTag(String searchTag) {
        this.searchTag = searchTag;
    }

    public DealListVO getDealList() {
        return dealList;
    }

    /**
     * Expects the logging entry to be a Map whose flag is a Boolean, with the casts relying on
     * that; a missing key at either level gives false.
     */
    public boolean hasColorChipText() {
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.COLOR_OPTION_LIST_LOGGING.getValue())) {
            final Map colorOptionListLoggingMap = (Map) extraDataMap.get(ExtraDataType.COLOR_OPTION_LIST_LOGGING.getValue());
            if (colorOptionListLoggingMap != null && colorOptionListLoggingMap.containsKey(ExtraDataType.HAS_COLOR_CHIP_TEXT.getValue())) {
                return (Boolean) colorOptionListLoggingMap.get(ExtraDataType.HAS_COLOR_CHIP_TEXT.getValue());
            }
        }
        return false;
    }

    public void setViewTitle(String viewTitle) {
        this.viewTitle = viewTitle;
    }

    public Set getImpressionItems() {
        return impressionItems;
    }

    /**
     * Same lookup as hasColorChipText, reading the color chip options flag from the same nested
     * map.
     */
    public boolean hasColorChips() {
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.COLOR_OPTION_LIST_LOGGING.getValue())) {
            final Map colorOptionListLoggingMap = (Map) extraDataMap.get(ExtraDataType.COLOR_OPTION_LIST_LOGGING.getValue());
            if (colorOptionListLoggingMap != null && colorOptionListLoggingMap.containsKey(ExtraDataType.HAS_COLOR_CHIPS_OPTIONS.getValue())) {
                return (Boolean) colorOptionListLoggingMap.get(ExtraDataType.HAS_COLOR_CHIPS_OPTIONS.getValue());
            }
        }
        return false;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public ProductVitaminEntity getPinnedEntity() {
        return pinnedEntity;
    }

    /**
     * Same nested lookup, in the options number logging map.
     */
    public boolean hasProdOtLink() {
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.OPTIONS_NUMBER_LOGGING.getValue())) {
            final Map optionsNumberLoggingMap = (Map) extraDataMap.get(ExtraDataType.OPTIONS_NUMBER_LOGGING.getValue());
            if (optionsNumberLoggingMap != null && optionsNumberLoggingMap.containsKey(ExtraDataType.HAS_PROD_OT_LINK.getValue())) {
                return (Boolean) optionsNumberLoggingMap.get(ExtraDataType.HAS_PROD_OT_LINK.getValue());
            }
        }
        return false;
    }

    public void setFilterParams(Map filterParams) {
        this.filterParams = filterParams;
    }

    public Map getExtraDataMap() {
        return extraDataMap;
    }

    public boolean shouldShowAdultOptIn() {
        final Map extraDataMap = getExtraDataMap();
        // Both the key check and the type check must pass before the cast; otherwise the prompt is
        // not shown.
        if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.ADULT_IMAGE_OPT_IN.getValue()) && extraDataMap.get(ExtraDataType.ADULT_IMAGE_OPT_IN.getValue()) instanceof AdultImageOptInVO) {
            final AdultImageOptInVO obj = (AdultImageOptInVO) extraDataMap.get(ExtraDataType.ADULT_IMAGE_OPT_IN.getValue());
            return obj.isShowAdultOptInPrompt();
        }
        return false;
    }

    public void setStatusLoading(boolean isLoading) {
        this.statusLoading = isLoading;
    }

    /**
     * When a map is set, its value wins even if absent, giving null; the stored extraQueryParams
     * is used only while the map is null.
     */
    public String getExtraQueryParamsValue() {
        if (null != extraDataMap) {
            Object obj = extraDataMap.get(ExtraDataType.EXTRA_QUERY_PARAMS.getValue());
            return obj != null ? obj.toString() : null;
        }
        if (null != extraQueryParams) {
            return extraQueryParams;
        }
        return null;
    }

    public boolean isThumbnailAnimating() {
        return thumbnailAnimating;
    }

    /**
     * Updates the value getStatus returns and notifies every observer of observeStatus.
     */
    public void publishStatus(SearchResult.Status status) {
        statusSubject.onNext(status);
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setBadge(BadgeVO badge) {
        this.badge = badge;
    }

    public String getQueryHint() {
        return queryHint;
    }

    public Boolean getFilterEnabled() {
        return filterEnabled;
    }

    public void setTextAttribute(TextAttributeVO textAttribute) {
        this.textAttribute = textAttribute;
    }

    public boolean isToggleButtonHidden() {
        return toggleButtonHidden;
    }

    public boolean isLoading() {
        return loading;
    }

    // Keeps the keyword that was current before this call.
    public void setCurrentKeyword(String currentKeyword) {
        // Example: current a, then a call with b gives previous a and current b; a second call
        // with b leaves both as b.
        this.previousKeyword = this.currentKeyword;
        this.currentKeyword = currentKeyword;
    }

    public UserPreferenceVO getUserPreference() {
        return userPreference;
    }

    /**
     * The previous mode must be read before onNext replaces it. The extra event fires only on a
     * SEARCH to BEFORE_SEARCH change; the first call sees a null previous mode and never fires it.
     */
    public void updateViewMode(SearchViewMode viewMode) {
        final SearchViewMode prevViewMode = getViewMode();
        viewModeProcessor.onNext(viewMode);
        if (prevViewMode == SearchViewMode.SEARCH && viewMode == SearchViewMode.BEFORE_SEARCH) {
            viewModeEvents.onNext(SearchViewMode.BEFORE_SEARCH);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isLoyaltyMember() {
        // The stored value is unboxed, so the key must map to a Boolean; a missing key gives
        // false.
        if (null != extraDataMap && extraDataMap.containsKey(ExtraDataType.IS_LOYALTY_MEMBER.getValue())) {
            return (Boolean) extraDataMap.get(ExtraDataType.IS_LOYALTY_MEMBER.getValue());
        }
        return false;
    }

    public Boolean getAdultFilter() {
        return adultFilter;
    }

    public String getSearchSort() {
        return searchSort;
    }

    public Boolean getSearchEnabled() {
        return searchEnabled;
    }

    public void setSelectedEntity(CommonListEntity entity) {
        selectedEntity = entity;
    }

    public String getKeywordUnitName() {
        return keywordUnitName;
    }

    public boolean isWishEnabled() {
        return wishEnabled;
    }

    /**
     * Works only while listIndex is negative, so later calls are ignored until resetListIndex. A
     * positive offset adds 10 back, and zero or negative gives 0. Example: offset 20 saves index
     * 30, while offset -5 saves index 0.
     */
    public void setPendingList(List list) {
        if (listIndex < 0) {
            int listIndexToSave;
            if (offset > 0) {
                listIndexToSave = offset + 10;
            } else {
                listIndexToSave = 0;
            }
            listIndex = listIndexToSave;
            this.pendingList = list;
        }
    }
}
