/*
 * Holds the data for a section header: an optional icon, a title made of styled text attributes, a
 * gravity string and four padding values, all read and written through plain getters and setters.
 * Cloning goes through CloneUtil.copy, not Object.clone.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SectionHeader extends Data implements Serializable, VO {
    @Nullable
    private CheckoutImageInfo icon;
    private List<TextAttributeVO> title;
    private String gravity;
    /**
     * All four paddings default to -1 instead of 0. A value of -1 therefore means the setter was
     * never called or was given -1, which keeps an unset padding apart from an explicit zero.
     */
    private int topPadding = -1;
    private int bottomPadding = -1;
    private int leftPadding = -1;
    private int rightPadding = -1;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return CloneUtil.copy(this);
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public String getGravity() {
        return gravity;
    }

    @Nullable
    public CheckoutImageInfo getIcon() {
        return icon;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public void setIcon(@Nullable CheckoutImageInfo icon) {
        this.icon = icon;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }
}
