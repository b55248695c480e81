/*
 * Contract to start, request and cancel an inspection notice, with results returned through
 * InspectionDialogCallback.
 */
package com.telvilia.mobile.common.inspection;

public interface InspectionInteractor {

    void start();

    void request(final InspectionDialogCallback callback);

    void cancel();

    interface InspectionDialogCallback {

        void showDialog(String title, String content, boolean unselectable);
    }
}
