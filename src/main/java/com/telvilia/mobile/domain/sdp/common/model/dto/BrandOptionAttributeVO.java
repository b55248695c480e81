/*
 * Describes one selectable option value: its key, display name, content text, images, URL and URL
 * parameter, owning typeId, the keys of opposite options, and selected, first and dummy flags.
 * Getters for key, typeId, urlParam and valueName turn null into "" on each read without storing
 * it; the other getters return fields as set. createDummyAttribute builds a preselected
 * placeholder tied to BrandAttributeListDTO.DUMMY_TYPE_ID.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class BrandOptionAttributeVO implements Serializable, DTO {

    /**
     * Concatenates the shared dummy type id with a suffix, giving
     * "DUMMY_TYPE_ID:DUMMY_ATTRIBUTE_KEY".
     */
    private static final String DUMMY_ATTRIBUTE_KEY = BrandAttributeListDTO.DUMMY_TYPE_ID + ":DUMMY_ATTRIBUTE_KEY";

    private boolean selected;
    private boolean isFirst;

    @Nullable private String key;
    @Nullable private String valueName;
    @Nullable private List<TextAttributeVO> content;
    @Nullable private String image;
    @Nullable private String defaultThumbnailImageUrl;
    @Nullable private String url;
    @Nullable private String typeId;
    @Nullable private String urlParam;
    @Nullable private List<String> oppositeOptionKeys;

    private boolean isDummy;

    /**
     * The placeholder is marked dummy and selected, uses DUMMY_ATTRIBUTE_KEY for both key and
     * valueName, and gets an explicit empty urlParam; image, URL, content and opposite keys stay
     * null.
     */
    @NonNull
    public static BrandOptionAttributeVO createDummyAttribute() {
        BrandOptionAttributeVO attr = new BrandOptionAttributeVO();
        attr.setDummy(true);
        attr.setTypeId(BrandAttributeListDTO.DUMMY_TYPE_ID);
        attr.setKey(DUMMY_ATTRIBUTE_KEY);
        attr.setValueName(DUMMY_ATTRIBUTE_KEY);
        attr.setSelected(true);
        attr.setUrlParam("");
        return attr;
    }

    @Nullable
    public List<TextAttributeVO> getContent() {
        return this.content;
    }

    @Nullable
    public String getDefaultThumbnailImageUrl() {
        return this.defaultThumbnailImageUrl;
    }

    @NonNull
    public String getKey() {
        if (key == null) {
            return "";
        }
        return key;
    }

    /**
     * Reads the field named image, which setImageUrl writes.
     */
    @Nullable
    public String getImageUrl() {
        return this.image;
    }

    /**
     * Null when unset; callers receive the stored list itself, so changes to it show up here.
     */
    @Nullable
    public List<String> getOppositeOptionKeys() {
        return this.oppositeOptionKeys;
    }

    @NonNull
    public String getTypeId() {
        if (typeId == null) {
            return "";
        }
        return typeId;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    /**
     * Null and an explicit "" both come back as "", so callers cannot tell an unset parameter from
     * the dummy's empty one.
     */
    @NonNull
    public String getUrlParam() {
        if (urlParam == null) {
            return "";
        }

        return urlParam;
    }

    @NonNull
    public String getValueName() {
        if (valueName == null) {
            return "";
        }

        return valueName;
    }

    public boolean isDummy() {
        return isDummy;
    }

    public boolean isFirst() {
        return this.isFirst;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setContent(@Nullable final List<TextAttributeVO> content) {
        this.content = content;
    }

    public void setDefaultThumbnailImageUrl(@Nullable final String url) {
        this.defaultThumbnailImageUrl = url;
    }

    public void setDummy(final boolean dummy) {
        isDummy = dummy;
    }

    public void setFirst(final boolean first) {
        isFirst = first;
    }

    public void setImageUrl(@Nullable final String imageUrl) {
        this.image = imageUrl;
    }

    public void setKey(@Nullable final String key) {
        this.key = key;
    }

    public void setOppositeOptionKeys(@Nullable final List<String> oppositeOptionKeys) {
        this.oppositeOptionKeys = oppositeOptionKeys;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public void setTypeId(@Nullable final String typeId) {
        this.typeId = typeId;
    }

    public void setUrl(@Nullable final String url) {
        this.url = url;
    }

    public void setUrlParam(@Nullable final String urlParam) {
        this.urlParam = urlParam;
    }

    public void setValueName(@Nullable final String valueName) {
        this.valueName = valueName;
    }

}
