/*
 * Plain text row in cart limit lists, holding a styled content list, a cached rendered
 * CharSequence and a bullet flag. It is reported under CART_LIMIT_TEXT with no logging data.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextItem implements CommonListEntity {

    /**
     * Set separately from content, so it keeps its value when content changes until a caller
     * replaces it.
     */
    @Nullable
    private CharSequence cachedString;

    @Nullable
    private List<? extends TextAttributeVO> content;
    /**
     * Defaults to false, so rows show as plain text unless setBulletText(true) is called.
     */
    private boolean isBulletText;

    @Nullable
    public final List<TextAttributeVO> getContent() {
        // The unchecked cast returns the stored list object itself, typed as
        // List<TextAttributeVO>.
        return (List<TextAttributeVO>) this.content;
    }

    public final void setContent(@Nullable List<? extends TextAttributeVO> content) {
        this.content = content;
    }

    @Nullable
    public final CharSequence getCachedString() {
        return this.cachedString;
    }

    public final void setCachedString(@Nullable CharSequence cachedString) {
        this.cachedString = cachedString;
    }

    @Override
    @NotNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_LIMIT_TEXT;
    }

    public final boolean isBulletText() {
        return this.isBulletText;
    }

    public final void setBulletText(boolean isBulletText) {
        this.isBulletText = isBulletText;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        // Always null, so text rows carry no logging payload.
        return null;
    }
}
