/*
 * Holds one display resource: a keyed, styled item with an image URL, plain or attributed text, a
 * link, and size and layout hints. Other value objects in this package nest it as badges and
 * icons. Callers read the nullable fields and compare getKey and getStyle with the constants
 * declared here. Nothing in the class checks or links the fields, so any combination can be set.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SdpResourceVO implements Serializable, VO {

    /**
     * Style constants are for comparing with getStyle. STYLE_VFP holds the same text as
     * KEY_VFP_BANNER, so a check against either constant gives the same answer for that text.
     */
    public static final String STYLE_VFP = "VFP_BANNER";
    public static final String STYLE_IMAGE = "IMAGE";
    public static final String STYLE_ROUND_IMAGE_TEXT = "ROUND_IMAGE_TEXT";
    public static final String STYLE_GRID_TEXT = "GRID_TEXT";

    /**
     * Key constants are for comparing with getKey. Because getKey never returns null,
     * getKey().equals(KEY_ASP_BANNER) cannot throw on an unset key; it yields false.
     */
    public static final String KEY_ASP_BANNER = "ASP_BANNER";
    public static final String KEY_VFP_BANNER = "VFP_BANNER";
    public static final String KEY_SELLER_COLLECTION_BANNER = "SELLER_COLLECTION_BANNER";
    public static final String KEY_GUARANTEE_BANNER = "GUARANTEE_BANNER";

    @Nullable
    private String key;
    @Nullable
    private String url;
    @Nullable
    private String style;
    @Nullable
    private String text;

    /**
     * A two-level list in which each inner list is one group of attributed text pieces. Either
     * level may be empty, or the whole field may be null.
     */
    @Nullable
    private List<List<TextAttributeVO>> items;
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private List<TextAttributeVO> subtitle;
    @Nullable
    private String link;

    /**
     * These size and layout hints are primitives, so they start at 0 and false when never set. A
     * width or height of 0 therefore cannot be told apart from an absent value.
     */
    private int width;
    private int height;
    private boolean alignBottom;
    private int weight;

    @Nullable
    private String helpUrl;

    /**
     * Maps a null key to the empty string, so with no key set this returns "", which matches none
     * of the non-empty KEY_ constants.
     */
    @NonNull
    public String getKey() {
        return (key == null) ? "" : key;
    }

    public void setKey(@Nullable String key) {
        this.key = key;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public String getStyle() {
        return style;
    }

    public void setStyle(@Nullable String style) {
        this.style = style;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public List<List<TextAttributeVO>> getItems() {
        return items;
    }

    public void setItems(@Nullable List<List<TextAttributeVO>> items) {
        this.items = items;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    public void setLink(@Nullable String link) {
        this.link = link;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isAlignBottom() {
        return alignBottom;
    }

    public void setAlignBottom(boolean alignBottom) {
        this.alignBottom = alignBottom;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    @Nullable
    public List<TextAttributeVO> getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(@Nullable List<TextAttributeVO> subtitle) {
        this.subtitle = subtitle;
    }

    @Nullable
    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(@Nullable String helpUrl) {
        this.helpUrl = helpUrl;
    }
}
