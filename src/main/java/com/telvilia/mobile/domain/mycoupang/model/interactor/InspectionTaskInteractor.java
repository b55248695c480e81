/*
 * Contract for starting an inspection-notice request, stopping it, and getting its closing flag,
 * title and notice back through a callback.
 */
package com.telvilia.mobile.domain.mycoupang.model.interactor;

public interface InspectionTaskInteractor {
    interface Callback {
        void onInspectionResponse(boolean isClosingFlag, String title, String notice);
    }

    void execute(final Callback callback);
    void stop();
}
