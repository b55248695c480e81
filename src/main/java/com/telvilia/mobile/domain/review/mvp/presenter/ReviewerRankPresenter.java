/*
 * Runs the reviewer ranking list. Pages of top reviewers are requested through the vine API
 * interactor, and a code 37 response is bound to the view under a fixed intro header. Paging and
 * refresh come from ReviewListMvpBasePresenter, which calls loadPage, and onPageLoaded follows
 * each bind. A latency tracker is started in the constructor, attached to every page request, and
 * paused, stopped or finished with the lifecycle. The login state is cached in the model by
 * refreshLoginState and read when a member is tapped.
 */
package com.telvilia.mobile.domain.review.mvp.presenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.ReviewListIntroVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRankMemberVO;
import com.telvilia.mobile.domain.review.model.dto.TopReviewerVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewVineApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewerRankLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.model.ReviewerRankModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewListMvpBasePresenter;
import com.telvilia.mobile.domain.review.mvp.view.ReviewerRankView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReviewerRankPresenter extends ReviewListMvpBasePresenter<ReviewerRankView, ReviewerRankModel> implements LogLifeCycle {

    private final ReviewVineApiInteractor vineApiInteractor;
    private final LatencyTrackerInteractor latencyTracker;
    /**
     * Only read by refreshLoginState.
     */
    private final DeviceUser deviceUser;

    public ReviewerRankPresenter(@NonNull ReviewVineApiInteractor apiInteractor,
                                 @NonNull ReviewNavigator navigator,
                                 @NonNull LatencyTrackerInteractor latencyTracker,
                                 @NonNull DeviceUser deviceUser) {
        this.navigator = navigator;
        // Ranking responses come back to this presenter and reach handleResponse with code 37.
        apiInteractor.callback = this;
        this.vineApiInteractor = apiInteractor;
        this.latencyTracker = latencyTracker;
        this.deviceUser = deviceUser;
        setModel(createModel());
        // Tracking starts in the constructor, so the page name is set before any loadPage call
        // reads it.
        startTracking();
    }

    @Override
    protected ReviewerRankModel createModel() {
        ReviewerRankModel rankModel = new ReviewerRankModel();
        // Each page request is for 100 reviewers.
        rankModel.setPageSize(100);
        rankModel.setPageInfo(new PageInfo());

        return rankModel;
    }

    @Override
    public void loadInitialData() {
        // The list is cleared before refreshing, so rows from an earlier load are not kept.
        getView().resetList();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        ReviewerRankLogInteractor.logRefresh();
        super.onRefresh();
    }


    @Override
    public void onPause() {
        latencyTracker.pause();
    }

    @Override
    public void refreshLoginState() {
        // This is the only place the login flag is set, and onMemberClick depends on it being
        // current.
        getModel().setLoggedIn(deviceUser.isLoggedIn());
    }

    @Override
    public void onResume() {
      ReviewerRankLogInteractor.logPageView();
    }

    @Override
    public void handleIntentResult(Intent intent) {
    }

    @Override
    public void onStop() {
        latencyTracker.stop();
    }

    @Override
    protected void handleResponse(Object result, int apiCallCode) {
        // top reviewers loaded
        if (apiCallCode == 37) {
            // Any failure in the response, such as a wrong type or missing metadata, is caught and
            // shown as a failed empty view.
            try {
                TopReviewerVO topReviewGroup = (TopReviewerVO) result;

                // The metadata is stored before binding, so the view receives the page info for
                // the page just loaded.
                getModel().getPageInfo().setMetaData(topReviewGroup.getMetaData());
                getView().bindPageInfo(getModel().getPageInfo());
                showRankList(topReviewGroup.getMetaData().getCurrentPage(),
                        topReviewGroup.getReviewerRankList(),
                        buildHeaderData());
            } catch (Exception e) {
                getView().setEmptyViewStatus(true, EmptyView.LoadStatus.FAIL);
                L.d(getClass().getSimpleName());
            }
        }
    }

    @Override
    public void loadPage(int pageNumber, boolean isReset) {
        // A reset load shows the loading indicator. A next-page load hides it instead.
        if (isReset) {
            getView().showLoading();
        } else {
            getView().hideLoading();
        }
        // Each page gets its own latency request, and its network tracker is attached to the API
        // call so that call is measured.
        latencyTracker.startRequest(latencyTracker.getPageName(), null);
        vineApiInteractor.setNetworkTracker(latencyTracker.getNetworkTracker());
        vineApiInteractor.loadTopReviewers(pageNumber);
    }

    public void showRankList(int currentPage, Collection reviewers, List<ReviewHeaderDataWrapper> headers) {
        getView().showList(currentPage, reviewers, headers);
        onPageLoaded();
    }

    private List<ReviewHeaderDataWrapper> buildHeaderData() {
        // Rebuilt on every response, with a single intro item holding the ranking title and text.
        List<ReviewHeaderDataWrapper> dataList = new ArrayList<>();
        ReviewListIntroVO intro = new ReviewListIntroVO();

        intro.setTitle(ReviewCommon.getString(R.string.raking_label));
        intro.setContent(ReviewCommon.getString(R.string.reviewer_ranking_intro_new));
        dataList.add(ReviewHeaderViewType.REVIEW_LIST_INTRO.wrap(intro));
        return dataList;
    }

    public void onMemberClick(ReviewerRankMemberVO reviewer) {
        if (reviewer == null) return;

        // A tap on one's own entry opens the login screen when logged out and returns without
        // logging. When logged in, it opens My Reviews. Anyone else's entry opens their profile by
        // display name and id.
        if (ReviewCommon.isCurrentMember(reviewer.getMember().getId())) {
            if (!getModel().isLoggedIn()) {
                navigator.openLogin();
                return;
            }
            navigator.openMyReviews();
        } else {
            navigator.openReviewerProfile(reviewer.getDisplayName(), reviewer.getMember().getId());
        }
        ReviewerRankLogInteractor.logMemberClick();

    }

    /**
     * Order matters here: init resets the tracker, then the page name is set, then timing starts.
     */
    public void startTracking() {
        latencyTracker.init();
        latencyTracker.setPageName("reviewer_ranking");
        latencyTracker.start();
    }

    public TtiLogger getTtiLogger() {
        return latencyTracker.getTtiLogger();
    }

    public void finishTracking() {
        latencyTracker.finish();
    }
}
