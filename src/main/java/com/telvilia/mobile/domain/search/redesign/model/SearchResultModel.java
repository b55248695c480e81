/*
 * Holds the state of one search results screen on top of the product list inherited from
 * BaseProductListModel. This state covers the current Search and its keyword variants, paging
 * offsets, filter data and groups, the sort key, view modes and per-response flags.
 * applySearchResult copies a DealListVO page into these fields, addProductList appends entities
 * and moves the next-page trigger, and resetFilters rewinds paging and filter state before a new
 * query. The model also splices a mixed product group into the list after the entity that group
 * points to, adjusting for two-cell grid rows, and it tracks the similar-product entity, vitamin
 * entities, a capped recent-keyword deque and a per-keyword product-type cache. Recent-search
 * storage and banners are delegated to the injected SearchKeywordModel and SearchHomeBannerModel.
 */
package com.telvilia.mobile.domain.search.redesign.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilterType;
import com.telvilia.mobile.common.domainmodel.search.SchemeSearchFilter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.FindSimilarProductsVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.ScrollBehavior;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.domain.search.attributeguidedetail.model.network.ProductAttributeDataVO;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.redesign.model.interactor.SearchResult;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordModel;
import com.telvilia.mobile.domain.search.searchhome.model.SearchHomeBannerModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchResultModel extends BaseProductListModel {
    /**
     * Stored only for callers; nothing in this class derives them, and resetFilters leaves both
     * offsets untouched.
     */
    private int pageOffset = 0;
    private int itemOffset = 0;
    private int matchedCount;
    private int itemCount;

    private String noHitMessage;
    private boolean resultExpansion;
    @Nullable private String expansionMessage;
    private String queryText;
    private String spellSuggestion;
    @Nullable private String headerMessage;
    @Nullable private String originalKeyword;
    private String correctedKeyword;
    private String rewrittenKeyword;
    private String category;
    private boolean initialLoad = true;
    private String subCategory;
    private String keywordType;
    private String searchSource;
    private String asyncAttribute;
    private boolean loaded;
    private SearchViewMode viewMode;
    /**
     * Starts at INIT and changes only through setStatus.
     */
    private SearchResult.Status status = SearchResult.Status.INIT;
    private boolean filterApplied;
    private ViewMode listViewMode = ViewMode.NORMAL;
    private boolean dividerHidden;

    private Search search;
    private PreSearch preSearch;
    private PreSelectedFilter preSelectedFilter;
    private GuidedSearchVO guidedSearch;
    private GuidedSearchVO guidedSearchResult;
    private DealListVO dealList;
    private AutoComplete.Type autoCompleteType;
    private List<AutoCompleteVO> autoCompleteList;
    private RequestUrisVO requestUris;
    private FilterData filterData;
    private FilterGroup filterGroup;
    private Filter selectedFilter;
    private List<FilterGroup> filterGroups;
    private List<FilterGroupVO> filterGroupVOs;
    private List<FilterShortcutBar> filterShortcutBars;
    private String sortKey;
    private SchemeSearchFilter schemeSearchFilter;
    /**
     * Starts at INIT and returns to INIT when resetFilters runs with CLEAR_ALL.
     */
    private FilterLoadingStatus filterLoadingStatus = FilterLoadingStatus.INIT;
    private Map<String, Object> extraData;
    /**
     * Created lazily by putRequestParam, so it stays null until the first parameter is put.
     */
    @Nullable private HashMap<String, String> requestParams;
    @Nullable private ScrollBehavior scrollBehavior;
    @Nullable private BadgeVO badge;
    /**
     * -1 means no item is highlighted until setHighlightIndex is called.
     */
    private int highlightIndex = -1;
    /**
     * Holds the newest keyword first and at most five entries; addRecentKeyword enforces both
     * rules.
     */
    @NonNull private Deque<String> recentKeywords = new ArrayDeque<>();
    /**
     * Maps each keyword to the first product type seen for it; filled by updateProductType and
     * read by getCurrentProductType.
     */
    @NonNull private Map<String, String> productTypeByKeyword = new HashMap<>();

    @Nullable private List<TextAttributeVO> textAttributes;
    /**
     * A negative value marks the text attributes as not yet initialised; initTextAttributes
     * accepts new values only while it is negative.
     */
    private int textAttributeIndex = -1;
    private final SearchHomeBannerModel bannerModel;
    private final SearchKeywordModel keywordModel;
    /**
     * Set semantics: adding an entity that is equal to one already present keeps a single entry,
     * according to the entity's equals and hashCode.
     */
    @NonNull private Set<ProductVitaminEntity> vitaminEntities = new HashSet<>();
    /**
     * Set by selectSimilarProduct; cleared by a failed selection outside the product group and by
     * clearProductGroup.
     */
    @Nullable private ProductVitaminEntity similarProductEntity = null;
    @Nullable private MixedProductGroupEntity productGroup = null;
    private boolean similarProductsEnabled = false;
    private boolean wishEnabled;
    private IWebEventId webEventId;

    /**
     * Both collaborators are required, because recent-keyword and banner calls are forwarded to
     * them and not stored here.
     */
    public SearchResultModel(@NonNull SearchKeywordModel keywordModel, @NonNull SearchHomeBannerModel bannerModel) {
        this.bannerModel = bannerModel;
        this.keywordModel = keywordModel;
    }

    public Search getSearch() {
        return search;
    }

    public void setPreSearch(PreSearch preSearch) {
        this.preSearch = preSearch;
    }

    public PreSearch getPreSearch() {
        return preSearch;
    }

    public PreSelectedFilter getPreSelectedFilter() {
        return preSelectedFilter;
    }

    public String getNoHitMessage() {
        return noHitMessage;
    }

    public AutoComplete.Type getAutoCompleteType() {
        return autoCompleteType;
    }

    public GuidedSearchVO getGuidedSearchResult() {
        return guidedSearchResult;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    public void setGuidedSearchResult(GuidedSearchVO guidedSearchResult) {
        this.guidedSearchResult = guidedSearchResult;
    }

    public void setAutoCompleteList(List<AutoCompleteVO> autoCompleteList) {
        this.autoCompleteList = autoCompleteList;
    }

    public void setAutoCompleteType(AutoComplete.Type autoCompleteType) {
        this.autoCompleteType = autoCompleteType;
    }

    void setGuidedSearch(GuidedSearchVO guidedSearch) {
        this.guidedSearch = guidedSearch;
    }

    public List<AutoCompleteVO> getAutoCompleteList() {
        return autoCompleteList;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public String getQueryText() {
        return queryText;
    }

    public Filter getSelectedFilter() {
        return selectedFilter;
    }

    /**
     * Only the first call after construction or after resetTextAttributes takes effect; later
     * calls are ignored while the stored index is zero or more. A negative index argument leaves
     * the model uninitialised, so a following call can still set the values.
     */
    public void initTextAttributes(int textAttributesIndex, List<TextAttributeVO>  textAttributes) {
        if (this.textAttributeIndex < 0) {
            this.textAttributeIndex = textAttributesIndex;
            this.textAttributes = textAttributes;
        }
    }

    public void setSelectedFilter(Filter selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    /**
     * Returns to the uninitialised state, so the next initTextAttributes call is accepted.
     */
    public void resetTextAttributes() {
        textAttributeIndex = -1;
        textAttributes = null;
    }

    public void setFilterGroups(List<FilterGroup> filterGroups) {
        this.filterGroups = filterGroups;
    }

    public List<FilterGroup> getFilterGroups() {
        return filterGroups;
    }

    public List<FilterGroupVO> getFilterGroupVOs() {
        return filterGroupVOs;
    }

    public List<FilterShortcutBar> getFilterShortcutBars() {
        return filterShortcutBars;
    }

    public void setRequestUris(RequestUrisVO requestUris) {
        this.requestUris = requestUris;
    }

    public String getAsyncAttribute() {
        return asyncAttribute;
    }

    public void setAsyncAttribute(String asyncAttribute) {
        this.asyncAttribute = asyncAttribute;
    }

    public DealListVO getDealList() {
        return dealList;
    }

    /**
     * Copies one page response into the model. The matched count and next page key go to the
     * inherited paging setters, and result expansion becomes true whenever the response carries
     * any expansion query. The no-hit message, guides, keyword type and divider flag are
     * overwritten on every call, including with null.
     */
    public void applySearchResult(@NonNull DealListVO pagination) {
        dealList = pagination;

        setTotalCount(dealList.getMatchedCount()); //결과수 업데이트
        setNextPageKey(dealList.getNextPageKey());
        setResultExpansion(dealList.getResultExpansionQuery() != null);
        setNoHitMessage(dealList.getNoHitMessage());
        setGuidedSearch(dealList.getSearchGuides());
        setKeywordType(dealList.getKeywordType());
        setDividerHidden(dealList.isDividerHidden());

        // The async attribute is replaced only when request URIs are present, so a response
        // without them keeps the earlier value.
        if (dealList.getRequestUris() != null) {
            setAsyncAttribute(pagination.getRequestUris().getAsyncAttribute());
        }
    }

    public void setKeywordType(String keywordType) {
        this.keywordType = keywordType;
    }

    public String getKeywordType() {
        return keywordType;
    }

    public void setDividerHidden(boolean dividerHidden) {
        this.dividerHidden = dividerHidden;
    }

    public boolean isDividerHidden() {
        return dividerHidden;
    }

    public void setResultExpansion(boolean resultExpansion) {
        this.resultExpansion = resultExpansion;
    }

    public boolean isResultExpansion() {
        return resultExpansion;
    }

    public void setSearch(Search search) {
        this.search = search;
    }

    /**
     * Removes the newest stored keyword (index 0) when the search was started from a
     * recent-keyword pre-selected filter and no filter group VOs are loaded. A null search, or a
     * search without a first pre-selected filter, leaves storage untouched.
     */
    public void handleRecentKeywordSearch(Search search) {
        if (search != null
                && search.getFirstPreSelectedFilter() != null
                && search.getFirstPreSelectedFilter().getType().equals(PreSelectedFilterType.RECENT_KEYWORD)
                && CollectionUtil.isEmpty(getFilterGroupVOs())) {
            keywordModel.removeRecentKeywordAt(0);
        }
    }

    public void setPreSelectedFilter(PreSelectedFilter preSelectedFilter) {
        this.preSelectedFilter = preSelectedFilter;
    }

    /**
     * Storage of recent searches belongs to keywordModel; this method keeps no copy in this model.
     */
    public void saveRecentSearch(Search search) {
        keywordModel.addRecentSearch(search);
    }

    /**
     * Returns null when no Search has been set.
     */
    public String getCurrentKeyword() {
        return (search != null) ? search.getKeyword() : null;
    }

    public void setNoHitMessage(String noHitMessage) {
        this.noHitMessage = noHitMessage;
    }

    public String getSpellSuggestion() {
        return spellSuggestion;
    }

    public void setSpellSuggestion(String spellSuggestion) {
        this.spellSuggestion = spellSuggestion;
    }

    public void setHeaderMessage(@Nullable String headerMessage) {
        this.headerMessage = headerMessage;
    }

    public @Nullable String getHeaderMessage() {
        return headerMessage;
    }

    public @Nullable String getExpansionMessage() {
        return expansionMessage;
    }

    public void setExpansionMessage(String expansionMessage) {
        this.expansionMessage = expansionMessage;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

	@Override
	public void addProductList(List<CommonListEntity> listEntity) {
		// With nothing to append, the method returns early and the trigger index keeps its
		// previous value.
		if(CollectionUtil.isEmpty(listEntity)) {
			return;
        }

        getProductList().addAll(listEntity);

        // Places the trigger ten items before the end of the accumulated list: with 60 entities it
        // becomes 50, and with 4 entities the value passed is -6.
        setNextPageTriggerIndex(CollectionUtil.size(getProductList()) - 10);
	}

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setItemCount(int count) {
        this.itemCount = count;
    }

    public void setWebEventId(IWebEventId webEventId) {
        this.webEventId = webEventId;
    }

    public IWebEventId getWebEventId() {
        return webEventId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setPageOffset(int pageOffset) {
        this.pageOffset = pageOffset;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public void setItemOffset(int itemOffset) {
        this.itemOffset = itemOffset;
    }

    public int getItemOffset() {
        return itemOffset;
    }

    public void setCorrectedKeyword(String correctedKeyword) {
        this.correctedKeyword = correctedKeyword;
    }

    public String getCorrectedKeyword() {
        return correctedKeyword;
    }

    public void setRewrittenKeyword(String rewrittenKeyword) {
        this.rewrittenKeyword = rewrittenKeyword;
    }

    public void setOriginalKeyword(@Nullable String originalKeyword) {
        this.originalKeyword = originalKeyword;
    }

    @Nullable public String getOriginalKeyword() {
        return originalKeyword;
    }

    /**
     * Reads through to the current Search, so setSearch must have been called first; the setter
     * below writes through the same way.
     */
    public boolean isFetchAllResults() {
        return search.isFetchAllResultsChecked();
    }

    public void setFetchAllResultsChecked(boolean fetchAllResultsChecked) {
        search.setFetchAllResultsChecked(fetchAllResultsChecked);
    }

    public void setMatchedCount(int matchedCount) {
        this.matchedCount = matchedCount;
    }

    public void setInitialLoad(boolean initialLoad) {
        this.initialLoad = initialLoad;
    }

    @Nullable public String getRewrittenKeyword() {
        return rewrittenKeyword;
    }

    public void setSchemeSearchFilter(SchemeSearchFilter schemeSearchFilter) {
        this.schemeSearchFilter = schemeSearchFilter;
    }

    public SchemeSearchFilter getSchemeSearchFilter() {
        return schemeSearchFilter;
    }

    public void setStatus(SearchResult.Status status) {
        this.status = status;
    }

    public SearchResult.Status getStatus() {
        return status;
    }

    public void setFilterLoadingStatus(FilterLoadingStatus filterLoadingStatus) {
        this.filterLoadingStatus = filterLoadingStatus;
    }

    /**
     * Banner entities live in the shared bannerModel, not in this model's product list.
     */
    public void updateBannerItems(List<CommonListEntity> bannerInfo) {
        bannerModel.setEntityList(bannerInfo);
    }

    public List<CommonListEntity> getBannerList() {
        return bannerModel.getEntityList();
    }

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public FilterLoadingStatus getFilterLoadingStatus() {
        return filterLoadingStatus;
    }

    public boolean isFilterApplied() {
        return filterApplied;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }

    public FilterData getFilterData() {
        return filterData;
    }

    public void setViewMode(SearchViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public SearchViewMode getViewMode() {
        return viewMode;
    }

    /**
     * Replacing the extra data always recomputes the hide-view-toggle flag from the new map.
     */
    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
        applyHideViewToggle();
    }

    /**
     * Only a Boolean stored under the hide-toggle key is used. A null map, a missing key or a
     * value of any other type sets the flag to false.
     */
    private void applyHideViewToggle() {
        if (extraData != null
                && extraData.containsKey(ExtraDataType.HIDE_VIEW_TOGGLE_BUTTON.getValue())) {
            Object obj = extraData.get(ExtraDataType.HIDE_VIEW_TOGGLE_BUTTON.getValue());
            if (obj instanceof Boolean) {
                setHideViewToggleButton((boolean) obj);
                return;
            }
        }
        setHideViewToggleButton(false);
    }

    public Map<String, Object> getExtraData() {
        return extraData;
    }

    /**
     * A null value removes the key instead of storing null, so this method never puts a null value
     * into the map.
     */
    public void putRequestParam(@NonNull String key, @Nullable String value) {
        if (this.requestParams == null) {
            this.requestParams = new HashMap<>();
        }
        if(value != null)
            this.requestParams.put(key, value);
        else
            this.requestParams.remove(key);
    }

    @Nullable public HashMap<String, String> getRequestParams() {
        return requestParams;
    }

    @Nullable public ScrollBehavior getScrollBehavior() {
        return scrollBehavior;
    }

    public void setScrollBehavior(@Nullable ScrollBehavior scrollBehavior) {
        this.scrollBehavior = scrollBehavior;
    }

    @Nullable public BadgeVO getBadge() {
        return badge;
    }

    public void setBadge(@Nullable BadgeVO badge) {
        this.badge = badge;
    }

    public void setHighlightIndex(int highlightIndex) {
        this.highlightIndex = highlightIndex;
    }

    public int getHighlightIndex() {
        return highlightIndex;
    }

    public void setFilterGroup(FilterGroup filterGroup) {
        this.filterGroup = filterGroup;
    }

    public FilterGroup getFilterGroup() {
        return filterGroup;
    }

    public void setFilterShortcutBars(List<FilterShortcutBar> filterShortcutBars) {
        this.filterShortcutBars = filterShortcutBars;
    }

    public void setListViewMode(ViewMode listViewMode) {
        this.listViewMode = listViewMode;
    }

    public ViewMode getListViewMode() {
        return listViewMode;
    }

    public void setFilterGroupVOs(List<FilterGroupVO> filterGroupVOs) {
        this.filterGroupVOs = filterGroupVOs;
    }

    public String getSearchSource() {
        return searchSource;
    }

    public RequestUrisVO getRequestUris() {
        return requestUris;
    }

    public void setSearchSource(String searchSource) {
        this.searchSource = searchSource;
    }

    /**
     * Unlike applyHideViewToggle, a missing key or a non-Boolean value leaves wishEnabled at its
     * previous value instead of resetting it.
     */
    public void applyWishEnabled(@Nullable Map<String, Object> extraData) {
        if (CollectionUtil.isNotEmpty(extraData)
                && extraData.containsKey(ExtraDataType.IS_WISH_ENABLE.getValue())) {
            Object obj = extraData.get(ExtraDataType.IS_WISH_ENABLE.getValue());
            if (obj instanceof Boolean) {
                wishEnabled = (boolean) obj;
            }
        }
    }

    public void clearRecentKeywords() {
        recentKeywords.clear();
    }

    /**
     * Commas are stripped because getRecentKeywordsText joins entries with commas; for example,
     * "a,b" is stored as "ab". Duplicates are not merged.
     */
    public void addRecentKeyword(@NonNull String recentKeyword) {
        if (recentKeyword.contains(",")) {
            recentKeyword = recentKeyword.replace(",", "");
        }

        // The newest keyword goes to the front; once the deque passes five entries the oldest is
        // dropped, so a sixth add removes the first one added.
        recentKeywords.addFirst(recentKeyword);
        if (recentKeywords.size() > 5) {
            recentKeywords.removeLast();
        }
    }

    @NonNull
    public String getRecentKeywordsText() {
        return TextUtils.join(",", recentKeywords);
    }

    /**
     * Every reset type rewinds paging (trigger index 0, no next page key), clears the async
     * attribute and the applied flag, and detaches the pre-selected filter from any current filter
     * data. CLEAR_ALL also drops the filter info and filter data and returns the loading status to
     * INIT. SELECTED_FILTERS keeps the groups but clears their selections. Any other type does
     * only the common part.
     */
    public void resetFilters(FilterResetType reset) {
        setNextPageTriggerIndex(0);
        setNextPageKey(null);
        setAsyncAttribute(null);
        setFilterApplied(false);

        if (filterData != null) {
            filterData.setPreSelectedFilter(null);
        }

        if (FilterResetType.CLEAR_ALL == reset) {
            setFilterInfo(null);
            setFilterData(null);
            setFilterLoadingStatus(FilterLoadingStatus.INIT);
        } else if (FilterResetType.SELECTED_FILTERS == reset) {
            FilterUtil.clearSelectedFilters(filterGroupVOs);
        }
    }

    @Nullable
    public List<TextAttributeVO> getTextAttributes() {
        return textAttributes;
    }

    public int getTextAttributeIndex() {
        return textAttributeIndex;
    }

    public boolean isWishEnabled() {
        return wishEnabled;
    }

    /**
     * Returns false when no Search is set, so a missing search is not reported as having no
     * pre-selected filter.
     */
    public boolean hasNoPreSelectedFilter() {
        return getSearch() != null && getSearch().getFirstPreSelectedFilter() == null;
    }

    /**
     * Returns true and remembers the entity only when it is a ProductVitaminEntity whose async
     * request type is similarProduct. An entity that is already inside the current product group
     * returns false and keeps the previous selection. Every other case, including null and
     * non-vitamin entities, clears the selection and returns false.
     */
    public boolean selectSimilarProduct(@Nullable CommonListEntity entity) {
        if (entity instanceof ProductVitaminEntity) {
            ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) entity;
            if (productVitaminEntity.getResource() != null
                    && productVitaminEntity.getResource().getAsyncRequestInfo() != null
                    && productVitaminEntity.getResource().getAsyncRequestInfo().getType().equals("similarProduct")) {
                similarProductEntity = productVitaminEntity;
                return true;
            } else if (productGroup != null
                    && productGroup.getEntityList() != null
                    && productGroup.getEntityList().contains(productVitaminEntity)) {
                return false;
            }
        }

        similarProductEntity = null;
        return false;
    }

    @Nullable
    public ProductVitaminEntity getSimilarProductEntity() {
        return similarProductEntity;
    }

    @NonNull
    public Set<ProductVitaminEntity> getVitaminEntities() {
        return vitaminEntities;
    }

    public void addVitaminEntity(@NonNull ProductVitaminEntity productVitaminEntity) {
        vitaminEntities.add(productVitaminEntity);
    }

    public void removeVitaminEntity(@NonNull ProductVitaminEntity productVitaminEntity) {
        vitaminEntities.remove(productVitaminEntity);
    }

    public boolean isSimilarProductsEnabled() {
        return similarProductsEnabled;
    }

    public void setSimilarProductsEnabled(boolean baseEnabled) {
        similarProductsEnabled = baseEnabled;
    }

    public GuidedSearchVO getGuidedSearch() {
        return guidedSearch;
    }

    /**
     * Looks up the attribute-data key in extraData and returns null when the value is absent or
     * has another type.
     */
    @Nullable
    public ProductAttributeDataVO getProductAttributeData() {
        Object obj = extraData.get(ExtraDataType.PRODUCT_ATTRIBUTE_DATA.getValue());
        return obj instanceof ProductAttributeDataVO ? (ProductAttributeDataVO) obj : null;
    }

    /**
     * 1. 최근 검색어 키워드 set
     * @return Set&lt;String&gt;
     */
    @Nullable
    public Set<String> getRecentKeywordSet() {
        return keywordModel.getCategoryKeywords();
    }

    /**
     * 2. 최근 검색어 리스트
     * @return List&lt;RecentKeywordWithCategoryVO&gt;
     */
    public List<RecentKeywordWithCategoryVO> getRecentKeywords(String category) {
        return keywordModel.findRecentKeywords(category);
    }

    /**
     * Removes the group from the list and forgets the similar-product selection; the productGroup
     * reference stays set, because removeProductGroup does not clear it.
     */
    public void clearProductGroup() {
        removeProductGroup();
        this.similarProductEntity = null;
    }

    /**
     * Inserts the group just after the entity that its FIND_SIMILAR_PRODUCT state points to, and
     * in grid mode first moves that anchor to the end of its two-cell row. Insertion happens only
     * when the index lies inside the list, and the returned value is then the insertion position;
     * otherwise nothing is added and either -1 or the out-of-range index is returned. productGroup
     * is recorded in every case.
     */
    public int insertProductGroup(@Nullable MixedProductGroupEntity mixedProductGroupEntity, boolean asGrid) {
        int findSimilarProductIndex = indexOfFindSimilarProducts(mixedProductGroupEntity);

        if (asGrid) {
            findSimilarProductIndex = computeGridAdjustedIndex(findSimilarProductIndex);
        }

        if (findSimilarProductIndex > -1 && findSimilarProductIndex < productList.size()) {
            // The group goes after the anchor, not before it: an anchor at 4 places the group at
            // 5.
            findSimilarProductIndex++;
            productList.add(findSimilarProductIndex, mixedProductGroupEntity);
        }

        productGroup = mixedProductGroupEntity;

        return findSimilarProductIndex;
    }

    @Nullable public MixedProductGroupEntity getProductGroup() {
        return productGroup;
    }

    /**
     * Returns -1 for a null group, for a group without FIND_SIMILAR_PRODUCT state, or when the
     * referenced entity is not in productList.
     */
    private int indexOfFindSimilarProducts(@Nullable MixedProductGroupEntity productGroup) {
        int findSimilarProductIndex = -1;
        if (productGroup != null) {
            FindSimilarProductsVO findSimilarProducts = (FindSimilarProductsVO) productGroup.getState(StateKey.FIND_SIMILAR_PRODUCT);
            if (findSimilarProducts != null) {
                findSimilarProductIndex = productList.indexOf(findSimilarProducts.getEntityForFindSimilarProducts());
            }
        }

        return findSimilarProductIndex;
    }

    /**
     * Returns the position the group held before removal, or -1 when no group is recorded or the
     * group is no longer in the list.
     */
    public int removeProductGroup() {
        if (productGroup != null) {
            int productGroupIndex = productList.indexOf(productGroup);
            productList.remove(productGroup);

            return productGroupIndex;
        }

        return -1;
    }

    /**
     * Over positions 0 through the anchor, counts grid items as one unit and every other item as
     * two. An odd total means the anchor is the first cell of a grid pair, so the index moves
     * forward by one to its partner. For example, [non-grid, grid, grid, grid] with anchor 1
     * totals 2+1=3, which moves the index to 2 and places the group at 3, after the pair; anchor 2
     * totals 4 and stays at 2.
     */
    private int computeGridAdjustedIndex(int findSimilarProductIndex) {
        int gridIndexAdjustment = 0;
        for (int i = 0; i <= findSimilarProductIndex; ++i) {
            //마지막 번들인 경우는 findSimilarProductIndex에 추가해 주지 않는다.(번들 사이에 있는 경우에만 추가)
            if (i == productList.size()) {
                break;
            }
            CommonListEntity entity = productList.get(i);
            // Null entries add nothing to the count, and an anchor of -1 skips the loop entirely
            // and stays -1.
            if (entity != null) {
                if (CommonViewType.isGridType(entity.getCommonViewType())) {
                    gridIndexAdjustment += 1;
                } else {
                    gridIndexAdjustment += 2;
                }
            }
        }

        // The adjusted index can equal the list size: three grid items with anchor 2 total 3 and
        // become 3, and insertProductGroup's bounds check then skips the insertion.
        findSimilarProductIndex = findSimilarProductIndex + (gridIndexAdjustment % 2 != 0 ? 1 : 0);

        return findSimilarProductIndex;
    }

    /**
     * Stores the PRODUCT_TYPES string only the first time a keyword receives one, and later
     * responses for the same keyword do not overwrite it. A missing search, an empty keyword and
     * non-string values are ignored.
     */
    public void updateProductType(@Nullable Map<String, Object> paginationExtraData) {
        if (search != null && !StringUtil.isEmpty(search.getKeyword())
                && !productTypeByKeyword.containsKey(search.getKeyword())
                && CollectionUtil.isNotEmpty(paginationExtraData) && paginationExtraData.containsKey(ExtraDataType.PRODUCT_TYPES.getValue())) {
            Object obj = paginationExtraData.get(ExtraDataType.PRODUCT_TYPES.getValue());
            if (obj != null && obj instanceof String) {
                productTypeByKeyword.put(search.getKeyword(), (String) obj);
            }
        }
    }

    @Nullable
    public String getCurrentProductType() {
        // Returns null when there is no search, when the keyword is empty, or when no type has
        // been cached for that keyword.
        if (search != null && StringUtil.isNotEmpty(search.getKeyword())
                && productTypeByKeyword.containsKey(search.getKeyword())) {
            return productTypeByKeyword.get(search.getKeyword());
        }
        return null;
    }
}
