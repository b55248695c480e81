/*
 * Shows the other-seller list page. It reads a TravelDetailOtherSellerSource from its arguments,
 * builds a presenter around it with a network interactor, and exposes view callbacks that the
 * presenter drives. Each data-state callback hides or shows the list and sets a matching status on
 * the closed-sale/no-results layout. Item clicks, filter changes, retries and back presses flow
 * back to the presenter, and a representative price update is forwarded as a DATA_UPDATED event to
 * TravelDetailContentsFragment. The binding is inflated in onCreateView, so it must exist before
 * any callback that touches it runs.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.common.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOtherSellerVendorItemListItem;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelDetailOtherSellerListBinding;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.TravelOtherSellerListPageInteractorImpl;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailOtherSellerSource;
import com.telvilia.mobile.domain.travel.tdp.otherseller.presenter.TravelDetailOtherSellerPresenter;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsFragment;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailMessageLinkVO;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelClosedSaleAndNoResultsFoundsLayout;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelOtherSellerInsuranceTypeChangedListener;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelDetailOtherSellerFragment extends
        Hilt_TravelDetailOtherSellerFragment<TravelDetailOtherSellerView, TravelDetailOtherSellerPresenter> implements TravelDetailOtherSellerView {

    /**
     * Assigned in onCreateView and read by every view callback below, so none of them may run
     * before the view is created.
     */
    private FragmentTravelDetailOtherSellerListBinding binding;

    @Inject TitleBarBuilder titleBarBuilder;
    @Inject TravelModelProvider modelProvider;
    @Inject ResourceWrapper resourceWrapper;
    @Inject CommonGsonProvider gsonProvider;
    @Inject TravelFragmentEventManager eventManager;

    /**
     * Restored from the "SOURCE" argument in readArguments. It stays null when there are no
     * arguments, and it is passed as is to the presenter.
     */
    private TravelDetailOtherSellerSource source;

    /**
     * Wraps access to the scheme handler module. moveToSchemeHandler is its only user in this
     * class.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Uses the source's title when the source exists and its title is non-empty. With a null
     * source or an empty title it falls back to the travel_other_seller string resource.
     */
    private String resolveTitle() {
        if(source != null && !StringUtil.isEmpty(source.getTitle())) {
            return source.getTitle();
        } else {
            return getString(R.string.travel_other_seller);
        }
    }

    /**
     * Builds a white back-and-title bar over the inflated root and makes the status bar white. The
     * title is set only when the builder returns a bar, and the back handler only when that bar
     * also has a back button.
     */
    private void setupTitleBar(View root) {
        BaseTitleBar titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, root);
        NewGnbUtils.setWhiteStatusBar(getActivity());
        if(titleBar != null) {
            titleBar.setTitle(resolveTitle());

            if(titleBar.getButtonBack() != null) {
                ClickHookDispatcher.setOnClickListener(titleBar.getButtonBack(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs this fragment's own back handling, which notifies the
                                // presenter, and then closes the host activity whatever that
                                // handling returned.
                                TravelDetailOtherSellerFragment.this.onBackPressed();
                                finishActivity();
                            }
                        });
            }
        }
    }

    /**
     * Routes list events to the presenter. Only CLICK events on other-seller vendor items are
     * forwarded; any other event or item type is ignored, as is every event while the presenter is
     * null.
     */
    private void setupAdapterListener() {
        binding.travelRecyclerViewContainer.setOnAdapterEventListener(new OnTravelAdapterEventListener() {
            @Override
            public void onAdapterEvent(ListItemEntity.ItemEvent event, View view, TravelListItemWrapper itemWrapper, int position, Object payload) {
                if (ListItemEntity.ItemEvent.CLICK == event && presenter != null && itemWrapper instanceof TravelOtherSellerVendorItemListItem) {
                    presenter.onItemClicked((TravelOtherSellerVendorItemListItem) itemWrapper);
                }
            }
        });
    }

    /**
     * Creates the fragment with a default source from TravelDetailOtherSellerSource.create(). The
     * source is stored under the "SOURCE" key that readArguments reads back.
     */
    public static TravelDetailOtherSellerFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SOURCE", TravelDetailOtherSellerSource.create());

        TravelDetailOtherSellerFragment fragment = new TravelDetailOtherSellerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A null source falls back to the no-argument factory, so a default source is stored instead
     * of null.
     */
    public static TravelDetailOtherSellerFragment newInstance(TravelDetailOtherSellerSource source) {
        if(source != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SOURCE", source);

            TravelDetailOtherSellerFragment fragment = new TravelDetailOtherSellerFragment();
            fragment.setArguments(bundle);

            return fragment;
        } else {
            return newInstance();
        }
    }

    /**
     * Runs the base argument handling first, then restores source. createPresenter passes source
     * on, so it sees null unless this method has already run.
     */
    @Override
    protected void readArguments() {
        super.readArguments();

        if(getArguments() != null) {
            source = (TravelDetailOtherSellerSource) getArguments().getSerializable("SOURCE");
        }
    }

    @Override
    public void moveToItemDetailPage(TravelIlpVendorItemListItem item, CalendarSelectSource selectSource) {
    }

    /**
     * Hides the list and sets the CLOSED_SALE status. dataFailed, dataNoResultsFounds,
     * updateNoStartEndDate and startLoading follow the same pattern, each with its own status.
     */
    @Override
    public void dataClosedSale() {
        WidgetUtil.setVisible(binding.travelRecyclerViewContainer, false);
        binding.closedSaleAndNoResultsFoundsLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.CLOSED_SALE);
    }

    /**
     * The only data-state callback that makes the list visible again.
     */
    @Override
    public void dataCompleted() {
        WidgetUtil.setVisible(binding.travelRecyclerViewContainer, true);
        binding.closedSaleAndNoResultsFoundsLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.COMPLETED);
    }

    @Override
    public void dataFailed() {
        WidgetUtil.setVisible(binding.travelRecyclerViewContainer, false);
        binding.closedSaleAndNoResultsFoundsLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.FAILED);
    }

    @Override
    public void dataNoResultsFounds(boolean favoriteFolder) {
        WidgetUtil.setVisible(binding.travelRecyclerViewContainer, false);
        binding.closedSaleAndNoResultsFoundsLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.NO_RESULTS_FOUNDS);
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    /**
     * Finishes the host activity only while the fragment is attached; with no activity it does
     * nothing.
     */
    @Override
    public void finishActivity() {
        if(getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Puts the status layout into LOADING before any data arrives and wires its retry action to
     * presenter.reload; only retry reacts on this page. It then sets up the title bar and the list
     * click routing.
     */
    @Override
    protected void onViewReady(View root) {
        super.onViewReady(root);

        binding.closedSaleAndNoResultsFoundsLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.LOADING);
        binding.closedSaleAndNoResultsFoundsLayout.setOnClickEventListener(new TravelClosedSaleAndNoResultsFoundsLayout.OnClickEventListener() {
            @Override
            public void retry() {
                presenter.reload();
            }

            @Override
            public void closedSaleLink() {
            }

            @Override
            public void noResultsFounds() {
            }

            @Override
            public void noStartEndDate() {
            }
        });

        setupTitleBar(root);
        setupAdapterListener();
    }

    @Override
    public void initList() {
        binding.travelRecyclerViewContainer.setNestedScrollingEnabled(false);
    }

    @Override
    public void moveToSchemeHandler(String schemeUrl) {
        schemeHandlerLazy.getModule().handleUrl(getContext(), schemeUrl);
    }

    /**
     * Lets the presenter react first, then returns the base class's result. The title-bar back
     * button calls this before finishing the activity.
     */
    @Override
    public boolean onBackPressed() {
        if(presenter != null) {
            presenter.onBackPressed();
        }

        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container. binding must be assigned before
        // onViewReady, which reads it.
        binding = FragmentTravelDetailOtherSellerListBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        onViewReady(root);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page view log is sent again each time the fragment comes
        // back to the foreground.
        presenter.sendViewLog();
    }

    @Override
    public TravelDetailOtherSellerPresenter createPresenter() {
        // Builds the presenter from the restored source, an interactor made from
        // modelProvider.newNetworkModule() and the Gson provider, the resource wrapper, and an
        // empty logger. The injected fields and source must already be set when this runs.
        return new TravelDetailOtherSellerPresenter(source,
                new TravelOtherSellerListPageInteractorImpl(modelProvider.newNetworkModule(), gsonProvider),
                resourceWrapper,
                TravelLogger.empty());
    }

    @Override
    public void startLoading() {
        // Hides the list and returns the status layout to LOADING, the same state onViewReady sets
        // first.
        WidgetUtil.setVisible(binding.travelRecyclerViewContainer, false);
        binding.closedSaleAndNoResultsFoundsLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.LOADING);
    }

    @Override
    public void updateClosedSaleAndNoResultsFounds(TravelDetailMessageLinkVO closedSale,
                                                   TravelDetailMessageLinkVO noResultsFounds) {
        // Hands both message-link sets to the status layout for use in its closed-sale and
        // no-results states.
        binding.closedSaleAndNoResultsFoundsLayout.setMessageLinks(closedSale, noResultsFounds);
    }

    @Override
    public void updateHeader(String subTitle, List<List<TravelTextAttributeVO>> descTexts, List<SearchFilterVO> filters) {
        // Shows the header and binds its texts and filters. Each call installs a new
        // insurance-type listener that sends the changed filter list to presenter.onFilterChanged.
        WidgetUtil.setVisible(binding.headerView, true);

        binding.headerView.bind(subTitle, descTexts, filters);
        binding.headerView.setInsuranceTypeChangedListener(new TravelOtherSellerInsuranceTypeChangedListener() {
            @Override
            public void onChanged(List<SearchFilterVO> filters) {
                presenter.onFilterChanged(filters);
            }
        });
    }

    @Override
    public void updateList(List<TravelListItemWrapper> travelListItemWrappers) {
        binding.travelRecyclerViewContainer.setItems(travelListItemWrappers);
    }

    @Override
    public void updateNoStartEndDate() {
        WidgetUtil.setVisible(binding.travelRecyclerViewContainer, false);
        binding.closedSaleAndNoResultsFoundsLayout.setStatus(TravelClosedSaleAndNoResultsFoundsLayout.Status.NO_START_END_DATE);
    }

    @Override
    public void updateRepresentativePrice(PriceVO priceVo) {
        // Tells TravelDetailContentsFragment through sendToEvent that the representative price
        // changed. The wrapper names this class as sender, DATA_UPDATED as the operation and
        // "ILP_REPRESENTATIVE_UPDATED" as the reason, and carries priceVo as its serializable
        // payload.
        sendToEvent(TravelBundleWrapper.from(getClass())
                .to(TravelDetailContentsFragment.class)
                .setOperation(TravelBundleWrapper.Operation.DATA_UPDATED)
                .setReason("ILP_REPRESENTATIVE_UPDATED")
                .setSerializable(priceVo));
    }
}
