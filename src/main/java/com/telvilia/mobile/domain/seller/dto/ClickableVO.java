/*
 * Holds a clickable label's text, selected flag, logging data and style as a serializable value
 * with plain accessors.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * No no-argument constructor is declared, so every instance must be given its text, logging and
 * style up front, even if they are null.
 */
public class ClickableVO implements VO, Serializable {
    private String text;
    private boolean isSelected;
    private LoggingVO logging;
    private StyleVO style;

    /**
     * Leaves isSelected at the Java default of false, so the item starts unselected.
     */
    public ClickableVO(String text, LoggingVO logging, StyleVO style) {
        this.text = text;
        this.logging = logging;
        this.style = style;
    }

    public ClickableVO(String text, boolean isSelected, LoggingVO logging, StyleVO style) {
        this.text = text;
        this.isSelected = isSelected;
        this.logging = logging;
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter drops the "is" prefix, but the method still writes the isSelected field.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }
}
