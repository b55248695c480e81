/*
 * Base fragment for booking screens that swaps between a content body and an EmptyView for loading
 * and error states. onCreateView inflates a shared wrapper layout and fills its ViewStub with the
 * subclass layout from getContentLayoutId. onActivityCreated then sets up the empty view,
 * registers its retry listener and shows the loading state. Subclasses call showLoadingState to
 * switch between the body and the empty view, and onResume presses the retry button by itself when
 * the failure state is still showing.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelMvpBasedCommonFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class TravelMvpBasedBookingFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends TravelMvpBasedCommonFragment<V, P> {

    /**
     * Set in onCreateView: contentParent is where the empty view is added, and bodyParent is
     * hidden whenever the empty view is shown.
     */
    ViewGroup contentParent;
    ViewGroup bodyParent;
    private EmptyView emptyView;

    /**
     * Layout resource that inflateContentStub places into the wrapper's ViewStub.
     */
    protected abstract int getContentLayoutId();

    private void addEmptyView(final EmptyView emptyView) {
        // Does nothing before onCreateView has found contentParent, or when no empty view was
        // created.
        if (contentParent != null && emptyView != null) {
            contentParent.addView(emptyView);
        }
    }

    private void setupEmptyView() {
        // Creates and adds an empty view only when none is held yet, so repeated calls do not add
        // a second one.
        emptyView = getEmptyView();
        if (emptyView == null) {
            emptyView = createEmptyView();
            addEmptyView(emptyView);
        }
    }

    private EmptyView getEmptyView() {
        return emptyView;
    }

    private void inflateContentStub(final View view) {
        // The wrapper layout must contain this stub; inflating it replaces the stub with the
        // subclass content.
        ViewStub viewStub = view.findViewById(R.id.content_view_multi_fragment);
        viewStub.setLayoutResource(getContentLayoutId());
        viewStub.inflate();
    }

    private void setupEmptyViewListener() {
        // Shows the loading state straight away; a press on the request button calls onRetry, then
        // returns to the loading state while the retry runs.
        if (getEmptyView() != null) {
            showLoadingState(true, EmptyView.LoadStatus.LOADING);
            getEmptyView().setOnEmptyViewListener(new EmptyView.OnEmptyViewListener() {
                @Override
                public void onRequestButtonClick(final View view) {
                    onRetry();
                    showLoadingState(true,EmptyView.LoadStatus.LOADING);
                }
            });
        }
    }

    private void autoRetryIfFailed() {
        final View outInfoParent = getEmptyView();
        if (outInfoParent == null) {
            return;
        }

        View errorPageView;
        // Retries only when the empty view is visible and its request-failed view is visible, and
        // it does so by clicking the request button, which runs the same listener as a user press.
        if (outInfoParent.getVisibility() == View.VISIBLE &&
                outInfoParent.findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_data_request_failed).getVisibility() == View.VISIBLE) {
            errorPageView = outInfoParent.findViewById(com.telvilia.mobile.domain.travel.R.id.data_request_btn);
            if (errorPageView != null) {
                errorPageView.performClick();
            }
        }
    }

    private void setEmptyViewVisibility(final int visibility) {
        if (emptyView != null) {
            emptyView.setVisibility(visibility);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup must come first, because the listener is only registered when an empty view
        // exists.
        setupEmptyView();
        setupEmptyViewListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the wrapper layout
        final View view = View.inflate(getContext(), com.telvilia.mobile.domain.travel.R.layout.common_fragment_multi, null);
        inflateContentStub(view);

        // set the parent layout ( used for setupEmptyView - emptyView should be a child of parentLayout )
        contentParent = (ViewGroup) view.findViewById(com.telvilia.mobile.domain.travel.R.id.travel_booking_parent_layout);
        bodyParent = (ViewGroup) view.findViewById(com.telvilia.mobile.domain.travel.R.id.travel_booking_body_layout);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a failed request left on screen after the fragment was paused and retries it
        // when the fragment returns.
        autoRetryIfFailed();
    }

    /**
     * 로딩 영역을 보여주거나 감춘다.
     */
    protected void showLoadingState(final boolean isShow, final EmptyView.LoadStatus loadStatus) {
        // Returns before onCreateView has run; the show branch also expects an empty view to be
        // held, since it uses it without a null check.
        if (bodyParent == null) {
            return;
        }

        if (isShow) {
            // Showing hides the body, shows the empty view in the requested status and always
            // hides the mobile web button; hiding reverses the body and empty view visibility.
            bodyParent.setVisibility(View.GONE);
            setEmptyViewVisibility(View.VISIBLE);
            getEmptyView().setEmptyView(loadStatus);
            getEmptyView().findViewById(com.telvilia.mobile.domain.travel.R.id.mobile_web_request_btn).setVisibility(View.GONE);
        } else {
            bodyParent.setVisibility(View.VISIBLE);
            setEmptyViewVisibility(View.GONE);
        }
    }
}
