/*
 * Shows a loading indicator or a network error in place of content while a request runs, and hides
 * itself when there is nothing to show. Callers call startLoading with a TravelFailedView, then
 * onDataResult with the outcome. updateStatus maps each Status to the visibility of this view, the
 * error view and the loading layout. The error view's first button drives a retry: it switches
 * back to LOADING and calls the registered retry callback.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.domain.travel.R;

import kotlin.Unit;

public class TravelEmptyView extends FrameLayout {

    /**
     * INIT and COMPLETED both hide everything; LOADING shows only the loading layout; FAILED shows
     * only the error view.
     */
    public enum Status {
        INIT, LOADING, COMPLETED, FAILED
    };

    /**
     * Callback supplied through startLoading; this class only ever invokes retry.
     */
    public interface TravelFailedView {
        void dataResult(boolean isSuccess);

        void retry();
    }

    private TravelFailedView failedView;

    private CommonErrorView errorView;
    private ViewGroup loadingLayout;

    public TravelEmptyView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TravelEmptyView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both child lookups are null-checked below, so the layout can omit either view without a
        // crash.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.travel_failed_empty_layout, this, true);
        errorView = rootView.findViewById(R.id.network_error_view);
        loadingLayout = rootView.findViewById(R.id.loading_layout);

        if(errorView != null) {
            errorView.setOnClickFirstButton(this::onRetryClicked);
        }

        // The view starts hidden until startLoading is called.
        updateStatus(Status.INIT);
    }

    /**
     * Returns Unit because the error view takes a Kotlin function. With no callback registered,
     * the click changes nothing.
     */
    private Unit onRetryClicked(View v) {
        if(failedView != null) {
            updateStatus(Status.LOADING);
            failedView.retry();
        }
        return Unit.INSTANCE;
    }

    private Status status = Status.INIT;

    private void updateStatus(final Status newStatus) {
        // A null status is ignored, leaving the stored status and all visibilities as they were.
        if(newStatus == null) return;
        status = newStatus;

        switch(newStatus) {
            case LOADING:
                setVisibility(VISIBLE);
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(VISIBLE);
                }
                break;

            case COMPLETED:
            case INIT:
                setVisibility(GONE);
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(GONE);
                }
                break;

            case FAILED:
                setVisibility(VISIBLE);
                if (errorView != null) {
                    errorView.setVisibility(VISIBLE);
                }
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(GONE);
                }
                break;

            default:
        }
    }

    private void setTravelFailedView(final TravelFailedView failedView) {
        this.failedView = failedView;
    }

    /**
     * Registers the retry callback before showing the loading state, so a later failure can be
     * retried from the error view.
     */
    public void startLoading(final TravelFailedView travelFailedView) {
        setTravelFailedView(travelFailedView);
        updateStatus(Status.LOADING);
    }

    /**
     * 서버 통신 성공 여부에 따라 화면을 변경해줍니다.
     */
    public void onDataResult(final boolean isSuccess) {
        updateStatus(isSuccess ? Status.COMPLETED : Status.FAILED);
    }
}
