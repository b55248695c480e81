/*
 * Holds one selectable search filter option: its value, its display, notice and document-count
 * texts, and guided and selected flags, all set and read through plain accessors.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tlp;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class SearchFilterValue implements VO, Serializable {

    private String value;
    private String text;
    private String noticeText;
    private String documentCountText;
    /**
     * Both boolean flags default to false until set, so a new option starts unselected and
     * unguided.
     */
    private boolean guided;
    private boolean selected;

    public String getDocumentCountText() {
        return documentCountText;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public boolean isGuided() {
        return guided;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDocumentCountText(String documentCountText) {
        this.documentCountText = documentCountText;
    }

    public void setGuided(boolean guided) {
        this.guided = guided;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Flips selected through setSelected rather than the field, so any subclass override of
     * setSelected also runs; calling it twice restores the original state.
     */
    public void toggle() {
        this.setSelected(!selected);
    }
}
