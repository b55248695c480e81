/*
 * Declares the splash events to log: the intro view, and the update popup's view or click.
 */
package com.telvilia.mobile.domain.intro.model.interactor.logger;

public interface SplashLogger {

    /**
     * 인트로 화면 진입 로그
     */
    void logIntroView();

    void logUpdatePopupEvent(DialogEventSrc src, String newVersion, String latestVersion);

    enum DialogEventSrc {
        CLICK_UPDATE_POPUP,
        VIEW_UPDATE_POPUP,
    }
}
