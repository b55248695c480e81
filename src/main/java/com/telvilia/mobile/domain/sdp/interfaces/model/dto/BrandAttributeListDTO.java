/*
 * Models one option attribute type for a product: its id, name and display type, plus the
 * selectable BrandOptionAttributeVO values with a default choice. Several getters fill a null
 * field with a default on first read and store it, so later reads return that same object.
 * createEmptyDto builds a hidden placeholder with DUMMY_TYPE_ID, the same id that
 * BrandOptionAttributeVO uses for its dummy value.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.OptionDisplayType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

/*
    상품 Option Attribute
 */
public class BrandAttributeListDTO implements DTO {

    /**
     * This is the marker id for placeholder types. BrandOptionAttributeVO builds its dummy key
     * from it, so changing it also changes that key.
     */
    public static final String DUMMY_TYPE_ID = "DUMMY_TYPE_ID";

    /**
     * Attribute Type
     */
    @Nullable
    private String typeId;

    @Nullable
    private String typeName;

    @Nullable
    private OptionDisplayType displayType;

    @Nullable
    private BrandOptionAttributeVO defaultSelectedAttribute;

    @Nullable
    private List<BrandOptionAttributeVO> values;

    @Nullable
    private String urlPattern;

	@Nullable
    private List<TextAttributeVO> unAvailableMessage;

    private boolean isFirst;

    private boolean isNotApplicable;

    private boolean needHide;

    public BrandAttributeListDTO() {
    }

    @NonNull
    public static BrandAttributeListDTO createEmptyDto() {
        // Only typeId and needHide are set here, so every other field keeps its null or false
        // starting value until a lazy getter fills it.
        BrandAttributeListDTO dto = new BrandAttributeListDTO();
        dto.setTypeId(DUMMY_TYPE_ID);
        dto.setNeedHide(true);
        return dto;
    }

    @NonNull
	public List<BrandOptionAttributeVO> getAttributeList() {
        // An empty list is created and stored on first read, so the returned list is the backing
        // one and additions to it persist until setValues replaces it.
        if(values == null){
            values = new ArrayList<>();
        }
		return values;
	}

    @NonNull
    public BrandOptionAttributeVO getDefaultSelectedAttribute() {
        // A blank BrandOptionAttributeVO is stored on first read, so callers never get null but
        // may get an empty default.
        if(defaultSelectedAttribute == null){
            defaultSelectedAttribute = new BrandOptionAttributeVO();
        }
		return defaultSelectedAttribute;
	}

    @NonNull
    public OptionDisplayType getDisplayType() {
        // A null display type falls back to TEXT, and that default is saved back into the field.
        if(displayType == null){
            displayType = OptionDisplayType.TEXT;
        }
		return displayType;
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

    public void setDefaultSelectedAttribute(@Nullable BrandOptionAttributeVO defaultSelectedAttribute) {
        this.defaultSelectedAttribute = defaultSelectedAttribute;
    }

    public void setDisplayType(@Nullable OptionDisplayType displayType) {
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

    public void setTypeId(@Nullable String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(@Nullable String typeName) {
        this.typeName = typeName;
    }

    @NonNull
    public String getTypeId() {
        // Unlike getTypeName, this getter writes the empty string back into the field.
        if(typeId == null){
            typeId = "";
        }
        return typeId;
    }

    @NonNull
    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    @Nullable
	public List<TextAttributeVO> getUnAvailableMessage() {
		return unAvailableMessage;
	}

    public void setUnAvailableMessage(@Nullable List<TextAttributeVO> unAvailableMessage) {
        this.unAvailableMessage = unAvailableMessage;
    }

    @Nullable
    public String getUrlPattern() {
        return urlPattern;
    }

    public void setUrlPattern(@Nullable String urlPattern) {
        this.urlPattern = urlPattern;
    }

    public void setValues(@Nullable List<BrandOptionAttributeVO> values) {
        this.values = values;
    }
}
