/*
 * Serializable checkout section made of an id, an optional tag and a list of Data items, exposed
 * through plain getters and setters.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SectionData implements VO, Serializable {
    private String sectionId;
    @Nullable
    private String sectionTag;
    /**
     * Null until setContent runs; the setter stores the caller's list itself without copying it,
     * so later changes to that list show through getContent.
     */
    private List<Data> content;

    @Nullable
    public String getSectionTag() {
        return sectionTag;
    }

    public List<Data> getContent() {
        return content;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setContent(List<Data> content) {
        this.content = content;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionTag(@Nullable String value) {
        this.sectionTag = value;
    }
}
