/*
 * Shows a list of items in a ListView that is built in code inside a RelativeLayout, with an empty
 * view layered behind it, and acts as the passive view of a presenter. newInstance stores
 * ConstructorData in the arguments, buildPresenter reads it back and wires the presenter with
 * module-provided services, and onAttach requires the host to implement PresenterCallback. After
 * the layout is built in onCreateView, onActivityCreated starts loading, and the presenter then
 * calls back into updateItems, the empty-mode methods and the header methods. Those callbacks
 * share the listView, listAdapter, headerView and searchHeaderView fields. setTouchListener must
 * run before onCreateView, and setHeaderView before setSubViewType or appendItems.
 */
package com.telvilia.mobile.domain.subscription.plp.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataHandler;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.inspection.InspectionRemoteInteractor;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView;
import com.telvilia.mobile.commonui.widget.list.action.OnItemDoubleClickListener;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.widget.FloatingTitleBannerListView;
import com.telvilia.mobile.domain.plp.common.widget.SubCategoryMenuNavigator;
import com.telvilia.mobile.domain.plp.common.widget.TabNavigator;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.subscription.plp.PresenterCallback;
import com.telvilia.mobile.domain.subscription.plp.SubscriptionMvpConstants;
import com.telvilia.mobile.domain.subscription.plp.model.ConstructorData;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.CategoryRepositoryRemoteInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.DealDataRemoteInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.ProductListAsyncDataRemoteInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.logger.LatencyTrackerLogger;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.logger.SubscriptionFragmentTrackerLogger;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.logger.SystemFailureLogRemoteInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.source.CategorySharedSubscriptionData;
import com.telvilia.mobile.domain.subscription.plp.model.source.IntroSharedSubscriptionData;
import com.telvilia.mobile.domain.subscription.plp.presenter.SubscriptionMvpListFragmentPresenter;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

/**
 * subscribe plp
 */

public class SubscriptionMvpListFragment extends SubscriptionBaseMvpFragment<SubscriptionMvpListFragmentPresenter> implements SubscriptionMvpListFragmentView {

    /**
     * Outside listener that the internal scroll listener forwards to on each event. It is read
     * when each event arrives, so it can be set or replaced after the list exists.
     */
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Filled from the arguments in buildPresenter and overwritten from saved state in
     * onCreateView; the presenter receives whatever value was here when buildPresenter ran.
     */
    private ConstructorData constructorData;
    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private PresenterCallback presenterCallback;

    private RelativeLayout rootLayout;
    /**
     * Created in createListView. scrollToPosition, setSelectedTab and showSubCategories use it
     * without a null check, so they need the view to exist.
     */
    private ListView listView;

    /**
     * Supplied from outside through setHeaderView. attachHeaderView adds it as a list header and
     * appendItems grows its height, and appendItems reads its layout params with no null check.
     */
    private View headerView = null;
    /**
     * Inflated lazily on the first onScrollTop call and never rebuilt; showCategories writes into
     * it, and scrollToPosition removes it as a footer.
     */
    private View searchHeaderView = null;
    /**
     * Null until the first updateItems call; while it is null, showToast switches to the FAIL
     * empty mode instead of showing a toast.
     */
    private CoupangListAdapter listAdapter = null;
    private LoadingFooterView loadingFooter = null;

