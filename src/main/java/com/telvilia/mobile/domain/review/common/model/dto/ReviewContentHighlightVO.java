/*
 * Holds highlight data for review content: a list of HighlightPositionVO positions, a list of
 * keyword strings and a background color string, any of which may be null.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

@SuppressWarnings("unused")
public class ReviewContentHighlightVO implements DTO {
    @Nullable
    private List<HighlightPositionVO> attributes;

    @Nullable
    public List<HighlightPositionVO> getAttributes() {
        return attributes;
    }

    @Nullable
    public String getBgColor() {
        return bgColor;
    }

    @Nullable
    public List<String> getHighlightKeywords() {
        return highlightKeywords;
    }

    @Nullable
    private List<String> highlightKeywords;

    @Nullable
    private String bgColor;

    /**
     * Only bgColor has a setter; the two lists can be read but not replaced.
     */
    public void setBgColor(@Nullable String bgColor) {
        this.bgColor = bgColor;
    }
}
