/*
 * Holds an optional styled description, image and style for an image description block; each field
 * is null until set.
 */
package com.telvilia.mobile.common.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization of an instance with non-null fields
 * succeeds only if the referenced text attribute, image and style objects are serializable too.
 */
public class ImageDescriptionVO implements VO, Serializable {
    @Nullable
    private List<TextAttributeVO> description;
    @Nullable
    private ImageVO image;
    @Nullable
    private StyleVO style;

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    public void setImage(@Nullable ImageVO image) {
        this.image = image;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }
}
