/*
 * Holds one selectable packaging option on the checkout page: display text, image, styling
 * layouts, tooltip, message box, click and logging data, and whether the option is checked. The
 * object is plain state. Each getter returns exactly what its setter stored, with no checks or
 * defaults, so reference fields start as null and checked starts as false. The nested
 * DescriptionLink pairs a text list with an optional click target, and an instance of it sits in
 * descriptionLink.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so writing a selection out fails with
 * NotSerializableException if any referenced object's runtime class is not Serializable.
 */
public class FreshBagBoxSelection implements Serializable, VO {
    private String itemUrl;
    private String value;
    /**
     * Primitive flag that defaults to false until setChecked is called; isChecked returns it
     * unchanged.
     */
    private boolean checked;
    @Nullable
    private FreshBagMessageBox freshBagMessageBox;
    private FreshBagToolTipsMsg toolTipsMsg;
    /**
     * Kept as the raw string supplied; nothing in this class parses or validates the colour value.
     */
    @Nullable private String backgroundColor;
    /**
     * This FlexBoxVO and the UDynamicLayoutVO below are two optional layouts held side by side;
     * either can be null independently, so readers must check each one before use.
     */
    @Nullable private FlexBoxVO freshBagFlexBox;
    @Nullable private UDynamicLayoutVO sduiFreshBagFlexBox;
    private DescriptionLink descriptionLink;
    /**
     * Uses RichTextItemVO, a different item type from the TextAttributeVO list in title, so the
     * two lists cannot be used in place of each other.
     */
    @Nullable private List<RichTextItemVO> citationTitle;
    @Nullable private ClickableInfo clickableInfo;
    private List<TextAttributeVO> title;
    /**
     * A single EventModel, while FreshBagToolTipsMsg holds a list of them.
     */
    private EventModel loggings;
    @Nullable private ImageVO image;

    @Nullable
    public FreshBagMessageBox getFreshBagMessageBox() {
        return freshBagMessageBox;
    }

    @Nullable
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Nullable
    public FlexBoxVO getFreshBagFlexBox() {
        return freshBagFlexBox;
    }

    @Nullable
    public UDynamicLayoutVO getSduiFreshBagFlexBox() {
        return sduiFreshBagFlexBox;
    }

    @Nullable
    public List<RichTextItemVO> getCitationTitle() {
        return citationTitle;
    }

    @Nullable
    public ClickableInfo getClickableInfo() {
        return clickableInfo;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public EventModel getLoggings() {
        return loggings;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getValue() {
        return value;
    }

    public FreshBagToolTipsMsg getToolTipsMsg() {
        return toolTipsMsg;
    }

    public boolean isChecked() {
        return checked;
    }

    public DescriptionLink getDescriptionLink() {
        return descriptionLink;
    }

    public void setImage(@Nullable ImageVO image) {
        this.image = image;
    }

    public void setClickableInfo(ClickableInfo obj) {
        this.clickableInfo = obj;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setCitationTitle(@Nullable List<RichTextItemVO> citationTitle) {
        this.citationTitle = citationTitle;
    }

    public void setLoggings(EventModel loggings) {
        this.loggings = loggings;
    }

    public void setDescriptionLink(DescriptionLink descriptionLink) {
        this.descriptionLink = descriptionLink;
    }

    public void setBackgroundColor(@Nullable String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setToolTipsMsg(FreshBagToolTipsMsg toolTipsMsg) {
        this.toolTipsMsg = toolTipsMsg;
    }

    public void setFreshBagMessageBox(@Nullable FreshBagMessageBox freshBagMessageBox) {
        this.freshBagMessageBox = freshBagMessageBox;
    }

    /**
     * Static nested type, so it holds no reference to an enclosing FreshBagBoxSelection and can be
     * built and serialized on its own; it pairs display text with an optional ClickableInfo for
     * when that text is tapped.
     */
    public static class DescriptionLink implements Serializable, VO {
        @Nullable private ClickableInfo clickableInfo;
        private List<TextAttributeVO> text;

        @Nullable
        public ClickableInfo getClickableInfo() {
            return clickableInfo;
        }

        public List<TextAttributeVO> getText() {
            return text;
        }

        public void setClickableInfo(@Nullable ClickableInfo clickableInfo) {
            this.clickableInfo = clickableInfo;
        }

        public void setText(List<TextAttributeVO> text) {
            this.text = text;
        }
    }
}
