/*
 * Holds a home screen's ordered list of sections together with a web event id and an expanded
 * flag.
 */
package com.telvilia.mobile.domain.home.main.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;

import java.util.ArrayList;
import java.util.List;

public class MainModel {
    /**
     * Initialized here and again in the constructor; getSections returns this same list, so
     * callers can change it directly.
     */
    @NonNull
    private List<SectionVO> sections = new ArrayList<>();
    private IWebEventId webEventId;
    private boolean expanded = false;

    public MainModel() {
        this.sections = new ArrayList<>();
    }

    public void addSection(final SectionVO section) {
        // The list is private and only ever assigned a new ArrayList in this class, so this check
        // always passes here.
        if (this.sections != null) {
            this.sections.add(section);
        }
    }

    public void clearSections() {
        if (sections != null) {
            sections.clear();
        }
    }

    public @NonNull
    List<SectionVO> getSections() {
        return sections;
    }

    public IWebEventId getWebEventId() {
        return webEventId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setWebEventId(IWebEventId webEventId) {
        this.webEventId = webEventId;
    }
}
