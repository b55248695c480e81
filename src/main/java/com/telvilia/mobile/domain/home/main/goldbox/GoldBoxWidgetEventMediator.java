/*
 * Contract that takes readiness and visibility signals and exposes a stream of whether the widget
 * should show.
 */
package com.telvilia.mobile.domain.home.main.goldbox;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface GoldBoxWidgetEventMediator {
    void setReady();
    void setVisible(boolean visible);
    @NonNull
    Observable<Boolean> observeShowState();
}
