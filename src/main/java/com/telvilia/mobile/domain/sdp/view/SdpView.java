package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

/**
 * A shared view type for MVP views, carrying one 500 interval constant.
 */
public interface SdpView extends MvpView {
    int TIME_INTERVAL = 500;
}
