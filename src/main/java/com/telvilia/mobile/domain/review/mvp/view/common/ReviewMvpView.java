/*
 * Declares the view-side operations a review presenter calls on its screen: progress and
 * empty-state display, toasts, the rank dialog, closing the screen and access to launch arguments.
 */
package com.telvilia.mobile.domain.review.mvp.view.common;

import android.os.Bundle;
import android.view.View;

import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface ReviewMvpView extends MvpView {
    void showEmptyState();

    View getContentView();

    void setProgressVisible(boolean visible);

    void reloadData();

    void showToast(String message);

    void closeScreen();

    void showProgressDialog();

    void dismissAlertDialog();

    void showRankInfoDialog();

    Bundle getBundleArguments();

    void hideProgress();

    void updateEmptyView(boolean visible, EmptyView.LoadStatus status);
}
