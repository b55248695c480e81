/*
 * Carries one web view URL as a Source; create() is the only way to get an instance, and the
 * setter returns it for chaining.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;

public class TravelDetailDefaultPageWebViewSource extends Source {
    /**
     * Stays null until setWebViewUrl runs.
     */
    private String webViewUrl;

    private TravelDetailDefaultPageWebViewSource() {
    }

    public static TravelDetailDefaultPageWebViewSource create() {
        return new TravelDetailDefaultPageWebViewSource();
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public TravelDetailDefaultPageWebViewSource setWebViewUrl(final String webViewUrl) {
        this.webViewUrl = webViewUrl;
        return this;
    }
}
