/*
 * Shared base for review screens: it connects Android lifecycle callbacks to the presenter and
 * implements the view operations common to review screens. A modal, non-cancelable spinner dialog
 * and a toast helper are built in onAttach, and the rank info dialog is built in onCreate. In
 * onActivityCreated an empty-state view is created once and appended to the activity's
 * review_parent_layout. Presenters drive the screen through updateEmptyView, the progress methods,
 * showToast, showRankInfoDialog and closeScreen. A tap on the empty view and the rank dialog's
 * confirm button call back into the presenter.
 */
package com.telvilia.mobile.domain.review.mvp.view.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewModel;
import com.telvilia.mobile.domain.review.mvp.presenter.common.ReviewMvpBasePresenter;
import com.telvilia.mobile.domain.review.widget.popup.MessageWithTitleAlertDialog;
import com.telvilia.mobile.domain.review.widget.popup.ReviewerRankInfoDialog;
import com.telvilia.mobile.foundation.util.L;

/**
 * M, V and P bind a review model, view and presenter together, so getPresenter() returns a
 * presenter typed for both this view and its model.
 */
public abstract class ReviewMvpFragment<M extends ReviewModel, V extends ReviewMvpView, P extends ReviewMvpBasePresenter<V, M>> extends BaseMvpFragment<V, P>
        implements ReviewMvpView {
    /**
     * Null until ensureEmptyView runs; the methods that use it check for null, so calls made
     * before onActivityCreated are ignored.
     */
    protected EmptyView emptyView;
    protected ReviewerRankInfoDialog rankInfoDialog;
    protected CoupangProgressDialog progressDialog;
    protected ToastManager toastManager;

    @Override
    public Bundle getBundleArguments() {
        return getArguments();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The empty view must exist before the listener is set, because setEmptyViewListener does
        // nothing while emptyView is null.
        ensureEmptyView();
        setEmptyViewListener(new EmptyView.OnEmptyViewListener() {
            @Override
            public void onEmptyViewClick(View view) {
                getPresenter().refreshData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getPresenter() != null) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built in onAttach because it needs the context. The dialog ignores outside touches and
        // the back key, so only applyProgressVisibility(false), onDestroy or closeScreen removes
        // it.
        progressDialog = new CoupangProgressDialog(context);
        progressDialog.setMessage(getString(com.telvilia.mobile.commonui.R.string.str_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        toastManager = new ToastManager(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the host activity, which is available by onCreate.
        rankInfoDialog = new ReviewerRankInfoDialog(getActivity());
        rankInfoDialog.setListener(new MessageWithTitleAlertDialog.OnDialogListener() {
            @Override
            public void onConfirmClick() {
                ReviewMvpFragment.this.getPresenter().openReviewableProducts();
            }

            @Override
            public void onDismissed() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A spinner still on screen is dismissed as the fragment is destroyed, and the field is
        // cleared so later progress calls return early.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The device user is loaded here and in onViewCreated, so it is reloaded each time the
        // screen returns to the foreground.
        getPresenter().loadDeviceUser();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getPresenter().loadDeviceUser();
    }

    private void addEmptyViewToLayout(@NonNull EmptyView addView) {
        // Looks the container up in the whole activity, not in this fragment's view. When the
        // layout has no review_parent_layout, the empty view is created but never attached.
        ViewGroup content = (ViewGroup) getActivity().findViewById(R.id.review_parent_layout);
        if (content != null) {
            content.addView(addView);
        }
    }

    private EmptyView initEmptyView() {
        emptyView = (EmptyView) createEmptyView(getActivity().getLayoutInflater());
        return emptyView;
    }

    private EmptyView getEmptyView() {
        return emptyView;
    }

    /**
     * Hook for subclasses. initEmptyView casts the result to EmptyView, so an override must return
     * an EmptyView or that cast throws ClassCastException.
     */
    protected View createEmptyView(LayoutInflater inflater) {
        return new EmptyView(getActivity());
    }

    @Override
    public void showProgressDialog() {
        applyProgressVisibility(true);
    }

    protected void ensureEmptyView() {
        // Creates and attaches the empty view only on the first call; later calls reuse the stored
        // instance, so it is never added twice.
        if ((emptyView = getEmptyView()) == null) {
            emptyView = initEmptyView();
            addEmptyViewToLayout(emptyView);
        }
    }

    /**
     * Receives true when the empty view is hidden and content should show, and false when the
     * empty view is shown.
     */
    protected void onContentVisibilityChanged(boolean hideVisible) {

    }

    public void requestCheckAdventurer() {
        String url = getString(com.telvilia.mobile.commonui.R.string.check_adventurer);
        getPresenter().openAdventurerWebPage(url);
    }

    @Override
    public void hideProgress() {
        applyProgressVisibility(false);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        applyProgressVisibility(visible);
    }

    protected void setEmptyViewListener(EmptyView.OnEmptyViewListener listener) {
        if (emptyView != null) {
            emptyView.setOnEmptyViewListener(listener);
        }
    }

    @Override
    public void updateEmptyView(boolean visible, EmptyView.LoadStatus status) {
        if (emptyView != null) {
            if (visible) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setEmptyView(status);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }

        // Exceptions from a subclass override of the hook are only logged, so a failing override
        // cannot break the empty-state update.
        try {
            onContentVisibilityChanged(!visible);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);

        }
    }

    @Override
    public void showToast(String message) {
        if (this.toastManager != null) {
            this.toastManager.show(message);
        }
    }

    @Override
    public void closeScreen() {
        // The spinner is dismissed before finishing so it does not stay attached to a closing
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (getActivity() == null) {
            return;
        }

        // Any exception from finish() is logged, and closeScreen returns normally.
        try {
            getActivity().finish();
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        }
    }

    @Override
    public void dismissAlertDialog() {
        if (rankInfoDialog != null) {
            rankInfoDialog.dismissDialog();
        }
    }

    @Override
    public void showRankInfoDialog() {
        rankInfoDialog.showDialog();
    }

    protected void applyProgressVisibility(boolean visible) {
        // Skips dialog calls when the dialog was released, the fragment is detached or the
        // activity is finishing, since showing a dialog on a window that is going away can throw.
        if (progressDialog == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (visible) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }

    }

}
