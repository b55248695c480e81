/*
 * Abstraction for forcing queued tracking logs to be sent.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

public interface IMainLogInteractor {
    void flushLogs();
}
