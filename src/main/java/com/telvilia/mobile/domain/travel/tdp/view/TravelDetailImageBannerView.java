/*
 * View contract for the image banner screen; refresh reloads its banner.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelDetailImageBannerView extends MvpView {

    void refresh();
}
