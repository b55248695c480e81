/*
 * Contract that exposes attached-status changes as an RxJava Flowable of ViewAttachedStatus
 * values.
 */
package com.telvilia.mobile.commonui.viewstatus;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ViewAttachedStatusSubscriber {
    @NotNull
    Flowable<ViewAttachedStatus> observerViewAttachedStatus();
}
