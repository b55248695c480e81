/*
 * Holds an icon, recommended keywords and title text attributes, each null until its setter runs.
 * Getters return the stored references unchanged, with no copy made.
 */
package com.telvilia.mobile.domain.search.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class FreshTrendingKeywordsVO implements VO {
    @Nullable private ImageVO icon;
    @Nullable private List<RecommendedKeywordListVO> keywords;
    @Nullable private List<TextAttributeVO> title;

    public ImageVO getIcon() {
        return this.icon;
    }

    public List<RecommendedKeywordListVO> getKeywords() {
        return this.keywords;
    }

    public List<TextAttributeVO> getTitle() {
        return this.title;
    }

    public void setIcon(@Nullable ImageVO icon) {
        this.icon = icon;
    }

    public void setKeywords(@Nullable List<RecommendedKeywordListVO> keywords) {
        this.keywords = keywords;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }
}
