/*
 * Base fragment for the review screens that owns shared UI helpers and login state. On attach it
 * builds a non-cancelable loading dialog, a toast helper and two list decorations. It reads the
 * login state on create and on every resume. After the activity is created it adds an empty/error
 * view to the activity's review parent layout and gets a navigator from the injected model
 * provider. Subclasses use protected helpers to toggle the empty view, which also reports loading
 * state, to drive the dialog, to swap child fragments by container id, and to receive successful
 * activity results with the request code added.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.ReviewIntentHandler;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListDividerDecoration;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ReviewFragment extends Hilt_ReviewFragment {

    /**
     * Only setAppBarExpanded writes this here, as the inverse of its argument; it stays false
     * until that method runs with a non-null appBarLayout.
     */
    protected boolean collapsed = false;

    protected AppBarLayout appBarLayout;

    /**
     * Refreshed in onCreate and again in every onResume, so a login finished on another screen
     * shows up once this fragment resumes.
     */
    protected boolean isLoggedIn;
    protected ReviewNavigator navigator;
    /**
     * Filled by the members injector; it is first read in onActivityCreated, so navigator stays
     * null until then.
     */
    @Inject
    ReviewModelProvider modelProvider;
    private EmptyView emptyView;
    /**
     * Created in onAttach for the attaching context; finishActivity dismisses and nulls it, after
     * which updateProgressDialog does nothing.
     */
    private CoupangProgressDialog progressDialog;
    private final DeviceUser deviceUser;

    /**
     * Holds a value only while onActivityResult runs and is reset to null right after
     * onResultReceived returns, so subclasses should use the intent argument instead.
     */
    protected Intent resultIntent;
    protected ToastManager toastManager;
    protected ReviewListDividerDecoration spacerDecoration;
    protected ReviewListDividerDecoration dividerDecoration;
    protected boolean keepDialogShown = false;

    public ReviewFragment() {
        this.deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
    }

    /**
     * Showing the empty view reports loading as not completed and hiding it reports completed:
     * updateEmptyView(false, s) leads to onLoadingStateChanged(true). Before ensureEmptyView has
     * run, the visibility step is skipped but the callback still fires.
     */
    protected void updateEmptyView(final boolean show, final EmptyView.LoadStatus status) {
        if (emptyView != null) {
            if (show) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setEmptyView(status);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }

        // A failing subclass hook is caught here so it cannot propagate out of this helper after
        // the view has already changed.
        try {
            onLoadingStateChanged(!show);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    /**
     * Silently does nothing until a subclass assigns appBarLayout, and collapsed is left unchanged
     * in that case.
     */
    protected void setAppBarExpanded(final boolean expanded, final boolean animate) {
        if (appBarLayout == null) {
            return;
        }
        appBarLayout.setExpanded(expanded, animate);
        collapsed = !expanded;
    }

    protected Fragment findChildFragment(final int fragmentId) {
        return getChildFragmentManager().findFragmentById(fragmentId);
    }

    /**
     * Requests made while the fragment is not added are dropped. commit() only schedules the
     * transaction and throws IllegalStateException if it is called after state is saved.
     */
    protected void replaceChildFragment(final int fragmentId, final Fragment fragment) {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(fragmentId, fragment).commit();
        }
    }

    protected void finishActivity() {
        // Dismissed before finishing so the dialog does not outlive its window. Nulling the field
        // makes later updateProgressDialog calls no-ops.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    
        if (getActivity() == null) {
            return;
        }

        try {
            getActivity().finish();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    // Intent - OutSide : Start
    protected void startReviewAttachmentIntent(final int position, final AttachmentDisclaimerVO attachmentDisclaimerVO) {
        ReviewIntentHandler.openImageGallery(getActivity(), 3, position, attachmentDisclaimerVO);
    }

    protected void startVideoAttachmentIntent(final int position, final AttachmentDisclaimerVO attachmentDisclaimerVO) {
        ReviewIntentHandler.openMediaGallery(getActivity(), MediaType.VIDEO, 3, position, attachmentDisclaimerVO);
    }

    /**
     * Opens the video gallery at position 1 with the same fixed limit argument as the other
     * helpers.
     */
    protected void startVideoAttachment(final AttachmentDisclaimerVO attachmentDisclaimerVO) {
        startVideoAttachmentIntent(1, attachmentDisclaimerVO);
    }
    // Intent - OutSide : End

    @Override
    protected void inflateTopContent(final LayoutInflater inflater, final View content) {

    }

    @Override
    protected void inflateBodyContent(final LayoutInflater inflater, final View content) {

    }

    /**
     * Override to supply a custom view; createEmptyView casts the result to EmptyView, so any
     * other View type throws ClassCastException.
     */
    protected View createEmptyViewInstance(final LayoutInflater inflater) {
        return new EmptyView(getActivity());
    }

    /**
     * Has no effect before ensureEmptyView runs in onActivityCreated, so a listener set earlier is
     * lost.
     */
    protected void setEmptyViewListener(final EmptyView.OnEmptyViewListener emptyViewListener) {
        if (emptyView != null) {
            emptyView.setOnEmptyViewListener(emptyViewListener);
        }
    }

    protected void hideKeyboard(final View view) {
        if (view == null) {
            return;
        }
        SoftKeyboardUtil.hideSoftKeyboardFromView(view);
    }

    // Lifecycle
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The empty view is set up before the navigator, so both exist once this method returns.
        ensureEmptyView();
        navigator = modelProvider.newReviewNavigator(this);

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled or other non-OK results are ignored. A null data is replaced with an empty
        // Intent so the request code can still be attached: requestCode 7 with null data delivers
        // a new Intent carrying extra requestCode=7.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                resultIntent = new Intent();
            } else {
                resultIntent = data;
            }

            resultIntent.putExtra("requestCode", requestCode);

            onResultReceived(resultIntent);
            resultIntent = null;
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        progressDialog = new CoupangProgressDialog(context);
        progressDialog.setMessage(getString(com.telvilia.mobile.commonui.R.string.str_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Neither outside touches nor back dismiss the dialog, so only code can close it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        toastManager = new ToastManager(context);

        // Both decorations share one class and differ only in the drawable, a spacer and a
        // divider.
        spacerDecoration = new ReviewListDividerDecoration(ResourcesCompat.getDrawable(context.getResources(), R.drawable.spacer_review_layout_content, null));
        dividerDecoration = new ReviewListDividerDecoration(ResourcesCompat.getDrawable(context.getResources(), R.drawable.divider_review_layout_child, null));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isLoggedIn = deviceUser.isCoupangLogin();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Skipped by updateProgressDialog when the activity is finishing.
        updateProgressDialog(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard through the activity, so a field that keeps focus does not leave the
        // keyboard up on the next screen.
        SoftKeyboardUtil.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        isLoggedIn = deviceUser.isCoupangLogin();
    }

    protected void onLoadingStateChanged(final boolean completed) {

    }

    protected void onResultReceived(final Intent data) {

    }

    /**
     * With the default true, the network-error state of the empty view shows its second button.
     */
    protected boolean shouldUseEmptyView() {
        return true;
    }

    /**
     * The null check makes setup run once per instance, so a repeated onActivityCreated does not
     * add a second empty view.
     */
    protected void ensureEmptyView() {
        if (emptyView == null) {
            emptyView = createEmptyView();

            if (shouldUseEmptyView()) {
                emptyView.showNetworkErrorSecondButton();
            } else {
                emptyView.hideNetworkErrorSecondButton();
            }

            addToParentLayout(emptyView);
        }
    }

    private EmptyView createEmptyView() {
        // Assigns the field as well as returning it, and needs an attached activity for the
        // inflater.
        emptyView = (EmptyView) createEmptyViewInstance(getActivity().getLayoutInflater());
        return emptyView;
    }

    private void addToParentLayout(EmptyView emptyView) {
        // Searches the activity's view tree, not the fragment's. If the layout id is absent, the
        // view exists but is never attached, and later toggles have no visible effect.
        final ViewGroup parentView = getActivity().findViewById(R.id.review_parent_layout);
        if (parentView != null) {
            parentView.addView(emptyView);
        }
    }

    protected void updateProgressDialog(final boolean show) {
        if (progressDialog != null && getActivity() != null) {
            // No dialog changes are made while the activity is finishing.
            if (getActivity().isFinishing()) {
                return;
            }

            // Unless keepDialogShown is set, the dialog is always dismissed
            if ((!show && progressDialog.isShowing()) || !keepDialogShown) {
                progressDialog.dismiss();
            } else if (show && !progressDialog.isShowing()) {
                TouchHookDispatcher.showDialog(progressDialog);
            }
        }
    }

}
