/*
 * Describes one bag or box choice: its checked state, styled title, item URL, plain value string,
 * a click target, an optional tooltip and one logging event. A nested DescriptionLink pairs a
 * further piece of styled text with its own click target. Every accessor stores or returns the
 * reference as given, so lists and nested objects are shared with the caller rather than copied.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the runtime type of every non-null field to be
 * serializable, including ClickableInfo, FreshBagToolTipsMsg and EventModel.
 */
public class FreshBagBoxSelection implements Serializable, VO {
    /**
     * False unless setChecked is called; the class keeps no link between this flag and other
     * selections.
     */
    private boolean checked;
    private List<TextAttributeVO> title;
    private DescriptionLink descriptionLink;
    private String itemUrl;
    private ClickableInfo clickableInfo;
    /**
     * A plain string kept apart from the styled title.
     */
    private String value;
    private FreshBagToolTipsMsg toolTipsMsg;
    /**
     * A single EventModel here, whereas FreshBagToolTipsMsg keeps a list of them.
     */
    private EventModel loggings;

    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    public DescriptionLink getDescriptionLink() {
        return descriptionLink;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public EventModel getLoggings() {
        return loggings;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public FreshBagToolTipsMsg getToolTipsMsg() {
        return toolTipsMsg;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClickableInfo(ClickableInfo clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    public void setDescriptionLink(DescriptionLink descriptionLink) {
        this.descriptionLink = descriptionLink;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setLoggings(EventModel loggings) {
        this.loggings = loggings;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setToolTipsMsg(
            FreshBagToolTipsMsg toolTipsMsg) {
        this.toolTipsMsg = toolTipsMsg;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gives the description its own click target, separate from the outer clickableInfo, so the
     * link text and the whole selection can act differently.
     */
    public static class DescriptionLink implements Serializable, VO {
        private ClickableInfo clickableInfo;
        private List<TextAttributeVO> text;

        public ClickableInfo getClickableInfo() {
            return clickableInfo;
        }

        public List<TextAttributeVO> getText() {
            return text;
        }

        public void setClickableInfo(ClickableInfo clickableInfo) {
            this.clickableInfo = clickableInfo;
        }

        public void setText(List<TextAttributeVO> text) {
            this.text = text;
        }
    }
}
