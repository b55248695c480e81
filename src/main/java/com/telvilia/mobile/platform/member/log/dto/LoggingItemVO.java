/*
 * Mutable bean for one logging entry: exposure, click and load data, each as plain strings and as
 * EventModel schemas, plus log URIs, a click referrer, click event pairs, AB tracking entries and
 * a sent flag. Getters return the stored references and setters keep the references they are
 * given, so lists and maps are shared with the caller, not copied. Older single-value fields sit
 * beside their list counterparts.
 */
package com.telvilia.mobile.platform.member.log.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LoggingItemVO implements Serializable, VO {
    private String  exposure;
    private List<EventModel>  exposureSchemas;
    /**
     * Deprecated single schema; exposureSchemas holds the list form, yet
     * LoggingVO.getExposureSchema still reads this field from its bypass item.
     */
    @Deprecated
    private EventModel  exposureSchema;
    /**
     * Deprecated single click value; clicks holds the list form.
     */
    @Deprecated
    private String  click;
    private List<String>  clicks;
    /**
     * LoggingVO.getClickSchemas returns this list from its bypass item.
     */
    private List<EventModel> clickSchemas;
    private String  load;
    private EventModel loadSchema;

    private String eventId;

    /**
     * AB 트래킹 정보
     */
    @Nullable
    private List<ABTrackingVO> abTrackings;

    private String  impressionLogUri;
    private String  clickLogUri;
    private String  clickReferrer;

    /**
     * Click event key and value pairs; null until setClickEvent is called.
     */
    private Map<String, String> clickEvent;
    private String viewImpression;
    /**
     * Per-item sent flag, independent of the flag of the same name on LoggingVO; only setLogSent
     * changes it here.
     */
    private boolean logSent;

    /**
     * Null when no AB tracking entries were set.
     */
    @Nullable
    public List<ABTrackingVO> getAbTrackings() {
        return abTrackings;
    }

    public void setAbTrackings (@Nullable List<ABTrackingVO> abTrackings) {
        this.abTrackings = abTrackings;
    }

    public String getExposure () {
        return exposure;
    }

    public List<EventModel> getExposureSchemas () {
        return exposureSchemas;
    }

    @Deprecated
    public EventModel getExposureSchema () {
        return exposureSchema;
    }

    @Deprecated
    public String getClick () {
        return click;
    }

    public List<String> getClicks () {
        return clicks;
    }

    public List<EventModel> getClickSchemas () {
        return clickSchemas;
    }

    public String getLoad () {
        return load;
    }

    public EventModel getLoadSchema () {
        return loadSchema;
    }

    @Nullable
    public String getEventId() {
        return eventId;
    }

    public String getImpressionLogUri () {
        return impressionLogUri;
    }

    public String getClickLogUri () {
        return clickLogUri;
    }

    public String getClickReferrer () {
        return clickReferrer;
    }

    public Map<String, String> getClickEvent () {
        return clickEvent;
    }

    public String getViewImpression () {
        return viewImpression;
    }

    public boolean isLogSent () {
        return logSent;
    }


    public void setExposure (final String exposure) {
        this.exposure = exposure;
    }

    public void setExposureSchemas (final List<EventModel> exposureSchemas) {
        this.exposureSchemas = exposureSchemas;
    }

    public void setExposureSchema (final EventModel exposureSchema) {
        this.exposureSchema = exposureSchema;
    }

    @Deprecated
    public void setClick (final String click) {
        this.click = click;
    }

    public void setClicks (final List<String> clicks) {
        this.clicks = clicks;
    }

    public void setClickSchemas (final List<EventModel> clickSchemas) {
        this.clickSchemas = clickSchemas;
    }

    public void setLoad (final String load) {
        this.load = load;
    }

    public void setLoadSchema (final EventModel loadSchema) {
        this.loadSchema = loadSchema;
    }

    public void setEventId(final String eventId) {
        this.eventId = eventId;
    }

    public void setImpressionLogUri (final String impressionLogUri) {
        this.impressionLogUri = impressionLogUri;
    }

    public void setClickLogUri (final String clickLogUri) {
        this.clickLogUri = clickLogUri;
    }

    public void setClickReferrer (final String clickReferrer) {
        this.clickReferrer = clickReferrer;
    }

    public void setClickEvent (final Map<String, String> clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void setViewImpression (final String viewImpression) {
        this.viewImpression = viewImpression;
    }

    public void setLogSent (final boolean logSent) {
        this.logSent = logSent;
    }
}
