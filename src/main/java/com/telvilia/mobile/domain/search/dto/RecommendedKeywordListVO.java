/*
 * Mutable keyword entry carrying a category, text attributes as content, an icon, the keyword,
 * logging data and an autocomplete type. It satisfies the Keyword contract through getKeyword and
 * getType, so code written against Keyword can handle these entries alongside other Keyword types.
 * Each field is null until its setter runs, and getters return the stored references without
 * copying.
 */
package com.telvilia.mobile.domain.search.dto;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.common.dto.search.enums.Keyword;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class RecommendedKeywordListVO implements VO, Keyword {
    private CategoryVO category;
    private List<TextAttributeVO> content;
    private ImageVO icon;
    private String keyword;
    private LoggingVO logging;
    private AutoComplete.Type type;

    public CategoryVO getCategory() {
        return this.category;
    }

    public List<TextAttributeVO> getContent() {
        return this.content;
    }

    public ImageVO getIcon() {
        return this.icon;
    }

    /**
     * Returns the raw stored keyword, with no trimming, so it may be null or empty.
     */
    @Override
    public String getKeyword() {
        return this.keyword;
    }

    public LoggingVO getLogging() {
        return this.logging;
    }

    @Override
    public AutoComplete.Type getType() {
        return this.type;
    }

    public void setCategory(CategoryVO category) {
        this.category = category;
    }

    public void setContent(List<TextAttributeVO> content) {
        this.content = content;
    }

    public void setIcon(ImageVO icon) {
        this.icon = icon;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setType(AutoComplete.Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds its text through the getters, so a null keyword or type prints as "null", and
        // category, content, icon and logging are left out.
        return "RecommendedKeywordListVO [keyword=" + getKeyword() + ", type=" + getType() + "]";
    }
}
