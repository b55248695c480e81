/*
 * Holds one badge's text, image, style and request URI as a serializable value object with plain
 * getters and setters.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * Java serialization also writes the text, image and style objects, so their types must be
 * serializable, or writing a badge fails.
 */
public class BadgeVO implements VO, Serializable {
    private TextAttributeVO text;
    private ImageVO image;
    /**
     * Stored as a raw string. Nothing in this class checks or parses it.
     */
    private String requestUri;
    private StyleVO style;

    public TextAttributeVO getText() {
        return text;
    }

    public void setText(TextAttributeVO text) {
        this.text = text;
    }

    public ImageVO getImage() {
        return image;
    }

    public void setImage(ImageVO image) {
        this.image = image;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }
}
