/*
 * Carries a home section together with a start type as one mutable value, filled either through
 * its setters or through the nested Builder, whose build() creates an empty instance and copies
 * both builder fields into it through the setters. Neither path checks for null, so an unset field
 * stays null.
 */
package com.telvilia.mobile.domain.home.dto.source;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.domain.home.presentation.model.StartType;

public class MainSectionIntentData {
    private HomeSectionVO section;
    private StartType startType;

    public MainSectionIntentData() {
    }

    public HomeSectionVO getSection() {
        return section;
    }

    public StartType getStartType() {
        return startType;
    }

    public void setSection(HomeSectionVO section) {
        this.section = section;
    }

    public void setStartType(StartType startType) {
        this.startType = startType;
    }

    public static class Builder {
        private HomeSectionVO section;
        private StartType startType;

        public Builder withSection(HomeSectionVO section) {
            this.section = section;
            return this;
        }

        public Builder withStartType(StartType startType) {
            this.startType = startType;
            return this;
        }

        /**
         * Each call returns a new instance, so one builder can produce several objects holding the
         * same values.
         */
        public MainSectionIntentData build() {
            MainSectionIntentData data = new MainSectionIntentData();
            data.setSection(section);
            data.setStartType(startType);

            return data;
        }
    }
}
