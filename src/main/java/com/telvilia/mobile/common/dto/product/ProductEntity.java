/*
 * Represents one product item in a list, wrapping the product data, its server resource metadata,
 * a display-item map, a header and footer, style and sizing. Grouping, layout and logging values
 * are read through the resource and fall back to empty strings or null when no resource is
 * attached. The common view type is resolved on each call from an explicit override, then the
 * view-type string, then the resource, ending at LIST_DEFAULT. The entity also carries ranks, a
 * dirty flag and a per-entity state map used by the list that shows it.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.StyledWidgetEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashMap;

public class ProductEntity implements
        ProductBaseEntity,
        EntityType.EntityAction,
        Serializable,
        ModelStatus,
        EntityState,
        Rankable,
        StyledWidgetEntity {

    /**
     * Stored as the enum constant's name, so it starts as "NONE", and setContentType accepts any
     * string.
     */
    private String contentType = ProductContentType.NONE.name();

    /**
     * Per-entity state keyed by StateKey; getStateMap returns this same map, so callers change it
     * in place. It is transient and is left out of Java serialization.
     */
    @NonNull private transient EnumMap<StateKey, Object> store = new EnumMap<>(StateKey.class);

    private boolean flag;

    private ResourceVO resource;
    private ProductVO product;
    private HashMap<String, Object> displayItem;

    private int width;
    private int height;

    private String viewType;

    private int rank;
    /**
     * -1 marks an impression rank that has not been assigned yet; rank itself starts at 0.
     */
    private int impressionRank = -1;
    private boolean isSmallHit;
    /**
     * Transient, so the listener is not serialized along with the entity.
     */
    private transient ListItemEntity.ItemEventListener itemEventListener;

    private CommonViewType commonViewType;

    private HeaderVO header;
    private HeaderVO footer;

    private String type;
    @Nullable
    private DisplayItemVO displayItemVO = null;
    private StyleVO style;

    @Nullable
    private ProductUnitSduiVO sdui = null;

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        // Resolution order: a non-null commonViewType wins outright; otherwise viewType is looked
        // up, and if that gives NONE the resource's view type is tried. A null resource or a
        // second NONE yields LIST_DEFAULT. E.g. with no override, an unrecognised viewType and a
        // resource whose view type maps to a known type, that type is returned. Nothing is cached
        // between calls.
        if (commonViewType != null) {
            return commonViewType;
        }

        CommonViewType type = CommonViewType.findCommonViewType(viewType);
        if (type == CommonViewType.NONE) {
            if (resource == null) {
                return CommonViewType.LIST_DEFAULT;
            }
            type = CommonViewType.findCommonViewType(resource.getViewType());
        }
        return (type == CommonViewType.NONE) ? CommonViewType.LIST_DEFAULT : type;
    }

    public String getContentType() {
        return contentType;
    }

    @Nullable
    public DisplayItemVO getDisplayItemVO() {
        return displayItemVO;
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.PRODUCT;
    }

    public HeaderVO getFooter() {
        return footer;
    }

    @Override
    public String getGroupId() {
        // Empty string rather than null when no resource is attached; group name and group type
        // follow the same rule.
        return (resource != null) ? resource.getGroupId() : "";
    }

    @Override
    public String getGroupName() {
        return (resource != null) ? resource.getGroupName() : "";
    }

    @Override
    public String getGroupType() {
        return (resource != null) ? resource.getGroupType() : "";
    }

    public HeaderVO getHeader() {
        return header;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int getImpressionRank() {
        return impressionRank;
    }

    @Override
    public ListItemEntity.ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public String getLayoutType() {
        // Empty when the resource is missing or its layout view type is null.
        if (resource == null) {
            return "";
        }
        return StringUtil.defaultIfNull(resource.getLayoutViewType(), "");
    }

    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        return (resource != null) ? resource.getLogging() : null;
    }

    public ProductVO getProduct() {
        return product;
    }

    @Override
    public int getRank() {
        return rank;
    }

    public ResourceVO getResource() {
        return resource;
    }

    @Nullable
    public ProductUnitSduiVO getSdui() {
        return sdui;
    }

    @Override
    public String getSearchId() {
        // Null when the display-item map is absent or has no "searchId" key; a value stored under
        // that key must be a String, or the cast throws ClassCastException.
        return getDisplayItem() != null ? (String) getDisplayItem().get("searchId") : null;
    }

    @Override
    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean hasDirtyFlag() {
        return flag;
    }

    public boolean isSmallHit() {
        return isSmallHit;
    }

    public void setCommonViewType(CommonViewType commonViewType) {
        this.commonViewType = commonViewType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void setDirtyFlag(boolean dirty) {
        flag = dirty;
    }

    public void setDisplayItem(HashMap<String, Object> displayItem) {
        this.displayItem = displayItem;
    }

    public void setDisplayItemVO(@Nullable DisplayItemVO displayItemVO) {
        this.displayItemVO = displayItemVO;
    }

    public void setFooter(HeaderVO footer) {
        this.footer = footer;
    }

    public void setHeader(HeaderVO header) {
        this.header = header;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setImpressionRank(int impressionRank) {
        this.impressionRank = impressionRank;
    }

    @Override
    public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener listener) {
        this.itemEventListener = listener;
    }

    public void setProduct(ProductVO product) {
        this.product = product;
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setResource(ResourceVO resource) {
        this.resource = resource;
    }

    public void setSmallHit(boolean smallHit) {
        isSmallHit = smallHit;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the type's string value, which getCommonViewType looks up again later; null clears
     * it, so resolution falls through to the resource. An override set through setCommonViewType
     * still takes precedence.
     */
    public void setViewType(@Nullable CommonViewType type) {
        viewType = (type != null) ? type.value() : null;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public HashMap<String, Object> getDisplayItem() {
        return displayItem;
    }

    @Override
    @NonNull
    public EnumMap<StateKey, Object> getStateMap() {
        return store;
    }
}
