/*
 * An MVP fragment that shows an accommodation's static banner image. The factories attach a
 * TravelDetailPageContentsAccommodationSource, using
 * TravelDetailPageContentsAccommodationSource.create() when none is given. createPresenter passes
 * that same source to TravelDetailImageBannerPresenter, and refresh loads the source's static
 * banner URL into the inflated image view. The event manager is injected into a field and handed
 * to the base class through getEventManager.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.databinding.TravelFragmentDetailImageBannerBinding;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailImageBannerPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelDetailImageBannerFragment
    extends Hilt_TravelDetailImageBannerFragment<TravelDetailImageBannerView, TravelDetailImageBannerPresenter>
    implements TravelDetailImageBannerView {

    @Inject TravelFragmentEventManager eventManager;

    private TravelDetailPageContentsAccommodationSource accommodationSource;
    private TravelFragmentDetailImageBannerBinding binding;

    public static TravelDetailImageBannerFragment newInstance() {
        return new TravelDetailImageBannerFragment()
            .withSource(TravelDetailPageContentsAccommodationSource.create());
    }

    /**
     * A null source falls back to newInstance.
     */
    public static TravelDetailImageBannerFragment newInstanceFromSource(TravelDetailPageContentsAccommodationSource source) {
        if (source != null) {
            return new TravelDetailImageBannerFragment()
                .withSource(source);
        }
        return newInstance();
    }

    @Override
    protected TravelFragmentEventManager getEventManager() { return this.eventManager; }


    /**
     * The presenter gets the source held at the moment of this call; a later withSource replaces
     * only the fragment's field.
     */
    @Override
    public TravelDetailImageBannerPresenter createPresenter() {
        return new TravelDetailImageBannerPresenter(accommodationSource);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TravelFragmentDetailImageBannerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Returns this so the factories can chain it onto the constructor.
     */
    public TravelDetailImageBannerFragment withSource(TravelDetailPageContentsAccommodationSource source) {
        this.accommodationSource = source;
        return this;
    }

    /**
     * Writes into binding.imageBanner, so onCreateView must have run first. Does nothing when the
     * source, its static banner or the banner's URL is missing or empty.
     */
    @Override
    public void refresh() {
        if (accommodationSource == null
            || accommodationSource.getPensionStaticBanner() == null
            || !StringUtil.isNotEmpty(accommodationSource.getPensionStaticBanner().getUrl())) { return; }

        ImageLoader.newRequester().load(accommodationSource.getPensionStaticBanner().getUrl())
            .placeholder(R.drawable.travel_blank_img_hc)
            .dontTransform()
            .into(binding.imageBanner);
    }
}
