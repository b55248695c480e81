/*
 * Footer row for a cart limit group, holding a raw styled-text title and subtitle, an icon image
 * and CharSequence caches for the two texts. It is reported under CART_LIMIT_GROUP_FOOTER with no
 * logging data. Raw lists and caches are set independently, so a changed title or subtitle keeps
 * its old cached text until a caller replaces it.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupFooterItem extends GroupItem {

    /**
     * Rendered subtitle, null until stored, and not derived from the subtitle list inside this
     * class.
     */
    @Nullable
    private CharSequence cachedSubtitle;

    @Nullable
    private CharSequence cachedTitle;

    @Nullable
    private ImageVO icon;

    @Nullable
    private List<? extends TextAttributeVO> subtitle;

    @Nullable
    private List<? extends TextAttributeVO> title;

    @Nullable
    public final List<TextAttributeVO> getTitle() {
        // Returns the same stored list through an unchecked cast, so changes made through it also
        // affect this item.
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

    @Nullable
    public final ImageVO getIcon() {
        return this.icon;
    }

    public final void setIcon(@Nullable ImageVO icon) {
        this.icon = icon;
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

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_LIMIT_GROUP_FOOTER;
    }

    public final void setCachedSubtitle(@Nullable CharSequence cachedSubtitle) {
        this.cachedSubtitle = cachedSubtitle;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        // Always null, so no logging data is attached to footers.
        return null;
    }
}
