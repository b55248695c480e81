/*
 * Declares a single call for reporting a system failure by class name, location, error code and
 * message.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor.logger;

public interface SystemFailureLogInteractor {
    void logSystemFailure(String className, String location, String errorCode, String errorMessage);
}
