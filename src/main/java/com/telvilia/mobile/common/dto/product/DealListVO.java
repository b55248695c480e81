/*
 * Holds one page of a product listing response: the list entries, filter groups, paging keys and
 * URLs, header and title-bar data, tabs, banners, logging payloads and many display flags, mostly
 * behind plain getters and setters. A few members derive values instead of returning a field.
 * isRluxInTop20, isRlux and isFarfetch parse query parameters out of the search-filter URI held by
 * requestUris. getNextUrl and getNextPageDataType let commonMeta override the locally stored
 * values. The two expiry setters keep a cached TimestampWrapper in step with the raw strings.
 * Typed lookups read entries out of the loosely typed extraDataMap.
 */
package com.telvilia.mobile.common.dto.product;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.front.datamodel.common.definition.search.event.EventVO;
import com.telvilia.mobile.common.dto.BottomButtonListVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.EmptyPageVO;
import com.telvilia.mobile.common.dto.HeaderViewVO;
import com.telvilia.mobile.common.dto.ProductItemDividerConfigVO;
import com.telvilia.mobile.common.dto.cart.CartFBIEmptyAreaVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.FashionCategoryNavigationVO;
import com.telvilia.mobile.common.dto.i18n.TimestampWrapper;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.QueryInfoVO;
import com.telvilia.mobile.common.dto.search.ResultExpansionQuery;
import com.telvilia.mobile.common.dto.search.enums.nohit.NoHitSuggestionType;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.share.FloatingButtonsVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.BannerInfo;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.common.tti.LatencyMetric;
import com.telvilia.mobile.common.tti.ServerStatus;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.implicitlogging.ImplicitLogData;
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DealListVO implements VO, ILogging, ServerStatus, ImplicitLogDataProvider {

    private QueryInfoVO queryInfoVO;
    private TrackingVO tracking;
    @Nullable
    private LabelDataVO labelData;
    private GuidedSearchVO searchGuides;
    @Nullable
    private BrandShopTitleBarVO titleBar;
    private SectionVO section;
    /**
     * Four filter-group lists sit side by side here (groups, selectedFilters, extraFilters,
     * exposedFilters); no method in this class merges, copies or cross-checks them, so replacing
     * one leaves the others as they were.
     */
    private List<FilterGroupVO> groups;
    private List<FilterGroupVO> selectedFilters;
    private VendorVO vendor;
    private BrandStyleFilterVO brandStyleFilter;
    private List<String> relatedKeywordList;
    @Nullable
    private DurationVO searchBarConfig;
    private String extraFilterType;
    private List<FilterGroupVO> extraFilters;
    private List<FilterGroupVO> exposedFilters;
    private String selectedDataRange;
    private Map<String, String> dataRanges;
    /**
     * nextPageKey is returned exactly as stored, while nextUrl is read through getNextUrl, where a
     * non-null value in commonMeta takes precedence over it.
     */
    private String nextPageKey;
    private String nextUrl;
    private String searchId;
    private DealListExtraVO extras;
    @Nullable
    private List<ExtraVO> extraVOs;
    private List<CategoryVO> categoryList;
    /**
     * Backing list for both getEntityList, which hands out this list object itself, and
     * getDealList, which returns a fresh copy; setEntityList and setDealList both replace this
     * same field.
     */
    private List<CommonListEntity> entityList;
    private NudgingMetaVO nudgingMeta;
    /**
     * Only a fallback: getNextPageDataType returns this only when commonMeta is null or carries no
     * next-page data type of its own.
     */
    private String nextPageDataType;
    private List<FilterGroup> filterList;
    /**
     * Defaults to true, so an instance whose filterUsed is never assigned reports filters as in
     * use through isFilterUsed.
     */
    private boolean filterUsed = true;
    private String listViewType;
    private boolean needRefreshFilter;
    @Nullable
    private WidgetAnimationVO widgetAnimation;
    /**
     * Starts at -1 rather than 0, so a count that was never assigned can be told apart from an
     * assigned count of zero; matchedCount, by contrast, starts at 0.
     */
    private int totalCount = -1;
    /**
     * Explicitly null until setTotalCountText is called; it is independent of totalCount and is
     * not derived from it anywhere in this class.
     */
    @Nullable
    private String totalCountText = null;
    private String noticeText;
    private int requestPosition;
    private FilterGroupVO subCategoryFilterGroup;
    private List<MapCategoryTypeVO> mapLegends;
    private Integer rankingIndex;
    /**
     * Defaults to true, so isUseHandleBar reports true unless setUseHandleBar(false) is called.
     */
    private boolean useHandleBar = true;
    private List<String> productViewType;
    private String categoryBoxTitle;
    /**
     * Read and written through isFloatingCategoryGroup and setFloatingCategoryGroup; starts false.
     */
    private boolean isFloatingCategoryGroup = false;
    /**
     * A primitive long, so an unassigned id reads as 0 rather than null.
     */
    private long relatedFirstDepthInternalCategoryId;
    private String keywordType;
    private List<String> extendedKeywords;
    private String alternativeKeyword;
    private String noHitMessage;
    private RequestUrisVO requestUris;
    /**
     * Starts at 0, unlike totalCount, so an unassigned matchedCount cannot be told apart from a
     * real zero.
     */
    private int matchedCount;
    private String pageUUID;
    private List<String> navigators;
    /**
     * Defaults to true; only setEnableCompare(false) turns it off.
     */
    private boolean enableCompare = true;

    /**
     * Raw string kept next to extendedTypeEnum; setExtendedType writes both together, and
     * getExtendedType still returns this raw value.
     */
    @Deprecated
    @Nullable
    private String extendedType;
    /**
     * Derived state: this class has no setter of its own for it, only setExtendedType, which fills
     * it from NoHitSuggestionType.fromString.
     */
    @Nullable
    private NoHitSuggestionType extendedTypeEnum;
    private CollectionInfoVO collectionInfo;
    /**
     * Read and written through isDividerHidden and setDividerHidden, whose names do not match the
     * field; it starts false.
     */
    private boolean hiddenDivider;
    private Integer categoryDepth;
    private List<TextAttributeVO> countExpression;
    /**
     * In this class it is read only by getNextUrl and getNextPageDataType, and it is written only
     * by setCommonMetaVO, whose name differs from the field.
     */
    @Nullable
    private CommonMetaVO commonMeta;
    /**
     * Defaults to true, so the shortcut is reported visible unless setBrandShortcutVisible(false)
     * is called.
     */
    private boolean isBrandShortcutVisible = true;

    @Nullable
    private HeaderInfoVO headerInfo;

    /**
     * Primitive int, so an unassigned collapse index reads as 0.
     */
    private int collapseIndex;

    /**
     * Values of mixed runtime type, keyed by ExtraDataType values;
     * getReloadAfterActionsFromExtraData and isLoyaltyMember look up a single key each and return
     * null on any type mismatch instead of casting blindly.
     */
    private Map<String, Object> extraDataMap;

    private Map<String, Object> asyncRefreshBundles;

    @Nullable
    private String sourceType;
    @Nullable
    private String status;

    /**
     * pollUrl and pollIntervalSeconds are stored as given; the Integer interval stays null when
     * not provided, which keeps "no interval" apart from 0.
     */
    @Nullable
    private String pollUrl;
    @Nullable
    private Integer pollIntervalSeconds;

    @Nullable
    private String resultType;

    @Nullable
    private AlternativePageHeaderVO alternativePageHeader;

    @Nullable
    private TitleBarInfoVO titleBarInfo;

    @Nullable
    private String title;

    @Nullable
    private List<EventVO> events;

    @Nullable
    private BottomSheetContainerVO saveRepeatlyContainer;

    @Nullable
    private ActionVO fallbackAction;

    @Nullable
    private EmptyPageVO emptyPage;

    @Nullable
    private BannerInfo topBanner;

    @Nullable
    private Map<String, ProductItemDividerConfigVO> itemDividerConfig;

    @Nullable
    private String thumbnailImageType;

    @Nullable
    private FillTabVO fillTab;

    /**
     * Primitive double, so an unassigned ratio reads as 0.0.
     */
    private double thumbnailRatio;

    @Nullable
    private List<CategoryTabVO> tabList;

    @Nullable
    private FlexBoxVO soldOutSoonSnackBar;

    @Nullable
    private String switchEmptyListToSingleOOS;

    // A property for LATENCY
    @Nullable
    private LatencyMetric latencyMetric;

    /**
     * Has no access modifier, unlike the fields around it, so classes in this package can read and
     * write it directly as well as through getHeaderTypeList and setHeaderTypeList.
     */
    @Nullable
    List<String> headerTypeList;

    private boolean keepResultShortcutShowing;

    @Nullable
    private BadgeVO resultShortcutBadge;

    @Nullable
    private List<ViewToggleVO> viewToggleList;

    @Nullable
    private ImplicitLogData implicitLog;

    @Nullable
    private String lingoNudgeSegments;

    /**
     * Values are LegoPieceVO of any type argument; getLayoutMap returns this map object as is, not
     * a copy.
     */
    @Nullable
    private Map<String, LegoPieceVO<?>> layoutMap;

    @Nullable
    private String theme;

    /**
     * Boxed Long so that "no last item" is null rather than 0.
     */
    @Nullable
    private Long lastItemId;

    @Nullable
    private CommonListEntity headerSection;

    @Nullable
    private List<String> targetNudges;

    @Nullable
    private CommonListEntity extendedSection;

    @Nullable
    private String brandShopTypes;

    /**
     * useNewDeletionApi and useRds are primitives that start false until their setters are called.
     */
    private boolean useNewDeletionApi;

    private boolean useRds;

    /**
     * Five separate logging payloads follow; each has its own getter and setter, and only logging
     * is exposed through the overridden getLoggingVO.
     */
    @Nullable
    private LoggingVO logging;

    @Nullable
    private LoggingVO expandLogging;

    @Nullable
    private LoggingVO closeLogging;

    @Nullable
    private LoggingVO arrowLogging;

    @Nullable
    private LoggingVO singleProductUnitLogging;

    public String getAlternativeKeyword() {
        return alternativeKeyword;
    }

    public void setAlternativeKeyword(String alternativeKeyword) {
        this.alternativeKeyword = alternativeKeyword;
    }

    @Nullable
    public AlternativePageHeaderVO getAlternativePageHeader() {
        return alternativePageHeader;
    }

    public void setAlternativePageHeader(@Nullable AlternativePageHeaderVO alternativePageHeader) {
        this.alternativePageHeader = alternativePageHeader;
    }

    public void setTitleBarInfo(@Nullable TitleBarInfoVO titleBarInfo) {
        this.titleBarInfo = titleBarInfo;
    }

    @Nullable
    public TitleBarInfoVO getTitleBarInfo() {
        return titleBarInfo;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public void setRequestUris(RequestUrisVO requestUris) {
        this.requestUris = requestUris;
    }

    public RequestUrisVO getRequestUris() {
        return requestUris;
    }

    public String getNoHitMessage() {
        return noHitMessage;
    }

    public void setNoHitMessage(String noHitMessage) {
        this.noHitMessage = noHitMessage;
    }

    public ResultExpansionQuery getResultExpansionQuery() {
        return resultExpansionQuery;
    }

    public void setResultExpansionQuery(ResultExpansionQuery resultExpansionQuery) {
        this.resultExpansionQuery = resultExpansionQuery;
    }

    /**
     * Plain field behind getResultExpansionQuery and setResultExpansionQuery just above; it starts
     * null.
     */
    private ResultExpansionQuery resultExpansionQuery;

    public List<String> getExtendedKeywords() {
        return extendedKeywords;
    }

    public void setExtendedKeywords(List<String> extendedKeywords) {
        this.extendedKeywords = extendedKeywords;
    }

    public String getKeywordType() {
        return keywordType;
    }

    public void setKeywordType(String keywordType) {
        this.keywordType = keywordType;
    }

    /**
     * Returns TRUE, FALSE or null. null means requestUris is null, the search-filter URI lacks the
     * top20HasLuxury parameter, or parsing threw. Unlike isRlux, it does not check getSearchFilter
     * for null first, so that case depends on the catch block.
     */
    @Nullable
    public Boolean isRluxInTop20() {
        try {
            if (requestUris != null) {
                // Uri.parse followed by getQueryParameter reads the decoded value of the first
                // top20HasLuxury parameter in the search-filter URI.
                String top20HasLuxuryQueryValue = Uri.parse(requestUris.getSearchFilter()).getQueryParameter("top20HasLuxury");
                // Boolean.parseBoolean is true only for "true", ignoring case; for example "TRUE"
                // gives true, while "1" or "yes" gives false. A missing parameter gives null
                // rather than false.
                return top20HasLuxuryQueryValue != null ? Boolean.parseBoolean(top20HasLuxuryQueryValue) : null;
            }
        } catch (Exception ignored) {
            // no ops
        }

        return null;
    }

    /**
     * Same three-way result as isRluxInTop20, read from the isRlux query parameter, but a null
     * search filter is rejected before parsing and returns null without reaching the catch.
     */
    @Nullable
    public Boolean isRlux() {
        try {
            if (requestUris != null && requestUris.getSearchFilter() != null) {
                String isRluxQueryValue = Uri.parse(requestUris.getSearchFilter()).getQueryParameter("isRlux");
                return isRluxQueryValue != null ? Boolean.parseBoolean(isRluxQueryValue) : null;
            }
        } catch (Exception ignored) {
            // no ops
        }

        return null;
    }

    /**
     * Same pattern as isRlux, with its own query parameter: TRUE or FALSE when the parameter is
     * present, null when requestUris, the search filter or the parameter is missing, or when
     * parsing throws.
     */
    @Nullable
    public Boolean isFarfetch() {
        try {
            if (requestUris != null && requestUris.getSearchFilter() != null) {
                String isFarfetchQueryValue = Uri.parse(requestUris.getSearchFilter()).getQueryParameter("isFarfetch");
                return isFarfetchQueryValue != null ? Boolean.parseBoolean(isFarfetchQueryValue) : null;
            }
        } catch (Exception ignored) {
            // no ops
        }

        return null;
    }

    /**
     * Never returns null by its annotation; it passes the cached wrapper and both raw expiry
     * strings to TimestampWrapper.createIfAbsent, then stores the result back into the cache
     * before returning it.
     */
    @NonNull
    public TimestampWrapper getExpiresAtTimeStampWrapper() {
        return expiresAtTimestampWrapper = TimestampWrapper.createIfAbsent(expiresAtTimestampWrapper, expiresAt, expiresAtWithZone);
    }

    /**
     * Cached wrapper shared by getExpiresAtTimeStampWrapper and both expiry setters; it starts
     * null and is written only by those three methods.
     */
    @Nullable
    private TimestampWrapper expiresAtTimestampWrapper;

    @Nullable
    private String expiresAt;

    @Nullable
    private String expiresAtWithZone;

    @Nullable
    public String getExpiresAt() {
        return expiresAt;
    }

    /**
     * Updates the cached wrapper together with the raw string through
     * TimestampWrapper.updateTimestamp, so a wrapper handed out earlier and the stored string are
     * changed in the same call.
     */
    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
        expiresAtTimestampWrapper = TimestampWrapper.updateTimestamp(expiresAtTimestampWrapper, expiresAt);
    }

    /**
     * Zone-aware counterpart of setExpiresAt: it stores the string and passes it to
     * updateTimestampWithZone on the same cached wrapper. This class has no getter for the raw
     * zoned string; it reaches callers only through the wrapper.
     */
    public void setExpiresAtWithZone(@Nullable String expiresAtWithZone) {
        this.expiresAtWithZone = expiresAtWithZone;
        expiresAtTimestampWrapper = TimestampWrapper.updateTimestampWithZone(expiresAtTimestampWrapper, expiresAtWithZone);
    }

    /**
     * Returns null when extraDataMap is null, when the RELOAD_AFTER_ACTIONS key is absent, or when
     * its value is some other type.
     */
    @Nullable
    public ReloadAfterActionsVO getReloadAfterActionsFromExtraData() {
        if (extraDataMap != null) {
            Object vo = extraDataMap.get(ExtraDataType.RELOAD_AFTER_ACTIONS.getValue());
            // The instanceof test also rejects a null value, so a key mapped to null returns null
            // without throwing.
            return vo instanceof ReloadAfterActionsVO ? (ReloadAfterActionsVO) vo : null;
        }
        return null;
    }

    /**
     * Three-way result: TRUE or FALSE only when the IS_LOYALTY_MEMBER entry is an actual Boolean;
     * a missing map, a missing key or a value of another type, such as the string "true", gives
     * null.
     */
    @Nullable
    public Boolean isLoyaltyMember() {
        if (extraDataMap != null) {
            Object vo = extraDataMap.get(ExtraDataType.IS_LOYALTY_MEMBER.getValue());
            return vo instanceof Boolean ? (Boolean) vo : null;
        }
        return null;
    }

    /**
     * Builds a new object on every call from d2CategoryList, d3CategoryList and the header of the
     * first d2 entry; a null or empty d2 list passes null as that header instead of calling get(0)
     * on it.
     */
    @Nullable
    public FashionCategoryNavigationVO getFashionCategoryNavigation() {
        return FashionCategoryNavigationVO.buildFrom(d2CategoryList, d3CategoryList,
                d2CategoryList == null || d2CategoryList.isEmpty() ? null : d2CategoryList.get(0).getHeader());
    }

    @Nullable
    public LoggingVO getFirstVisitLogging() {
        return firstVisitLogging;
    }

    public void setFirstVisitLogging(@Nullable LoggingVO firstVisitLogging) {
        this.firstVisitLogging = firstVisitLogging;
    }

    /**
     * Plain field behind getFirstVisitLogging and setFirstVisitLogging; it starts null.
     */
    @Nullable
    private LoggingVO firstVisitLogging;

    public VendorVO getVendor() {
        return vendor;
    }

    public BrandStyleFilterVO getBrandStyleFilter() {
        return brandStyleFilter;
    }

    /**
     * Both lists are nullable and read by getFashionCategoryNavigation; only the d2 list is
     * checked for null or emptiness there before its first element is used.
     */
    @Nullable
    private List<CategoryVO> d2CategoryList;
    @Nullable
    private List<CategoryVO> d3CategoryList;

    public List<String> getProductViewType() {
        return productViewType;
    }

    public void setProductViewType(List<String> productViewType) {
        this.productViewType = productViewType;
    }

    public List<CommonListEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<CommonListEntity> entityList) {
        this.entityList = entityList;
    }

    public SectionVO getSection() {
        return section;
    }

    public List<FilterGroup> getFilterList() {
        return filterList;
    }

    public boolean isFilterUsed() {
        return filterUsed;
    }

    public String getListViewType() {
        return listViewType;
    }

    public void setListViewType(String listViewType) {
        this.listViewType = listViewType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Never null: it returns a new ArrayList each call, holding the same entry objects. Adding to
     * or removing from the result does not change entityList, but changing an entry changes it for
     * both.
     */
    public List<CommonListEntity> getDealList() {
        // For example, a null entityList gives an empty list, and a list of 3 entries gives a
        // separate list of the same 3 entries.
        return entityList != null ? new ArrayList<>(entityList) : new ArrayList<CommonListEntity>();
    }

    public String getNextPageKey() {
        return nextPageKey;
    }

    public DealListExtraVO getExtras() {
        return extras;
    }

    @Nullable
    public List<ExtraVO> getExtraVOs() {
        return extraVOs;
    }

    public void setExtraVOs(@Nullable List<ExtraVO> extraVOs) {
        this.extraVOs = extraVOs;
    }

    @Nullable
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(@Nullable String sourceType) {
        this.sourceType = sourceType;
    }

    @Nullable
    public String getStatus() {
        return status;
    }

    public void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public List<ViewToggleVO> getViewToggleList() {
        return viewToggleList;
    }

    /**
     * Setter for viewToggleList; its name does not match getViewToggleList, so a search for
     * setViewToggleList finds nothing.
     */
    public void setViewToggle(@Nullable List<ViewToggleVO> viewToggleList) {
        this.viewToggleList = viewToggleList;
    }

    @Nullable
    public String getPollUrl() {
        return pollUrl;
    }

    public void setPollUrl(@Nullable String pollUrl) {
        this.pollUrl = pollUrl;
    }

    public void setLatencyMetric(@Nullable LatencyMetric latencyMetric) {
        this.latencyMetric = latencyMetric;
    }

    @Nullable
    public LabelDataVO getLabelData() {
        return labelData;
    }

    public TrackingVO getTracking() {
        return tracking;
    }

    @Nullable
    @Override
    public LatencyMetric getLatencyMetric() {
        return latencyMetric;
    }

    @Nullable
    public String getResultType() {
        return resultType;
    }

    public void setResultType(@Nullable String resultType) {
        this.resultType = resultType;
    }

    @Nullable
    public Map<String, Object> getExtraDataMap() {
        return extraDataMap;
    }

    public void setExtraDataMap(@Nullable Map<String, Object> extraDataMap) {
        this.extraDataMap = extraDataMap;
    }

    public Map<String, Object> getAsyncRefreshBundles() {
        return asyncRefreshBundles;
    }

    public void setAsyncRefreshBundles(Map<String, Object> asyncRefreshBundles) {
        this.asyncRefreshBundles = asyncRefreshBundles;
    }

    @Nullable
    public String getBrandShopTypes() {
        return brandShopTypes;
    }

    /**
     * Getter for isBrandShortcutVisible; its value is true unless setBrandShortcutVisible(false)
     * has been called.
     */
    public boolean isBrandShortcutVisible() {
        return isBrandShortcutVisible;
    }

    public void setBrandShortcutVisible(boolean isBrandShortcutVisible) {
        this.isBrandShortcutVisible = isBrandShortcutVisible;
    }

    public CollectionInfoVO getCollectionInfo() {
        return collectionInfo;
    }

    public void setVendor(VendorVO vendor) {
        this.vendor = vendor;
    }

    public void setBrandStyleFilter(BrandStyleFilterVO brandStyleFilter) {
        this.brandStyleFilter = brandStyleFilter;
    }

    public void setSection(SectionVO section) {
        this.section = section;
    }

    public void setFilterList(List<FilterGroup> filterList) {
        this.filterList = filterList;
    }

    public boolean isNeedRefreshFilter() {
        return needRefreshFilter;
    }

    public void setNeedRefreshFilter(boolean needRefreshFilter) {
        this.needRefreshFilter = needRefreshFilter;
    }

    public void setFilterUsed(boolean filterUsed) {
        this.filterUsed = filterUsed;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Writes entityList, the same field setEntityList writes, so whichever of the two is called
     * last wins.
     */
    public void setDealList(List<CommonListEntity> entityList) {
        this.entityList = entityList;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    /**
     * A non-null nextUrl in commonMeta wins. For example, if commonMeta holds "a" and the local
     * field holds "b", the result is "a"; if commonMeta is null or its nextUrl is null, the result
     * is "b". setNextUrl therefore changes nothing while commonMeta supplies a URL.
     */
    public String getNextUrl() {
        return commonMeta != null && commonMeta.getNextUrl() != null ? commonMeta.getNextUrl() : nextUrl;
    }

    public String getNextPageDataType() {
        // Same precedence as getNextUrl: a non-null value in commonMeta wins, otherwise the field
        // set by setNextPageDataType is returned.
        return commonMeta != null && commonMeta.getNextPageDataType() != null ? commonMeta.getNextPageDataType() : nextPageDataType;
    }

    public void setNextPageDataType(String nextPageDataType) {
        this.nextPageDataType = nextPageDataType;
    }


    @Nullable
    public Integer getPollIntervalSeconds() {
        return pollIntervalSeconds;
    }

    public void setPollIntervalSeconds(@Nullable Integer pollIntervalSeconds) {
        this.pollIntervalSeconds = pollIntervalSeconds;
    }

    public void setQueryInfoVO(QueryInfoVO queryInfoVO) {
        this.queryInfoVO = queryInfoVO;
    }

    public QueryInfoVO getQueryInfoVO() {
        return queryInfoVO;
    }

    public void setNudgingMeta(NudgingMetaVO nudgingMeta) {
        this.nudgingMeta = nudgingMeta;
    }

    public NudgingMetaVO getNudgingMeta() {
        return nudgingMeta;
    }

    public void setTracking(TrackingVO tracking) {
        this.tracking = tracking;
    }

    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public void setExtras(DealListExtraVO extras) {
        this.extras = extras;
    }

    /**
     * Writes hiddenDivider; paired with isDividerHidden.
     */
    public void setDividerHidden(boolean hiddenDivider) {
        this.hiddenDivider = hiddenDivider;
    }

    public boolean isDividerHidden() {
        return hiddenDivider;
    }

    public void setCategoryList(List<CategoryVO> categoryList) {
        this.categoryList = categoryList;
    }

    @Nullable
    public List<CategoryVO> getD2CategoryList() {
        return d2CategoryList;
    }

    public void setD2CategoryList(@Nullable List<CategoryVO> d2CategoryList) {
        this.d2CategoryList = d2CategoryList;
    }

    @Nullable
    public List<CategoryVO> getD3CategoryList() {
        return d3CategoryList;
    }

    public void setD3CategoryList(@Nullable List<CategoryVO> d3CategoryList) {
        this.d3CategoryList = d3CategoryList;
    }

    public void setLabelData(@Nullable LabelDataVO labelData) {
        this.labelData = labelData;
    }

    public List<FilterGroupVO> getGroups() {
        return groups;
    }

    public void setGroups(List<FilterGroupVO> groups) {
        this.groups = groups;
    }

    public void setSelectedFilters(List<FilterGroupVO> selectedFilters) {
        this.selectedFilters = selectedFilters;
    }

    @Nullable
    public String getNextPageParams() {
        return nextPageParams;
    }

    public void setNextPageParams(@Nullable String nextPageParams) {
        this.nextPageParams = nextPageParams;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setWidgetAnimation(@Nullable WidgetAnimationVO widgetAnimation) {
        this.widgetAnimation = widgetAnimation;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setRequestPosition(int requestPosition) {
        this.requestPosition = requestPosition;
    }

    public int getRequestPosition() {
        return requestPosition;
    }


    public void setMapLegends(List<MapCategoryTypeVO> mapLegends) {
        this.mapLegends = mapLegends;
    }

    public void setSubCategoryFilterGroup(FilterGroupVO subCategoryFilterGroup) {
        this.subCategoryFilterGroup = subCategoryFilterGroup;
    }

    public void setRankingIndex(Integer rankingIndex) {
        this.rankingIndex = rankingIndex;
    }

    public void setUseHandleBar(boolean useHandleBar) {
        this.useHandleBar = useHandleBar;
    }

    public boolean isUseHandleBar() {
        return useHandleBar;
    }


    public String getNoticeText() {
        return noticeText;
    }

    @Nullable
    public WidgetAnimationVO getWidgetAnimation() {
        return widgetAnimation;
    }

    public String getSelectedDataRange() {
        return selectedDataRange;
    }

    public void setSelectedDataRange(final String selectedDataRange) {
        this.selectedDataRange = selectedDataRange;
    }

    public List<FilterGroupVO> getSelectedFilters() {
        return selectedFilters;
    }

    public Map<String, String> getDataRanges() {
        return dataRanges;
    }

    public void setDataRanges(final Map<String, String> dataRanges) {
        this.dataRanges = dataRanges;
    }

    public String getExtraFilterType() {
        return extraFilterType;
    }

    public void setExtraFilterType(final String extraFilterType) {
        this.extraFilterType = extraFilterType;
    }

    public List<FilterGroupVO> getExtraFilters() {
        return extraFilters;
    }

    public void setExtraFilters(final List<FilterGroupVO> extraFilters) {
        this.extraFilters = extraFilters;
    }

    public List<FilterGroupVO> getExposedFilters() {
        return exposedFilters;
    }

    public void setExposedFilters(List<FilterGroupVO> exposedFilters) {
        this.exposedFilters = exposedFilters;
    }

    public int getCollapseIndex() {
        return collapseIndex;
    }

    public void setCollapseIndex(int collapseIndex) {
        this.collapseIndex = collapseIndex;
    }


    public boolean isEnableCompare() {
        return enableCompare;
    }

    public void setEnableCompare(final boolean enableCompare) {
        this.enableCompare = enableCompare;
    }

    public String getCategoryBoxTitle() {
        return categoryBoxTitle;
    }

    public void setCategoryBoxTitle(final String categoryBoxTitle) {
        this.categoryBoxTitle = categoryBoxTitle;
    }

    public List<CategoryVO> getCategoryList() {
        return categoryList;
    }

    @Nullable
    public Integer getCurPage() {
        return curPage;
    }

    public void setCurPage(@Nullable Integer curPage) {
        this.curPage = curPage;
    }

    public void setTotalCountText(@Nullable String totalCountText) {
        this.totalCountText = totalCountText;
    }

    @Nullable
    public String getTotalCountText() {
        return totalCountText;
    }

    public List<MapCategoryTypeVO> getMapLegends() {
        return mapLegends;
    }

    public Integer getRankingIndex() {
        return rankingIndex;
    }

    public FilterGroupVO getSubCategoryFilterGroup() {
        return subCategoryFilterGroup;
    }

    public boolean isFloatingCategoryGroup() {
        return isFloatingCategoryGroup;
    }

    public void setFloatingCategoryGroup(final boolean isFloatingCategoryGroup) {
        this.isFloatingCategoryGroup = isFloatingCategoryGroup;
    }

    public long getRelatedFirstDepthInternalCategoryId() {
        return relatedFirstDepthInternalCategoryId;
    }

    public void setRelatedFirstDepthInternalCategoryId(long relatedFirstDepthInternalCategoryId) {
        this.relatedFirstDepthInternalCategoryId = relatedFirstDepthInternalCategoryId;
    }

    public List<String> getRelatedKeywordList() {
        return relatedKeywordList;
    }

    public void setRelatedKeywordList(List<String> relatedKeywordList) {
        this.relatedKeywordList = relatedKeywordList;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    public void setMatchedCount(int matchedCount) {
        this.matchedCount = matchedCount;
    }

    public GuidedSearchVO getSearchGuides() {
        return searchGuides;
    }

    public void setSearchGuides(GuidedSearchVO guidedSearch) {
        this.searchGuides = guidedSearch;
    }

    @Nullable
    public DurationVO getSearchBarConfig() {
        return searchBarConfig;
    }

    public void setSearchBarConfig(@Nullable DurationVO searchBarConfig) {
        this.searchBarConfig = searchBarConfig;
    }

    public void setBrandShopTypes(@Nullable String brandShopTypes) {
        this.brandShopTypes = brandShopTypes;
    }

    @Nullable
    public BrandShopTitleBarVO getTitleBar() {
        return titleBar;
    }

    public void setTitleBar(@Nullable BrandShopTitleBarVO titleBar) {
        this.titleBar = titleBar;
    }

    public String getPageUUID() {
        return pageUUID;
    }

    public void setPageUUID(String pageUUID) {
        this.pageUUID = pageUUID;
    }

    public List<String> getNavigators() {
        return navigators;
    }

    public void setNavigators(List<String> navigators) {
        this.navigators = navigators;
    }

    public Integer getCategoryDepth() {
        return categoryDepth;
    }

    public void setCategoryDepth(Integer categoryDepth) {
        this.categoryDepth = categoryDepth;
    }

    @Deprecated
    @Nullable
    public String getExtendedType() {
        return extendedType;
    }

    /**
     * Keeps the raw string and its parsed enum together; assigning extendedType any other way
     * would leave getExtendedTypeEnum stale.
     */
    public void setExtendedType(String extendedType) {
        this.extendedType = extendedType;
        this.extendedTypeEnum = NoHitSuggestionType.fromString(extendedType);
    }

    @Nullable
    public NoHitSuggestionType getExtendedTypeEnum() {
        return extendedTypeEnum;
    }

    public void setCollectionInfo(CollectionInfoVO collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    /**
     * Only writer of commonMeta in this class; setting it can change what getNextUrl and
     * getNextPageDataType return, even when nextUrl and nextPageDataType were set before.
     */
    public void setCommonMetaVO(@Nullable CommonMetaVO commonMeta) {
        this.commonMeta = commonMeta;
    }

    /**
     * Stored and returned as is; unlike nextUrl, commonMeta never overrides it.
     */
    @Nullable
    private String nextPageParams;

    /**
     * Boxed Integer, so an absent page number reads as null rather than 0.
     */
    @Nullable
    private Integer curPage;

    public List<TextAttributeVO> getCountExpression() {
        return countExpression;
    }

    public void setCountExpression(List<TextAttributeVO> countExpression) {
        this.countExpression = countExpression;
    }

    @Nullable
    public HeaderInfoVO getHeaderInfo() {
        return headerInfo;
    }

    public void setHeaderInfo(@Nullable HeaderInfoVO headerInfo) {
        this.headerInfo = headerInfo;
    }

    public boolean isKeepResultShortcutShowing() {
        return keepResultShortcutShowing;
    }

    public void setKeepResultShortcutShowing(boolean keepShowing) {
        this.keepResultShortcutShowing = keepShowing;
    }

    @Nullable
    public List<EventVO> getEvents() {
        return events;
    }

    @Nullable
    public BottomSheetContainerVO getSaveRepeatlyContainer() {
        return saveRepeatlyContainer;
    }

    public void setSaveRepeatlyContainer(@Nullable BottomSheetContainerVO saveRepeatlyContainer) {
        this.saveRepeatlyContainer = saveRepeatlyContainer;
    }

    @Nullable
    public ActionVO getFallbackAction() {
        return fallbackAction;
    }

    public void setFallbackAction(@Nullable ActionVO fallbackAction) {
        this.fallbackAction = fallbackAction;
    }

    @Nullable
    public EmptyPageVO getEmptyPage() {
        return emptyPage;
    }

    public void setEmptyPage(@Nullable EmptyPageVO emptyPage) {
        this.emptyPage = emptyPage;
    }

    @Nullable
    public BannerInfo getTopBanner() {
        return topBanner;
    }

    /**
     * Primitive int, starting at 0 until setLazyLoadingHoldCount is called.
     */
    public int getLazyLoadingHoldCount() {
        return lazyLoadingHoldCount;
    }

    public void setLazyLoadingHoldCount(int lazyLoadingHoldCount) {
        this.lazyLoadingHoldCount = lazyLoadingHoldCount;
    }

    private int lazyLoadingHoldCount;
    /**
     * Exposed through getSearchTabData and setSearchTabData, whose names do not match the field.
     */
    @Nullable
    private List<SearchTabVO> searchTabs;

    public void setEvents(@Nullable List<EventVO> events) {
        this.events = events;
    }

    public void setItemDividerConfig(@Nullable Map<String, ProductItemDividerConfigVO> itemDividerConfig) {
        this.itemDividerConfig = itemDividerConfig;
    }

    @Nullable
    public Map<String, ProductItemDividerConfigVO> getItemDividerConfig() {
        return itemDividerConfig;
    }

    @Nullable
    public String getThumbnailImageType() {
        return thumbnailImageType;
    }

    public void setThumbnailImageType(@Nullable String thumbnailImageType) {
        this.thumbnailImageType = thumbnailImageType;
    }

    @Nullable
    public FillTabVO getFillTab() {
        return fillTab;
    }

    public void setFillTab(@Nullable FillTabVO fillTab) {
        this.fillTab = fillTab;
    }

    public double getThumbnailRatio() {
        return thumbnailRatio;
    }

    public void setThumbnailRatio(double thumbnailRatio) {
        this.thumbnailRatio = thumbnailRatio;
    }

    @Nullable
    public List<CategoryTabVO> getTabList() {
        return tabList;
    }

    public void setTabList(@Nullable List<CategoryTabVO> tabList) {
        this.tabList = tabList;
    }

    @Nullable
    public SnackbarVO getSnackbarInfo() {
        return snackbarInfo;
    }

    @Nullable
    private SnackbarVO snackbarInfo;

    public void setSnackbarInfo(@Nullable SnackbarVO snackbarInfo) {
        this.snackbarInfo = snackbarInfo;
    }

    @Nullable
    public FlexBoxVO getSoldOutSoonSnackBar() {
        return soldOutSoonSnackBar;
    }

    public void setSoldOutSoonSnackBar(@Nullable FlexBoxVO soldOutSoonSnackBar) {
        this.soldOutSoonSnackBar = soldOutSoonSnackBar;
    }

    @Nullable
    public String getSwitchEmptyListToSingleOOS() {
        return switchEmptyListToSingleOOS;
    }

    @Nullable
    public void setSwitchEmptyListToSingleOOS(@Nullable String switchEmptyListToSingleOOS) {
        this.switchEmptyListToSingleOOS = switchEmptyListToSingleOOS;
    }

    @Nullable
    public BadgeVO getResultShortcutBadge() {
        return resultShortcutBadge;
    }

    public void setResultShortcutBadge(@Nullable BadgeVO resultShortcutBadge) {
        this.resultShortcutBadge = resultShortcutBadge;
    }

    /**
     * Returns the stored list itself, which may be null, not a copy.
     */
    @Nullable
    public List<SearchTabVO> getSearchTabData() {
        return this.searchTabs;
    }

    public void setSearchTabData(@Nullable List<SearchTabVO> searchTabs) {
        this.searchTabs = searchTabs;
    }

    public void setTopBanner(@Nullable BannerInfo topBanner) {
        this.topBanner = topBanner;
    }

    @Nullable
    public PageInfoVO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(@Nullable PageInfoVO pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Nullable
    private PageInfoVO pageInfo;

    public void setHeaderTypeList(@Nullable List<String> headerTypeList) {
        this.headerTypeList = headerTypeList;
    }

    @Nullable
    public List<String> getHeaderTypeList() {
        return headerTypeList;
    }

    public CommonListEntity getDealListHeaderVO() {
        return headerSection;
    }

    public void setHeaderSection(@Nullable CommonListEntity headerSection) {
        this.headerSection = headerSection;
    }

    @Nullable
    public LoggingVO getNoResultLogging() {
        return noResultLogging;
    }

    public void setNoResultLogging(@Nullable LoggingVO noResultLogging) {
        this.noResultLogging = noResultLogging;
    }

    @Nullable
    private LoggingVO noResultLogging;

    @Nullable
    public List<String> getTargetNudges() {
        return targetNudges;
    }

    public void setTargetNudges(@Nullable List<String> targetNudges) {
        this.targetNudges = targetNudges;
    }

    @Nullable
    public String getTheme() {
        return theme;
    }

    public void setTheme(@Nullable String theme) {
        this.theme = theme;
    }

    @Nullable
    public PopupTemplateVO getPopupTemplateVO() {
        return popupTemplateVO;
    }

    public void setPopupTemplateVO(@Nullable PopupTemplateVO popupTemplateVO) {
        this.popupTemplateVO = popupTemplateVO;
    }

    @Nullable
    private PopupTemplateVO popupTemplateVO;

    /**
     * Interface method that returns the logging field set by setLogging; expandLogging,
     * closeLogging and the other logging payloads are not exposed through it.
     */
    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    @Nullable
    public Long getLastItemId() {
        return lastItemId;
    }

    public void setLastItemId(@Nullable Long lastItemId) {
        this.lastItemId = lastItemId;
    }

    @Nullable
    public LinkCategoryGroupEntity getCategoryTab() {
        return categoryTab;
    }

    public void setCategoryTab(@Nullable LinkCategoryGroupEntity categoryTab) {
        this.categoryTab = categoryTab;
    }

    @Nullable
    private LinkCategoryGroupEntity categoryTab;

    public boolean isUseNewDeletionApi() {
        return useNewDeletionApi;
    }

    public void setUseNewDeletionApi(boolean useNewDeletionApi) {
        this.useNewDeletionApi = useNewDeletionApi;
    }

    public boolean isUseRds() {
        return useRds;
    }

    public void setUseRds(boolean useRds) {
        this.useRds = useRds;
    }

    /**
     * provideImplicitLog and getImplicitLog both return this same field, so setImplicitLog affects
     * both.
     */
    @Nullable
    @Override
    public ImplicitLogData provideImplicitLog() {
        return implicitLog;
    }

    @Nullable
    public ImplicitLogData getImplicitLog() {
        return implicitLog;
    }

    public void setImplicitLog(@Nullable ImplicitLogData implicitLog) {
        this.implicitLog = implicitLog;
    }

    @Nullable
    public String getLingoNudgeSegments() {
        return lingoNudgeSegments;
    }

    public void setLingoNudgeSegments(@Nullable String lingoNudgeSegments) {
        this.lingoNudgeSegments = lingoNudgeSegments;
    }

    @Nullable
    public Map<String, LegoPieceVO<?>> getLayoutMap() {
        return layoutMap;
    }

    public void setLayoutMap(@Nullable Map<String, LegoPieceVO<?>> layoutMap) {
        this.layoutMap = layoutMap;
    }

    @Nullable
    public CommonListEntity getExtendedSection() {
        return extendedSection;
    }

    public void setExtendedSection(@Nullable CommonListEntity extendedSection) {
        this.extendedSection = extendedSection;
    }

    @Nullable
    public CartFBIEmptyAreaVO getCartFBIEmptyArea() {
        return cartFBIEmptyArea;
    }

    public void setCartFBIEmptyArea(@Nullable CartFBIEmptyAreaVO cartFBIEmptyArea) {
        this.cartFBIEmptyArea = cartFBIEmptyArea;
    }

    @Nullable
    private LinkVO bottomButton;

    @Nullable
    public LinkVO getBottomButton() {
        return bottomButton;
    }

    public void setBottomButton(@Nullable LinkVO bottomButton) {
        this.bottomButton = bottomButton;
    }

    @Nullable
    private FloatingButtonsVO floatingButtons;

    @Nullable
    public FloatingButtonsVO getFloatingButtons() {
        return floatingButtons;
    }

    public void setFloatingButtons(@Nullable FloatingButtonsVO floatingButtons) {
        this.floatingButtons = floatingButtons;
    }

    /**
     * The type is written out in full here and in both accessors, so the field's type does not
     * depend on which class named HeaderVO a simple name would resolve to in this file.
     */
    @Nullable
    private com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO cartFBIHeader;

    @Nullable
    public com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO getCartFBIHeader() {
        return cartFBIHeader;
    }

    /**
     * The full name is the same type as the imported CartFBIEmptyAreaVO that its accessors use.
     */
    @Nullable
    private com.telvilia.mobile.common.dto.cart.CartFBIEmptyAreaVO cartFBIEmptyArea;

    @Nullable
    public BottomButtonListVO getBottomButtonList() {
        return bottomButtonList;
    }

    public void setBottomButtonList(@Nullable BottomButtonListVO bottomButtonList) {
        this.bottomButtonList = bottomButtonList;
    }

    public void setCartFBIHeader(@Nullable com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO cartFBIHeader) {
        this.cartFBIHeader = cartFBIHeader;
    }

    @Nullable
    private BottomButtonListVO bottomButtonList;

    @Nullable
    public HeaderViewVO getHeaderView() {
        return headerView;
    }

    public void setHeaderView(@Nullable HeaderViewVO headerView) {
        this.headerView = headerView;
    }

    @Nullable
    private HeaderViewVO headerView;

    /**
     * Writes closeButtonlogging, a separate field from closeLogging, so setCloseButtonLogging and
     * setCloseLogging never overwrite each other.
     */
    public void setCloseButtonLogging(@Nullable LoggingVO closeButtonLogging) {
        this.closeButtonlogging = closeButtonLogging;
    }

    @Nullable
    public LoggingVO getCloseButtonLogging() {
        return closeButtonlogging;
    }

    /**
     * Backing field for setCloseButtonLogging and getCloseButtonLogging only; its spelling differs
     * from their names.
     */
    @Nullable
    private LoggingVO closeButtonlogging;

    /**
     * Boxed Boolean with three states: TRUE, FALSE, or null when never provided;
     * isHiddenHeaderBottomDivider returns it unboxed-free, so callers must handle null.
     */
    public void setHiddenHeaderBottomDivider(@Nullable Boolean hiddenHeaderBottomDivider) {
        this.hiddenHeaderBottomDivider = hiddenHeaderBottomDivider;
    }

    @Nullable
    public Boolean isHiddenHeaderBottomDivider() {
        return hiddenHeaderBottomDivider;
    }

    @Nullable
    private Boolean hiddenHeaderBottomDivider;

    /**
     * Plain setter for the singleProductUnitLogging payload declared with the other logging
     * fields.
     */
    public void setSingleProductUnitLogging(@Nullable LoggingVO singleProductUnitLogging) {
        this.singleProductUnitLogging = singleProductUnitLogging;
    }

    public void setCloseLogging(@Nullable LoggingVO closeLogging) {
        this.closeLogging = closeLogging;
    }

    @Nullable
    public LoggingVO getSingleProductUnitLogging() {
        return singleProductUnitLogging;
    }

    @Nullable
    public LoggingVO getExpandLogging() {
        return expandLogging;
    }

    public void setExpandLogging(@Nullable LoggingVO expandLogging) {
        this.expandLogging = expandLogging;
    }

    public void setArrowLogging(@Nullable LoggingVO arrowLogging) {
        this.arrowLogging = arrowLogging;
    }

    @Nullable
    public LoggingVO getArrowLogging() {
        return arrowLogging;
    }

    /**
     * Returns closeLogging, not closeButtonlogging; the two are set by different setters.
     */
    @Nullable
    public LoggingVO getCloseLogging() {
        return closeLogging;
    }

}
