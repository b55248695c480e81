/*
 * Holds performance timings: Api gathers start/end ranges for a request and its DOM, layout and
 * render phases, plus an error, a label and a Bundle of extras, while Image gathers an image's
 * URL, headers, cache state and load range. Both build their spans through Range.create, which
 * fixes each duration as end minus start. Setters replace earlier values, so the last call for a
 * phase wins; Image.initStartTime is the exception and keeps the first nonzero start.
 */
package com.telvilia.mobile.tti.metrics;

import android.os.Bundle;

import com.telvilia.mobile.tti.error.NetworkError;

import java.util.HashMap;
import java.util.Map;

public class Profile {

    /**
     * One request's timing record; every range stays null until its setter runs, so readers must
     * check for null before reading a range's fields.
     */
    public static class Api {

        private Range requestRange;

        private Range renderRange;

        public Range getDomRange() {
            return domRange;
        }

        public Range getRequestRange() {
            return requestRange;
        }

        public Range getRenderRange() {
            return renderRange;
        }

        public NetworkError getError() {
            return error;
        }

        private Range domRange;

        private NetworkError error;

        public Bundle getExtras() {
            return extras;
        }

        private Bundle extras = new Bundle();

        public Range getLayoutRange() {
            return layoutRange;
        }

        private Range layoutRange;

        public String getLabel() {
            return label;
        }

        private String label;

        /**
         * Each range setter builds a new Range and replaces the old one; start and end are not
         * checked for order, so an end before the start gives a negative duration.
         */
        public void setRequestRange(final long startTime, final long endTime) {
            requestRange = Range.create(startTime, endTime);
        }

        public void setRenderRange(final long startTime, final long endTime) {
            this.renderRange = Range.create(startTime, endTime);

        }

        /**
         * Wraps the exception in a NetworkError, replacing any earlier error.
         */
        public void setError(final Exception error) {
            this.error = new NetworkError(error);

        }

        public void setDomRange(final long startTime, final long endTime) {
            this.domRange = Range.create(startTime, endTime);
        }

        public void setLayoutRange(final long startTime, final long endTime) {
            this.layoutRange = Range.create(startTime, endTime);
        }

        public void setLabel(final String label) {
            this.label = label;
        }

    }

    /**
     * Immutable time span whose duration is fixed in the constructor, e.g. start 1000 and end 1350
     * give 350.
     */
    public static class Range {
        public final long startTime;

        public final long endTime;
        public final long duration;

        public Range(final long startTime, final long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.duration = endTime - startTime;
        }

        /**
         * Takes boxed Long values, so the setters' long arguments are autoboxed here and unboxed
         * by the constructor; a null argument would throw NullPointerException.
         */
        public static Range create(final Long startTime, final Long endTime){
            return new Range(startTime, endTime);
        }

    }

    /**
     * One image load record; headers start empty and startTime starts at 0, which initStartTime
     * treats as unset.
     */
    public static class Image {
        private String url;
        private String contentType;

        private Map<String, String> headers = new HashMap<>();
        private String cacheKey;

        private long startTime = 0L;
        private Range range;

        public void markLoaded() {
            this.loaded = true;
        }

        private boolean loaded;

        private boolean cached;

        /**
         * Returns the live map, so a caller's changes alter this image's headers.
         */
        public Map<String, String> getHeaders() {
            return headers;
        }

        public String getUrl() {
            return url;
        }

        public Range getRange() {
            return range;
        }

        /**
         * A pair with a null key or value is dropped, and a repeated key overwrites the earlier
         * value.
         */
        public void addHeader(final String key, final String value) {
            if (key != null && value != null) {
                headers.put(key, value);
            }
        }

        public long getStartTime() {
            return startTime;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCacheKey() {
            return cacheKey;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public boolean isCached() {
            return cached;
        }

        public void setCacheKey(final String cacheKey) {
            this.cacheKey = cacheKey;
        }

        public void setCached(final boolean cached) {
            this.cached = cached;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        public void setRange(final long start, final long stop) {
            this.range = Range.create(start, stop);
        }

        // Only the first start time is kept
        public void initStartTime(final long start) {
            // Zero doubles as the unset marker, so a first start of exactly 0 lets a later call
            // replace it.
            if (this.startTime == 0) {
                this.startTime = start;
            }
        }

        public void setContentType(final String contentType) {
            this.contentType = contentType;
        }
    }
}
