/*
 * Queues at most one view entry and one click entry per MabVO, using flags in the object's state
 * to skip repeats; null data is ignored.
 */
package com.telvilia.mobile.common.logger.requester.mab;

import com.telvilia.mobile.common.dto.logging.MabVO;

public class MabCaller {
    public void trackShown(MabVO data) {
        if (data == null) {
            return;
        }
        if (!data.getState().hasShown()) {
            TrackingQueue.getInstance().enqueue(TrackingQueue.Entry.createViewEntry(data));
            // Because the flag is set right after queuing, later calls with the same object return
            // without queuing again.
            data.getState().setHasShown(true);
        }
    }

    public void trackClick(MabVO data) {
        if (data == null) {
            return;
        }
        if (!data.getState().hasClicked()) {
            TrackingQueue.getInstance().enqueue(TrackingQueue.Entry.createClickEntry(data));
            data.getState().setHasClicked(true);
        }
    }
}
