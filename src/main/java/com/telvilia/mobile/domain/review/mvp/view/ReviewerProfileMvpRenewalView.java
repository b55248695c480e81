/*
 * Declares the view contract for a profile screen presenter: loading, retry, empty and error
 * states, messages, dialogs, Facebook login and profile display. Unlike ReviewerProfileMvpView,
 * its loadProfileBitmap returns nothing, so no bitmap comes back to the caller.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.net.Uri;

import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface ReviewerProfileMvpRenewalView extends MvpView {
    void showAlert(String alertMessage, String desc, int requestCode);

    void dismissDialog();

    void showLoading();

    void hideLoading();

    void loginWithFacebook();

    void showToast(String message);

    void showError(String message);

    void showEmptyState();

    void showRetry();

    void hideRetry();

    void showRefreshing();

    /**
     * @param uri 사진 이미지의 Uri
     */
    void loadProfileBitmap(Uri uri);

    void showProfile(ReviewerProfileVO reviewerProfileVO);

    void onLoginSuccess();

    void setLoadStatus(boolean isLoadStart, EmptyView.LoadStatus loadStatus);

    void showMessage(String message);
}
