/*
 * Describes one attribute group of a product: its display settings, help and message text, sort
 * and filter options, and the list of SdpAttributeDetailVO values that belong to it. Most members
 * are plain getters and setters, but getDisplayType and getAttributes fill in a default on first
 * read and store it, so reading either one changes the object. Some members, namely sizeAttribute,
 * colorAttribute, unAvailableMessage and ignoreNativeSaveSelection, have getters but no setters
 * here, so they keep their defaults unless the fields are filled in directly.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.OptionDisplayType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SdpAttributeVO implements DTO {
    @Nullable
    private String name;
    @Nullable
    private String typeId;
    @Nullable
    private List<SdpAttributeDetailVO> attributes;
    @Nullable
    private OptionDisplayType displayType;
    @Nullable
    private StyleVO style;
    @Nullable
    private SdpResourceVO helpIcon;
    /**
     * Position state with defaults of 0 and false; unlike the nullable fields around it, it has no
     * way to express "not set".
     */
    private int index;
    private boolean isFirst;
    @Nullable
    private DividerVO divider;
    private boolean needHide;
    @Nullable
    private List<TextAttributeVO> helpLink;
    @Nullable
    private List<RichTextItemVO<?>> helpLinkRichText;
    @Nullable
    private String type;
    @Nullable
    private List<SortOptionVO> sortOptions;
    @Nullable
    private List<AttributeFilterVO> filters;
    @Nullable
    private List<RichTextItemVO<?>> seeMoreDescriptionRichText;
    @Nullable
    private String seeMoreText;
    /**
     * Defaults to false; of this flag and the three declared after it, it is the only one with a
     * setter, so it is the one callers can switch.
     */
    private boolean useRequestDiscountApi;
    private boolean sizeAttribute;
    private boolean colorAttribute;
    @Nullable
    private List<TextAttributeVO> unAvailableMessage;
    @Nullable
    private List<TextAttributeVO> message;
    private boolean ignoreNativeSaveSelection;
    @Nullable
    private List<RichTextItemVO<?>> subNameRichText;

    @NonNull
    public OptionDisplayType getDisplayType() {
        // A missing display type falls back to OptionDisplayType.TEXT and is written back, so
        // after the first call the field is never null, and setDisplayType(null) only lasts until
        // the next read.
        if (displayType == null) {
            displayType = OptionDisplayType.TEXT;
        }
        return displayType;
    }

    public void setDisplayType(@Nullable OptionDisplayType displayType) {
        this.displayType = displayType;
    }

    @NonNull
    public String getTypeId() {
        // Like getName, returns the result of StringUtil.a rather than the raw field, so the
        // NonNull promise depends on that call.
        return StringUtil.a(typeId);
    }

    public void setTypeId(@Nullable String typeId) {
        this.typeId = typeId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    @NonNull
    public List<SdpAttributeDetailVO> getAttributes() {
        // Creates and keeps an empty ArrayList when the field is null, so items added to the
        // returned list stay on this object; setAttributes(null) clears it, and the next call
        // creates a fresh empty list.
        if (attributes == null) {
            attributes = new ArrayList<>();
        }
        return attributes;
    }

    public void setAttributes(@Nullable List<SdpAttributeDetailVO> attributes) {
        this.attributes = attributes;
    }

    @NonNull
    public String getName() {
        return StringUtil.a(name);
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public SdpResourceVO getHelpIcon() {
        return helpIcon;
    }

    public void setHelpIcon(@Nullable SdpResourceVO helpIcon) {
        this.helpIcon = helpIcon;
    }

    @Nullable
    public DividerVO getDivider() {
        return divider;
    }

    public void setDivider(@Nullable DividerVO divider) {
        this.divider = divider;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    @Nullable
    public List<TextAttributeVO> getHelpLink() {
        return helpLink;
    }

    public void setHelpLink(@Nullable List<TextAttributeVO> helpLink) {
        this.helpLink = helpLink;
    }

    @Nullable
    public List<RichTextItemVO<?>> getHelpLinkRichText() {
        return helpLinkRichText;
    }

    public void setHelpLinkRichText(@Nullable List<RichTextItemVO<?>> helpLinkRichText) {
        this.helpLinkRichText = helpLinkRichText;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }

    public boolean isDeliveryType() {
        // Exact, case-sensitive match against the literal: a type of "delivery" or null returns
        // false, and putting the literal first keeps a null type from throwing.
        return "DELIVERY".equals(type);
    }

    @Nullable
    public List<SortOptionVO> getSortOptions() {
        return sortOptions;
    }

    public void setSortOptions(@Nullable List<SortOptionVO> sortOptions) {
        this.sortOptions = sortOptions;
    }

    @Nullable
    public List<AttributeFilterVO> getFilters() {
        return filters;
    }

    public void setFilters(@Nullable List<AttributeFilterVO> filters) {
        this.filters = filters;
    }

    @Nullable
    public List<RichTextItemVO<?>> getSeeMoreDescriptionRichText() {
        return seeMoreDescriptionRichText;
    }

    public void setSeeMoreDescriptionRichText(@Nullable List<RichTextItemVO<?>> seeMoreDescriptionRichText) {
        this.seeMoreDescriptionRichText = seeMoreDescriptionRichText;
    }

    @Nullable
    public String getSeeMoreText() {
        return seeMoreText;
    }

    public void setSeeMoreText(@Nullable String seeMoreText) {
        this.seeMoreText = seeMoreText;
    }

    public boolean isUseRequestDiscountApi() {
        return useRequestDiscountApi;
    }

    public void setUseRequestDiscountApi(boolean useRequestDiscountApi) {
        this.useRequestDiscountApi = useRequestDiscountApi;
    }

    /**
     * There is no setter for this flag or for colorAttribute, so both stay false on an instance
     * built through the setters alone.
     */
    public boolean isSizeAttribute() {
        return sizeAttribute;
    }

    public boolean isColorAttribute() {
        return colorAttribute;
    }

    /**
     * Unlike message, this list has no setter, so it is null unless the field is filled in
     * directly.
     */
    @Nullable
    public List<TextAttributeVO> getUnAvailableMessage() {
        return unAvailableMessage;
    }

    @Nullable
    public List<TextAttributeVO> getMessage() {
        return message;
    }

    public void setMessage(@Nullable List<TextAttributeVO> message) {
        this.message = message;
    }

    @Nullable
    public List<RichTextItemVO<?>> getSubNameRichText() {
        return subNameRichText;
    }

    public void setSubNameRichText(@Nullable List<RichTextItemVO<?>> subNameRichText) {
        this.subNameRichText = subNameRichText;
    }

    public boolean isIgnoreNativeSaveSelection() {
        return ignoreNativeSaveSelection;
    }
}
