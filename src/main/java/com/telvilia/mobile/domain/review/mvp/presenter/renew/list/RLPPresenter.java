/*
 * Turns the launching Intent's extras into a Bundle, opens either the seller or the product review
 * list in the view with it, and keeps that Bundle in the model. The other methods pass page-timing
 * and cart-count calls to the injected collaborators and hold no state of their own.
 * parseIntentArguments calls view(), so a view must be attached before it runs.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.renew.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ActivityTimeLogInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ReviewListPageLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.renew.list.RLPModel;
import com.telvilia.mobile.domain.review.mvp.view.renew.list.RLPView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class RLPPresenter extends MvpBasePresenterModel<RLPView, RLPModel> {
    @NonNull
    private final CartCountObserver cartCountObserver;
    @NonNull
    private final ActivityTimeLogInteractor activityTimeLogInteractor;
    @NonNull
    private final ReviewListPageLogInteractor reviewListPageLogInteractor;

    public RLPPresenter(@NonNull ActivityTimeLogInteractor activityTimeLogInteractor, @NonNull ReviewListPageLogInteractor reviewListPageLogInteractor, @NonNull CartCountObserver cartCountObserver) {
        this.activityTimeLogInteractor = activityTimeLogInteractor;
        this.reviewListPageLogInteractor = reviewListPageLogInteractor;
        this.cartCountObserver = cartCountObserver;
    }

    @Override
    protected RLPModel createModel() {
        return new RLPModel();
    }

    /**
     * A null intent returns early, and neither the view nor the model's bundle is touched.
     */
    public void parseIntentArguments(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("reviewId", intent.getStringExtra("reviewId"));
        bundle.putString("productId", intent.getStringExtra("productId"));
        bundle.putString("reviewCategoryId", intent.getStringExtra("reviewCategoryId"));
        // The boolean defaults differ. A missing surveyAvailable or onlyRatingAvailable extra
        // becomes true, while a missing expandSurvey, ddp or ispopup becomes false. A missing
        // rating becomes 0.0.
        bundle.putBoolean("surveyAvailable", intent.getBooleanExtra("surveyAvailable", true));
        bundle.putBoolean("onlyRatingAvailable", intent.getBooleanExtra("onlyRatingAvailable", true));
        bundle.putParcelable("pdpContent", intent.getParcelableExtra("pdpContent"));
        bundle.putString("invoker", intent.getStringExtra("invoker"));
        bundle.putString("search", intent.getStringExtra("search"));
        bundle.putBoolean("expandSurvey", intent.getBooleanExtra("expandSurvey", false));
        bundle.putBoolean("ddp", intent.getBooleanExtra("ddp", false));
        bundle.putBoolean("ispopup", intent.getBooleanExtra("ispopup", false));
        bundle.putString("roleCode", intent.getStringExtra("roleCode"));
        bundle.putString("vendorId", intent.getStringExtra("vendorId"));
        bundle.putString("vendorItemId", intent.getStringExtra("vendorItemId"));
        bundle.putDouble("rating", intent.getDoubleExtra("rating", 0.0d));
        String tab = intent.getStringExtra("tab");
        bundle.putString("tab", tab);
        // The match is exact and case-sensitive: only the tab value "seller" selects SELLER. A
        // null tab or any other value opens the product list.
        if ("seller".equals(tab)) {
            view().openReviewList(ReviewConstants.ReviewTarget.SELLER, bundle);
        } else {
            view().openReviewList(ReviewConstants.ReviewTarget.PRODUCT, bundle);
        }
        // The Bundle passed to the view is also kept in the model.
        model().setBundle(bundle);
    }

    /**
     * Pairs with stopActivityTimeLog, which calls logElapsed on the same interactor;
     * logActivityTimeForPage adds named segments in between.
     */
    public void startActivityTimeLog() {
        this.activityTimeLogInteractor.start();
    }

    public void stopActivityTimeLog() {
        this.activityTimeLogInteractor.logElapsed();
    }

    public void logActivityTimeForPage(String pageName) {
        this.activityTimeLogInteractor.addSegment(pageName);
    }

    public void refreshCartCount() {
        this.cartCountObserver.observeCartCount();
    }
}
