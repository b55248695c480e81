/*
 * Value object for a keyword link. It holds the keyword, a custom scheme string, an untyped data
 * payload, logging and manual data, lists of name and sub-name text attributes, and a nullable
 * image, request URI and rank attribute. Values are stored and returned as given, without copying.
 * Unlike ItemGroupVO and ItemResourceVO, it does not implement Serializable.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ManualVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class KeywordLinkVO implements VO {
    private String keyword;
    private String customScheme;
    /**
     * Typed as Object, and nothing here checks its type, so readers must cast it to what they
     * expect and handle a failed cast.
     */
    private Object data;
    private LoggingVO logging;
    private ManualVO manual;
    /**
     * Name and sub-name attributes are kept in separate lists of TextAttributeVO; neither list has
     * a default, so both can be null.
     */
    private List<TextAttributeVO> nameAttr;
    private List<TextAttributeVO> subNameAttr;
    /**
     * Nullable, so getImage can return null and callers must check before they use it.
     */
    @Nullable
    private ImageVO image;
    @Nullable
    private String requestUri;
    /**
     * Nullable, like image and requestUri, so getRankAttr callers must handle null.
     */
    @Nullable
    private TextAttributeVO rankAttr;

    public String getCustomScheme() {
        return customScheme;
    }

    public Object getData() {
        return data;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    public String getKeyword() {
        return keyword;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public ManualVO getManual() {
        return manual;
    }

    public List<TextAttributeVO> getNameAttr() {
        return nameAttr;
    }

    @Nullable
    public TextAttributeVO getRankAttr() {
        return rankAttr;
    }

    @Nullable
    public String getRequestUri() {
        return requestUri;
    }

    public List<TextAttributeVO> getSubNameAttr() {
        return subNameAttr;
    }

    public void setCustomScheme(String customScheme) {
        this.customScheme = customScheme;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setManual(ManualVO manual) {
        this.manual = manual;
    }

    public void setNameAttr(List<TextAttributeVO> nameAttr) {
        this.nameAttr = nameAttr;
    }

    public void setSubNameAttr(List<TextAttributeVO> subNameAttr) {
        this.subNameAttr = subNameAttr;
    }
}
