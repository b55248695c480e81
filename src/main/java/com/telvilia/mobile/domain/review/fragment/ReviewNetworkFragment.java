/*
 * Base for review fragments that talk to the network through ReviewApiInteractor objects.
 * bindInteractor installs a callback that closes the progress dialog and routes each outcome:
 * responses go to onResponse, network errors to onErrorStatus, and API errors to onNetworkError.
 * onResponse filters out null content and error payloads before calling the subclass's
 * onDataReceived. onActivityResult wraps a successful result in an intent with flags and hands it
 * to onReviewResult.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewApiInteractorCallback;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpRequestVO;

/**
 * Network.. BaseFragment
 */
public abstract class ReviewNetworkFragment extends ReviewFragment {
    protected SwipeRefreshLayout refreshLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // A result with no data gets a fresh intent flagged false, while one with data is
            // flagged true; both carry requestCode.
            if (data == null) {
                activityResultIntent = new Intent();
                activityResultIntent.putExtra("isFromWriteReview", false);
            } else {
                activityResultIntent = data;
                activityResultIntent.putExtra("isFromWriteReview", true);
            }
            activityResultIntent.putExtra("requestCode", requestCode);
            onReviewResult(activityResultIntent);
            // Cleared right after handling, so a stored result is never replayed later.
            activityResultIntent = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Returns null for null input; otherwise it returns the same interactor with its callback
     * replaced, so every later response flows into this fragment.
     */
    protected ReviewApiInteractor bindInteractor(ReviewApiInteractor apiInteractor) {
        if (apiInteractor == null) {
            return null;
        }

        apiInteractor.callback = new ReviewApiInteractorCallback() {
            @Override
            public void onRequestStarted(boolean setLoading) {
                // Requests that ask for loading go to onLoadingChanged2, which subclasses can
                // override.
                onLoadingChanged2(setLoading);
            }

            @Override
            public void onResponseReceived(Object content, HttpRequestVO requestVO, int processId, boolean error, String errorMessage) {
                toggleProgressDialog(false);
                onResponse(content, processId, error, errorMessage);
            }

            @Override
            public void onNetworkError(int processId) {
                toggleProgressDialog(false);
                onErrorStatus(processId);
            }

            @Override
            public void onApiError(String errorCode, int processId) {
                toggleProgressDialog(false);
                ReviewNetworkFragment.this.onNetworkError(errorCode, processId);
            }
        };
        return apiInteractor;
    }

    protected void onLoadingChanged2(boolean show) {
        setLoading(show);
    }

    /**
     * Shows the toast and stops the spinner only while attached to an activity. The finally block
     * makes sure onErrorStatus runs even if showing the toast throws.
     */
    protected void onNetworkError(String errorCode, int processId) {
        try {
            if (getActivity() != null) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (toastManager != null) {
                    toastManager.show(getString(R.string.temporary_load_fail));
                }
            }
            L.d(this.getClass().getSimpleName(), errorCode);
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        } finally {
            onErrorStatus(processId);
        }
    }

    protected void onResponse(Object content, int processId, boolean error, String errorMessage) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // A null payload counts as an error for that processId.
        if (content == null) {
            onErrorStatus(processId);
            return;
        }

        // Only an error carrying a JsonReviewErrorInfoVO is shown as error info. An error flag
        // with any other content still falls through to onDataReceived.
        if (error) {
            if ((content instanceof JsonReviewErrorInfoVO)) {
                showErrorInfo(((JsonReviewErrorInfoVO) content).getErrorInfo());
                return;
            }
        }
        onDataReceived(content, processId);
    }

    protected void setLoading(boolean show) {
        toggleProgressDialog(show);
    }

    protected abstract void onErrorStatus(int processId);

    protected abstract void showErrorInfo(JsonReviewErrorInfoVO.ReviewErrorInfo data);

    protected abstract void onDataReceived(Object data, int processId);
}
