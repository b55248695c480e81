/*
 * Extends the base product list model with per-section display state: title, header visibility,
 * section data, pinned, finished and enabled flags, an extra DTO and a section key.
 */
package com.telvilia.mobile.domain.home.main.model;

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.widget.SectionVO;

public class MainSectionModel extends BaseProductListModel {
    private String title;
    private boolean headerShown;
    /**
     * The backing section data; it stays null until setSection is called.
     */
    private SectionVO section;
    private boolean finished;
    private ExtraDTO extra;
    private boolean pinned;
    /**
     * Defaults to an empty string rather than null, though setSectionKey can still store null.
     */
    private String sectionKey = "";
    /**
     * Sections start enabled, while pinned, finished and headerShown start false.
     */
    private boolean enabled = true;

    public String getTitle() {
        return title;
    }

    public SectionVO getSection() {
        return section;
    }

    public boolean isHeaderShown() {
        return headerShown;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setHeaderShown(boolean headerShown) {
        this.headerShown = headerShown;
    }

    public void setExtra(ExtraDTO extra) {
        this.extra = extra;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSectionKey(String sectionKey) {
        this.sectionKey = sectionKey;
    }

    public void setSection(SectionVO section) {
        this.section = section;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
