/*
 * Describes one product option type: its id, name, display style and list of option values.
 * Defaults are filled in lazily so readers rarely see null. Several getters create a default on
 * first access and store it, so later calls work on that same object. createEmptyEntity builds a
 * hidden placeholder marked with DUMMY_TYPE_ID.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class BrandAttributeListEntity implements DTO {
    public static final String DUMMY_TYPE_ID = "DUMMY_TYPE_ID";

    private String typeId;
    private String typeName;
    private OptionDisplayType displayType;
    private String urlPattern;
    private List<TextAttributeVO> unAvailableMessage;
    private List<BrandOptionAttributeVO> values;
    private boolean needHide;
    private BrandOptionAttributeVO defaultSelectedAttribute;
    private boolean isFirst;
    private boolean isNotApplicable;

    /**
     * Creates and stores an empty list when values is null, so items a caller adds to the returned
     * list become part of this entity. After setValues(null), the next read creates a new list
     * again.
     */
    public List<BrandOptionAttributeVO> getAttributeList() {
        if (values == null) {
            values = new ArrayList<>();
        }
        return values;
    }

    public String getTypeId() {
        // A null id is replaced by "" and kept. getTypeName differs: it returns "" without
        // changing the field.
        if (typeId == null) {
            typeId = "";
        }
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public OptionDisplayType getDisplayType() {
        // Defaults to TEXT and stores it, so an entity never given a display type reports TEXT
        // from then on.
        if (displayType == null) {
            displayType = OptionDisplayType.TEXT;
        }
        return displayType;
    }

    public void setDisplayType(OptionDisplayType displayType) {
        this.displayType = displayType;
    }

    public String getUrlPattern() {
        return urlPattern;
    }

    public void setUrlPattern(String urlPattern) {
        this.urlPattern = urlPattern;
    }

    public List<TextAttributeVO> getUnAvailableMessage() {
        return unAvailableMessage;
    }

    public void setUnAvailableMessage(List<TextAttributeVO> unAvailableMessage) {
        this.unAvailableMessage = unAvailableMessage;
    }

    public void setValues(List<BrandOptionAttributeVO> values) {
        this.values = values;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public BrandOptionAttributeVO getDefaultSelectedAttribute() {
        // Lazily creates a blank BrandOptionAttributeVO and keeps it, so edits made to the
        // returned object persist on this entity.
        if (defaultSelectedAttribute == null) {
            defaultSelectedAttribute = new BrandOptionAttributeVO();
        }
        return defaultSelectedAttribute;
    }

    public void setDefaultSelectedAttribute(BrandOptionAttributeVO defaultSelectedAttribute) {
        this.defaultSelectedAttribute = defaultSelectedAttribute;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
    public boolean isNotApplicable() {
        return isNotApplicable;
    }

    public void setNotApplicable(boolean notApplicable) { isNotApplicable = notApplicable; }

    /**
     * Yields an entity with typeId DUMMY_TYPE_ID and needHide true. All other fields stay null or
     * false and fall back to the getters' defaults.
     */
    public static BrandAttributeListEntity createEmptyEntity() {
        BrandAttributeListEntity emptyEntity = new BrandAttributeListEntity();
        emptyEntity.setTypeId(DUMMY_TYPE_ID);
        emptyEntity.setNeedHide(true);
        return emptyEntity;
    }
}
