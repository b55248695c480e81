/*
 * Wraps one section for hand-off. It can be created directly or through the nested Builder, which
 * copies its single field into a new instance.
 */
package com.telvilia.mobile.domain.home.main.model.source;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.SectionVO;

public class MainSectionIntentData {
    private SectionVO section;

    @Nullable
    public String getRequestUri() {
        // Returns an empty string rather than null when no section is set, so callers get a value
        // without a null check despite the annotation.
        return section != null ? section.getRequestUri() : "";
    }

    public SectionVO getSection() {
        return section;
    }

    public void setSection(SectionVO section) {
        this.section = section;
    }

    public static class Builder {
        private SectionVO section;

        public MainSectionIntentData build() {
            MainSectionIntentData data = new MainSectionIntentData();
            data.setSection(section);
            return data;
        }

        public Builder setSection(SectionVO section) {
            this.section = section;
            return this;
        }
    }
}
