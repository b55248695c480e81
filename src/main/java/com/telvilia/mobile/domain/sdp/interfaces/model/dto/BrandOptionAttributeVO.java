/*
 * Holds one selectable option value within an attribute type: its key, type id, display name, URL
 * and URL param, image links, styled content and opposite-option keys, plus selected, first and
 * dummy flags. The getters for key, type id, URL param and value name turn null into "" without
 * storing it, while the other getters return fields as stored. createDummyAttribute builds a
 * preselected placeholder tied to BrandAttributeListDTO's dummy type id.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class BrandOptionAttributeVO implements Serializable, DTO {

    /**
     * This constant joins the dummy type id, a colon and a fixed suffix into
     * "DUMMY_TYPE_ID:DUMMY_ATTRIBUTE_KEY", and the dummy uses it as both key and value name.
     */
    private static final String DUMMY_ATTRIBUTE_KEY = BrandAttributeListDTO.DUMMY_TYPE_ID + ":" + "DUMMY_ATTRIBUTE_KEY";

    private boolean isFirst;

    private boolean selected;

    private boolean isDummy;

    @Nullable
    private String key;

    @Nullable
    private List<String> oppositeOptionKeys;

    @Nullable
    private String typeId;

    @Nullable
    private String valueName;

    @Nullable
    private List<TextAttributeVO> content;

    @Nullable
    private String url;

    @Nullable
    private String urlParam;

    @Nullable
    private String image;

    @Nullable
    private String defaultThumbnailImageUrl;

    public BrandOptionAttributeVO() {
    }

    @NonNull
    public static BrandOptionAttributeVO createDummyAttribute() {
        BrandOptionAttributeVO vo = new BrandOptionAttributeVO();
        // The isDummy flag lets callers spot the placeholder without comparing its key or type id.
        vo.setDummy(true);
        vo.setTypeId(BrandAttributeListDTO.DUMMY_TYPE_ID);
        vo.setKey(DUMMY_ATTRIBUTE_KEY);
        vo.setValueName(DUMMY_ATTRIBUTE_KEY);
        // The dummy is marked selected and given an empty URL param, so isSelected and getUrlParam
        // both return set values for it.
        vo.setSelected(true);
        vo.setUrlParam("");
        return vo;
    }

    public boolean isFirst() {
		return isFirst;
	}

    @Nullable
    public List<TextAttributeVO> getContent() {
        return content;
    }

    @Nullable
    public String getDefaultThumbnailImageUrl() {
        return defaultThumbnailImageUrl;
    }

    @Nullable
    public String getImageUrl() {
        // The image field is exposed under the name ImageUrl, and this getter and setImageUrl are
        // the only access to it.
        return image;
    }

    @NonNull
    public String getKey() {
        return key == null ? "" : key;
    }

    @Nullable
    public List<String> getOppositeOptionKeys() {
        return oppositeOptionKeys;
    }

    @NonNull
    public String getTypeId() {
        return typeId == null ? "" : typeId;
	}

    @Nullable
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getUrlParam() {
        return urlParam == null ? "" : urlParam;
    }

    @NonNull
    public String getValueName() {
        return valueName == null ? "" : valueName;
    }

    public boolean isDummy() {
        return isDummy;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setContent(@Nullable List<TextAttributeVO> content) {
        this.content = content;
    }

    public void setDefaultThumbnailImageUrl(@Nullable String defaultThumbnailImageUrl) {
        this.defaultThumbnailImageUrl = defaultThumbnailImageUrl;
    }

    public void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setImageUrl(@Nullable String image) {
        this.image = image;
    }

    public void setKey(@Nullable String key) {
        this.key = key;
    }

    public void setOppositeOptionKeys(@Nullable List<String> oppositeOptionKeys) {
        // The list is stored exactly as given, null included.
        this.oppositeOptionKeys = oppositeOptionKeys;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTypeId(@Nullable String typeId) {
        this.typeId = typeId;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    public void setUrlParam(@Nullable String urlParam) {
        this.urlParam = urlParam;
    }

    public void setValueName(@Nullable String valueName) {
        this.valueName = valueName;
    }
}
