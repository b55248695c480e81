/*
 * Holds the display data for one product badge: an id and type, plain text with an optional prefix
 * and postfix, a list of text attributes, a background type and a URL. There is no logic or
 * validation; every field is nullable and has a setter, so code that renders a badge must
 * null-check each value it reads.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class ProductBadgeVO implements Serializable, VO {
    @Nullable private String id;
    @Nullable private String type;
    @Nullable private String text;
    @Nullable private String prefix;
    @Nullable private String postfix;
    /**
     * List of TextAttributeVO entries; null here is distinct from an empty list.
     */
    @Nullable private List<TextAttributeVO> attributedText;
    @Nullable private String backgroundType;
    /**
     * Stored as a raw string with no parsing or format check.
     */
    @Nullable private String url;

    @Nullable
    public String getId() {
        return id;
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getType() {
        return type;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(@Nullable String prefix) {
        this.prefix = prefix;
    }

    @Nullable
    public String getPostfix() {
        return postfix;
    }

    public void setPostfix(@Nullable String postfix) {
        this.postfix = postfix;
    }

    @Nullable
    public List<TextAttributeVO> getAttributedText() {
        return attributedText;
    }

    public void setAttributedText(@Nullable List<TextAttributeVO> attributedText) {
        this.attributedText = attributedText;
    }

    @Nullable
    public String getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(@Nullable String backgroundType) {
        this.backgroundType = backgroundType;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }
}
