/*
 * Describes the packaging box the customer has already chosen. It holds the box, description text,
 * a click target and an unfold flag, each stored and returned unchanged. The nested FreshBagBox
 * carries that box's item URL and title.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class FreshBagSelectedBox implements Serializable, VO {
    private FreshBagBox box;
    private List<TextAttributeVO> description;
    private ClickableInfo clickableInfo;
    /**
     * Primitive flag that stays false until setUnfold(true) is called; isUnfold returns it
     * unchanged.
     */
    private boolean unfold;

    public FreshBagBox getBox() {
        return box;
    }

    public List<TextAttributeVO> getDescription() {
        return description;
    }

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setBox(FreshBagBox box) {
        this.box = box;
    }

    public void setDescription(List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    /**
     * Static nested type, so a FreshBagBox can exist and be serialized apart from any
     * FreshBagSelectedBox that holds it.
     */
    public static class FreshBagBox implements Serializable, VO {
        private String itemUrl;
        private List<TextAttributeVO> title;
        private List<TextAttributeVO> description;

        public String getItemUrl() {
            return this.itemUrl;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }

        public List<TextAttributeVO> getTitle() {
            return this.title;
        }

        public void setTitle(List<TextAttributeVO> title) {
            this.title = title;
        }
    }
}
