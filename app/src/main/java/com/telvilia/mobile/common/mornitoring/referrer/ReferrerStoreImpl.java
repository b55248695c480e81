/*
 * Keeps referrer state in four plain in-memory fields. The tracking, scheme and event referrers
 * start as empty strings, which keeps their non-null getters valid, and the setters overwrite
 * them. The page-view name starts null and changes only through a non-null put or a clear.
 * recordTracking and recordWebCategoriesTracking pass through updateTrackingReferrer before
 * writing, while setTrackingReferrer writes directly.
 */
package com.telvilia.mobile.common.mornitoring.referrer;

import javax.inject.Inject;

public class ReferrerStoreImpl implements ReferrerStore {

    private String trackingReferrer = "";

    private String schemeReferrer = "";

    private String eventReferrer = "";

    private String pageViewName = null;

    @Inject
    public ReferrerStoreImpl() {
    }

    /**
     * Drops the value in three cases, checked in order: it equals the current one, it is null, or
     * it contains "tti-logger". The first check is safe for null because equals returns false, so
     * a null value reaches the second check. Any other value is stored.
     */
    private void updateTrackingReferrer(String trackingReferrer) {
        if (getTrackingReferrer().equals(trackingReferrer)) {
            return;
        }
        if (trackingReferrer == null) {
            return;
        }
        if (trackingReferrer.contains("tti-logger")) {
            return;
        }
        setTrackingReferrer(trackingReferrer);
    }

    @Override
    public void clearPageViewName() {
        pageViewName = null;
    }

    @Override
    public String getEventReferrer() {
        return eventReferrer;
    }

    @Override
    public String getPageViewName() {
        return pageViewName;
    }

    @Override
    public String getSchemeReferrer() {
        return schemeReferrer;
    }

    @Override
    public String getTrackingReferrer() {
        return trackingReferrer;
    }

    @Override
    public boolean hasCurrentPageName() {
        return pageViewName != null;
    }

    @Override
    public void putPageViewName(String pageViewName) {
        if (pageViewName == null) {
            return;
        }
        this.pageViewName = pageViewName;

    }

    @Override
    public void recordTracking(String trackingReferrer) {
        updateTrackingReferrer(trackingReferrer);
    }

    @Override
    public void recordWebCategoriesTracking(String url) {

        String[] splited = url.split("\\?");
        // Keeps only the text between the first and second '?'. For example, "a/b?x=1" becomes
        // "/categories?x=1", "a?b?c" becomes "/categories?b", and a URL without '?' becomes
        // "/categories".
        recordTracking((splited.length > 1) ? "/categories?" + splited[1] : "/categories");
    }

    @Override
    public void setEventReferrer(@SourceType String eventReferrer) {
        this.eventReferrer = eventReferrer;
    }

    @Override
    public void setSchemeReferrer(@SourceType String schemeReferrer) {
        this.schemeReferrer = schemeReferrer;
    }

    @Override
    public void setTrackingReferrer(String trackingReferrer) {
        this.trackingReferrer = trackingReferrer;
    }
}
