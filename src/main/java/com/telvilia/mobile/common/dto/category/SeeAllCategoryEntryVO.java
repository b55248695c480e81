/*
 * Holds a see-all category entry's redirection type, request URI, logging data, a title made of
 * text attribute pieces, and a style, as a serializable bean with getters and setters. isPopUp is
 * the only derived value; it tests the redirection type against the POP_UP constant.
 */
package com.telvilia.mobile.common.dto.category;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SeeAllCategoryEntryVO implements VO, Serializable {

    public static final String REDIRECTION_TYPE_POP_UP = "POP_UP"; //전체 카테고리 Pop-up
    private String redirectionType;
    private String requestUri;
    private LoggingVO logging;
    private List<TextAttributeVO> title;
    private StyleVO style;

    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    /**
     * Calls equals on the constant, so a null redirectionType returns false instead of throwing.
     * Matching is exact and case-sensitive, so "pop_up" or any other spelling also returns false.
     */
    public boolean isPopUp() {
        return REDIRECTION_TYPE_POP_UP.equals(this.redirectionType);
    }

    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

}
