/*
 * Extends the intro interactor's callback with a setter for an RxJava ObservableEmitter of intro
 * responses. The parameter is nullable, so callers may pass null.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroInteractor;

import io.reactivex.rxjava3.core.ObservableEmitter;

import org.jetbrains.annotations.Nullable;

public interface IntroCallbackBridge extends IntroInteractor.IntroCallback {
    void setIntroCallBackEventEmitter(
            @Nullable final ObservableEmitter<LoadIntroUseCase.IntroResponse> introCallBackEventEmitter);
}
