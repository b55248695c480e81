/*
 * Base fragment for review screens that supplies shared UI helpers to subclasses. onAttach creates
 * a non-cancelable progress dialog, a toast manager and two list dividers. onCreate and onResume
 * refresh the reviewer flag, and onActivityCreated adds an empty view to the activity's parent
 * layout and creates the navigator. Subclasses drive the empty view through showEmptyState, which
 * also calls the onLoadingChanged3 hook. Successful activity results reach onReviewResult with the
 * request code added as an extra. Subclasses calling showEmptyState or navigator must do so after
 * super.onActivityCreated.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMultiFragment;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.dialog.CommonAlertDialog;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.landing.ReviewIntentHandler;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewFragmentLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewListDividerDecoration;
import com.telvilia.mobile.domain.review.widget.popup.MessageWithTitleAlertDialog;
import com.telvilia.mobile.domain.review.widget.popup.ReviewerRankInfoDialog;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.google.android.material.appbar.AppBarLayout;

public class ReviewFragment extends BaseMultiFragment {

    /**
     * Null until onActivityCreated creates it, which is why showEmptyState and
     * setEmptyViewListener check it first.
     */
    private EmptyView emptyView;
    /**
     * Created in onAttach and set to null by finishActivity after dismissal, after which
     * toggleProgressDialog returns early.
     */
    private CoupangProgressDialog progressDialog;

    /**
     * Mirrors the last setAppBarExpanded call: true after collapsing.
     */
    protected boolean isAppBarCollapsed = false;
    /**
     * While false, every toggleProgressDialog call dismisses the dialog, even a request to show
     * it.
     */
    protected boolean keepProgressDialog = false;
    /**
     * Read from the device user in onCreate and again in every onResume, so it follows sign-in
     * changes made on other screens.
     */
    protected boolean isReviewer;

    protected AppBarLayout appBarLayout;
    protected ToastManager toastManager;
    protected Intent activityResultIntent;
    protected ReviewNavigator navigator;
    protected ReviewListDividerDecoration spacerDivider;
    protected ReviewListDividerDecoration childDivider;

    /**
     * Both module lookups are lazy and resolve on their first get() call.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProviderLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    private void addEmptyViewToParent(@NonNull EmptyView emptyView) {
        // The empty view is added only if the activity has a review_parent_layout; otherwise it is
        // kept but never attached.
        final ViewGroup parentLayout = getActivity().findViewById(R.id.review_parent_layout);
        if (parentLayout != null) {
            parentLayout.addView(emptyView);
        }
    }

    private EmptyView createEmptyView() {
        // The result of onCreateEmptyView is cast to EmptyView, so an override must return an
        // EmptyView.
        emptyView = (EmptyView) onCreateEmptyView(getActivity().getLayoutInflater());
        return emptyView;
    }

    /**
     * Creates and attaches the empty view once; later calls return early because the field is
     * already set.
     */
    private void findEmptyView() {
        EmptyView defaultEmptyView = getEmptyView();
        if (defaultEmptyView != null) {
            return;
        }

        defaultEmptyView = createEmptyView();
        addEmptyViewToParent(defaultEmptyView);
    }

    private EmptyView getEmptyView() {
        return emptyView;
    }

    protected void setEmptyViewListener(EmptyView.OnEmptyViewListener listener) {
        if (emptyView != null) {
            emptyView.setOnEmptyViewListener(listener);
        }
    }

    protected void startReviewWriteWithRequest(final int requestCode) {
        ReviewIntentHandler.startReviewWrite(getActivity(), 3, requestCode);
    }

    protected void requestVideoMedia(final int requestCode) {

        // The video gallery opens only when the permission check returns true for both storage
        // permissions, using request code 0 for that check.
        if (PermissionHelper.checkPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0)) {
            ReviewIntentHandler.startMediaGallery(getActivity(), MediaType.VIDEO, 3, requestCode);
        }
    }

    protected void requestVideoDefault() {
        // The default request code is 1, which onReviewResult later sees as the "requestCode"
        // extra.
        requestVideoMedia(1);
    }

    protected View onCreateEmptyView(LayoutInflater inflater) {
        return new EmptyView(getActivity());
    }

    /**
     * For example, showEmptyState(false, null) hides the empty view with GONE and calls
     * onLoadingChanged3(true). showEmptyState(true, FAIL) shows the failure state and passes
     * false. A missing empty view skips only the visibility part.
     */
    protected void showEmptyState(boolean empty, EmptyView.LoadStatus status) {
        if (emptyView != null) {
            if (empty) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setEmptyView(status);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }

        boolean display = !empty;

        try {
            onLoadingChanged3(display);
        } catch (Exception e) {
            // Exceptions from the subclass hook are logged rather than propagated.
            L.d(getClass().getSimpleName(), e);
        }
    }

    /**
     * AppBarLayout과 함께 동작할 때만 사용 가능하다.
     */
    protected void setAppBarExpanded(boolean checked, boolean animate) {
        if (appBarLayout == null) {
            return;
        }

        // The collapsed flag is the inverse of the requested state and is updated only when an app
        // bar exists.
        appBarLayout.setExpanded(checked, animate);
        isAppBarCollapsed = !checked;
    }

    protected void onLoadingChanged3(boolean display) {
        // 로딩 UI 등에 대한 처리.
    }

    protected void toggleProgressDialog(boolean visibility) {
        if (progressDialog == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // && binds before ||, so the dialog is dismissed whenever keepProgressDialog is false, or
        // when hiding while it shows. It is shown only when keepProgressDialog is true, visibility
        // is true and it is not already showing. Example: keep false and visibility true still
        // dismisses.
        if (!visibility && progressDialog.isShowing() || !keepProgressDialog) {
            progressDialog.dismiss();
        } else if (visibility && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    protected void showReviewerRankInfo() {

        final ReviewerRankInfoDialog dialog = new ReviewerRankInfoDialog(getActivity());
        dialog.setListener(new MessageWithTitleAlertDialog.OnDialogListener() {
            @Override
            public void onConfirmClick() {
                // A non-reviewer is sent to the reviewable-product tab; a reviewer goes to their
                // profile and the click is logged. Either way the dialog closes.
                if (!isReviewer) {
                    navigator.openReviewTab("reviewableProduct");
                    dialog.dismissIfShowing();
                } else {
                    navigator.openReviewerProfile();
                    dialog.dismissIfShowing();
                    ReviewFragmentLogInteractor.logReviewerProfileRankDialogConfirmClick();
                }
            }

            @Override
            public void onDismissed() {

            }
        });
        showAlertDialog(dialog);
    }

    protected Fragment findChildFragment(int id) {
        return getChildFragmentManager().findFragmentById(id);
    }

    protected void showAlertDialog(CommonAlertDialog dialog) {
        if (dialog != null) {
            dialog.showDialog();
        }
    }

    protected void replaceChildFragment(int viewId, Fragment fr) {
        if (isAdded()) {
            // The replace is committed only while the fragment is added, so calls before attach or
            // after detach do nothing.
            getChildFragmentManager().beginTransaction().replace(viewId, fr).commit();
        }
    }

    protected void hideKeyboard(View editFocus) {
        if (editFocus == null) {
            return;
        }

        SoftKeyboardUtil.hideKeyboard(editFocus);
    }

    protected void finishActivity() {

        // The dialog is dismissed and dropped before finishing, so the later toggleProgressDialog
        // in onDestroy returns early.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (getActivity() == null) {
            return;
        }

        try {
            // A failure to finish is only logged.
            getActivity().finish();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so the activity view hierarchy exists for the parent layout lookup; the
        // navigator is created from the review model provider.
        findEmptyView();
        navigator = modelProviderLazy.get().createNavigator(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // Only RESULT_OK reaches onReviewResult. A null data is replaced with an empty intent
            // so "requestCode" can always be attached, and the field is cleared after the
            // callback, so it is only non-null during onReviewResult.
            activityResultIntent = data == null ? new Intent() : data;
            activityResultIntent.putExtra("requestCode", requestCode);
            onReviewResult(activityResultIntent);
            activityResultIntent = null;
        }
    }

    protected void onReviewResult(Intent data) {
        // nothing to do.
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // A spinner with the loading text that neither a touch outside nor back can cancel.
        progressDialog = new CoupangProgressDialog(context);
        progressDialog.setMessage(getString(com.telvilia.mobile.commonui.R.string.str_loading));
        progressDialog.setProgressStyle(CoupangProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        toastManager = new ToastManager(context);
        // Both dividers are rebuilt from their drawables on each attach, using the attaching
        // context's resources.
        spacerDivider = new ReviewListDividerDecoration(ResourcesCompat.getDrawable(context.getResources(), R.drawable.spacer_review_layout_content, null));
        childDivider = new ReviewListDividerDecoration(ResourcesCompat.getDrawable(context.getResources(), R.drawable.divider_review_layout_child, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReviewer = deviceUserLazy.get().isReviewer();
    }


    @Override
    protected void inflateContent(LayoutInflater inflater, @Nullable View container) {
        // Subclasses inflate their own content.
    }

    @Override
    protected void setupViews(LayoutInflater inflater, @Nullable View container) {
        // do nothing!
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super so an open progress dialog is closed when the fragment goes away.
        toggleProgressDialog(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden for the whole activity whenever this fragment pauses.
        SoftKeyboardUtil.hideKeyboardInActivity(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        isReviewer = deviceUserLazy.get().isReviewer();
    }

    protected void showAdventurerGuide() {
        navigator.startWebView(getString(com.telvilia.mobile.commonui.R.string.check_adventurer), "/m/adventurer/howToAdventurer", 11);
    }
}
