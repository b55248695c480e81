/*
 * Shows the travel promotion list: it builds its presenter from shared modules, binds the layout's
 * list and top button, and attaches an adapter whose event listener sends taps back to the
 * presenter. Lifecycle callbacks drive the presenter in a fixed order: onCreate begins latency
 * logging, onActivityCreated starts timing and loads deals, and onResume sends the page view.
 * Loaded items return through showItems, and the top button goes through the presenter to
 * scrollToTop.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.list.ListCreateHelper;
import com.telvilia.mobile.commonui.widget.list.TopButtonView;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter.TravelPromotionListFragmentPresenter;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

import java.util.List;

public class TravelPromotionListFragment extends BaseMvpFragment implements TravelPromotionListView {

    @BindView(R2.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R2.id.lv_product_list)
    ListView listView;
    @BindView(R2.id.top_button_view)
    TopButtonView topButtonView;

    private CoupangListAdapter adapter;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public static TravelPromotionListFragment newInstance() {
        return new TravelPromotionListFragment();
    }

    /**
     * Each call creates a new presenter with its own list interactor, a network progress handler
     * tied to the current activity, and a latency tracker keyed to the promotion list page path;
     * the device user, dispatcher and referrer store come from the module manager.
     */
    public TravelPromotionListFragmentPresenter buildPresenter() {
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        GlobalDispatcher globalDispatcher = ModuleManager.get(CommonModule.GLOBAL_DISPATCHER);
        return new TravelPromotionListFragmentPresenter(ModuleManager.get(CommonModule.REFERRER_STORE),
                new ProductListLoadInteractor(
                        new NetworkProgressHandler<>(getActivity(), null, true, true), deviceUser),
                deviceUser,
                globalDispatcher,
                new LatencyTrackerInteractor("/travel_promotion_list"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TravelPromotionListFragmentPresenter) presenter).onLogCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_guell_travel_deal_list, null);
        // Binding must happen before setupList, which reads listView.
        ButterKnife.bind(this, view);
        setupList();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // After the base call, latency tracking starts and only then is the first load issued, so
        // the timed span covers the whole request.
        super.onActivityCreated(savedInstanceState);
        ((TravelPromotionListFragmentPresenter) presenter).onLogActivityCreated();
        ((TravelPromotionListFragmentPresenter) presenter).loadDeals();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TravelPromotionListFragmentPresenter) presenter).onLogResume();
    }

    private void setupList() {
        adapter = createAdapter();
        // The ListView shows the helper's empty view whenever the adapter has no items.
        listView.setEmptyView(ListCreateHelper.createEmptyView(getActivity()));
        listView.setAdapter(adapter);
    }

    private CoupangListAdapter createAdapter() {
        // The adapter uses the category list type name, and its listener is wired before it is
        // returned so taps work as soon as items appear.
        final CoupangListAdapter adapter = new CoupangListAdapter(getActivity(), null, PlpType.CATEGORY.toString());
        adapter.setEventListener(new TravelPromotionListAdapterEventListener((TravelPromotionListFragmentPresenter) presenter, adapter));
        return adapter;
    }

    @OnClick(R2.id.top_button)
    public void onClickTopButton() {
        ((TravelPromotionListFragmentPresenter) presenter).onTopButtonClick();
    }

    @Override
    public void showItems(List<ListItemEntity> items) {
        // Calls made before onCreateView has built the adapter are ignored, and those items are
        // not kept for later.
        if (adapter == null) {
            return;
        }
        adapter.setItems(items);
    }

    @Override
    public void scrollToTop() {
        // The smooth scroll animates toward the top, and 200 ms later setSelection jumps straight
        // to position 0 so the list lands on the first row even if the animation has not reached
        // it.
        listView.smoothScrollToPosition(0);
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(0);
            }
        }, 200);
    }
}
