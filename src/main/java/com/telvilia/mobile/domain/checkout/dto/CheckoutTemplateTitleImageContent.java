/*
 * Carries a checkout section made of an image, a title and a body text, with plain getters and
 * setters for the three nullable fields.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@SubData(type = "CHECKOUT_SECTION_TITLE_IMAGE_CONTENT")
public final class CheckoutTemplateTitleImageContent extends Data implements VO, Serializable {
    @Nullable
    private CheckoutImageInfo image;

    /**
     * Stored with a wildcard element type, so the setters accept lists of any TextAttributeVO
     * subtype.
     */
    @Nullable
    private List<? extends TextAttributeVO> title;

    @Nullable
    private List<? extends TextAttributeVO> content;

    @Nullable
    public final List<TextAttributeVO> getContent() {
        // Returns the stored list itself, cast unchecked to List<TextAttributeVO>. Its elements
        // are still of whatever subtype was set, and getTitle works the same way.
        return (List<TextAttributeVO>) this.content;
    }

    @Nullable
    public final CheckoutImageInfo getImage() {
        return this.image;
    }

    @Nullable
    public final List<TextAttributeVO> getTitle() {
        return (List<TextAttributeVO>) this.title;
    }

    public final void setContent(@Nullable List<? extends TextAttributeVO> content) {
        this.content = content;
    }

    public final void setImage(@Nullable CheckoutImageInfo image) {
        this.image = image;
    }

    public final void setTitle(@Nullable List<? extends TextAttributeVO> title) {
        this.title = title;
    }
}
