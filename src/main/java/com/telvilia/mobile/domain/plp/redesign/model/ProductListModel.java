/*
 * Holds the state of a product list screen: request inputs such as keywords, category, sort key,
 * query token and filters, plus the ordered list of entities on screen. Most members are plain
 * accessors. Several getters derive values from the current category or floating buttons, and fall
 * back to a stored field, null or an empty string when those are absent. The entity list is edited
 * in place by insertEntities, appendEntities and the mixed-group methods, which keep one mixed
 * product group linked to the product whose similar-products request produced it. Vitamin entities
 * and per-category tab entities live in their own collections.
 */
package com.telvilia.mobile.domain.plp.redesign.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.ExtraVO;
import com.telvilia.mobile.common.dto.product.FindSimilarProductsVO;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.share.FloatingButtonsVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductListModel {
    private String title;
    private String subTitle;
    private String searchKeyword;
    private String keyword;
    private NameValuePair nameValuePair;
    private RequestUrisVO requestUris;
    private SectionVO section;
    private Map<String, Object> params;
    private String categoryKey;
    private String categoryType;
    @Nullable
    private String queryToken;
    private int resultOffset;
    private FilterResetType resetType;
    private List<String> selectedKeys;
    /**
     * Starts at INIT and changes only through setLoadingStatus.
     */
    private FilterLoadingStatus loadingStatus = FilterLoadingStatus.INIT;
    /**
     * Filtering is on unless setFilterEnabled turns it off.
     */
    private boolean isFilterEnabled = true;
    private PlpType plpType;
    /**
     * Created once and never reassigned; getEntityList hands out this same list, so changes made
     * by callers show up here.
     */
    private List<CommonListEntity> entityList = new ArrayList<>();
    private List<FilterGroup> filterGroups;
    private DummyEntity dummyEntity;
    private List<FilterShortcutBar> shortcutBars;

    @Nullable
    private List<ExtraVO> extras;
    @Nullable
    private FilterData filterData;
    @Nullable
    private CategoryTabVO categoryTab;
    @Nullable
    private CategoryTabVO subCategoryTab;
    @Nullable
    private CategoryTabEntityVO tabEntity;
    @Nullable
    private FloatingButtonsVO floatingButtons;
    @Nullable
    private CategoryVO category;
    @Nullable
    private AffiliateMarketingVO affiliateMarketing;
    @Nullable
    private String sortKey;

    /**
     * Tab entities keyed by category id; putCategoryTab replaces any entry that has the same id.
     */
    @NonNull
    private LongSparseArray<CategoryTabEntityVO> categoryTabEntities = new LongSparseArray<>();
    private boolean shareEnabled;
    private List<ViewToggleVO> viewToggles;
    private CommonViewType viewType;
    private IWebEventId webEventId;
    /**
     * Because this is a set, adding an entity equal to one already held has no effect.
     */
    @NonNull
    private Set<ProductVitaminEntity> vitaminEntities = new HashSet<>();
    /**
     * The product whose async request type is similarProduct. It is set and cleared by
     * updateSimilarProductEntity, and also cleared by clearMixedGroup.
     */
    @Nullable
    private ProductVitaminEntity similarProductEntity = null;
    /**
     * The last group passed to insertMixedGroup, even when that group could not be placed in the
     * list.
     */
    @Nullable
    private MixedProductGroupEntity mixedGroup = null;

    private boolean ignoreCache = false;

    /**
     * The filter bar, endless paging, loading-more and fixed-header flags all start false.
     */
    private boolean showFilterBar = false;
    private boolean endless = false;

    private boolean isLoadingMore;
    private boolean headerFixed = false;

    public List<String> getSelectedKeys() {
        return selectedKeys;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setNameValuePair(NameValuePair nameValuePair) {
        this.nameValuePair = nameValuePair;
    }

    public NameValuePair getNameValuePair() {
        return nameValuePair;
    }

    public void setPlpType(PlpType plpType) {
        this.plpType = plpType;
    }

    public PlpType getPlpType() {
        return plpType;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setRequestUris(RequestUrisVO requestUris) {
        this.requestUris = requestUris;
    }

    public RequestUrisVO getRequestUris() {
        return requestUris;
    }

    public void setTabEntity(@Nullable CategoryTabEntityVO tabEntity) {
        this.tabEntity = tabEntity;
    }

    @Nullable
    public CategoryTabEntityVO getTabEntity() {
        return tabEntity;
    }

    public void setSubCategoryTab(@Nullable CategoryTabVO subCategoryTab) {
        this.subCategoryTab = subCategoryTab;
    }

    @Nullable
    public CategoryTabVO getSubCategoryTab() {
        return subCategoryTab;
    }

    public void setSection(SectionVO section) {
        this.section = section;
    }

    public SectionVO getSection() {
        // The category's section takes precedence; the stored section is used only while no
        // category is set.
        return category != null ? category.getSection() : section;
    }

    public void setShortcutBars(List<FilterShortcutBar> shortcutBars) {
        this.shortcutBars = shortcutBars;
    }

    @Nullable
    public ShareInfoVO getShareInfo() {
        // Null whenever no floating buttons have been set.
        return (floatingButtons == null) ? null : floatingButtons.getShareInfo();
    }

    public void setHeaderFixed(boolean headerFixed) {
        this.headerFixed = headerFixed;
    }

    @Nullable
    public String getTitlePostfix() {
        // Null when the floating buttons, their share info or its request ingredients are absent;
        // getTitlePrefix follows the same chain.
        return (floatingButtons == null || floatingButtons.getShareInfo() == null || floatingButtons.getShareInfo().getRequestIngredients() == null) ? null : floatingButtons.getShareInfo().getRequestIngredients().getTitlePostfix();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Nullable
    public String getTitlePrefix() {
        return (floatingButtons == null || floatingButtons.getShareInfo() == null || floatingButtons.getShareInfo().getRequestIngredients() == null) ? null : floatingButtons.getShareInfo().getRequestIngredients().getTitlePrefix();
    }

    public void setQueryToken(String queryToken) {
        this.queryToken = queryToken;
    }

    public List<FilterShortcutBar> getShortcutBars() {
        return shortcutBars;
    }

    public void setIgnoreCache(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
    }

    @Nullable
    public MixedProductGroupEntity getMixedGroup() {
        return mixedGroup;
    }

    public void setResultOffset(int resultOffset) {
        this.resultOffset = resultOffset;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSortKey(@Nullable String sortKey) {
        this.sortKey = sortKey;
    }

    @Nullable
    public String getQueryToken() {
        return queryToken;
    }

    public void setViewToggles(List<ViewToggleVO> viewToggles) {
        this.viewToggles = viewToggles;
    }

    public int getResultOffset() {
        return resultOffset;
    }

    public void setWebEventId(IWebEventId webEventId) {
        this.webEventId = webEventId;
    }

    @Nullable
    public String getSortKey() {
        return sortKey;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public List<ViewToggleVO> getViewToggles() {
        return viewToggles;
    }

    /**
     * Decides whether an entity becomes the similar-products source. A vitamin entity whose
     * resource requests type similarProduct is recorded, and true is returned. A vitamin entity
     * already inside the current mixed group returns false and keeps the recorded source, so the
     * group stays tied to it. Anything else, including null or a non-vitamin entity, clears the
     * source and returns false.
     */
    public boolean updateSimilarProductEntity(@Nullable CommonListEntity entity) {
        if (entity instanceof ProductVitaminEntity) {
            ProductVitaminEntity item = (ProductVitaminEntity) entity;
            if (item.getResource() != null && item.getResource().getAsyncRequestInfo() != null && item.getResource().getAsyncRequestInfo().getType().equals("similarProduct")) {
                similarProductEntity = item;
                return true;
            }

            if (mixedGroup != null && mixedGroup.getEntityList() != null && mixedGroup.getEntityList().contains(item)) {
                return false;
            }
        }

        similarProductEntity = null;
        return false;
    }

    public IWebEventId getWebEventId() {
        return webEventId;
    }

    @Nullable
    public String getWidgetName() {
        return (category == null) ? null : category.getWidgetName();
    }

    public boolean isFilterEnabled() {
        return isFilterEnabled;
    }

    public boolean isShowFilterBar() {
        return showFilterBar;
    }

    public boolean isEndless() {
        return endless;
    }

    /**
     * LongSparseArray keeps one entry per id, so a second put for the same id overwrites the
     * first; a null value may be stored.
     */
    public void putCategoryTab(long categoryId, @Nullable CategoryTabEntityVO tabEntityVO) {
        categoryTabEntities.put(categoryId, tabEntityVO);
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public void addVitaminEntity(@NonNull ProductVitaminEntity entity) {
        // Adding here and removing in removeVitaminEntity both rely on the entity's equals and
        // hashCode.
        vitaminEntities.add(entity);
    }

    public boolean isHeaderFixed() {
        return headerFixed;
    }

    // Places the group right after the group holding the similar-products source; returns the insert position
    public int insertMixedGroup(@Nullable MixedProductGroupEntity mixedProductGroupEntity) {
        int similarIndex = findSimilarGroupIndex(mixedProductGroupEntity);
        // findSimilarGroupIndex gives -1, a match index or the list size, and only a real match
        // inserts. With five entries and a match at index 2, the group goes to index 3 and 3 is
        // returned. With no match, nothing is inserted and 5 is returned.
        if (similarIndex > -1 && similarIndex < entityList.size()) {
            entityList.add(++similarIndex, mixedProductGroupEntity);
        }
        // Recorded whether or not it was inserted, so later removeMixedGroup and
        // updateSimilarProductEntity calls refer to this group.
        mixedGroup = mixedProductGroupEntity;
        return similarIndex;
    }

    public boolean isIgnoreCache() {
        return ignoreCache;
    }

    public void insertEntities(int start, @NonNull List<CommonListEntity> newEntities) {
        // start may equal the size, which appends. Any value outside 0..size is logged and the
        // call changes nothing.
        if (start < 0 || start > entityList.size()) {
            L.error(getClass().getSimpleName(), "", new IndexOutOfBoundsException("Index out of bounds. index:" + start + "listSize:" + entityList.size()));
            return;
        }

        // Drop empty groups, except mixed groups that carry an invalid widget
        for (int i = newEntities.size() - 1; i >= 0; i--) {
            // The loop runs from the end, so removing index i leaves the unvisited lower indexes
            // valid. For [A, empty group, B], index 2 stays, index 1 is removed and index 0 stays.
            // The list passed in by the caller is filtered in place.
            CommonListEntity entity = newEntities.get(i);
            // Entities that are not groups are always kept, whatever their content.
            if (entity instanceof GroupBase && CollectionUtil.isEmpty(((GroupBase) entity).getEntityList())) {
                if (!(entity instanceof MixedProductGroupEntity) || ((MixedProductGroupEntity) entity).getInvalidWidget() == null) {
                    newEntities.remove(i);
                }
            }
        }

        // If every new entity was filtered out, the list is left unchanged.
        if (CollectionUtil.isNotEmpty(newEntities)) {
            entityList.addAll(start, newEntities);
        }
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    public void appendEntities(@NonNull List<CommonListEntity> newEntities) {
        // The current size is always a valid start, so this never hits the bounds error.
        insertEntities(entityList.size(), newEntities);
    }

    public void removeCategoryTab(long categoryId) {
        // Removing an id that has no entry leaves the array unchanged.
        categoryTabEntities.remove(categoryId);
    }

    /**
     * Removes the group from the list and forgets the source product; the mixedGroup field still
     * holds its reference afterwards.
     */
    public void clearMixedGroup() {
        removeMixedGroup();
        similarProductEntity = null;
    }

    public void removeVitaminEntity(@NonNull ProductVitaminEntity entity) {
        vitaminEntities.remove(entity);
    }

    @Nullable
    public AffiliateMarketingVO getAffiliateMarketing() {
        return affiliateMarketing;
    }

    /**
     * Returns the position the group held before removal. It returns -1 when no group is recorded
     * or the group is not in the list, as happens when insertMixedGroup found no match.
     */
    public int removeMixedGroup() {
        if (mixedGroup != null) {
            int position = entityList.indexOf(mixedGroup);
            // Removing by object drops only the first occurrence, which is the same one indexOf
            // found.
            entityList.remove(mixedGroup);
            return position;
        }
        return -1;
    }

    public List<FilterGroup> getFilterGroups() {
        return filterGroups;
    }

    public void setAffiliateMarketing(@NonNull AffiliateMarketingVO marketingVO) {
        affiliateMarketing = marketingVO;
    }

    @NonNull
    public LongSparseArray<CategoryTabEntityVO> getCategoryTabEntities() {
        return categoryTabEntities;
    }

    public void setFilterGroups(List<FilterGroup> filterGroups) {
        this.filterGroups = filterGroups;
    }

    /**
     * Returns an empty string, not null, when no category is set; getGroup, getCategoryId and
     * getCategoryName use the same fallback.
     */
    public String getCampaignId() {
        return (category == null) ? "" : category.getCampaignId();
    }

    public void setFilterEnabled(boolean isFilterEnabled) {
        this.isFilterEnabled = isFilterEnabled;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    @NonNull
    public String getGroup() {
        return (category == null) ? "" : category.getGroup();
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    // Index of the group holding the similar-products source; the list size when none matches
    private int findSimilarGroupIndex(@Nullable MixedProductGroupEntity mixedProductGroupEntity) {
        if (mixedProductGroupEntity == null) {
            return -1;
        }
        // The source product comes from the group's FIND_SIMILAR_PRODUCT state; without that state
        // there is nothing to anchor on, and -1 is returned.
        FindSimilarProductsVO findSimilarProductsVO = (FindSimilarProductsVO) mixedProductGroupEntity.getState(StateKey.FIND_SIMILAR_PRODUCT);
        if (findSimilarProductsVO == null) {
            return -1;
        }
        int similarIndex = 0;
        while (similarIndex < entityList.size()) {
            CommonListEntity entity = entityList.get(similarIndex);
            // Only mixed groups are searched, and the first one that contains the source product
            // wins.
            if ((entity instanceof MixedProductGroupEntity) && ((MixedProductGroupEntity) entity).getEntityList().contains(findSimilarProductsVO.getEntityForFindSimilarProducts())) {
                return similarIndex;
            }
            similarIndex++;
        }
        // After a full scan without a match this equals the list size, which fails
        // insertMixedGroup's bounds check, so nothing is inserted.
        return similarIndex;
    }

    public String getCategoryId() {
        return (category == null) ? "" : category.getId();
    }

    public void setCategory(@Nullable CategoryVO categoryVO) {
        category = categoryVO;
    }

    @NonNull
    public String getCategoryName() {
        return (category == null) ? "" : category.getName();
    }

    public void setDummyEntity(DummyEntity dummyEntity) {
        this.dummyEntity = dummyEntity;
    }

    public String getCategoryType() {
        // Prefers the category's type; the value from setCategoryType is returned only while no
        // category is set.
        return (category == null) ? categoryType : category.getType();
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Nullable
    public CategoryVO getCategory() {
        return category;
    }

    public void setExtras(@Nullable List<ExtraVO> extras) {
        this.extras = extras;
    }

    @NonNull
    public Set<ProductVitaminEntity> getVitaminEntities() {
        return vitaminEntities;
    }

    public void setFilterData(@Nullable FilterData data) {
        filterData = data;
    }

    @Nullable
    public ProductVitaminEntity getSimilarProductEntity() {
        return similarProductEntity;
    }

    public void setLoadingStatus(FilterLoadingStatus loadingStatus) {
        this.loadingStatus = loadingStatus;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setResetType(FilterResetType resetType) {
        this.resetType = resetType;
    }

    @Nullable
    public List<ExtraVO> getExtras() {
        return extras;
    }

    public void setCategoryTab(@Nullable CategoryTabVO tab) {
        categoryTab = tab;
    }

    @Nullable
    public FilterData getFilterData() {
        return filterData;
    }

    public void setFloatingButtons(@Nullable FloatingButtonsVO buttons) {
        floatingButtons = buttons;
    }

    public FilterLoadingStatus getLoadingStatus() {
        return loadingStatus;
    }

    public void setShowFilterBar(boolean show) {
        showFilterBar = show;
    }

    public FilterResetType getResetType() {
        return resetType;
    }

    public void setViewType(CommonViewType type) {
        viewType = type;
    }

    @Nullable
    public CategoryTabVO getCategoryTab() {
        return categoryTab;
    }

    public void setSelectedKeys(List<String> keys) {
        selectedKeys = keys;
    }

    public List<CommonListEntity> getEntityList() {
        return entityList;
    }

    public void setEndless(boolean isEndless) {
        endless = isEndless;
    }

    public CommonViewType getViewType() {
        return viewType;
    }

    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
    }
}
