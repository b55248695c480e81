/*
 * Declares one operation for sending an error landing log.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.logger;

public interface OnCrashLogger {
    void sendErrorLandingLog();
}
