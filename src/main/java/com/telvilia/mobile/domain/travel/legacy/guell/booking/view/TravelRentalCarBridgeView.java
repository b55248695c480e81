/*
 * Declares the two results the bridge screen can render: a loaded DTO through showList, or a
 * no-results state through showEmpty.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelRentalCarBridgeDTO;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelRentalCarBridgeView  extends MvpView {

    void showList(@NonNull TravelRentalCarBridgeDTO dto);

    void showEmpty();
}
