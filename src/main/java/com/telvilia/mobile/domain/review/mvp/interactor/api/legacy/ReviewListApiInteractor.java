package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import com.telvilia.mobile.domain.review.ReviewListParam;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;

/**
 * {@link ReviewApiInteractor} 를 활용해서 리뷰 목록을 읽어오는 메서드 제공.
 */
public class ReviewListApiInteractor extends ReviewApiInteractor {

    public ReviewListApiInteractor(final Context context) {
        super(context);
    }

    /**
     * 리뷰 목록을 읽어온다.
     *
     * @param param 리뷰 목록 url param
     */
    public void loadReviewList(final ReviewListParam param) {
        // Always starts from the first page by passing 0. Use loadReviewListPage directly to fetch
        // later pages.
        loadReviewListPage(param, 0);
    }

    /**
     * 리뷰 목록을 읽어온다.
     *
     * @param param 리뷰 목록 url param
     */
    public void loadReviewListPage(final ReviewListParam param, final int currentPage) {
        // Each call builds a new step object bound to this interactor. The page number is handed
        // straight to executeSteps.
        executeSteps(new ReviewNetworkRequests.ReviewListRequestSteps(param, this), currentPage);
    }
}
