/*
 * Hilt fragment for the default detail page: an above-the-fold layout over a web view. onCreate
 * hands the detail argument to the presenter, and after a restore it also passes the saved
 * availability status. onCreateView inflates the page and wires the back button. onViewCreated
 * shares the presenter's latency logger with the layout, and onActivityCreated starts latency
 * timing and requests the data. The presenter renders through updateAboveTheFoldLayout and
 * updateWebView and closes the page through finishActivity.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelDetailDefaultContentsBinding;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailArgument;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.DetailPageDataLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultPageWebViewSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailDefaultContentsPresenter;
import com.telvilia.mobile.domain.travel.util.logger.TravelFacebookLogImpl;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TravelDetailDefaultContentsFragment extends Hilt_TravelDetailDefaultContentsFragment<TravelDetailDefaultContentsView, TravelDetailDefaultContentsPresenter> implements TravelDetailDefaultContentsView {
    /**
     * Assigned in onCreateView; the update methods assume the view already exists when the
     * presenter calls them.
     */
    private FragmentTravelDetailDefaultContentsBinding binding;

    /**
     * createPresenter reads network, deviceUser, gsonProvider and facebookLogger, so it only works
     * once injection has filled these fields.
     */
    @Inject
    CoupangNetwork network;
    @Inject
    DeviceUser deviceUser;
    @Inject
    FacebookLogger facebookLogger;
    @Inject
    CommonGsonProvider gsonProvider;
    @Inject
    TravelFragmentEventManager eventManager;

    /**
     * Closing goes through the presenter rather than finishing here, which leaves the decision to
     * the presenter.
     */
    private void onBackClicked(View v) {
        presenter.close();
    }

    public static TravelDetailDefaultContentsFragment newInstance() {
        return new TravelDetailDefaultContentsFragment();
    }

    /**
     * With no arguments the presenter receives nothing. After recreation, the availability status
     * from the saved state replaces the one stored in the original argument.
     */
    private void restoreArguments(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            TravelDetailArgument argument = TravelBundleWrapper.with(arguments).getSerializable(TravelDetailArgument.class);

            if (savedInstanceState != null) {
                argument.setStatusData(TravelBundleWrapper.with(savedInstanceState).getSerializable(AvailabilityStatusData.class));
            }

            presenter.applyArgument(argument);
        }
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    /**
     * getActivity is null while the fragment is detached, so the call does nothing then.
     */
    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public TravelDetailDefaultContentsPresenter createPresenter() {
        // The check condition returns true only for index 0, which matches the index the layout
        // passes when it loads its image. Only that first image download counts toward the latency
        // measurement.
        return new TravelDetailDefaultContentsPresenter(
                DetailPageDataLoadInteractor.create(network, deviceUser, gsonProvider),
                new TravelFacebookLogImpl(facebookLogger),
                new SimpleLatencyLoggerImpl("TDP", true, new SimpleLatencyLogger.CheckImageDownload() {
                    @Override
                    public boolean condition(int index) {
                        return index == 0;
                    }
                })
        );
    }

    /**
     * Latency timing starts before the data request, so the request falls inside the measured
     * span.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.startLatencyOnViewCreated();
        presenter.requestDetailData();
    }

    /**
     * Arguments reach the presenter here, before requestDetailData runs in onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreArguments(savedInstanceState);
        presenter.logTtiInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentTravelDetailDefaultContentsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        onViewReady(view);

        NewGnbUtils.setWhiteStatusBar(getActivity());

        // The back button belongs to the embedded layout, so it is fetched through getButtonBack
        // and routed through ClickHookDispatcher.
        ClickHookDispatcher.setOnClickListener(binding.aboveTheFoldLayout.getButtonBack(), this::onBackClicked);


        return view;
    }

    /**
     * The null check guards the presenter call. The stop time is recorded before super.onStop
     * runs.
     */
    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.startLatencyOnStop();
        }
        super.onStop();
    }

    /**
     * The layout receives the logger only when hosted by TravelDetailPageActivity; with any other
     * host its logger stays unset.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof TravelDetailPageActivity) {
            SimpleLatencyLogger logger = presenter.getLatencyLogger();
            binding.aboveTheFoldLayout.setLatencyLogger(logger);
        }
    }

    @Override
    public void updateAboveTheFoldLayout(TravelDetailDefaultAboveTheFoldSource source) {
        binding.aboveTheFoldLayout.bindSource(source);
    }

    /**
     * A null source is ignored and whatever the web view already shows is kept.
     */
    @Override
    public void updateWebView(TravelDetailDefaultPageWebViewSource source) {
        if (source == null) return;

        binding.webView.loadUrl(source.getWebViewUrl());
    }
}
