/*
 * MVP view for the intro screen with two actions: restart the app or show the core intro.
 */
package com.telvilia.mobile.domain.startup.region.view;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface IntroView extends MvpView {
    void restartApp();

    void showCoreAppIntro();
}
