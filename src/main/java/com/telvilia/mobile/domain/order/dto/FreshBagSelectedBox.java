/*
 * Describes the box currently selected: the box itself, a styled description, a click target and
 * an unfold flag. The nested FreshBagBox carries the box's item URL and title. All values are
 * stored and returned by reference through plain accessors, so callers share lists and nested
 * objects with this object.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class FreshBagSelectedBox implements Serializable, VO {
    /**
     * Null until setBox is called; getBox returns it as stored.
     */
    private FreshBagBox box;
    private ClickableInfo clickableInfo;
    private List<TextAttributeVO> description;
    /**
     * False by default and read through isUnfold.
     */
    private boolean unfold;

    public FreshBagBox getBox() {
        return box;
    }

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    public List<TextAttributeVO> getDescription() {
        return description;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setBox(FreshBagBox box) {
        this.box = box;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setDescription(List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    /**
     * Box details kept separate from the wrapper, so the box title and the wrapper description are
     * held in different objects.
     */
    public static class FreshBagBox implements Serializable, VO {
        private String itemUrl;
        private List<TextAttributeVO> title;
        private List<TextAttributeVO> description;

        public String getItemUrl() {
            return itemUrl;
        }

        public List<TextAttributeVO> getTitle() {
            return title;
        }

        public void setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
        }

        public void setTitle(List<TextAttributeVO> title) {
            this.title = title;
        }
    }
}
