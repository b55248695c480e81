/*
 * Holds one option type, identified by typeId and typeName, with its list of
 * BrandOptionAttributeVO values, the default selected value, a display type, an optional
 * unavailable message and a URL pattern. Several getters fill a missing field with a default and
 * store it, so later reads return that same object. createEmptyDto builds a hidden placeholder
 * marked by DUMMY_TYPE_ID.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class BrandAttributeListDTO implements DTO {

    /**
     * Also used by BrandOptionAttributeVO to build its dummy key and typeId.
     */
    public static final String DUMMY_TYPE_ID = "DUMMY_TYPE_ID";

    @Nullable private String typeId;
    @Nullable private String typeName;
    private boolean needHide;
    private boolean isNotApplicable;
    private boolean isFirst;

    @Nullable private List<BrandOptionAttributeVO> values;

    @Nullable private BrandOptionAttributeVO defaultSelectedAttribute;
    @Nullable private OptionDisplayType displayType;
    @Nullable private List<TextAttributeVO> unAvailableMessage;
    @Nullable private String urlPattern;

    /**
     * Builds a placeholder whose typeId is DUMMY_TYPE_ID and whose needHide is true; the list,
     * default value and display type stay null until their getters create defaults.
     */
    @NonNull
    public static BrandAttributeListDTO createEmptyDto() {
        BrandAttributeListDTO dto = new BrandAttributeListDTO();
        dto.setTypeId(DUMMY_TYPE_ID);
        dto.setNeedHide(true);
        return dto;
    }

    /**
     * When no list was set, the first call creates and keeps an empty one. It returns the stored
     * list itself, so adding to the result changes this DTO.
     */
    @NonNull
    public List<BrandOptionAttributeVO> getAttributeList() {
        if (values == null) {
            values = new ArrayList<>();
        }

        return values;
    }

    /**
     * On the first call with no value, stores a new empty BrandOptionAttributeVO, so repeated
     * calls return the same instance.
     */
    @NonNull
    public BrandOptionAttributeVO getDefaultSelectedAttribute() {
        if (defaultSelectedAttribute == null) {
            defaultSelectedAttribute = new BrandOptionAttributeVO();
        }

        return defaultSelectedAttribute;
    }

    /**
     * A null display type is replaced by TEXT and kept, so after setDisplayType(null) the next
     * read reports TEXT again.
     */
    @NonNull
    public OptionDisplayType getDisplayType() {
        if (displayType == null) {
            displayType = OptionDisplayType.TEXT;
        }

        return displayType;
    }

    @NonNull
    public String getTypeId() {
        if (typeId == null) {
            typeId = "";
        }

        return typeId;
    }

    /**
     * Unlike getTypeId, a null name yields "" without being stored.
     */
    @NonNull
    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    @Nullable
    public List<TextAttributeVO> getUnAvailableMessage() {
        return unAvailableMessage;
    }

    @Nullable
    public String getUrlPattern() {
        return urlPattern;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public boolean isNotApplicable() {
        return isNotApplicable;
    }

    public void setDefaultSelectedAttribute(@Nullable final BrandOptionAttributeVO defaultSelectedAttribute) {
        this.defaultSelectedAttribute = defaultSelectedAttribute;
    }

    public void setDisplayType(@Nullable final OptionDisplayType displayType) {
        this.displayType = displayType;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public void setNotApplicable(boolean notApplicable) {
        isNotApplicable = notApplicable;
    }

    public void setTypeId(@Nullable final String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(@Nullable final String typeName) {
        this.typeName = typeName;
    }

    public void setUnAvailableMessage(@Nullable final List<TextAttributeVO> unAvailableMessage) {
        this.unAvailableMessage = unAvailableMessage;
    }

    public void setUrlPattern(@Nullable final String urlPattern) {
        this.urlPattern = urlPattern;
    }

    public void setValues(@Nullable final List<BrandOptionAttributeVO> values) {
        this.values = values;
    }
}
