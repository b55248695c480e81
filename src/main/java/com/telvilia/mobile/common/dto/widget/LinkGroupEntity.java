/*
 * Holds one link-group widget of a feed or list: its links, header and footer, styling, and
 * logging and tracking data. It also holds scroll and impression counters, which the
 * horizontal-impression interfaces read and update while the group is on screen. The view type is
 * stored as a string and turned back into a CommonViewType when read, defaulting to LINK_GROUP,
 * and that result decides the group id. Two header/footer pairs exist side by side: LinkVO ones
 * converted through HeaderVO.convert for the GroupBase methods, and HeaderVO ones returned as they
 * are by getHeader and getFooter.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.StyledWidgetEntity;
import com.telvilia.mobile.common.dto.home.FeedItemEntity;
import com.telvilia.mobile.common.dto.home.FeedItemMetadata;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionableHolder;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionableWithLogging;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicatorStyle;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class LinkGroupEntity implements Serializable, ListItemEntity, GroupBase, VO, HorizontalImpressionable, HorizontalImpressionableHolder, FeedItemEntity, StyledWidgetEntity {
    /**
     * Starts as an empty string, so getGroupName returns a non-null value unless setGroupName is
     * called with null.
     */
    private String groupName = "";

    private String type;
    private String dataType;
    private String componentId;
    private String title;
    /**
     * Stored as the string from CommonViewType.value() rather than the enum; getCommonViewType
     * converts it back on every read.
     */
    private String viewType;

    private LoggingVO logging;
    private TrackingVO tracking;

    private ResourceVO resource;
    private List<LinkVO> links;

    /**
     * Read by getGroupHeader and getGroupFooter through HeaderVO.convert; these are independent of
     * linkHeader and linkFooter.
     */
    private LinkVO header;
    private LinkVO footer;

    @Nullable
    private RdsComponent rdsComponent;
    @Nullable
    private DividerVO divider;
    @Nullable
    private StyleVO style;
    @Nullable
    private List<TextAttributeVO> styledGroupName;

    @Nullable
    private FeedItemMetadata metadata;
    @Nullable
    private LoggingVO ghostLogging;

    /**
     * The scroll counters start at 0, and shouldLogImpression depends on numVisibleItems becoming
     * positive.
     */
    private int numScrolledToItems = 0;
    private int numVisibleItems = 0;

    /**
     * Starts at -1, below any count of 0 or more, so it differs from the first real scrolled-to
     * count.
     */
    private int lastSentNumScrolledToItems = -1;
    @Nullable
    private Set<Integer> viewabilityLoggingItems = null;

    /**
     * This class has no setter for the ratio, so it stays 1.0 unless it is filled some other way.
     */
    private float mainImageHeightRatio = 1.0f;

    @Nullable
    private HorizontalImpressionableWithLogging childImpressionable;

    /**
     * Transient and inside a Serializable class, so Java deserialization skips this initializer
     * and leaves the field false rather than true.
     */
    private transient boolean entityRefresh = true;

    /**
     * Transient, so it is null after Java deserialization until setItemEventListener is called
     * again.
     */
    private transient ItemEventListener itemEventListener;

    private boolean useLoggingManager = false;

    /**
     * Public and mutable, so any caller can write the position directly without going through a
     * setter.
     */
    public int localLastPosition = 0;

    @Nullable
    private String asyncUrlKey;

    private Boolean autoScrollEnable;
    private Integer autoScrollInterval;

    @Nullable
    private HeaderVO linkHeader;

    @Nullable
    private HeaderVO linkFooter;

    @Nullable
    private Integer columnCount;

    @Nullable
    private String scrollAnimationType;

    @Nullable
    private HeaderVO listHeader;

    private TextAttributeVO tips;

    @Nullable
    private PageIndicatorStyle indicatorStyle;

    @Nullable
    private FlexBoxVO contentFlexbox;

    @Nullable
    private Boolean needCleanCache;

    /**
     * Backing field for hasDirtyFlag and setDirtyFlag; it starts false.
     */
    private boolean flag = false;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Passing null clears the stored string, which getCommonViewType then reads as LINK_GROUP.
     */
    public void setViewType(CommonViewType viewType) {
        this.viewType = viewType != null ? viewType.value() : null;
    }

    public ResourceVO getResourceVO() {
        return resource;
    }

    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public TrackingVO getTracking() {
        return tracking;
    }

    public void setTracking(TrackingVO tracking) {
        this.tracking = tracking;
    }

    public List<LinkVO> getLinks() {
        return links;
    }

    public void setLinks(List<LinkVO> links) {
        this.links = links;
    }

    /**
     * A raw-typed view of the same list that getLinks returns; it is null if links was never set.
     */
    @Override
    public List getEntityList() {
        return getLinks();
    }

    public LinkVO getHeaderNoMore() {
        return header;
    }

    public void setHeaderNoMore(LinkVO header) {
        this.header = header;
    }

    @Deprecated
    public LinkVO getFooterNoMore() {
        return footer;
    }

    @Deprecated
    public void setFooterNoMore(LinkVO footer) {
        this.footer = footer;
    }

    @Nullable
    public RdsComponent getRdsComponent() {
        return rdsComponent;
    }

    @Override
    public String getGroupId() {
        // Returns "LINK_GROUP" whenever the resolved view type is LINK_GROUP, which includes the
        // case where viewType was never set; any other resolved type gives "". For example,
        // setViewType(null) leads to "LINK_GROUP".
        return getCommonViewType() == CommonViewType.LINK_GROUP ? CommonViewType.LINK_GROUP.name() : "";
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getGroupType() {
        return "";
    }

    @Override
    public HeaderVO getGroupHeader() {
        return HeaderVO.convert(header);
    }

    @Override
    public HeaderVO getGroupFooter() {
        return HeaderVO.convert(footer);
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // A null string maps straight to LINK_GROUP without a lookup; otherwise the stored string
        // is resolved through findCommonViewType.
        return viewType == null ? CommonViewType.LINK_GROUP : CommonViewType.findCommonViewType(viewType);
    }

    @Nullable
    @Override
    public DividerVO getDividerVO() {
        return divider;
    }

    @Nullable
    @Override
    public StyleVO getStyle() {
        return style;
    }

    /**
     * Returns the same StyleVO instance as getStyle, so setStyle changes both.
     */
    @Override
    public StyleVO getGroupStyle() {
        return style;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    @SuppressWarnings("unused")
    @Nullable
    public List<TextAttributeVO> getStyledGroupName() {
        return styledGroupName;
    }

    public void setStyledGroupName(@Nullable List<TextAttributeVO> styledGroupName) {
        this.styledGroupName = styledGroupName;
    }

    @Override
    @Nullable
    public FeedItemMetadata getMetadata() {
        return metadata;
    }

    @SuppressWarnings("unused")
    public void setMetadata(@Nullable FeedItemMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public int getNumScrolledToItems() {
        return numScrolledToItems;
    }

    @Override
    public void setNumScrolledToItems(int numScrolledToItems) {
        this.numScrolledToItems = numScrolledToItems;
    }

    @Override
    public int getNumVisibleItems() {
        return numVisibleItems;
    }

    @Override
    public void setNumVisibleItems(int numVisibleItems) {
        this.numVisibleItems = numVisibleItems;
    }

    @Override
    public int getLastSentNumScrolledToItems() {
        return lastSentNumScrolledToItems;
    }

    @SuppressWarnings("unused")
    @Override
    public void setLastSentNumScrolledToItems(int lastSentNumScrolledToItems) {
        this.lastSentNumScrolledToItems = lastSentNumScrolledToItems;
    }

    @Override
    @Nullable
    public Set<Integer> getViewabilityLoggingItems() {
        return viewabilityLoggingItems;
    }

    @Override
    public void setViewabilityLoggingItems(@Nullable Set<Integer> viewabilityLoggingItems) {
        this.viewabilityLoggingItems = viewabilityLoggingItems;
    }

    public float getMainImageHeightRatio() {
        return mainImageHeightRatio;
    }

    @Nullable
    @Override
    public HorizontalImpressionableWithLogging getChildImpressionable() {
        return childImpressionable;
    }

    @Override
    public void setChildImpressionable(@Nullable HorizontalImpressionableWithLogging childImpressionable) {
        this.childImpressionable = childImpressionable;
    }

    public boolean isEntityRefresh() {
        return entityRefresh;
    }

    public void setEntityRefresh(boolean entityRefresh) {
        this.entityRefresh = entityRefresh;
    }


    @Override
    public boolean shouldLogImpression() {
        // True as soon as at least one item is visible; for example, 0 visible items gives false
        // and 3 gives true.
        return numVisibleItems > 0;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public boolean isUsingLoggingManager() {
        return useLoggingManager;
    }

    @Override
    public void setUsingLoggingManager(boolean usingLoggingManager) {
        this.useLoggingManager = usingLoggingManager;
    }

    @Override
    @Nullable
    public String getLoggingUniqueId() {
        // Uses hashCode, which this class does not override, so the id comes from Object and
        // belongs to this instance. A deserialized copy therefore gets a different id. It returns
        // null while useLoggingManager is false, which is its initial value.
        return isUsingLoggingManager() ? String.valueOf(hashCode()) : null;
    }

    @Nullable
    public LoggingVO getGhostLogging() {
        return ghostLogging;
    }

    @Nullable
    public String getAsyncUrlKey() {
        return asyncUrlKey;
    }

    /**
     * Boxed, so it is null until set; check before unboxing to avoid a NullPointerException.
     */
    public Integer getAutoScrollInterval() {
        return autoScrollInterval;
    }

    public void setAutoScrollInterval(Integer autoScrollInterval) {
        this.autoScrollInterval = autoScrollInterval;
    }

    /**
     * Boxed Boolean that is null until set, which is a third state besides true and false.
     */
    public Boolean getAutoScrollEnable() {
        return autoScrollEnable;
    }

    public void setAutoScrollEnable(Boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;
    }

    /**
     * Returns linkHeader, not the LinkVO header that getHeaderNoMore and getGroupHeader use.
     */
    @Nullable
    public HeaderVO getHeader() {
        return linkHeader;
    }

    public void setHeader(@Nullable HeaderVO linkHeader) {
        this.linkHeader = linkHeader;
    }

    /**
     * Returns linkFooter, not the LinkVO footer that getGroupFooter converts.
     */
    @Nullable
    public HeaderVO getFooter() {
        return linkFooter;
    }

    public void setFooter(@Nullable HeaderVO linkFooter) {
        this.linkFooter = linkFooter;
    }

    public void setColumnCount( Integer columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Null means no column count was set; the value is not checked for range.
     */
    @Nullable
    public Integer getColumnCount() {
        return this.columnCount;
    }

    @Nullable
    public String getScrollAnimationType() {
        return scrollAnimationType;
    }

    @Nullable
    public HeaderVO getListHeader() {
        return listHeader;
    }

    public TextAttributeVO getTips() {
        return tips;
    }

    public void setTips(TextAttributeVO tips) {
        this.tips = tips;
    }

    @Nullable
    public PageIndicatorStyle getIndicatorStyle() {
        return indicatorStyle;
    }

    public void setIndicatorStyle(@Nullable PageIndicatorStyle indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    @Nullable
    public FlexBoxVO getContentFlexbox() {
        return contentFlexbox;
    }

    /**
     * Boxed and nullable, so a missing value reads as null rather than false.
     */
    @Nullable
    public Boolean getNeedCleanCache() {
        return needCleanCache;
    }

    /**
     * Reports the last value passed to setDirtyFlag; nothing in this class clears it by itself.
     */
    @Override
    public boolean hasDirtyFlag() {
        return flag;
    }

    @Override
    public void setDirtyFlag(boolean newFlag) {
        this.flag = newFlag;
    }
}
