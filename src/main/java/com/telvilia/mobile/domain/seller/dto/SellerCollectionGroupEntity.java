/*
 * Holds one seller-collection group as an item of a recommendation feed: a header, a list of
 * SellerCollectionEntity items, a more link, and flags and styles for how the group is laid out.
 * The view type falls back to SubViewType.LINK_GROUP when none is set, and the common view type is
 * derived from that resolved value, so the two getters always agree. The group name, id and type
 * getters always return null, while getLoggingVO returns the object stored through setLogging. The
 * item event listener is transient, so Java serialization drops it and it must be set again after
 * deserialization.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.search.LinkUrlEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SpaceImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.domain.recommendation.common.dto.RecommendationFeedItemEntity;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SellerCollectionGroupEntity implements RecommendationFeedItemEntity, VO, Serializable {
    private String type;
    private SubViewType viewType;
    private HeaderVO header;
    /**
     * The list is stored and returned as the same reference without copying, so changes made
     * through either the caller's list or the getter's result are shared.
     */
    private List<SellerCollectionEntity> entityList;
    private LinkUrlEntity moreLink;
    private boolean hasDotIndicator;
    private boolean hasSeeMore;
    private boolean isNotPager;
    private boolean moveFirstEntity;
    private StyleVO listStyle;
    private StyleVO style;
    private LoggingVO logging;
    private boolean loggingOutside;
    /**
     * Because it is transient, the field is null on a deserialized instance until
     * setItemEventListener is called again, even if a listener was set before serialization.
     */
    private transient ListItemEntity.ItemEventListener<SellerCollectionGroupEntity> itemEventListener;
    private SpaceImageVO frontTagImage;
    private SpaceImageVO shadowImage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public SubViewType getSubViewType() {
        // A null viewType resolves to LINK_GROUP, so a group built without calling setSubViewType
        // still reports LINK_GROUP and getCommonViewType never receives null from here.
        return viewType == null ? SubViewType.LINK_GROUP : viewType;
    }

    @Override
    public CommonViewType getCommonViewType() {
        // Reads through getSubViewType rather than the field, so the LINK_GROUP fallback applies
        // here too.
        return CommonViewType.asCommonViewType(getSubViewType());
    }

    public void setSubViewType(SubViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public HeaderVO getHeader() {
        return header;
    }

    public void setHeader(HeaderVO header) {
        this.header = header;
    }

    public SpaceImageVO getFrontTagImage() {
        return frontTagImage;
    }

    public void setFrontTagImage(SpaceImageVO frontTagImage) {
        this.frontTagImage = frontTagImage;
    }

    public SpaceImageVO getShadowImage() {
        return shadowImage;
    }

    public void setShadowImage(SpaceImageVO shadowImage) {
        this.shadowImage = shadowImage;
    }

    public List<SellerCollectionEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<SellerCollectionEntity> entityList) {
        this.entityList = entityList;
    }

    public LinkUrlEntity getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(LinkUrlEntity moreLink) {
        this.moreLink = moreLink;
    }

    public boolean hasDotIndicator() {
        return hasDotIndicator;
    }

    public void setHasDotIndicator(boolean hasDotIndicator) {
        this.hasDotIndicator = hasDotIndicator;
    }

    public boolean hasSeeMore() {
        return hasSeeMore;
    }

    public void setHasSeeMore(boolean hasSeeMore) {
        this.hasSeeMore = hasSeeMore;
    }

    public boolean isNotPager() {
        return isNotPager;
    }

    public void setNotPager(boolean isNotPager) {
        this.isNotPager = isNotPager;
    }

    public boolean isMoveFirstEntity() {
        return moveFirstEntity;
    }

    public void setMoveFirstEntity(boolean moveFirstEntity) {
        this.moveFirstEntity = moveFirstEntity;
    }

    public StyleVO getListStyle() {
        return listStyle;
    }

    public void setListStyle(StyleVO listStyle) {
        this.listStyle = listStyle;
    }

    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    /**
     * There is no getLogging; the value written here is read back only through getLoggingVO.
     */
    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public boolean isLoggingOutside() {
        return loggingOutside;
    }

    public void setLoggingOutside(boolean loggingOutside) {
        this.loggingOutside = loggingOutside;
    }

    @Override
    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @Override
    public ListItemEntity.ItemEventListener<SellerCollectionGroupEntity> getItemEventListener() {
        return itemEventListener;
    }
}
