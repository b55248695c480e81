/*
 * Holds one collection card and adapts it to the shared list-item contract. For list rendering the
 * view type falls back to LINK_GROUP, the group fields are always null, and the logging object is
 * exposed through both getLogging and getLoggingVO. The item event listener is kept out of
 * serialization.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;

import java.util.List;

public class SellerCollectionEntity implements ListItemEntity, SellerCarouselListItemWrapper {
    /**
     * May stay null. getSubViewType and getSellerViewType each handle null in a different way.
     */
    private SubViewType viewType;
    private String title;
    private PriceVO price;
    private List<TextAttributeVO> searchTags;
    private List<BadgeVO> badges;
    private ImageVO image;
    private ImageVO tagImage;
    private IconTextVO sellerStore;
    private String requestUri;
    private boolean invalid;
    private int index;
    private StyleVO style;
    private LoggingVO logging;
    /**
     * Because this field is transient, a deserialized copy has a null listener until
     * setItemEventListener runs again.
     */
    private transient ItemEventListener itemEventListener;

    public SubViewType getViewType() {
        return viewType;
    }

    public void setViewType(SubViewType viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TextAttributeVO> getSearchTags() {
        return searchTags;
    }

    public void setSearchTags(List<TextAttributeVO> searchTags) {
        this.searchTags = searchTags;
    }

    public PriceVO getPrice() {
        return price;
    }

    public void setPrice(PriceVO price) {
        this.price = price;
    }

    public List<BadgeVO> getBadges() {
        return badges;
    }

    public void setBadges(List<BadgeVO> badges) {
        this.badges = badges;
    }

    public ImageVO getImage() {
        return image;
    }

    public void setImage(ImageVO image) {
        this.image = image;
    }

    public ImageVO getTagImage() {
        return tagImage;
    }

    public void setTagImage(ImageVO tagImage) {
        this.tagImage = tagImage;
    }

    public IconTextVO getSellerStore() {
        return sellerStore;
    }

    public void setSellerStore(IconTextVO sellerStore) {
        this.sellerStore = sellerStore;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    /**
     * Always null, as are getGroupType and getGroupName, so callers that group items must accept
     * null.
     */
    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public SubViewType getSubViewType() {
        // A null viewType reports LINK_GROUP, so the item still maps to a common view type.
        return viewType == null ? SubViewType.LINK_GROUP : viewType;
    }

    @Override
    public CommonViewType getCommonViewType() {
        // Goes through getSubViewType rather than reading the field, so a null viewType resolves
        // from LINK_GROUP instead of passing null on.
        return CommonViewType.asCommonViewType(getSubViewType());
    }

    @Override
    public void setItemEventListener(ItemEventListener listener) {
        this.itemEventListener = listener;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    /**
     * Returns the same object as getLogging, so setLogging also changes what the list contract
     * sees.
     */
    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    /**
     * Unlike getSubViewType, this does not default: null gives an empty string, and otherwise the
     * enum constant's name is returned, so LINK_GROUP gives "LINK_GROUP".
     */
    @Override
    public String getSellerViewType() {
        if (viewType == null) {
            return "";
        }
        return viewType.name();
    }
}
