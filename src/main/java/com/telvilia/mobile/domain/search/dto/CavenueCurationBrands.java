/*
 * Holds an icon, a list of recommended keywords and a list of title text attributes, all nullable
 * and set through setters. The setters accept lists of any subtype, and the getters return those
 * same stored lists through an unchecked cast to the base element type, with no copy made.
 */
package com.telvilia.mobile.domain.search.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CavenueCurationBrands implements VO {
    @Nullable
    private ImageVO icon;
    @Nullable
    private List<? extends RecommendedKeywordListVO> keywords;
    @Nullable
    private List<? extends TextAttributeVO> title;

    @Nullable
    public final ImageVO getIcon() {
        return this.icon;
    }

    @Nullable
    public final List<RecommendedKeywordListVO> getKeywords() {
        // Returns the stored list itself, so changes through it are seen by whoever passed it to
        // setKeywords.
        return (List<RecommendedKeywordListVO>) this.keywords;
    }

    @Nullable
    public final List<TextAttributeVO> getTitle() {
        return (List<TextAttributeVO>) this.title;
    }

    public final void setIcon(@Nullable ImageVO imageVO) {
        this.icon = imageVO;
    }

    public final void setKeywords(@Nullable List<? extends RecommendedKeywordListVO> list) {
        this.keywords = list;
    }

    public final void setTitle(@Nullable List<? extends TextAttributeVO> list) {
        this.title = list;
    }
}
