/*
 * Runs the manager's processUploads loop with the given observable; if the polling sleep is
 * interrupted, it sets the manager's cancelled flag and restores the thread's interrupt status.
 */
package com.telvilia.mobile.domain.review;

import com.telvilia.mobile.foundation.util.L;

class ReviewVideoUploadTaskManager$1 implements Runnable {
    ReviewVideoUploadTaskManager.ReviewVideoUploadTaskObservable observable;

    ReviewVideoUploadTaskManager manager;

    @Override
    public void run() {
        try {
            manager.processUploads(observable);
        } catch (InterruptedException ex) {
            L.d(getClass().getSimpleName(), ex);
            manager.cancelled = true;
            Thread.currentThread().interrupt();
        }
    }
}
