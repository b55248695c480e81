/*
 * Marker view type for screens paired with the placeholder presenter and model.
 */
package com.telvilia.mobile.commonui.architecture.mvp;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface BasicDummyView extends MvpView {
}
