/*
 * Holds one bundle option row: selected and enabled flags, optional type and id strings, styled
 * title, subtitle, price and stock text, two resource images and a linked vendor item. Only
 * iconImage and subtitle have setters, so every other field keeps its null or false default unless
 * something outside these methods fills it.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class BundleOptionDetailVO implements VO {
	/**
	 * Both flags start false, so a row counts as neither selected nor enabled until they are set.
	 */
	private boolean selected;
	private boolean enabled;
	@Nullable
	private String type;
	@Nullable
	private String id;
	@Nullable
	private List<TextAttributeVO> title;
	/**
	 * iconImage and infoIcon are separate resources, and only iconImage has a setter.
	 */
	@Nullable
	private SdpResourceVO iconImage;
	@Nullable
	private List<TextAttributeVO> subtitle;
	@Nullable
	private List<TextAttributeVO> price;
	@Nullable
	private List<TextAttributeVO> stockStatus;
	@Nullable
	private SdpResourceVO infoIcon;
	@Nullable
	private LinkedVendorItemVO linkedVendorItem;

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

    public void setIconImage(@Nullable SdpResourceVO iconImage) {
        this.iconImage = iconImage;
    }

    public void setSubtitle(@Nullable List<TextAttributeVO> subtitle) {
        this.subtitle = subtitle;
    }

}
