/*
 * Header row for a cart limit group, holding a raw styled-text title and subtitle plus their
 * CharSequence caches, reported under CART_LIMIT_GROUP_HEADER with no logging data. Each cache is
 * written only by its own setter, so replacing a raw list leaves the earlier cached text in place.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupHeaderItem extends GroupItem {

    /**
     * Rendered subtitle that stays null until a caller sets it.
     */
    @Nullable
    private CharSequence cachedSubtitle;

    @Nullable
    private CharSequence cachedTitle;

    @Nullable
    private List<? extends TextAttributeVO> subtitle;

    @Nullable
    private List<? extends TextAttributeVO> title;

    @Nullable
    public final List<TextAttributeVO> getTitle() {
        // The unchecked cast hands back the stored list itself rather than a copy.
        return (List<TextAttributeVO>) this.title;
    }

    public final void setTitle(@Nullable List<? extends TextAttributeVO> title) {
        this.title = title;
    }

    @Nullable
    public final List<TextAttributeVO> getSubtitle() {
        return (List<TextAttributeVO>) this.subtitle;
    }

    public final void setSubtitle(@Nullable List<? extends TextAttributeVO> subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_LIMIT_GROUP_HEADER;
    }

    @Nullable
    public final CharSequence getCachedTitle() {
        return this.cachedTitle;
    }

    public final void setCachedTitle(@Nullable CharSequence cachedTitle) {
        this.cachedTitle = cachedTitle;
    }

    @Nullable
    public final CharSequence getCachedSubtitle() {
        return this.cachedSubtitle;
    }

    public final void setCachedSubtitle(@Nullable CharSequence cachedSubtitle) {
        this.cachedSubtitle = cachedSubtitle;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        // Always null, so headers carry no logging data.
        return null;
    }
}
