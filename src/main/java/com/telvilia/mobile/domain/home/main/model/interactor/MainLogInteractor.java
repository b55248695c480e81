/*
 * Implements the flush by asking the shared TrackingQueue singleton to flush everything it holds.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import com.telvilia.mobile.common.logger.requester.mab.TrackingQueue;

public class MainLogInteractor implements IMainLogInteractor {
    @Override
    public void flushLogs() {
        TrackingQueue.getInstance().flushAll();
    }
}
