/*
 * Mutable serializable value object holding an optional image, text and link attribute lists and
 * logging data, with a plain getter and setter for each of its four fields.
 */
package com.telvilia.mobile.common.dto;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ImageTextLinkVO implements Serializable, VO {

    @Nullable
    private ImageVO image;

    /**
     * Stored with a wildcard element type so the setters accept lists of any TextAttributeVO
     * subtype.
     */
    @Nullable
    private List<? extends TextAttributeVO> link;

    @Nullable
    private LoggingVO logging;

    @Nullable
    private List<? extends TextAttributeVO> text;

    @Nullable
    public final ImageVO getImage() {
        return image;
    }

    /**
     * The unchecked cast returns the stored list itself, not a copy, typed as List of
     * TextAttributeVO; null is returned when no list was set.
     */
    @Nullable
    public final List<TextAttributeVO> getLink() {
        return (List<TextAttributeVO>)link;
    }

    @Nullable
    public final LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public final List<TextAttributeVO> getText() {
        return (List<TextAttributeVO>)text;
    }

    public final void setImage(@Nullable final ImageVO image) {
        this.image = image;
    }

    public final void setLink(@Nullable final List<? extends TextAttributeVO> link) {
        this.link = link;
    }

    public final void setLogging(@Nullable final LoggingVO logging) {
        this.logging = logging;
    }

    public final void setText(@Nullable final List<? extends TextAttributeVO> text) {
        this.text = text;
    }
}
