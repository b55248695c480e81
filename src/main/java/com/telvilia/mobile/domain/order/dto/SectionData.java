/*
 * Holds one section: an id and an ordered list of Data items, such as PriceInfo.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SectionData implements VO, Serializable {
    /**
     * Java serialization of a section succeeds only if every element in this list is serializable
     * at runtime.
     */
    private List<Data> content;
    private String sectionId;

    /**
     * Public, unlike the protected clone in PayBoxInfo and PayboxType, so any caller can copy a
     * section; CloneUtil.copy makes the copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return CloneUtil.copy(this);
    }

    public List<Data> getContent() {
        return this.content;
    }

    public String getSectionId() {
        return this.sectionId;
    }

    public void setContent(List<Data> content) {
        this.content = content;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
