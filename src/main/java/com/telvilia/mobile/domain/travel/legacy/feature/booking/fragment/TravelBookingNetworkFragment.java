/*
 * Base NetworkFragment for booking screens that owns a loading/empty view and the screen's
 * start-up order. onCreate starts a TtiLogger and caches the login state, and inflateBodyContent
 * finds the parent and body layouts. onActivityCreated then adds an EmptyView, shows LOADING,
 * wires retry to loadData and runs initialize. Subclasses supply isDataReady and loadData and may
 * override the start-up and login hooks.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.commonui.architecture.fragment.NetworkFragment;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.network.NetworkProcess;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

public abstract class TravelBookingNetworkFragment extends NetworkFragment {

    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    /**
     * Login state as of the last onCreate or onPause; onResume compares it with the current state.
     */
    protected boolean isCoupangLoggedIn;
    protected TtiLogger ttiLogger;

    /**
     * Set in inflateBodyContent; the empty view goes into parentLayout, and showLoadStatus toggles
     * bodyLayout against it.
     */
    ViewGroup parentLayout;
    ViewGroup bodyLayout;
    private EmptyView emptyView;

    public abstract void loadData();

    public abstract boolean isDataReady();

    /**
     * When isDataReady is false the host activity is finished and no view setup or loading
     * happens; otherwise the three hooks run in this order.
     */
    private void initialize() {

        if (!isDataReady()) {
            getActivity().finish();
            return;
        }

        onInitViews();
        loadData();
        onContentsReady();
    }

    protected void onContentsReady() {

    }

    protected void onInitViews() {

    }

    protected EmptyView getEmptyView() {
        return emptyView;
    }

    private void addEmptyView(EmptyView emptyView) {
        if (parentLayout != null && emptyView != null) {
            parentLayout.addView(emptyView);
        }

    }

    protected View createEmptyView(LayoutInflater inflater) {
        return new EmptyView(getActivity());
    }

    private EmptyView inflateEmptyView() {
        emptyView = (EmptyView) createEmptyView(getActivity().getLayoutInflater());
        return emptyView;
    }

    @Override
    public void loadContents(boolean onActivityResultIsNeeded, INetworkRequestSteps networkRequestSteps) {
        stopLoadAsyncTask();
        // When no new request may be made, a model loading or loaded state is moved to
        // VIEW_UPDATED, so super.loadContents starts from that state.
        if (!process.isRequestable() && (NetworkProcess.MODEL_LOADING.equals(process) || NetworkProcess.MODEL_LOADED.equals(process))) {
            setProcess(NetworkProcess.VIEW_UPDATED);
        }

        super.loadContents(onActivityResultIsNeeded, networkRequestSteps);
    }

    protected void setEmptyViewVisibility(final int visibility) {
        if (emptyView != null) {
            emptyView.setVisibility(visibility);
        }
    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, View rootView) {
        parentLayout = (ViewGroup) rootView.findViewById(R.id.travel_booking_parent_layout);
        bodyLayout = (ViewGroup) rootView.findViewById(R.id.travel_booking_body_layout);
    }

    private void addEmptyViewIfMissing() {
        // Makes the empty view at most once; a non-null getEmptyView leaves it as it is.
        if (getEmptyView() == null) {
            addEmptyView(inflateEmptyView());
        }
    }

    private void setupEmptyViewListener() {
        if (getEmptyView() != null) {
            // Loading is shown right away, and the retry button reloads and shows LOADING again.
            showLoadStatus(true, EmptyView.LoadStatus.LOADING);
            getEmptyView().setOnEmptyViewListener(new EmptyView.OnEmptyViewListener() {
                @Override
                public void onRequestButtonClick(View view) {
                    loadData();
                    showLoadStatus(true, EmptyView.LoadStatus.LOADING);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the listener and showLoadStatus both need the empty view, so it is added
        // first, and initialize runs last.
        addEmptyViewIfMissing();
        setupEmptyViewListener();
        initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String logName = getLogName();
        ttiLogger = Falcon.createLoggerWithId(logName);
        ttiLogger.markCreate();
        super.onCreate(savedInstanceState);
        isCoupangLoggedIn = deviceUserLazy.getModule().isCoupangLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Refreshed on pause so that a login change made while the screen is away is seen in
        // onResume.
        isCoupangLoggedIn = deviceUserLazy.getModule().isCoupangLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: logged out at pause and logged in at resume, so the flag flips to true and
        // onLoginStateChanged(true) runs; with no change nothing is called.
        if (isCoupangLoggedIn != deviceUserLazy.getModule().isCoupangLogin()) {
            isCoupangLoggedIn = !isCoupangLoggedIn;
            onLoginStateChanged(isCoupangLoggedIn);
        }
        retryIfRequestFailed();
    }

    // Retries the request when the empty view shows a failed request.
    private void retryIfRequestFailed() {
        View currentEmptyView = getEmptyView();
        if (currentEmptyView == null) return;
        // The request button is clicked programmatically only when the empty view is visible and
        // showing its request-failed state.
        if (currentEmptyView.getVisibility() == View.VISIBLE && currentEmptyView.findViewById(R.id.nolist_data_request_failed).getVisibility() == View.VISIBLE) {
            View requestDataBtn = currentEmptyView.findViewById(R.id.data_request_btn);
            if (requestDataBtn != null) {
                requestDataBtn.performClick();
            }
        }
    }

    @Override
    public void onStop() {
        if (ttiLogger != null) {
            // shouldEndTti returns false here, so the logger finishes only when a subclass
            // overrides it.
            if (shouldEndTti(ttiLogger)) {
                ttiLogger.finish();
            }
        }
        super.onStop();
    }

    protected String getLogName() {
        return "travelBooking";
    }

    protected boolean shouldEndTti(TtiLogger ttiLogger) {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ttiLogger != null) {
            ttiLogger.markInflated();
        }
    }

    protected void onLoginStateChanged(boolean loggedIn) {
    }

    @Override
    public NetworkProcess getProcess() {
        return process;
    }

    protected void showLoadStatus(boolean show, EmptyView.LoadStatus status) {
        // true hides the body and shows the empty view with the given status, keeping
        // mobile_web_request_btn hidden; false reverses this. Needs bodyLayout set and, for true,
        // an empty view.
        if (show) {
            bodyLayout.setVisibility(View.GONE);
            setEmptyViewVisibility(View.VISIBLE);
            getEmptyView().setEmptyView(status);
            ((View) getEmptyView().findViewById(R.id.mobile_web_request_btn)).setVisibility(View.GONE);
        } else {
            bodyLayout.setVisibility(View.VISIBLE);
            setEmptyViewVisibility(View.GONE);
        }
    }
}
