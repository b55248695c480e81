/*
 * Shows the accommodation info part of a travel detail page: a hidden facility widget, a stack of
 * description blocks and a location view, all filled from one accommodation source. The source is
 * attached through the static factories or setSource and is handed to the presenter in
 * createPresenter; the presenter then calls back through the view interface to redraw, open the
 * facility dialog or start the map screen. refresh also forwards the facility data to the contents
 * fragment over the shared fragment event manager, and facility-detail clicks come back the same
 * way through onTravelFragmentEvent. Fragment lifecycle callbacks are relayed to the location view
 * through a lifecycle manager, starting in onCreateView.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonImpressionListener;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelDetailInfoAccommodationBinding;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelFragmentLifeCycleManager;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailInfoAccommodationPresenter;
import com.telvilia.mobile.domain.travel.tdp.vo.ContentVO;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityVO;
import com.telvilia.mobile.domain.travel.tdp.widget.DescriptionDetailView;
import com.telvilia.mobile.domain.travel.tdp.widget.LocationDetailView;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelDetailInfoAccommodationFragment extends AbstractTravelDetailInfoFragment<TravelDetailInfoAccommodationView, TravelDetailInfoAccommodationPresenter> implements
        TravelDetailInfoAccommodationView {
    /**
     * View binding; null until onCreateView inflates it, and every method that touches views
     * relies on that having happened.
     */
    private FragmentTravelDetailInfoAccommodationBinding binding;

    /**
     * Relays this fragment's lifecycle callbacks to its observers; it is created with the
     * fragment, while the location view is registered later in initLifeCycle.
     */
    private TravelFragmentLifeCycleManager lifeCycleManager = TravelFragmentLifeCycleManager.create();

    /**
     * Filled in by Hilt field injection before the fragment is used; getEventManager returns it so
     * the base class can send and receive fragment events.
     */
    @Inject
    TravelFragmentEventManager eventManager;

    /**
     * Accommodation data drawn by refresh and given to the presenter; refresh does nothing while
     * it is null.
     */
    private TravelDetailPageContentsAccommodationSource source;

    /**
     * Registers the location view before dispatching create, so it receives the saved state and
     * then every later callback; it must run after the binding exists.
     */
    private void initLifeCycle(Bundle savedInstanceState) {
        lifeCycleManager.addObserver(binding.locationDetail);
        lifeCycleManager.dispatchCreate(savedInstanceState);
    }

    public static TravelDetailInfoAccommodationFragment newInstance() {
        return new TravelDetailInfoAccommodationFragment().setSource(TravelDetailPageContentsAccommodationSource.create());
    }

    /**
     * Null-tolerant factory: a null source falls back to newInstance, so a fragment built here
     * always starts with a source.
     */
    public static TravelDetailInfoAccommodationFragment createWithSource(TravelDetailPageContentsAccommodationSource source) {
        if (source != null) {
            return new TravelDetailInfoAccommodationFragment().setSource(source);
        } else {
            return newInstance();
        }
    }

    /**
     * Rebuilds the description list; clearing first keeps repeated refreshes from stacking
     * duplicate views, and a null or empty list leaves the holder empty.
     */
    private void addDescriptionViews(List<ContentVO> list) {
        binding.descriptionHolder.removeAllViews();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            ContentVO item = list.get(i);
            // Entries that StringUtil.isAllEmpty reports empty for both title and description get
            // no view at all.
            if (StringUtil.isAllEmpty(item.getTitle(), item.getDescription())) {
                continue;
            }
            // Captures the index in the source list, not among added views: with [empty entry, A],
            // the more button of A reports position 1.
            final int position = i;

            DescriptionDetailView tvDescription = new DescriptionDetailView(getContext());
            tvDescription.setContent(false, item.getTitle(), ListUtil.asList(item.getDescription()));
            tvDescription.setOnMoreClickListener(new DescriptionDetailView.OnMoreClickListener() {
                @Override
                public void onMoreClicked() {
                    presenter.onContentsMoreClick(position);
                }
            });

            binding.descriptionHolder.addView(tvDescription);
        }
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    /**
     * Wires the three location-view gestures to presenter handlers; onCreateView calls it right
     * after inflation, so binding is already set.
     */
    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        binding.locationDetail.setItemClickListener(new LocationDetailView.OnItemClickListener() {
            @Override
            public void onMapLayoutClick(View view) {
                presenter.onLocationClick();
            }

            @Override
            public void onMapMarkerClick(View view) {
                presenter.onMapClick();
            }

            @Override
            public void onMoreTextClick() {
                presenter.onLocationMoreClick();
            }
        });
    }

    /**
     * Drops events that are null, belong to another activity, arrive before the presenter exists,
     * are addressed to another class or carry no reason. Only a facility-detail click whose
     * operation marks the data as updated is handled, by showing the detail for the FacilityVO
     * carried in the bundle.
     */
    @Override
    protected void onTravelFragmentEvent(TravelFragmentEvent event) {
        super.onTravelFragmentEvent(event);
        if (event == null || event.isForOtherContext(getActivity()) == true) {
            return;
        }

        if (presenter == null) {
            return;
        }

        TravelBundleWrapper bundleWrapper = TravelBundleWrapper.with(event.getBundle());
        if (bundleWrapper.isTo(getClass()) == false) {
            return;
        }

        if (StringUtil.isEmpty(bundleWrapper.getReason())) {
            return;
        }

        // The reason is matched with equals against this one constant, so every other reason,
        // including the updated reason this fragment sends itself, falls through.
        if (bundleWrapper.getReason().equals("ILP_FACILITY_DETAIL_CLICK") == true) {
            if (bundleWrapper.getOperation().isDataUpdated() == false) {
                return;
            }
            FacilityVO vo = bundleWrapper.getSerializable(FacilityVO.class);
            // A bundle with no facility payload is dropped without showing anything.
            if (vo != null) {
                presenter.showFacilityDetail(vo);
            }
        }

    }

    /**
     * Inflation has to come before onViewReady and initLifeCycle because both dereference binding;
     * the root isn't attached to the container here, since the fragment framework adds it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelDetailInfoAccommodationBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        onViewReady(view);
        initLifeCycle(savedInstanceState);
        return view;
    }

    /**
     * Each lifecycle override forwards the matching event to the observers, which here means the
     * location view.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        lifeCycleManager.dispatchLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifeCycleManager.dispatchPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifeCycleManager.dispatchResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifeCycleManager.dispatchStart();
    }

    @Override
    public void onStop() {
        // Stop is relayed before super.onStop, whereas start, resume and pause are relayed after
        // their super calls.
        lifeCycleManager.dispatchStop();
        super.onStop();
    }

    /**
     * Builds every section from source; it dereferences binding, so it can only run after
     * onCreateView, and it sets the facility listeners again on each call.
     */
    @Override
    public void refresh() {
        if (source == null) {
            return;
        }

        binding.facilityDetail.setOnClickListener(new OnCommonClickListener<FacilityVO>() {
            @Override
            public void onClick(FacilityVO facilityVO) {
                presenter.showFacilityDetail(facilityVO);
            }
        });

        binding.facilityDetail.setOnImpressionListener(new OnCommonImpressionListener<Integer>() {
            @Override
            public void onImpression(Integer position) {
                presenter.onFacilitySwipe(position);
            }
        });

        // The facility widget receives the data but is hidden; the same facility data is also sent
        // to the contents fragment just below.
        binding.facilityDetail.setData(source.getFacility());
        binding.facilityDetail.setVisibility(View.GONE);

        // Addressed by class to the contents fragment; receivers match on the reason string and
        // DATA_UPDATED operation, the way onTravelFragmentEvent here matches the click reason.
        sendToEvent(
                TravelBundleWrapper.from(getClass())
                        .to(TravelDetailContentsAccommodationFragment.class)
                        .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                        .setReason("ILP_FACILITY_DETAIL_UPDATED")
                        .setSerializable(source.getFacility())
        );

        addDescriptionViews(source.getContentsList());

        // A null traffic-and-nearby object becomes an empty list, so the location view always
        // receives a list; the first argument is passed as null.
        binding.locationDetail.bindData(null, source.getLocation(),
                source.getTrafficAndNearByPlace() == null ? ListUtil.emptyList()
                        : source.getTrafficAndNearByPlace().getTrafficNearbyPlaces());
    }

    @Override
    public void startDetailFacilityDialog(FacilityVO facilityVO) {
        // Shows a new dialog fragment built for the given facility, with this fragment as host.
        TravelDialogFragmentUtil.showDialog(this, TravelDetailFacilityAccommodationDialogFragment.newInstance(facilityVO));

    }

    @Override
    public void startMapDetailActivity(TravelDetailPageMapRemoteIntentBuilder.IntentBuilder itemBuilder) {
        itemBuilder.start(getActivity());
    }

    /**
     * Hands over whatever source is set at this moment, so setSource has to run before the
     * presenter is created; resources come from the module registry and logging uses the empty
     * logger.
     */
    @Override
    public TravelDetailInfoAccommodationPresenter createPresenter() {
        return new TravelDetailInfoAccommodationPresenter(source,
                (ResourceWrapper) ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER),
                TravelLogger.empty());
    }

    /**
     * Returns this so the factories can chain it onto construction.
     */
    public TravelDetailInfoAccommodationFragment setSource(TravelDetailPageContentsAccommodationSource source) {
        this.source = source;

        return this;
    }
}
