/*
 * View contract for the default detail fragment: it extends the base contents view, restates
 * finishActivity and adds render callbacks for the top-section source and the web-view source.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultPageWebViewSource;

public interface TravelDetailDefaultContentsView extends TravelDetailBaseContentsView {

    @Override
    void finishActivity();

    void updateAboveTheFoldLayout(TravelDetailDefaultAboveTheFoldSource source);

    void updateWebView(TravelDetailDefaultPageWebViewSource source);
}
