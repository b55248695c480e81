/*
 * Carries two web view URLs for the travel detail page, one for the bottom area and one for the
 * contents area. Instances come from create(), both URLs start null, and each setter stores its
 * value and returns this for chaining.
 */
package com.telvilia.mobile.domain.travel.tdp.model.source;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;

public class TravelDetailPageWebViewSource extends Source {
    private String bottomWebViewUrl;
    private String contentsWebViewUrl;

    private TravelDetailPageWebViewSource() {}

    public static TravelDetailPageWebViewSource create() {
        return new TravelDetailPageWebViewSource();
    }

    public String getBottomWebViewUrl() {
        return bottomWebViewUrl;
    }

    public String getContentsWebViewUrl() {
        return contentsWebViewUrl;
    }

    public TravelDetailPageWebViewSource setBottomWebViewUrl(String bottomWebViewUrl) {
        this.bottomWebViewUrl = bottomWebViewUrl;
        return this;
    }

    public TravelDetailPageWebViewSource setContentsWebViewUrl(String contentsWebViewUrl) {
        this.contentsWebViewUrl = contentsWebViewUrl;
        return this;
    }
}
