/*
 * Holds the display state of one option-selection block: texts, the option list, calendar
 * settings, top and bottom message links, a selected count and log data. Instances come only from
 * create(), and almost every setter returns this so values can be chained, for example
 * create().setTitle(t).setEnabled(true). Nothing is validated or copied; each getter returns
 * exactly what was last set, and unset fields stay null, false or zero.
 */
package com.telvilia.mobile.domain.travel.tdp.option.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.option.OptionCalendarType;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelCalendarDateVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailMessageLinkVO;

import java.util.List;

public class TravelSelectOptionsModel {

    private String title;
    private String subtitle;
    private String caption;
    private String buttonLabel;
    private String message;
    /**
     * Raw List with no element type, so callers must cast elements on read and know what was
     * stored.
     */
    private List options;
    private String footer;
    /**
     * Null until setCalendarType is called.
     */
    private OptionCalendarType calendarType;
    private TravelCalendarDateVO calendarDate;
    /**
     * Defaults to false until setMultiSelect is called.
     */
    private boolean multiSelect;
    /**
     * Both this and enabled default to false, so a freshly created model reports options hidden
     * and disabled until they are set.
     */
    private boolean optionsVisible;
    private boolean enabled;
    private TravelDetailMessageLinkVO topMessageLink;
    private TravelDetailMessageLinkVO bottomMessageLink;
    /**
     * Starts at zero and is stored as given, without any check against the size of options.
     */
    private int selectedCount;
    /**
     * Kept separately from calendarDate; each has its own setter and neither is derived from the
     * other.
     */
    private CalendarSelectSource calendarSelectSource;
    private TravelLogDataInfo logDataInfo;

    /**
     * Private so create() is the only way to obtain an instance.
     */
    private TravelSelectOptionsModel() {
    }

    public static TravelSelectOptionsModel create() {
        return new TravelSelectOptionsModel();
    }

    public TravelSelectOptionsModel setOptions(List options) {
        this.options = options;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot appear inside a setter chain and
     * must be called as its own statement.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public TravelSelectOptionsModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public TravelSelectOptionsModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public TravelSelectOptionsModel setFooter(String footer) {
        this.footer = footer;
        return this;
    }

    public TravelSelectOptionsModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public TravelSelectOptionsModel setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
        return this;
    }

    public TravelSelectOptionsModel setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TravelSelectOptionsModel setCaption(String caption) {
        this.caption = caption;
        return this;
    }

    public TravelCalendarDateVO getCalendarDate() {
        return calendarDate;
    }

    public CalendarSelectSource getCalendarSelectSource() {
        return calendarSelectSource;
    }

    public OptionCalendarType getCalendarType() {
        return calendarType;
    }

    public TravelDetailMessageLinkVO getTopMessageLink() {
        return topMessageLink;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public TravelLogDataInfo getLogDataInfo() {
        return logDataInfo;
    }

    public TravelDetailMessageLinkVO getBottomMessageLink() {
        return bottomMessageLink;
    }

    /**
     * Returns the same reference that was set, so changes made through it are seen by every holder
     * of the list.
     */
    public List getOptions() {
        return options;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getFooter() {
        return footer;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isOptionsVisible() {
        return optionsVisible;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TravelSelectOptionsModel setCalendarDate(TravelCalendarDateVO calendarDate) {
        this.calendarDate = calendarDate;
        return this;
    }

    public TravelSelectOptionsModel setCalendarSelectSource(CalendarSelectSource calendarSelectSource) {
        this.calendarSelectSource = calendarSelectSource;
        return this;
    }

    public TravelSelectOptionsModel setCalendarType(OptionCalendarType calendarType) {
        this.calendarType = calendarType;
        return this;
    }

    public TravelSelectOptionsModel setTopMessageLink(TravelDetailMessageLinkVO topMessageLink) {
        this.topMessageLink = topMessageLink;
        return this;
    }

    public TravelSelectOptionsModel setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        return this;
    }

    public TravelSelectOptionsModel setLogDataInfo(TravelLogDataInfo logDataInfo) {
        this.logDataInfo = logDataInfo;
        return this;
    }

    public TravelSelectOptionsModel setBottomMessageLink(TravelDetailMessageLinkVO bottomMessageLink) {
        this.bottomMessageLink = bottomMessageLink;
        return this;
    }

    /**
     * Visibility is stored independently of options; setting an empty or null list does not change
     * it.
     */
    public TravelSelectOptionsModel setOptionsVisible(boolean optionsVisible) {
        this.optionsVisible = optionsVisible;
        return this;
    }
}
