/*
 * Contract that exposes data-status changes as an RxJava Flowable of ViewDataStatus values.
 */
package com.telvilia.mobile.commonui.viewstatus;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ViewDataStatusSubscriber {
    @NotNull
    Flowable<ViewDataStatus> observeViewDataStatus();
}
