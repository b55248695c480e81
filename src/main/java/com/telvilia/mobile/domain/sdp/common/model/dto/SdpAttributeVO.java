/*
 * Describes one product option group: its list of SdpAttributeDetailVO values, name, type, display
 * style and help content. Two getters fill in defaults lazily and keep them. getAttributes stores
 * a new empty list when none is set, and getDisplayType stores TEXT when no type is set, so
 * neither returns null. getName and getTypeId pass their fields through StringUtil.a.
 * isDeliveryType derives a flag from the type string.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "PMD.TooManyMethods"})
public class SdpAttributeVO implements DTO {

    @Nullable private String name;
    private boolean needHide;
    @Nullable private List<TextAttributeVO> message;
    @Nullable private List<TextAttributeVO> unAvailableMessage;
    @Nullable private OptionDisplayType displayType;
    @Nullable private String type;
    private boolean isFirst;
    @Nullable private SdpResourceVO helpIcon;
    @Nullable private List<AttributeFilterVO> filters;
    @Nullable private List<SdpAttributeDetailVO> attributes;
    private int index;
    // sizeAttribute, colorAttribute and ignoreNativeSaveSelection have only getters here and start
    // as false.
    private boolean sizeAttribute;
    private boolean colorAttribute;
    private boolean ignoreNativeSaveSelection;
    @Nullable private List<TextAttributeVO> helpLink;
    @Nullable private String typeId;
    @Nullable private StyleVO style;

    @NonNull
    public List<SdpAttributeDetailVO> getAttributes() {
        // Writing the new list back to the field makes it the same object on every later call, so
        // items added to it stay in this option. Example: after setAttributes(null), the first
        // call creates and stores an empty ArrayList, and a second call returns that same list.
        List<SdpAttributeDetailVO> attributes = this.attributes;
        if (attributes == null) {
            attributes = new ArrayList<>();
            this.attributes = attributes;
        }
        return attributes;
    }

    /**
     * @return option display type
     */
    @NonNull
    public OptionDisplayType getDisplayType() {
        OptionDisplayType displayType = this.displayType;
        if (displayType == null) {
            // Reached when no display type was set or setDisplayType(null) was called; storing
            // TEXT keeps the field non-null from then on.
            displayType = OptionDisplayType.TEXT;
            this.displayType = displayType;
        }
        return displayType;
    }

    @Nullable
    public List<AttributeFilterVO> getFilters() {
        return filters;
    }

    @Nullable
    public SdpResourceVO getHelpIcon() {
        return helpIcon;
    }

    @Nullable
    public List<TextAttributeVO> getHelpLink() {
        return helpLink;
    }

    public int getIndex() {
        return index;
    }

    @Nullable
    public List<TextAttributeVO> getMessage() {
        return message;
    }

    /**
     * @return attribute name
     */
    @NonNull
    public String getName() {
        return StringUtil.a(name);
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @NonNull
    public String getTypeId() {
        return StringUtil.a(typeId);
    }

    @Nullable
    public List<TextAttributeVO> getUnAvailableMessage() {
        return unAvailableMessage;
    }

    public boolean isColorAttribute() {
        return colorAttribute;
    }

    public boolean isDeliveryType() {
        // Constant-first equals means a null type gives false, and only the exact upper-case
        // string matches, so "delivery" does not.
        return "DELIVERY".equals(type);
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isIgnoreNativeSaveSelection() {
        return ignoreNativeSaveSelection;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public boolean isSizeAttribute() {
        return sizeAttribute;
    }

    public void setAttributes(@Nullable List<SdpAttributeDetailVO> attributes) {
        // Null is accepted; the next getAttributes call replaces it with an empty list.
        this.attributes = attributes;
    }

    public void setDisplayType(@Nullable OptionDisplayType displayType) {
        // A null set here reads back as TEXT through getDisplayType.
        this.displayType = displayType;
    }

    public void setFilters(@Nullable List<AttributeFilterVO> filters) {
        this.filters = filters;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setHelpIcon(@Nullable SdpResourceVO helpIcon) {
        this.helpIcon = helpIcon;
    }

    public void setHelpLink(@Nullable List<TextAttributeVO> helpLink) {
        this.helpLink = helpLink;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMessage(@Nullable List<TextAttributeVO> message) {
        this.message = message;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }

    public void setTypeId(@Nullable String typeId) {
        this.typeId = typeId;
    }
}
