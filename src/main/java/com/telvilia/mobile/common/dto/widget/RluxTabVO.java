/*
 * Describes one tab: background colors and rich-text titles for selected and unselected states in
 * light and dark mode, plus an id, a target URL, logging data and red-dot flags. Every field is
 * nullable, and only the selection and clicked-red-dot flags can be changed here. isSelected turns
 * the nullable selection into a plain boolean by falling back from selected to defaultSelected to
 * false, while getSelected returns the raw value.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class RluxTabVO implements VO {
    /**
     * Four title lists and four background colors cover each pairing of light or dark mode with
     * selected or unselected state; no getter falls back to another when its value is null.
     */
    @Nullable
    private String backgroundColorDarkSelected;
    @Nullable
    private String backgroundColorDarkUnselected;
    @Nullable
    private String backgroundColorSelected;
    @Nullable
    private String backgroundColorUnselected;
    /**
     * isSelected reads this only while selected is null.
     */
    @Nullable
    private Boolean defaultSelected;
    @Nullable
    private LoggingVO logging;
    @Nullable
    private Boolean partialRefresh;
    /**
     * Explicit selection; null means no choice has been made, so isSelected defers to
     * defaultSelected.
     */
    @Nullable
    private Boolean selected;
    @Nullable
    private Boolean showRedDot;
    @Nullable
    private String tabId;
    @Nullable
    private String targetUrl;
    @Nullable
    private List<RichTextItemVO<?>> titleDarkSelected;
    @Nullable
    private List<RichTextItemVO<?>> titleDarkUnselected;
    @Nullable
    private List<RichTextItemVO<?>> titleSelected;
    @Nullable
    private List<RichTextItemVO<?>> titleUnselected;
    /**
     * Kept separately from showRedDot; changing one does not change the other.
     */
    @Nullable
    private Boolean isClickedRedDot;

    @Nullable
    public final String getBackgroundColorDarkSelected() {
        return this.backgroundColorDarkSelected;
    }

    @Nullable
    public final String getBackgroundColorDarkUnselected() {
        return this.backgroundColorDarkUnselected;
    }

    @Nullable
    public final String getBackgroundColorSelected() {
        return this.backgroundColorSelected;
    }

    @Nullable
    public final String getBackgroundColorUnselected() {
        return this.backgroundColorUnselected;
    }

    @Nullable
    public final Boolean getDefaultSelected() {
        return this.defaultSelected;
    }

    @Nullable
    public final LoggingVO getLogging() {
        return this.logging;
    }

    @Nullable
    public final Boolean getPartialRefresh() {
        return this.partialRefresh;
    }

    @Nullable
    public final Boolean getSelected() {
        return this.selected;
    }

    @Nullable
    public final Boolean getShowRedDot() {
        return this.showRedDot;
    }

    @Nullable
    public final String getTabId() {
        return this.tabId;
    }

    @Nullable
    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getTitleDarkSelected() {
        return this.titleDarkSelected;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getTitleDarkUnselected() {
        return this.titleDarkUnselected;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getTitleSelected() {
        return this.titleSelected;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getTitleUnselected() {
        return this.titleUnselected;
    }

    /**
     * Returns the raw Boolean, which may be null.
     */
    @Nullable
    public final Boolean isClickedRedDot() {
        return this.isClickedRedDot;
    }

    /**
     * Example: selected null with defaultSelected TRUE gives true; selected FALSE with
     * defaultSelected TRUE gives false, because an explicit value wins; both null gives false.
     */
    public final boolean isSelected() {
        Boolean value = this.selected;

        if (value == null) {
            value = this.defaultSelected;

            if (value == null) {
                return false;
            }
        }
        return value.booleanValue();
    }

    public final void setClickedRedDot(@Nullable Boolean isClickedRedDot) {
        this.isClickedRedDot = isClickedRedDot;
    }

    /**
     * Passing null drops the explicit choice, so isSelected follows defaultSelected again.
     */
    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
    }
}
