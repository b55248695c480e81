/*
 * Thin presenter for the My Review activity that forwards work to its injected collaborators.
 * Activity timing goes to the time logger: start, named segments, and the elapsed log. It also
 * logs back-key and video-upload notification clicks and starts cart count observation. No state
 * is kept beyond the collaborators, and the model is created empty.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewVideoUploadLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ActivityTimeLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.renew.MyCoupangReviewModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.MyCoupangReviewView;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class MyCoupangReviewPresenter extends MvpBasePresenterModel<MyCoupangReviewView, MyCoupangReviewModel> {
    private final ActivityTimeLogInteractor activityTimeLogger;
    private final CartCountObserver cartCountObserver;

    public MyCoupangReviewPresenter(@NonNull ActivityTimeLogInteractor activityTimeLogger, @NonNull CartCountObserver cartCountObserver) {
        this.activityTimeLogger = activityTimeLogger;
        this.cartCountObserver = cartCountObserver;
    }

    @Override
    protected MyCoupangReviewModel createModel() {
        return new MyCoupangReviewModel();
    }

    public void startActivityTimeLog() {
        activityTimeLogger.start();
    }

    public void stopActivityTimeLog() {
        activityTimeLogger.logElapsed();
    }

    public void logBaseEvent() {
        ReviewBaseLogInteractor.logBackKeyClick();
    }

    /**
     * Only the exact strings "true" and "false" are logged, matched case-sensitively through
     * Boolean.toString. Null or any other value is ignored.
     */
    public void logVideoUpload(String isSuccess) {
        if (Boolean.TRUE.toString().equals(isSuccess)) {
            ReviewVideoUploadLogInteractor.logSuccessNotificationClick();
        }
        else if (Boolean.FALSE.toString().equals(isSuccess)) {
            ReviewVideoUploadLogInteractor.logFailNotificationClick();
        }
    }

    public void logActivityTimeEvent(String event) {
        activityTimeLogger.addSegment(event);
    }

    public void refreshCartCount() {
        cartCountObserver.observeCartCount();
    }
}
