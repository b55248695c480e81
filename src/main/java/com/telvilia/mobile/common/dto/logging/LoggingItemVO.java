/*
 * Mutable, serializable bag of logging data for one logging slot: String URIs and markers, event
 * schemas for exposure, click and load, abTrackings and ffTrackings lists, and a sent flag.
 * LoggingVO holds several of these and reads the exposure and click schemas of its bypass item to
 * decide whether exposure or click logs exist. Every accessor is a plain read or write of one
 * field, so lists and maps handed in are stored as the same references.
 */
package com.telvilia.mobile.common.dto.logging;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LoggingItemVO implements Serializable, VO {
    @Nullable
    private List<ABTrackingVO> abTrackings;
    /**
     * Deprecated single exposure schema kept beside exposureSchemas; LoggingVO.hasExposureLog
     * counts a non-null value here as an exposure log even when the list is null or empty, so
     * clearing only the list does not clear the exposure state.
     */
    @Deprecated
    private EventModel exposureSchema;
    private List<EventModel> exposureSchemas;
    /**
     * Only this list decides LoggingVO.hasClickLog, which is true only for a non-null, non-empty
     * list; the deprecated click String and the clicks list play no part in it.
     */
    private List<EventModel> clickSchemas;
    private String impressionLogUri;
    private String clickLogUri;
    private String viewImpression;
    private String exposure;
    @Deprecated
    private String click;
    /**
     * Primitive flag, false until setLogSent(true); it is separate from the logSent flag on
     * LoggingVO, and nothing in this class resets it.
     */
    private boolean logSent;
    private List<String> clicks;
    private Map<String, String> clickEvent;
    private String clickReferrer;
    private EventModel loadSchema;
    private String load;
    @Nullable
    private List<EventModel> exposureSchemasToFlushOnPageExit;
    private String eventId;

    @Nullable
    private List<FFTrackingVO> ffTrackings;

    public boolean isLogSent() {
        return logSent;
    }

    public void setLogSent(boolean logSent) {
        this.logSent = logSent;
    }

    public List<String> getClicks() {
        return clicks;
    }

    public void setClicks(List<String> clicks) {
        this.clicks = clicks;
    }

    public String getViewImpression() {
        return viewImpression;
    }

    public void setViewImpression(String viewImpression) {
        this.viewImpression = viewImpression;
    }

    public String getExposure() {
        return exposure;
    }

    public void setExposure(String exposure) {
        this.exposure = exposure;
    }

    @Deprecated
    public String getClick() {
        return click;
    }

    @Deprecated
    public void setClick(String click) {
        this.click = click;
    }

    public String getImpressionLogUri() {
        return impressionLogUri;
    }

    public void setImpressionLogUri(String impressionLogUri) {
        this.impressionLogUri = impressionLogUri;
    }

    public String getClickLogUri() {
        return clickLogUri;
    }

    public void setClickLogUri(String clickLogUri) {
        this.clickLogUri = clickLogUri;
    }

    /**
     * Only the getter carries the deprecation mark, so setExposureSchema can still fill the field,
     * and the value then feeds LoggingVO.getExposureSchema through the bypass item.
     */
    @Deprecated
    public EventModel getExposureSchema() {
        return exposureSchema;
    }

    public void setExposureSchema(EventModel exposureSchema) {
        this.exposureSchema = exposureSchema;
    }

    public List<EventModel> getExposureSchemas() {
        return exposureSchemas;
    }

    public void setExposureSchemas(List<EventModel> exposureSchemas) {
        this.exposureSchemas = exposureSchemas;
    }

    public List<EventModel> getClickSchemas() {
        return clickSchemas;
    }

    public void setClickSchemas(List<EventModel> clickSchemas) {
        this.clickSchemas = clickSchemas;
    }

    public Map<String, String> getClickEvent() {
        return clickEvent;
    }

    public void setClickEvent(Map<String, String> clickEvent) {
        this.clickEvent = clickEvent;
    }

    public String getClickReferrer() {
        return clickReferrer;
    }

    public void setClickReferrer(String clickReferer) {
        this.clickReferrer = clickReferer;
    }

    public EventModel getLoadSchema() {
        return loadSchema;
    }

    public void setLoadSchema(EventModel loadSchema) {
        this.loadSchema = loadSchema;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    @Nullable
    public List<EventModel> getExposureSchemasToFlushOnPageExit() {
        return exposureSchemasToFlushOnPageExit;
    }

    public void setExposureSchemasToFlushOnPageExit(@Nullable List<EventModel> exposureSchemasToFlushOnPageExit) {
        this.exposureSchemasToFlushOnPageExit = exposureSchemasToFlushOnPageExit;
    }

    @Nullable
    public List<ABTrackingVO> getAbTrackings() {
        return abTrackings;
    }

    public void setAbTrackings(@Nullable final List<ABTrackingVO> abTrackings) {
        this.abTrackings = abTrackings;
    }

    /**
     * Declared nullable on read although the setter accepts any value; the field stays null until
     * set.
     */
    @Nullable
    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Nullable
    public List<FFTrackingVO> getFFTrackings() {
        return ffTrackings;
    }

    public void setFFTrackings(@Nullable final List<FFTrackingVO> ffTrackings) {
        this.ffTrackings = ffTrackings;
    }
}
