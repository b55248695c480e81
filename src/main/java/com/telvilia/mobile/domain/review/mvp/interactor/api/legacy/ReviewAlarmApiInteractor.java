/*
 * Issues the two alarm-history requests through the shared step machinery of ReviewApiInteractor,
 * each under a fixed request type that is stored and echoed back to ReviewApiInteractorCallback.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

public class ReviewAlarmApiInteractor extends ReviewApiInteractor {

    public ReviewAlarmApiInteractor(Context context) {
        super(context);
    }

    public void requestAlarmHistoryCheck(long interactionHistoryId) {
        executeSteps(new ReviewNetworkRequests.AlarmHistoryCheckRequestSteps(this, interactionHistoryId), 32);
    }

    public void requestAlarmHistoryList(int pageIndex) {
        executeSteps(new ReviewNetworkRequests.AlarmHistoryListRequestSteps(this, pageIndex), 13);
    }
}
