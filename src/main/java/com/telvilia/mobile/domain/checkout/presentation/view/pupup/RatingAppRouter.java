/*
 * Sends the user either to a customer-center web page or into the Google Play in-app review, and
 * checkout feature flags gate both. launchRatingFlow builds a ReviewManager and asks for review
 * info asynchronously. handleReviewResult checks the returned task and launches the review flow
 * only when it succeeded with non-null info; completion then reaches the caller's listener through
 * notifyRatingComplete. Each failure along the way is logged and ends the flow without calling the
 * listener.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup;

import android.app.Activity;

import com.telvilia.mobile.domain.checkout.abtest.CheckoutFeatureFlag;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.foundation.util.L;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RatingAppRouter {
    /**
     * Runs when the review flow task completes, whether or not it succeeded, because the task is
     * never inspected; a null listener is allowed.
     */
    private static void notifyRatingComplete(IRatingCompleteListener iRatingCompleteListener, Task<Void> task) {
        L.debug("rating", "launchReviewFlow Complete!, finish Activity");
        if (iRatingCompleteListener != null) {
            iRatingCompleteListener.onComplete();
        }
    }

    private static void handleReviewResult(final ReviewManager reviewManager, final Activity activity, final IRatingCompleteListener iRatingCompleteListener, Task<ReviewInfo> task) {
        if (task == null) {
            L.debug("rating", "requestReviewFlow fail , Task<ReviewInfo> = null");
            return;
        }
        if (!task.isSuccessful()) {
            L.debug("rating", "requestReviewFlow fail, task.isSuccessful() == false");
            // The error code is logged only when the failure is a ReviewException; any other
            // exception gets only its message logged below.
            if (task.getException() != null && (task.getException() instanceof ReviewException)) {
                L.debug("rating", "reviewErrorCode = " + ((ReviewException) task.getException()).getErrorCode());
            }
            if (task.getException() != null) {
                L.debug("rating", "ReviewException = " + task.getException().getMessage());
                return;
            }
            return;
        }
        ReviewInfo result = task.getResult();
        if (result == null) {
            L.debug("rating", "requestReviewFlow fail , ReviewInfo = null");
            return;
        }
        L.debug("rating", "requestReviewFlow success, ReviewInfo = " + result);
        // The same manager that produced the review info launches the flow, and its completion is
        // forwarded to the listener.
        reviewManager.launchReviewFlow(activity, result).addOnCompleteListener(task2 -> notifyRatingComplete(iRatingCompleteListener, task2));
    }

    public void openCustomerCenter(Activity activity) {
        String url = CheckoutFeatureFlag.Companion.getCustomerCenterUrl();
        // A missing or empty URL from the flag skips opening the web view without any message.
        if (url == null || url.isEmpty()) {
            return;
        }
        WebViewIntentHandler.openWebView(activity, url, "Customer Center");
    }

    public void launchRatingFlow(final Activity activity, final IRatingCompleteListener iRatingCompleteListener) {
        // With rating disabled nothing runs and the listener is never called.
        if (!CheckoutFeatureFlag.Companion.isAppRatingEnabled()) {
            return;
        }
        try {
            final ReviewManager create = ReviewManagerFactory.create(activity);
            create.requestReviewFlow().addOnCompleteListener(task -> handleReviewResult(create, activity, iRatingCompleteListener, task));
        } catch (Throwable th) {
            L.error("rating", "Some error happens when launch Google Play App Rating: " + th.getMessage());
            CheckoutUtils.reportThrowable(th);
        }
    }
}
