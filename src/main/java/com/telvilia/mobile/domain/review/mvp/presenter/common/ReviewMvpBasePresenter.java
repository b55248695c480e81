/*
 * Base presenter for review screens that receives every API reply through the two callback
 * interfaces. Each reply hides progress, reloads the view, and then either shows the failed empty
 * view or a toast; only a non-null result with no extended message reaches the subclass's
 * handleResponse. Login state is kept as the model's active flag, set by loadDeviceUser, and it
 * gates reporting and the reviewable-products flow. Activity results are wrapped into the model's
 * intent, passed to the subclass's handleIntentResult, and then cleared.
 */
package com.telvilia.mobile.domain.review.mvp.presenter.common;

import android.content.Intent;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractorCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.callback.ReviewInteractorCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewFragmentLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewModel;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewMvpView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;

import java.util.LinkedList;
import java.util.List;

public abstract class ReviewMvpBasePresenter<V extends ReviewMvpView, M extends ReviewModel> extends MvpBasePresenterModel<V, M> implements ReviewApiInteractorCallback, ReviewInteractorCallback {

    /**
     * DeviceUser is resolved from the common module lazily, when get() is first called.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    protected ReviewNavigator navigator;
    protected ReviewDealApiInteractor dealApiInteractor;

    public abstract void onResume();

    public abstract void handleIntentResult(Intent intent);
    
    public void showAdventurerGuide() {
        navigator.openWebView(ReviewCommon.getAppString(R.string.check_adventurer), "/m/adventurer/howToAdventurer", 11);
    }

    /**
     * An empty reviewId is ignored. When logged out, the login screen opens with the review id for
     * the report page; when logged in, the report web page opens with reviewId as a parameter.
     */
    public void reportReview(String reviewId) {
        if (StringUtil.isEmpty(reviewId)) {
            return;
        }

        if(!getModel().isActive()){
            navigator.openLoginForPage("reportPage", reviewId);
        } else {
            List<NameValuePair> params = new LinkedList<>();
            params.add(new BasicNameValuePair("reviewId", reviewId));
            navigator.openWebViewWithParams(ReviewCommon.getAppString(com.telvilia.mobile.domain.review.R.string.report_review), "/m/report/reviews", params, 61);
        }
    }

    @Override
    public void onNetworkError(int meesageResId) {
        this.getView().hideProgress();
        this.getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
    }

    @Override
    public void onFinish() {
        this.getView().hideProgress();
        this.getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
    }

    public void openReviewableProducts() {
        // The rank info dialog is shown in both branches, but only the logged-in branch logs the
        // confirm click.
        if (!getModel().isActive()) {
            navigator.openLogin("reviewableProduct");
            getView().showRankInfoDialog();
        } else {
            navigator.openMyReview();
            getView().showRankInfoDialog();
            ReviewFragmentLogInteractor.logReviewerProfileRankDialogConfirmClick();
        }
    }

    @Override
    public void onApiError(String s, int actionId) {
        // Exceptions from the view calls are logged and swallowed, and the finally block still
        // shows the failed empty view in every case.
        try {
            getView().hideProgress();
            getView().reloadData();
            getView().showToast(ReviewCommon.getAppString(R.string.temporary_load_fail));
            L.d(getClass().getSimpleName(), s);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        } finally {
            getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
        }
    }

    @Override
    public void onRequestStarted(boolean isWritePage) {
        getView().setProgressVisible(isWritePage);
    }

    @Override
    public void onResponseReceived(Object result, HttpRequestVO requestVO, int actionId, boolean needExtendMessage, String resultMessage) {
        getView().hideProgress();
        getView().reloadData();
        // A null result shows failure. A set needExtendMessage only shows the toast and skips
        // handleResponse.
        if (result == null) {
            getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
            return;
        }
        if (needExtendMessage) {
            getView().showToast(resultMessage);
            return;
        }
        handleResponse(result, actionId);
    }

    /**
     * Only resultCode -1 is handled. Missing data is replaced by an empty Intent flagged
     * isFromWriteReview false, while returned data is flagged true. The requestCode is added in
     * both cases so that handleIntentResult can tell which screen returned.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            if (data == null) {
                getModel().setIntent(new Intent());
                getModel().getIntent().putExtra("isFromWriteReview", false);
            } else {
                getModel().setIntent(data);
                getModel().getIntent().putExtra("isFromWriteReview", true);
            }
            getModel().getIntent().putExtra("requestCode", requestCode);
            handleActivityResult();
        }
    }

    @Override
    public void onFail(String s) {
        try {
            getView().hideProgress();
            getView().reloadData();
            getView().showToast(ReviewCommon.getAppString(R.string.temporary_load_fail));
            L.d(getClass().getSimpleName(), s);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        } finally {
            getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
        }
    }

    /**
     * Must run before any path that reads isActive(); until then the model holds whatever default
     * it was built with.
     */
    public void loadDeviceUser() {
        getModel().setActive(deviceUserLazy.get().isLoggedIn());
    }

    protected abstract void handleResponse(Object result, int actionId);

    /**
     * Does nothing unless the video A/B test is enabled.
     */
    public void openReviewAbTestPage(String status, boolean isFromWritePage, String linkType) {
        if (ReviewABTest.isVideoEnabled()) {
            navigator.openVideoUpload(status, isFromWritePage, linkType);
        }
    }

    public abstract void refreshData();

    public void handleActivityResult() {
        handleIntentResult(getModel().getIntent());
        // Cleared after handling so that the same result is not processed twice.
        getModel().setIntent(null);
    }

    /**
     * A null result shows failure and an error shows errorMsg. A successful non-null result stops
     * here without reaching handleResponse.
     */
    @Override
    public void onResult(Object result, boolean error, String errorMsg) {
        getView().hideProgress();
        getView().reloadData();
        if (result == null) {
            getView().updateEmptyView(true, EmptyView.LoadStatus.FAIL);
        } else if (error) {
            getView().showToast(errorMsg);
        }
    }
    
    public void openAdventurerWebPage(String linkUrl) {
        navigator.openWebView(linkUrl, "/m/adventurer/howToAdventurer", 11);
    }
}
