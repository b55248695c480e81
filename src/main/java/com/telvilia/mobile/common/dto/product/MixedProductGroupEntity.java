/*
 * Holds one feed widget that groups product entities of different kinds, together with its layout,
 * style, header and footer, and logging settings. Most members just store and return fields. Two
 * kinds of getter derive their result: getCommonViewType combines viewType with dataType for the
 * two horizontal list types, and the group id, name and type getters fall back to the first
 * product entity. Scroll, impression and viewability counters are mutable fields that the
 * implemented interfaces read and write across binds. The product lists, the item listener and the
 * state map are transient, so Java serialization leaves them out.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.ImageTextLinkVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.StyledWidgetEntity;
import com.telvilia.mobile.common.dto.home.FeedItemEntity;
import com.telvilia.mobile.common.dto.home.FeedItemMetadata;
import com.telvilia.mobile.common.dto.logging.ComponentTracking;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.rds.HeaderSection;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.RectangleVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.implicitlogging.ImplicitLogData;
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.List;
import java.util.Set;

/**
 * 서로 다른 type 을 한 그룹으로 가질 수 있는 entity 객체
 */
public class MixedProductGroupEntity implements Serializable, ListItemEntity, GroupBase, ImpressionBase, VO,
        HorizontalImpressionable, ScrollPositionData, EntityState, FeedItemEntity, StyledWidgetEntity {

    private String type;
    /**
     * Raw view type string. getCommonViewType maps it to an enum, and setCommonViewType overwrites
     * it with an enum's value string.
     */
    private String viewType;
    private String contentType;
    /**
     * Used only when viewType is one of the two horizontal list values. In that case it is
     * appended after an underscore to form the lookup key.
     */
    @Nullable
    private String dataType;
    private String productBorderColor;
    private String backgroundImageUrl;
    private String backgroundColor;
    private String categoryId;
    private String control;
    /**
     * Explicit group id. When it is null or empty, getGroupId takes the id from the first product
     * entity instead.
     */
    @Nullable
    private String groupId;

    private Integer productInterval;
    private Integer height;
    private Integer width;

    private BrandStatusVO status;
    private List<RectangleVO> rectangleList;
    /**
     * Transient, so Java serialization does not write it. getEntityList and getProductEntities
     * both return this same reference.
     */
    private transient List<CommonListEntity> productEntities;
    /**
     * Holds whatever list is passed to its setter. Nothing in this class copies into it or keeps
     * it in step with productEntities.
     */
    private transient List<CommonListEntity> productEntitiesMasterList; // 전체 상품정보(copy) 리스트
    private List<ComponentTracking> componentTrackingList;

    private StyleVO style;
    @Nullable
    private DividerVO divider;
    private HeaderVO header;
    private HeaderVO footer;
    private HeaderVO listFooter;
    @Nullable
    private FillTabVO fillTab;
    private Integer todayTopIndex;
    private TrackingVO tracking;
    private MarginVO margin;
    /**
     * Transient like the product lists, so the listener is not part of a serialized form.
     */
    private transient ListItemEntity.ItemEventListener itemEventListener;
    private Integer marginTop;
    private Integer marginBottom;
    private Integer marginTopDp;
    private Integer marginBottomDp;

    private LoggingVO logging;
    private boolean isInvisible;
    private int targetIndex;
    private int startIndex;
    private int columnCount;
    private int rowCount;
    private int numScrolledToItems;
    private int numVisibleItems;
    /**
     * Starts at 0 and changes only through setScrollPosition, which callers use to keep and
     * restore the carousel position.
     */
    private int scrollPosition = 0;
    /**
     * Starts at -1 until setImpressionRank is called. No rank of zero or more can equal that
     * starting value.
     */
    private int impressionRank = -1;
    /**
     * Starts at -1, which differs from any scroll count of zero or more. The first comparison
     * against a real count therefore never matches.
     */
    private int lastSentNumScrolledToItems = -1;

    @Nullable
    private FeedItemMetadata metadata;

    @Nullable
    private ImplicitLogData implicitLog;

    /**
     * Null until setViewabilityLoggingItems is called. Null is therefore a normal value for
     * readers of this set.
     */
    @Nullable
    private Set<Integer> viewabilityLoggingItems = null;

    /**
     * Separate switch that none of the viewability item accessors here consult. Callers must check
     * it themselves.
     */
    private boolean isViewabilityLoggingEnabled = false;

    /**
     * Transient state map keyed by StateKey. getStateMap hands out this instance itself, so
     * changes made by callers stay on the entity.
     */
    @NonNull
    private transient EnumMap<StateKey, Object> store = new EnumMap<>(StateKey.class);

    @Nullable
    private CouponTipVO couponTip;

    private LabelDataVO labelData;

    /**
     * Nullable on purpose. getTotalCount turns a missing value into 0.
     */
    private Integer totalCount;

    private boolean useLoggingManager = false;

    @Nullable
    private LoggingVO widgetLogging;

    @Nullable
    private ImageTextLinkVO invalidWidget;

    @Nullable
    private HeaderSection headerSection;

    private boolean isFontScale = false;

    @Nullable
    private LinkVO button;

    /**
     * Public field that the getter and setter below also reach. Code may write it directly without
     * the setter.
     */
    public long parseDuration;


    /** mixedProductGroup 에서 단위상품 별 다른 레고 컴포넌트 사용*/
    @Nullable
    private LegoPieceVO<?> productUnitTemplate;

    /*constructor*/
    public MixedProductGroupEntity() {}

    public String getType() {return type;}
    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // Only the LIST_HORIZONTAL and LIST_STYLED_HORIZONTAL values take the combined lookup. Any
        // other viewType goes straight to findCommonViewType.
        if(CommonViewType.LIST_HORIZONTAL.value().equals(viewType) ||
                CommonViewType.LIST_STYLED_HORIZONTAL.value().equals(viewType)){
            // For example, a viewType equal to LIST_HORIZONTAL's value with dataType "X" is looked
            // up as that value followed by "_X". A null dataType is concatenated as the text null.
            CommonViewType commonViewType = CommonViewType.findCommonViewType(viewType + "_" + dataType);
            /** viewType + "_" + dataType 에 해당하는 viewType 이 없으면 HORIZONTAL_LIST_LEGACY */
            return commonViewType == CommonViewType.NONE ? CommonViewType.HORIZONTAL_LIST_LEGACY : commonViewType;
        }
        // A null or unknown viewType is passed through as is, so the result depends entirely on
        // findCommonViewType.
        return CommonViewType.findCommonViewType(viewType);
    }
    public void setType(String type) {this.type = type;}
    public void setViewType(String viewType) {this.viewType = viewType;}
    public void setCommonViewType(@Nullable CommonViewType commonViewType) {
        // Stores only the enum's string value, and null clears viewType. For the horizontal list
        // types the getter re-derives the enum using dataType, so it can return a different
        // constant than the one set.
        this.viewType = commonViewType != null ? commonViewType.value() : null;
    }
    public String getProductBorderColor() {return productBorderColor;}
    public void setProductBorderColor(String productBorderColor) {this.productBorderColor = productBorderColor;}

    /**Product Group*/
    public int getStartIndex() {return startIndex;}
    public void setStartIndex(int startIndex) {this.startIndex = startIndex;}
    public int getTargetIndex() {return targetIndex;}
    public void setTargetIndex(int targetIndex) {this.targetIndex = targetIndex;}
    public Integer getTodayTopIndex() {return todayTopIndex;}
    public void setTodayTopIndex(Integer todayTopIndex) {this.todayTopIndex = todayTopIndex;}
    @Override
    public int getNumVisibleItems() {return numVisibleItems;}
    @Override
    public void setNumVisibleItems(int numVisibleItems) {this.numVisibleItems = numVisibleItems;}

    public Integer getHeight() {return height;}
    public void setHeight(Integer height) {this.height = height;}
    public Integer getWidth() {return width;}
    public void setWidth(Integer width) {this.width = width;}
    public int getRowCount() {return rowCount;}
    public void setRowCount(int rowCount) {this.rowCount = rowCount;}
    public int getColumnCount() {return columnCount;}
    public void setColumnCount(int columnCount) {this.columnCount = columnCount;}

    public List<CommonListEntity> getProductEntities() {return productEntities;}
    public void setProductEntities(List<CommonListEntity> entities) {this.productEntities = entities;}
    public List<CommonListEntity> getProductEntitiesMasterList() {return productEntitiesMasterList;}
    public void setProductEntitiesMasterList(List<CommonListEntity> entities) {this.productEntitiesMasterList = entities;}
    public void setProductUnitTemplate(@Nullable LegoPieceVO<?> productUnitTemplate) {
        this.productUnitTemplate = productUnitTemplate;
    }
    /**
     * Returns the raw LegoPieceVO type, which drops the wildcard the setter accepts.
     */
    @Nullable public LegoPieceVO getProductUnitTemplate() {return productUnitTemplate;}
    public List<RectangleVO> getRectangleList() {return rectangleList;}
    public void setRectangleList(List<RectangleVO> rectangleList) {this.rectangleList = rectangleList;}

    public String getBackgroundImageUrl() {return backgroundImageUrl;}
    public void setBackgroundImageUrl(String backgroundImageUrl) {this.backgroundImageUrl = backgroundImageUrl;}

    /**
     * Reads the same header field as getHeader. The two accessors always agree.
     */
    @Override
    public HeaderVO getGroupHeader() {return header;}
    @Nullable
    public HeaderVO getHeader() {return header;}
    public void setHeader(HeaderVO header) {this.header = header;}
    /**
     * Returns the same footer field as getFooter.
     */
    @Override
    public HeaderVO getGroupFooter() {return footer;}
    @Nullable
    public HeaderVO getFooter() {return footer;}
    public void setFooter(HeaderVO footer) {this.footer = footer;}
    public HeaderVO getListFooter() {return listFooter;}
    public void setListFooter(HeaderVO footer) {this.listFooter = footer;}
    @Nullable
    public FillTabVO getFillTab() {return fillTab;}
    public void setFillTab(@Nullable FillTabVO fillTab) {this.fillTab = fillTab;}

    /*group type & name*/
    @Override
    public String getGroupId() {
        // A non-empty explicit groupId wins over anything in the product list.
        if (!StringExtentionsKt.isNullOrEmpty(groupId)) {
            return groupId;
        } else {
            // Checks only the first product entity. The value is used only when that entity is a
            // ListItemEntity with a non-empty group id, and otherwise the result is "". An empty
            // or null list also gives "".
            return CollectionUtil.isNotEmpty(productEntities) && productEntities.get(0) instanceof ListItemEntity &&
                    StringUtil.isNotEmpty(((ListItemEntity) productEntities.get(0)).getGroupId())
                    ? ((ListItemEntity) productEntities.get(0)).getGroupId() : "";
        }
    }
    public void setGroupId(@Nullable String groupId) {this.groupId = groupId;}
    @Override
    public String getGroupName() {
        // Group name comes only from the first product entity, with the same ListItemEntity and
        // non-empty checks. This group has no name field of its own.
        return CollectionUtil.isNotEmpty(productEntities) && productEntities.get(0) instanceof ListItemEntity &&
                StringUtil.isNotEmpty(((ListItemEntity) productEntities.get(0)).getGroupName())
                ? ((ListItemEntity) productEntities.get(0)).getGroupName() : "";
    }
    @Override
    public StyleVO getGroupStyle() {return style;}
    @Override
    public String getGroupType() {
        // Same first-entity fallback as the group name. For example, if the first entity is not a
        // ListItemEntity the result is "" even when later entities carry a type.
        return CollectionUtil.isNotEmpty(productEntities) && productEntities.get(0) instanceof ListItemEntity &&
                StringUtil.isNotEmpty(((ListItemEntity) productEntities.get(0)).getGroupType())
                ? ((ListItemEntity) productEntities.get(0)).getGroupType() : "";
    }
    @Override
    public void setImpressionRank(int rank) {this.impressionRank = rank;}
    @Override
    public int getImpressionRank() {return impressionRank;}
    public void setDataType(String data) {this.dataType = data;}
    @Nullable
    public String getDataType() {return dataType;}
    /**
     * Always returns null for this group.
     */
    @Override
    public String getSearchId() { return null; }

    /*product entity*/
    @Override
    public List<CommonListEntity> getEntityList() {return productEntities;}
    public String getContentType() {return contentType;}
    public void setContentType(String contentType) {this.contentType = contentType;}

    /*other*/
    public String getCategoryId() {return categoryId;}
    public void setCategoryId(String categoryId) {this.categoryId = categoryId;}
    public Integer getProductInterval() {return productInterval;}
    public void setProductInterval(Integer productInterval) {this.productInterval = productInterval;}
    public void setControl(String control) { this.control = control; }
    @Nullable public String getControl() { return control; }
    public long getParseDuration() {return parseDuration;}
    public void setParseDuration(long parseDuration) {this.parseDuration = parseDuration;}


    @Override
    @Nullable
    public StyleVO getStyle() {return style;}
    public void setStyle(StyleVO style) {this.style = style;}
    @Override
    @Nullable
    public LoggingVO getLoggingVO() {return logging;}
    public void setLogging(LoggingVO logging) {this.logging = logging;}
    /**
     * Built from hashCode, which this class does not override, so it follows object identity. Two
     * instances with equal fields get different ids, while one instance keeps the same id for its
     * lifetime.
     */
    @Override
    @Nullable
    public String getLoggingUniqueId() {return "" + hashCode();}
    public boolean isInvisible() { return isInvisible; }
    public void setInvisible(boolean invisible) { isInvisible = invisible; }
    /**
     * Impressions count only while at least one item is visible. A count of 0 or below returns
     * false.
     */
    @Override
    public boolean shouldLogImpression() {return numVisibleItems > 0;}
    public MarginVO getMargin() { return margin; }
    public void setMargin(MarginVO margin) { this.margin = margin; }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public Integer getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(Integer marginTop) {
        this.marginTop = marginTop;
    }

    public Integer getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(Integer marginBottom) {
        this.marginBottom = marginBottom;
    }

    public Integer getMarginTopDp() {
        return marginTopDp;
    }

    public void setMarginTopDp(Integer marginTopDp) {
        this.marginTopDp = marginTopDp;
    }

    public Integer getMarginBottomDp() {
        return marginBottomDp;
    }

    public void setMarginBottomDp(Integer marginBottomDp) {
        this.marginBottomDp = marginBottomDp;
    }

    /**
     * Returns the live map, so callers that modify it change this entity's state directly.
     */
    @NonNull
    @Override
    public EnumMap<StateKey, Object> getStateMap() {
        return store;
    }

    @Nullable
    public CouponTipVO getCouponTip() {
        return couponTip;
    }
    public void setCouponTip(@Nullable CouponTipVO couponTip) {
        this.couponTip = couponTip;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getScrollPosition() {
        return scrollPosition;
    }

    @Override
    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    @Override
    public int getNumScrolledToItems() {
        return numScrolledToItems;
    }

    @Override
    public void setNumScrolledToItems(int numScrolledToItems) {
        this.numScrolledToItems = numScrolledToItems;
    }

    public void setComponentTrackingList(List<ComponentTracking> entities) {
        this.componentTrackingList = entities;
    }

    public List<ComponentTracking> getComponentTrackingList() {
        return componentTrackingList;
    }

    /**
     * Records the scroll count last reported, so later calls can compare against it.
     */
    @Override
    public void setLastSentNumScrolledToItems(int numScrolledToItems) {
        this.lastSentNumScrolledToItems = numScrolledToItems;
    }

    @Override
    public int getLastSentNumScrolledToItems() {
        return lastSentNumScrolledToItems;
    }

    public TrackingVO getTracking() {
        return tracking;
    }

    public void setTracking(TrackingVO tracking) {
        this.tracking = tracking;
    }

    @Nullable
    public ImplicitLogData getImplicitLog() {
        return implicitLog;
    }

    public void setImplicitLog(@Nullable ImplicitLogData implicitLog) {
        this.implicitLog = implicitLog;
    }

    @Override
    @Nullable
    public FeedItemMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(@Nullable FeedItemMetadata metadata) {
        this.metadata = metadata;
    }

    public int getTotalCount() {
        // A null totalCount reads as 0, so callers never unbox null here.
        return totalCount == null ? 0 : totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    @Nullable
    public Set<Integer> getViewabilityLoggingItems() {
        return viewabilityLoggingItems;
    }

    public BrandStatusVO getStatus() {
        return status;
    }

    public void setStatus(BrandStatusVO status) {
        this.status = status;
    }

    @Override
    public void setViewabilityLoggingItems(@Nullable Set<Integer> viewabilityLoggingItems) {
        this.viewabilityLoggingItems = viewabilityLoggingItems;
    }

    public boolean isViewabilityLoggingEnabled() {
        return isViewabilityLoggingEnabled;
    }

    public void setViewabilityLoggingEnabled(boolean viewabilityLoggingEnabled) {
        isViewabilityLoggingEnabled = viewabilityLoggingEnabled;
    }

    /**
     * Returns the same implicitLog field as getImplicitLog.
     */
    @Override
    @Nullable
    public ImplicitLogData provideImplicitLog() {
        return implicitLog;
    }

    @Override
    public void setUsingLoggingManager(boolean value) {
        this.useLoggingManager = value;
    }

    @Override
    public boolean isUsingLoggingManager() {
        return useLoggingManager;
    }

    @Nullable
    public LoggingVO getWidgetLogging() {
        return widgetLogging;
    }

    public void setWidgetLogging(@Nullable LoggingVO widgetLogging) {
        this.widgetLogging = widgetLogging;
    }

    @Nullable
    public ImageTextLinkVO getInvalidWidget() {
        return invalidWidget;
    }

    public void setInvalidWidget(@Nullable ImageTextLinkVO mInvalidWidget) {
        this.invalidWidget = mInvalidWidget;
    }

    /**
     * Backs the interface getter with the divider field that setDivider writes.
     */
    @Nullable
    @Override
    public DividerVO getDividerVO() {
        return divider;
    }

    public void setDivider(@Nullable DividerVO divider) {
        this.divider = divider;
    }

    @Nullable
    public HeaderSection getHeaderSection() {
        return headerSection;
    }

    public void setHeaderSection(@Nullable HeaderSection headerSection) {
        this.headerSection = headerSection;
    }

    public LabelDataVO getLabelData() {
        return labelData;
    }

    public void setLabelData(LabelDataVO labelData) {
        this.labelData = labelData;
    }

    /**
     * Reads the flag field declared just below. It stays false until setDirtyFlag(true) is called.
     */
    @Override
    public boolean hasDirtyFlag() {
        return flag;
    }

    private boolean flag = false;

    @Override
    public void setDirtyFlag(boolean dirty) {
        this.flag = dirty;
    }

    public boolean isFontScale() {
        return isFontScale;
    }

    public void setFontScale(boolean isFontScale) {
        this.isFontScale = isFontScale;
    }

    /**
     * Optional link button. Null leaves the group without one.
     */
    public void setButton(@Nullable LinkVO button) {
        this.button = button;
    }

    @Nullable
    public LinkVO getButton() {
        return this.button;
    }
}
