/*
 * Marker MVP view with no methods, for screens that need no view callbacks.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelDummyView extends MvpView {
}
