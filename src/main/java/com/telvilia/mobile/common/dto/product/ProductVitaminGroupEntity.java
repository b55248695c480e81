/*
 * Presents a group of vitamin product entries as one list item. It holds the entries together with
 * a header, footer, style, title and description, and serves them through the ListItemEntity and
 * GroupBase interfaces. The view type is resolved by appending a fixed suffix to viewType, and the
 * divider is built from this object on each call. getProductList unwraps each entry's product,
 * while getVisibleProductEntityList caps the entries at viewCount. The logging and group identity
 * methods return null.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntityDividers;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductVitaminGroupEntity implements ListItemEntity, GroupBase, Serializable, VO {
    private static final String VIEW_TYPE_SUFFIX = "_" + "VITAMIN_GROUP";
    private String viewType;
    private HeaderVO header;
    private HeaderVO footer;
    private StyleVO style;
    private List<TextAttributeVO> title;
    private List<TextAttributeVO> description;
    private List<ProductVitaminEntity> productEntities;
    private int viewCount;
    private int totalCount;
    /**
     * Marked transient, so the listener is dropped on serialization and is null after
     * deserialization until setItemEventListener is called again.
     */
    private transient ItemEventListener itemEventListener;
    private TrackingVO tracking;

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        // Builds the lookup key by concatenation: viewType "PRODUCT" gives
        // "PRODUCT_VITAMIN_GROUP". A viewType that was never set gives "null_VITAMIN_GROUP",
        // because Java writes a null string as "null".
        return CommonViewType.findCommonViewType(viewType + VIEW_TYPE_SUFFIX);
    }

    public List<TextAttributeVO> getDescriptionList() {
        return description;
    }

    /**
     * Returns the same raw list reference that getProductEntitieList returns and
     * setProductEntityList stores, typed here as a raw List.
     */
    @Override
    public List getEntityList() {
        return productEntities;
    }

    @Override
    public HeaderVO getGroupFooter() {
        return footer;
    }

    @Override
    public HeaderVO getGroupHeader() {
        return header;
    }

    public StyleVO getGroupStyle() {
        return style;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public List<ProductVitaminEntity> getProductEntitieList() {
        return this.productEntities;
    }

    public List<ProductVitaminVO> getProductList() {
        // When CollectionUtil.isEmpty reports the entries as empty, this returns null rather than
        // an empty list. A non-empty list whose entries all lack a product yields an empty list
        // instead.
        if (CollectionUtil.isEmpty(productEntities)) {
            return null;
        }

        // Builds a new list on every call, so adding to or removing from the result does not touch
        // productEntities. For example, three entries whose second product is null give a
        // two-element list.
        final List<ProductVitaminVO> productList = new ArrayList<>();
        for (ProductVitaminEntity vitaminEntity : productEntities) {
            if (vitaminEntity.getProduct() != null) {
                productList.add(vitaminEntity.getProduct());
            }
        }
        return productList;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public TrackingVO getTracking() {
        return tracking;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getViewType() {
        return viewType;
    }

    public List<ProductVitaminEntity> getVisibleProductEntityList() {
        final List<ProductVitaminEntity> visibleList = new ArrayList<>();
        int prodListSize = CollectionUtil.size(productEntities);
        // Stops at whichever is smaller, the entry count or viewCount. With 5 entries and
        // viewCount 3 it returns entries 0 to 2; with 2 entries and viewCount 3 it returns both; a
        // viewCount of 0 or less gives an empty list.
        for(int i=0; i < prodListSize && i < viewCount; i++) {
            visibleList.add(productEntities.get(i));
        }
        return visibleList;
    }

    public void setDescription(List<TextAttributeVO> description) {
        this.description = description;
    }

    @Override
    public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setProductEntityList(List<ProductVitaminEntity> productEntities) {
        this.productEntities = productEntities;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTracking(TrackingVO tracking) {
        this.tracking = tracking;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }


    @Override
    public DividerVO getDividerVO() {
        // Computes the divider fresh on each call from this group's current state rather than
        // storing one.
        return CommonListEntityDividers.createDivider(this);
    }

    @Override
    public LoggingVO getLoggingVO() {
        // These interface methods return null here, so callers get no logging data and no group
        // type, id or name from this class; tracking data is reachable only through getTracking.
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }
}
