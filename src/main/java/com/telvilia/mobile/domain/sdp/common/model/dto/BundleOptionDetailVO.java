/*
 * Holds the display data for one bundle option detail: styled text lists for title, subtitle,
 * price and stock status, two image resources, a linked vendor item, a type, an id and
 * selected/enabled flags. Every reference field may be null, while the two flags default to false.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class BundleOptionDetailVO implements VO {

    @Nullable
    private List<TextAttributeVO> price;
    @Nullable
    private SdpResourceVO iconImage;
    @Nullable
    private List<TextAttributeVO> subtitle;
    /**
     * selected and enabled are independent flags; nothing in this class ties a selected option to
     * being enabled.
     */
    private boolean selected;
    @Nullable
    private LinkedVendorItemVO linkedVendorItem;
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private String type;
    @Nullable
    private List<TextAttributeVO> stockStatus;
    private boolean enabled;
    @Nullable
    private SdpResourceVO infoIcon;
    @Nullable
    private String id;

    @Nullable
    public SdpResourceVO getIconImage() {
        return iconImage;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public SdpResourceVO getInfoIcon() {
        return infoIcon;
    }

    @Nullable
    public LinkedVendorItemVO getLinkedVendorItem() {
        return linkedVendorItem;
    }

    @Nullable
    public List<TextAttributeVO> getPrice() {
        return price;
    }

    @Nullable
    public List<TextAttributeVO> getStockStatus() {
        return stockStatus;
    }

    @Nullable
    public List<TextAttributeVO> getSubtitle() {
        return subtitle;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only iconImage and subtitle have setters here, so the other fields can't be changed through
     * this class's methods once the object exists. Each setter stores the given reference as is,
     * and null is allowed.
     */
    public void setIconImage(@Nullable SdpResourceVO iconImage) {
        this.iconImage = iconImage;
    }

    public void setSubtitle(@Nullable List<TextAttributeVO> subtitle) {
        this.subtitle = subtitle;
    }
}
