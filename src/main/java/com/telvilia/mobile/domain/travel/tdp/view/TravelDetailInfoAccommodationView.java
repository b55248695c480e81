/*
 * Callbacks the info accommodation fragment implements for its presenter: redraw from the source,
 * open a facility detail dialog, or start the map screen with a prepared intent builder.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelDetailInfoAccommodationView extends MvpView {
    void refresh();

    void startDetailFacilityDialog(FacilityVO facilityVO);

    void startMapDetailActivity(TravelDetailPageMapRemoteIntentBuilder.IntentBuilder itemBuilder);
}
