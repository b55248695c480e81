/*
 * Read-only view of search bar data: title attributes, a hint keyword, rich-text hint items, a
 * category and logging data, all nullable. It implements ILogging by returning the logging field
 * and keeps ILogging's defaults, so isUsingLoggingManager always reports false and
 * setUsingLoggingManager has no effect.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SearchBarVO implements Serializable, ILogging, VO {
    @Nullable
    private List<TextAttributeVO> titles;
    @Nullable
    private TextAttributeVO hintKeyword;
    @Nullable
    private List<RichTextItemVO> hint;
    @Nullable
    private CategoryVO category;
    @Nullable
    private LoggingVO logging;


    @Nullable
    public CategoryVO getCategory() {
        return category;
    }

    @Nullable
    public List<RichTextItemVO> getHint() {
        return hint;
    }

    @Nullable
    public TextAttributeVO getHintKeyword() {
        return hintKeyword;
    }

    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    /**
     * Returns the titles list despite the singular method name; callers may get null as well as an
     * empty list.
     */
    @Nullable
    public List<TextAttributeVO> getTitle() {
        return titles;
    }
}
