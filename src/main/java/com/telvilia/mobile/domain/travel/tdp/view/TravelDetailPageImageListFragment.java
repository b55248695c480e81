/*
 * Shows the images of a travel detail page as a vertical list with captions, and opens the detail
 * viewer for a tapped item. TravelDetailPageImageListPresenter is built from a source in the
 * activity intent and calls bindView to fill the list. A tap tags the tapped image and caption
 * with the transition names the detail screen uses, then asks the presenter to open it. The
 * presenter answers through startImageDetailActivity with an intent builder.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelDetailPageImageListBinding;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.adapter.ImageListRecyclerViewAdapter;
import com.telvilia.mobile.domain.travel.tdp.adapter.unit.ImageWithDescriptionUnit;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageListSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailPageImageListPresenter;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.duplo.ModuleManager;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelDetailPageImageListFragment extends Hilt_TravelDetailPageImageListFragment<TravelDetailPageImageListView, TravelDetailPageImageListPresenter> implements TravelDetailPageImageListView, ImageListRecyclerViewAdapter.OnItemClickListener {
    private FragmentTravelDetailPageImageListBinding binding;
    @Inject TravelFragmentEventManager eventManager;

    /**
     * Ignores the clicked view and goes through the activity's back handling.
     */
    private void onBackClicked(View view) {
        navigateBack();
    }

    public static TravelDetailPageImageListFragment newInstance() {
        return new TravelDetailPageImageListFragment();
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    /**
     * Unlike the detail screen, there is no fallback source here. getActivity() must be non-null
     * when the presenter is created, and whatever getSerializable returns is passed straight to
     * the presenter.
     */
    @Override
    public TravelDetailPageImageListPresenter createPresenter() {
        TravelDetailPageImageListSource source = TravelBundleWrapper.with(getActivity().getIntent().getExtras()).getSerializable(TravelDetailPageImageListSource.class);
        ResourceWrapper resourceWrapper = ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER);
        return new TravelDetailPageImageListPresenter(source, resourceWrapper, TravelLogger.empty());
    }

    /**
     * No shared element setup happens here. The view only wires the close button and sets a white
     * status bar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelDetailPageImageListBinding.inflate(inflater, container, false);
        View contentView = binding.getRoot();
        ClickHookDispatcher.setOnClickListener(binding.closeButtonLayout, this::onBackClicked);
        NewGnbUtils.setWhiteStatusBar(getActivity());
        return contentView;
    }

    /**
     * Tracks a list page view on every resume when a presenter exists, so coming back from the
     * detail screen counts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.trackListPageView();
        }
    }

    /**
     * Takes a raw List, which ImageWithDescriptionUnit.fromViewDataList turns into rows. Each call
     * sets a new adapter and layout manager, then jumps the list to the given index without
     * scrolling animation.
     */
    @Override
    public void bindView(List imageDescriptions, int position) {
        ImageListRecyclerViewAdapter adapter = ImageListRecyclerViewAdapter.create(ImageWithDescriptionUnit.fromViewDataList(imageDescriptions)).setItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.scrollToPosition(position);
    }

    /**
     * The names "image" and "description" must match the ones the detail fragment sets on its
     * placeholder and caption. They are set just before the presenter is asked to open the detail
     * screen.
     */
    @Override
    public void onItemClick(ImageView imageView, TextView descriptionView, int clickedPosition) {
        ViewCompat.setTransitionName(imageView, "image");
        ViewCompat.setTransitionName(descriptionView, "description");
        presenter.openImageDetail(clickedPosition, imageView, descriptionView);
    }

    void navigateBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Hands the tapped image and caption to the intent builder as shared elements and starts the
     * detail activity from the hosting activity.
     */
    @Override
    public void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder intentBuilder, ImageView imageView, TextView descriptionView) {
        intentBuilder.setSharedElements(getActivity(), imageView, descriptionView).start(getActivity());
    }
}
