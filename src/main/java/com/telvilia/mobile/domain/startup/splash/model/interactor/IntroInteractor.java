/*
 * Contract for loading intro data at startup: call initIntroInteractor first, then request with or
 * without the GAId step, and stop when done, with results delivered through IntroCallback.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.core.Observable;

public interface IntroInteractor {
    /**
     * In IntroRemoteInteractor, an error response maps to onErrorShowMsgAndTerminateApp, a missing
     * response maps to onErrorShowAppInitRetryDialog, and each failed intro or ablist HTTP call
     * maps to onErrorLogging.
     */
    interface IntroCallback {
        void onIntroSuccess(IntroVO vo);
        void onErrorShowMsgAndTerminateApp(String rMessage);
        void onErrorShowAppInitRetryDialog();
        void onErrorLogging(String url, String error);
    }

    void initIntroInteractor(TtiLogger ttiLogger);
    void requestIntroInfo(@NonNull Observable<JsonIntro> observable, @NonNull IntroCallback callback, @Nullable TtiLogger ttiLogger);
    void requestIntroInfoWithoutGAId(IntroCallback callback);
    void stopIntroInteractor();
    void updateAdInfo();
}