    /**
     * Replaced by a new instance on every appendItems call.
     */
    private FloatingTitleBannerListView floatingTitleBanner;
    /**
     * Read only once, in createListView, so a listener set after the view is created is never
     * applied.
     */
    private View.OnTouchListener touchListener;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Reads ConstructorData under the same key that newInstance writes; with no arguments the
     * field keeps its current value, which is null on a new instance. A single DeviceUser is
     * fetched and shared by the presenter, the deal interactor and the inspection interactor.
     */
    public SubscriptionMvpListFragmentPresenter buildPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            constructorData = arguments.getParcelable("KEY_CONSTRUCTOR_DATA");
        }
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        final SubscriptionMvpListFragmentPresenter presenter =
                new SubscriptionMvpListFragmentPresenter(
                        presenterCallback,
                        constructorData,
                        new LatencyTrackerLogger(),
                        new ProductListAsyncDataRemoteInteractor(new ProductListAsyncDataHandler()),
                        new DealDataRemoteInteractor(getActivity(), deviceUser),
                        new IntroSharedSubscriptionData(),
                        deviceUser,
                        new SystemFailureLogRemoteInteractor(),
                        new CategoryRepositoryRemoteInteractor(getActivity(), CategoryRepository.getInstance()),
                        new InspectionRemoteInteractor(getActivity(), deviceUser, ModuleManager.get(CommonModule.RESOURCE_WRAPPER)),
                        new SubscriptionFragmentTrackerLogger(),
                        new CategorySharedSubscriptionData(),
                        ModuleManager.get(CommonModule.REFERRER_STORE),
                        ModuleManager.get(CommonModule.NETWORK),
                        ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY));
        return presenter;
    }

    /**
     * The arguments key must match the one read in buildPresenter and onCreateView, or the
     * presenter gets no ConstructorData.
     */
    public static SubscriptionMvpListFragment newInstance(ConstructorData constructorData) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_CONSTRUCTOR_DATA", constructorData);
        SubscriptionMvpListFragment mvpFragment = new SubscriptionMvpListFragment();
        mvpFragment.setArguments(arguments);
        return mvpFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PresenterCallback fails fast here with a
        // ClassCastException that names the context.
        if (context instanceof PresenterCallback) {
            presenterCallback = (PresenterCallback) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement PresenterCallback");
        }
    }

    @Override
    protected void initViews() {
        // Only ends the presenter's latency measurement; the views themselves are built in
        // onCreateView.
        getPresenter().finishLatency();
    }

    @Override
    public void setSubViewType(SubViewType viewType) {
        // Reads the first visible item before prepareListView adds the header, then attaches the
        // header, runs the presenter's empty check and finally applies the themed background to
        // the list.
        reportSubViewType(viewType);
        prepareListView();
        getPresenter().maybeShowEmpty();
        applyListBackground(listView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A saved-state bundle overrides the ConstructorData that came from the arguments.
        if (savedInstanceState != null) {
            constructorData = savedInstanceState.getParcelable("KEY_CONSTRUCTOR_DATA");
        }
        return createRootLayout(inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading resumes only here, once the activity exists, because the callbacks it triggers
        // use getActivity and the list built in onCreateView.
        getPresenter().resumeLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both adapter steps are skipped before the first updateItems call; the presenter saves
        // category data between them, and the list is redrawn last.
        if (listAdapter != null) {
            listAdapter.updateExposure();
        }
        getPresenter().saveCategoryData();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        // Shows nothing on screen; it logs a failure tagged with the host class's simple name.
        // getContext must be non-null, so this only works while the fragment is attached.
        String className = getContext().getClass().getSimpleName();
        getPresenter().logFailure(className, "Section requestUrl Null");
    }

    @Override
    public void refresh() {
        // Goes through showToast, so before any adapter exists the network-error text becomes the
        // FAIL empty mode instead of a toast.
        showToast(getResources().getString(R.string.msg_network_status_error));
    }

    @Override
    public void onRetry() {
        if (loadingFooter != null) {
            loadingFooter.show();
        }
    }

    @Override
    public void hideProgress() {
        if (loadingFooter != null) {
            loadingFooter.hide();
        }
    }

    @Override
    public void clearList() {
        // Relaunches the main screen with its refresh flag; FLAG_ACTIVITY_CLEAR_TOP removes the
        // activities above an existing main instance, this one included.
        MainRemoteIntentBuilder.create()
                .setRefresh(true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startActivity(getActivity());
    }

    @Override
    public void showTitle(String title) {
        // Skipped when the fragment is detached, because Toast needs a context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), title, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void selectTab(int messageId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With no adapter yet there is no list to overlay, so failures go to the empty view's FAIL
     * panel; once items are shown, a toast is used instead.
     */
    @Override
    public void showToast(String message) {
        if (getActivity() == null) {
            return;
        }
        if (listAdapter == null) {
            getPresenter().setEmptyMode(SubscriptionMvpConstants.EmptyMode.FAIL);
        } else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // The position argument is not used; when the list has any footer it removes the search
        // header from the footers, then lets the presenter decide whether to show the empty state.
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(searchHeaderView);
        }
        getPresenter().maybeShowEmpty();
    }

    @Override
    public void updateItems(boolean editMode, List<ListItemEntity> list, String requestUrl) {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        listAdapter = new CoupangListAdapter(getActivity(), list, requestUrl);
        listAdapter.setEditMode(editMode);
        listAdapter.setClickListener(new ViewInnerItemListener.ClickListener() {
            @Override
            public void onInnerItemClick(Object item, View clickedView) {
                if (item == null) {
                    return;
                }
                onItemClicked(item, clickedView);
            }
        });
        listView.setAdapter(listAdapter);
        // Positions here count the header views. Headers added with addHeaderView(View) carry null
        // data, so a tap on one returns a null item and is dropped; double taps do nothing.
        listView.setOnItemClickListener(new OnItemDoubleClickListener() {
            @Override
            public void onSingleClick(AdapterView<?> parent, View clickedView, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item == null) {
                    return;
                }
                onItemClicked(item, clickedView);
            }

            @Override
            public void onDoubleClick(AdapterView<?> parent, View clickedView, int position, long id) {
            }
        });

        // The presenter's floating button and title callbacks run after the adapter is in place,
        // because showFloatingButton redraws through listAdapter.
        getPresenter().showFloatingButton();

        getPresenter().showFloatingTitles();
    }

    @Override
    public void appendItems(List<ListItemEntity> items) {

        // Builds a banner from the items with a no-op click handler, asks the presenter to
        // notifyHidden, then grows headerView by the banner's measured height. Example: a 300 px
        // header and a 120 px banner give a height of 420.
        floatingTitleBanner = new FloatingTitleBannerListView(getContext());
        floatingTitleBanner.setOnClickListener(new FloatingTitleBannerListView.FloatingTitleBannerClickListener() {
            @Override
            public void onBannerClick(ListItemEntity item) {
            }
        });
        floatingTitleBanner.addBanners(items, null);
        getPresenter().notifyHidden();
        int preHeaderHeight = headerView.getLayoutParams().height;
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is a size that
        // still fits; with AT_MOST, the banner reports its natural height.
        floatingTitleBanner.measure(ViewGroup.LayoutParams.MATCH_PARENT,
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        headerView.getLayoutParams().height = preHeaderHeight + floatingTitleBanner.getMeasuredHeight();
    }

    public FloatingTitleBannerListView getFloatingTitleBanner() {
        return floatingTitleBanner;
    }

    /**
     * The clicked view travels to the presenter inside ExtraDTO, and the impression is logged
     * after the click has been handled.
     */
    private void onItemClicked(Object item, View clickedView) {
        getPresenter().onProductClick(item, new ExtraDTO(null, null, clickedView));
        getPresenter().logVitaminImpression(item);
    }

    @Override
    public void showProductVitamin(ProductVitaminEntity productVitamin, String productId, RecommendationVO recommendationVO, ExtraDTO extraDTO) {
        // A missing RecommendationVO or missing id becomes an empty string, and a null extraDTO
        // gives a null clicked view; the source type is always "subscribe".
        SdpRemoteIntentBuilder.create(productVitamin)
                .setRecommendationId((recommendationVO != null && recommendationVO.getRcmId() != null) ? recommendationVO.getRcmId() : "")
                .setProductId(productId)
                .setClickedView(extraDTO == null ? null : extraDTO.getClickedView())
                .setSourceType("subscribe")
                .startActivity(getActivity());
    }

    /**
     * Must be called before setSubViewType for the header to be attached, and before appendItems,
     * which reads its layout params.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * The header and the inner empty view fade with the same progress. The cast requires the root
     * of item_no_list_category to be a RelativeLayout.
     */
    public void startFadeAnimation(int progress) {
        AnimationUtil.fade(headerView, progress);
        RelativeLayout emptyView = (RelativeLayout)listView.getEmptyView();
        if (emptyView != null) {
            View innerEmptyView = emptyView.findViewById(R.id.empty_view);
            AnimationUtil.fade(innerEmptyView, progress);
        }

    }

    @Override
    public void showSubCategories(CategoryVO parentCategoryVO, List<CategoryVO> subCategories, int subCategoryIndex) {

        SubCategoryMenuNavigator subCategoryNavigator = new SubCategoryMenuNavigator(getActivity());
        subCategoryNavigator.setParentCategory(parentCategoryVO);
        listView.addHeaderView(subCategoryNavigator);

        View tabNavigatorView = createTabNavigator(subCategories, subCategoryIndex);
        listView.addHeaderView(tabNavigatorView);
    }

    private void attachHeaderView() {
        // Does nothing until both the list and the header exist. It gives the inner empty view the
        // header's current height, so the two take up the same band.
        if (listView != null && headerView != null) {
            listView.addHeaderView(headerView);

            RelativeLayout emptyView = (RelativeLayout) listView.getEmptyView();
            if(emptyView != null) {
                View innerEmptyView = emptyView.findViewById(R.id.empty_view);
                if (innerEmptyView != null) {
                    innerEmptyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerView.getLayoutParams().height));
                }
            }
        }
    }

    /**
     * Inflated with a null parent, so the layout params from the XML root are not applied. The
     * view gets the theme background, and subclasses may override this method.
     */
    protected View createEmptyView(LayoutInflater inflater) {
        View emptyView = inflater.inflate(R.layout.item_no_list_category, null);
        applyListBackground(emptyView);
        return emptyView;
    }

    private View createTabNavigator(List<CategoryVO> children, final int subCategoryIndex) {
        // Tabs follow the order of children. A tap on the index selected at creation is ignored,
        // and any other tap passes its index to the presenter. Example: created with index 2,
        // tapping 2 does nothing and tapping 0 calls notifyRankingChange(0).
        TabNavigator tabNavigator = new TabNavigator(getActivity());
        for (CategoryVO category : children) {
            tabNavigator.addTab(category.getName());
        }
        tabNavigator.setSelectedIndex(subCategoryIndex);
        tabNavigator.setOnTabListener(new TabNavigator.OnTabListener() {
            @Override
            public void onTabSelected(int index) {
                if (index == subCategoryIndex) {
                    return;
                } else {
                    getPresenter().notifyRankingChange(index);
                }
            }
        });
        return tabNavigator;
    }

    @Override
    public void setSelectedTab(int selection) {
        // The selection counts items only, so the header count is added. Example: item 3 with 2
        // headers selects position 5.
        listView.setSelection(selection + listView.getHeaderViewsCount());
        // Posted so the scroll runs after the selection's layout pass. The list scrolls up by the
        // host's header height over 500 ms, and 600 ms later, once that scroll has finished, it is
        // made fully opaque and nudged by 0 px. The host must be a SubscriptionMvpListActivity or
        // the cast throws.
        listView.post(new Runnable() {
            @Override
            public void run() {
                int scrollingY = ((SubscriptionMvpListActivity)getActivity()).getHeaderHeight();
                listView.smoothScrollBy(-scrollingY, 500);
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getListView().setAlpha(1);
                        listView.smoothScrollBy(0, 100);
                    }
                }, 600 );

            }
        });

    }

    @Override
    public void showNetworkError() {
        // Only restores full opacity to the list, which setSelectedTab also does when its scroll
        // ends.
        getListView().setAlpha(1);
    }

    public void refreshData(boolean isCacheRefreshEnable) {
        // Also reached from the FAIL panel's retry button, which passes true.
        getPresenter().requestDeals(isCacheRefreshEnable, true);
    }

    public void setRefreshing(boolean isRefreshing) {
        getPresenter().refreshDeals(isRefreshing);
    }

    @Override
    public void setTtiLogger(final TtiLogger ttiLogger) {
        // Does nothing if called before the list exists.
        if (listView == null) {
            return;
        }
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes fire repeatedly, so the listener waits until there is at least one
                // child and the last visible position is past 0. It then removes itself, which
                // makes tracking and complete() run once.
                if (listView.getLastVisiblePosition() > 0 && listView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    ListViewSupportUtil.track(ttiLogger, listView);
                    ttiLogger.complete();
                }
            }
        });
    }

    private String getCategoryName(final Categories categories, final String categoryId) {
        // If the category id is not found, the "detailed search" string is used instead.
        if (CategoryHelper.findCategory(categories, categoryId) != null) {
            return CategoryHelper.findCategory(categories, categoryId).getName();
        }
        return getString(R.string.detailed_search);
    }

    public ListView getListView() {
        return listView;
    }

    public void bringEmptyViewToFront() {
        // Re-inserts the empty view at child index 0, the first child drawn, so the list stays
        // above it. listView is non-null here because createRootLayout builds both views together.
        if (rootLayout != null) {
            rootLayout.removeView(listView.getEmptyView());
            rootLayout.addView(listView.getEmptyView(), 0);
            rootLayout.requestFocus();
        }
    }

    public boolean isScrolledPastThreshold() {
        // Without children there is nothing to measure, so the answer is false.
        if (listView == null || listView.getChildCount() <= 0) {
            return false;
        }

        double screenHeight= (double) DeviceInfoUtil.getScreenHeight(getContext());
        View view = listView.getChildAt(0);
        // Estimates the distance from the first child's height, as if every row were that tall.
        // Example: screen 1920, row 400, first position 4, top -100 gives 1700, which is not over
        // 2880, and 4 is not over 4, so the result is false; position 5 returns true regardless of
        // height.
        double scrolledY = listView.getFirstVisiblePosition() * view.getHeight() - view.getTop();
        return scrolledY > 1.5 * screenHeight || listView.getFirstVisiblePosition() > 4;
    }

    @Override
    public void onLoadMore() {
        // Assumes updateItems has already created the adapter.
        listAdapter.notifyDataSetChanged();
    }

    private void reportSubViewType(SubViewType subViewType) {
        ListItemEntity listItemEntity = getFirstVisibleItem(listView);
        getPresenter().changeViewType(subViewType, listItemEntity);
    }

    private ListItemEntity getFirstVisibleItem(ListView listView) {
        if (listView == null) {
            return null;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        // The position includes headers, and a header's null data casts to a null ListItemEntity.
        return (ListItemEntity) listView.getItemAtPosition(firstVisiblePosition);
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private View createRootLayout(LayoutInflater inflater) {
        // createListView must run first because it creates the empty view. The empty view is added
        // before the list, so the list draws on top, and bringToFront enforces that order.
        rootLayout = new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParams);
        createListView(inflater);
        rootLayout.addView(listView.getEmptyView());
        rootLayout.addView(listView);

        listView.bringToFront();
        return rootLayout;
    }

    private void createListView(LayoutInflater inflater) {
        // Fading edges, dividers, the scrolling cache and the selector highlight are all turned
        // off, and the cache color hint is transparent.
        listView = new ListView(inflater.getContext());
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(listParams);
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setCacheColorHint(0);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastVisibleItem = listView.getLastVisiblePosition();
                getPresenter().logListingImpressionPosition(firstVisibleItem, visibleItemCount, lastVisibleItem);
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
        if (touchListener != null) {
            listView.setOnTouchListener(touchListener);
        }
        listView.setEmptyView(createEmptyView(inflater));
    }

    private void prepareListView() {
        attachHeaderView();
        getPresenter().showParentCategory();
    }

    @Override
    public void onScrollTop() {
        if (searchHeaderView == null) {
            searchHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.common_view_item_header_search, listView, false);
            ViewGroup.LayoutParams headerParam = searchHeaderView.getLayoutParams();
            headerParam.height = (int) ((double) DeviceInfoUtil.getScreenHeight(getActivity()) * 0.6);
            getPresenter().loadCategories();
        }
    }

    private void applyListBackground(View view) {
        // With no theme, an empty color, or a string Color.parseColor rejects, the list falls back
        // to light gray.
        final ThemeInfoVO themeInfoVO = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfoVO != null && StringUtil.isNotEmpty(themeInfoVO.getListBgColor())) {
            try {
                view.setBackgroundColor(Color.parseColor(themeInfoVO.getListBgColor()));
            } catch (Exception e) {
                view.setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
            }
        } else {
            view.setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
        }
    }

    @Override
    public void showDialog(String title, String message, boolean isDialogAndAppFinish) {
        DialogInterface.OnClickListener onClickListener;
        // When the app-finish flag is set, confirming the dialog kills the app; otherwise the
        // button has no listener.
        if (isDialogAndAppFinish) {
            onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    killApp();
                }
            };
        } else {
            onClickListener = null;
        }
        CommonDialog.show(getActivity(), title, message, R.string.str_identify, -1, onClickListener);
    }

    @Override
    public void showFloatingButton() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    private void killApp() {
        // Broadcasts the "kill" action with a MIME type, so only receivers whose filter matches
        // that type get it, then finishes this activity.
        Intent killBrodacast = new Intent("kill");
        killBrodacast.setType("com.telvilia.mobile/killAll");
        getActivity().sendBroadcast(killBrodacast);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // The presenter's inspection request runs after the base destroy.
        super.onDestroy();
        getPresenter().requestInspection();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment no longer holds the detached activity.
        this.presenterCallback = null;
    }

    @Override
    public void showCategories(Categories categories, String categoryId) {
        // searchHeaderView must already exist, so onScrollTop has to run first. The text is the
        // quoted category name with the flag set, then the two messages with it unset, separated
        // by a blank line.
        TextView noResultTitle = (TextView) searchHeaderView.findViewById(R.id.no_result_msg);
        final SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
        spannableBuilder.append("'", "#222222", true)
                .append(getCategoryName(categories, categoryId), "#222222", true)
                .append("'", "#222222", true)
                .append(getString(R.string.msg_search_text02), "#222222", false).newLine().newLine()
                .append(getString(R.string.msg_search_text03), "#222222", false);
        noResultTitle.setText(spannableBuilder.build());
    }

    @Override
    public void showEmptyMode(SubscriptionMvpConstants.EmptyMode emptyMode) {
        // Exactly one of the three panels matches LOADING, EMPTY or FAIL; any other mode hides all
        // three. Only FAIL wires the retry and web buttons.
        if (listView != null) {
            listView.getEmptyView().findViewById(R.id.nolist_loading_img).setVisibility(emptyMode == SubscriptionMvpConstants.EmptyMode.LOADING ? View.VISIBLE : View.GONE);
            listView.getEmptyView().findViewById(R.id.nolist_data_request_emptydata).setVisibility(emptyMode == SubscriptionMvpConstants.EmptyMode.EMPTY ? View.VISIBLE : View.GONE);
            listView.getEmptyView().findViewById(R.id.nolist_data_request_failed).setVisibility(emptyMode == SubscriptionMvpConstants.EmptyMode.FAIL ? View.VISIBLE : View.GONE);
            if (emptyMode == SubscriptionMvpConstants.EmptyMode.FAIL) {
                if (listView.getEmptyView().findViewById(R.id.data_request_btn) != null) {
                    listView.getEmptyView().findViewById(R.id.data_request_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshData(true);
                        }
                    });
                }
                if (listView.getEmptyView().findViewById(R.id.mobile_web_request_btn) != null) {
                    listView.getEmptyView().findViewById(R.id.mobile_web_request_btn).setOnClickListener(createWebRequestListener());
                }
            }
        }
    }

    @Override
    public void showEmptyCategory(SubscriptionMvpConstants.EmptyMode emptyMode, CategoryVO category, int subCategoryIndex) {
        // All panels are reset first so only the chosen one shows. The filter panel is optional in
        // the layout, so it is null-checked.
        if (listView == null || listView.getEmptyView() == null) {
            return;
        }
        View emptyView = listView.getEmptyView();

        View nolistLoadingImg = emptyView.findViewById(R.id.nolist_loading_img);
        View nolistDataRequestFailed = emptyView.findViewById(R.id.nolist_data_request_failed);
        View nolistDataRequestEmptyData = emptyView.findViewById(R.id.nolist_data_request_emptydata);
        View nolistDataRequestEmptyDataFilter = emptyView.findViewById(R.id.nolist_data_request_emptydata_filter);

        nolistLoadingImg.setVisibility(View.GONE);
        nolistDataRequestFailed.setVisibility(View.GONE);
        nolistDataRequestEmptyData.setVisibility(View.GONE);

        if (nolistDataRequestEmptyDataFilter != null) {
            nolistDataRequestEmptyDataFilter.setVisibility(View.GONE);
        }

        if (emptyMode == SubscriptionMvpConstants.EmptyMode.EMPTY) {
            nolistDataRequestEmptyData.setVisibility(View.VISIBLE);
        } else if (emptyMode == SubscriptionMvpConstants.EmptyMode.EMPTY_WITH_FILTER) {
            if (nolistDataRequestEmptyDataFilter != null) {
                nolistDataRequestEmptyDataFilter.setVisibility(View.VISIBLE);
            }
        } else if (emptyMode == SubscriptionMvpConstants.EmptyMode.FAIL) {
            nolistDataRequestFailed.setVisibility(View.VISIBLE);
            if (nolistDataRequestFailed.findViewById(R.id.data_request_btn) != null) {
                nolistDataRequestFailed.findViewById(R.id.data_request_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshData(true);
                    }
                });
            }
            if (nolistDataRequestFailed.findViewById(R.id.mobile_web_request_btn) != null) {
                nolistDataRequestFailed.findViewById(R.id.mobile_web_request_btn).setOnClickListener(createWebRequestListener());
            }
        } else if (emptyMode == SubscriptionMvpConstants.EmptyMode.LOADING) {
            nolistLoadingImg.setVisibility(View.VISIBLE);
        }

        if (listView == null) {
            return;
        }
        if (emptyMode == SubscriptionMvpConstants.EmptyMode.EMPTY) {
            // The sub-category menu appears only when the category has children; it is rebuilt
            // from scratch with the parent navigator, if any, before the tabs. With no children
            // its visibility is left unchanged.
            ViewGroup emptySubCategory = (ViewGroup) listView.getEmptyView().findViewById(R.id.nolist_data_request_emptydata_subcategorymenu);
            if (category != null && CategoryHelper.hasItems(CategoryHelper.getChildren(category))) {
                emptySubCategory.setVisibility(View.VISIBLE);
                emptySubCategory.removeAllViews();
                CategoryVO parent = category.getParent();
                if (parent != null) {
                    SubCategoryMenuNavigator subCategoryNavigator = new SubCategoryMenuNavigator(getActivity());
                    subCategoryNavigator.setParentCategory(parent);
                    emptySubCategory.addView(subCategoryNavigator);
                }
                emptySubCategory.addView(createTabNavigator(category.getChildren(), subCategoryIndex));
            }
        }
    }

    private View.OnClickListener createWebRequestListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the mobile web URL stored in network preferences, through an ACTION_VIEW
                // intent.
                Uri webLink = Uri.parse(NetworkSharedPref.getMobileWebUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, webLink);
                startActivity(intent);
            }
        };
    }

    public void applyFilter(NameValuePair newPair) {
        // Skipped when no presenter exists.
        if (getPresenter() != null) {
            getPresenter().setFilterPair(newPair);
        }
    }
}
