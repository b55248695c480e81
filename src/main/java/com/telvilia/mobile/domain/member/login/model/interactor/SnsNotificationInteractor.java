/*
 * Single-call contract for requesting SNS notifications, implemented by
 * SnsNotificationInteractorImpl.
 */
package com.telvilia.mobile.domain.member.login.model.interactor;

public interface SnsNotificationInteractor {
    void request();
}
