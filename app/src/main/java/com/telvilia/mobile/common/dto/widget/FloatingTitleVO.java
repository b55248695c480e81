/*
 * Carries the data for a floating title: an optional background string, background and title
 * images, a preference category id, and the product order and total count. It is Serializable and
 * holds no logic beyond getters and setters.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class FloatingTitleVO implements Serializable, VO {

    /**
     * Only nullable field; the getter and setter carry the same annotation, so callers must check
     * for null.
     */
    @Nullable
    private String background;
    private ImageVO floatingBgImage;
    private ImageVO floatingTitleImage;
    private String preferenceCategoryId;
    /**
     * Primitive ints default to 0, so an order or count that was never set reads as 0 rather than
     * null.
     */
    private int productOrder;
    private int totalCount;

    @Nullable
    public String getBackground() {
        return background;
    }

    public ImageVO getFloatingBgImage() {
        return floatingBgImage;
    }

    public ImageVO getFloatingTitleImage() {
        return floatingTitleImage;
    }

    public String getPreferenceCategoryId() {
        return preferenceCategoryId;
    }

    public int getProductOrder() {
        return productOrder;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setBackground(@Nullable String background) {
        this.background = background;
    }

    public void setFloatingBgImage(ImageVO floatingBgImage) {
        this.floatingBgImage = floatingBgImage;
    }

    public void setFloatingTitleImage(ImageVO floatingTitleImage) {
        this.floatingTitleImage = floatingTitleImage;
    }

    public void setPreferenceCategoryId(String preferenceCategoryId) {
        this.preferenceCategoryId = preferenceCategoryId;
    }

    public void setProductOrder(int productOrder) {
        this.productOrder = productOrder;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
