/*
 * List entry for a detail row in a cart limit group, reported under the CART_LIMIT_GROUP_DETAIL
 * view type with no logging data. It holds raw styled-text lists for the title, the left and right
 * subtitles and the order date, plus an image, alongside CharSequence caches for the title and
 * both subtitles. The cache setters never look at the raw lists, so code that changes a raw list
 * must also replace its cached text or the old rendering remains. The order date and the image
 * have no cache.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupDetailItem extends GroupItem {

    /**
     * Rendered text for subtitleLeft, which stays null until a caller stores it and is never built
     * from the raw list here.
     */
    @Nullable
    private CharSequence cachedSubtitleLeft;

    @Nullable
    private CharSequence cachedSubtitleRight;

    @Nullable
    private CharSequence cachedTitle;

    @Nullable
    private ImageVO image;

    @Nullable
    private List<? extends TextAttributeVO> orderDate;

    @Nullable
    private List<? extends TextAttributeVO> subtitleLeft;

    @Nullable
    private List<? extends TextAttributeVO> subtitleRight;

    @Nullable
    private List<? extends TextAttributeVO> title;

    @Nullable
    public final CharSequence getCachedTitle() {
        return this.cachedTitle;
    }

    @Nullable
    public final CharSequence getCachedSubtitleLeft() {
        return this.cachedSubtitleLeft;
    }

    @Nullable
    public final CharSequence getCachedSubtitleRight() {
        return this.cachedSubtitleRight;
    }

    public final void setTitle(@Nullable List<? extends TextAttributeVO> title) {
        this.title = title;
    }

    @Nullable
    public final List<TextAttributeVO> getTitle() {
        // The unchecked cast returns the stored list object itself, not a copy, typed as
        // List<TextAttributeVO> without checking its elements.
        return (List<TextAttributeVO>) this.title;
    }

    public final void setCachedTitle(@Nullable CharSequence cachedTitle) {
        this.cachedTitle = cachedTitle;
    }

    public final void setSubtitleLeft(@Nullable List<? extends TextAttributeVO> subtitleLeft) {
        this.subtitleLeft = subtitleLeft;
    }

    public final void setCachedSubtitleLeft(@Nullable CharSequence cachedSubtitleLeft) {
        this.cachedSubtitleLeft = cachedSubtitleLeft;
    }

    @Nullable
    public final List<TextAttributeVO> getSubtitleLeft() {
        return (List<TextAttributeVO>) this.subtitleLeft;
    }

    public final void setSubtitleRight(@Nullable List<? extends TextAttributeVO> subtitleRight) {
        this.subtitleRight = subtitleRight;
    }

    public final void setCachedSubtitleRight(@Nullable CharSequence cachedSubtitleRight) {
        this.cachedSubtitleRight = cachedSubtitleRight;
    }

    @Nullable
    public final List<TextAttributeVO> getSubtitleRight() {
        return (List<TextAttributeVO>) this.subtitleRight;
    }

    public final void setOrderDate(@Nullable List<? extends TextAttributeVO> orderDate) {
        this.orderDate = orderDate;
    }

    @Nullable
    public final List<TextAttributeVO> getOrderDate() {
        return (List<TextAttributeVO>) this.orderDate;
    }

    public final void setImage(@Nullable ImageVO image) {
        this.image = image;
    }

    @Nullable
    public final ImageVO getImage() {
        return this.image;
    }

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        // Fixed view type that marks this entry as a group detail row.
        return CommonViewType.CART_LIMIT_GROUP_DETAIL;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        // Always null, so this row carries no logging payload.
        return null;
    }
}
