/*
 * Multi-line header for a cart limit group, holding a styled title and description plus a subtitle
 * made of rich text items, reported under CART_LIMIT_GROUP_HEADER_MULTI without logging data.
 * Unlike the other group rows, it keeps no cached rendered text.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupHeaderOfMultiLineItem extends GroupItem {

    @Nullable
    private List<? extends TextAttributeVO> description;

    /**
     * Unlike the title and description, this holds RichTextItemVO entries with any type argument.
     */
    @Nullable
    private List<? extends RichTextItemVO<?>> subtitle;

    @Nullable
    private List<? extends TextAttributeVO> title;

    @Nullable
    public final List<TextAttributeVO> getTitle() {
        return (List<TextAttributeVO>) this.title;
    }

    public final void setTitle(@Nullable List<? extends TextAttributeVO> title) {
        this.title = title;
    }

    @Nullable
    public final List<TextAttributeVO> getDescription() {
        return (List<TextAttributeVO>) this.description;
    }

    public final void setDescription(@Nullable List<? extends TextAttributeVO> description) {
        this.description = description;
    }

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_LIMIT_GROUP_HEADER_MULTI;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getSubtitle() {
        // The cast through the raw List type returns the stored list itself, typed as
        // List<RichTextItemVO<?>>, with no runtime check of its elements.
        return (List<RichTextItemVO<?>>) (List) this.subtitle;
    }

    public final void setSubtitle(@Nullable List<? extends RichTextItemVO<?>> subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        // Always null, so this header has no logging data.
        return null;
    }
}
