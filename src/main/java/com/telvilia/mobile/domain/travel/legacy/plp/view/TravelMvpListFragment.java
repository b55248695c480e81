/*
 * Shows a travel product list screen as a single ListView inside a RelativeLayout, with the
 * presenter deciding what to show and calling back into the view methods here. The list view and
 * its empty view are built in onCreateView; the presenter is built from the arguments bundle, and
 * onActivityCreated asks it to refresh content. Each presenter result either replaces the list
 * adapter, adds header views such as sub-category and tab navigators, or switches which part of
 * the empty view is visible. Item clicks, tab changes, sort choices and retry buttons are sent
 * back to the presenter, and the host activity must implement PresenterCallback. The header view,
 * touch listener and scroll listener are supplied from outside through setters.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.view;

import android.app.Dialog;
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
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataHandler;
import com.telvilia.mobile.common.domainmodel.product.interactor.RankDecoratingInteractor;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.RecommendationVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.inspection.InspectionRemoteInteractor;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView;
import com.telvilia.mobile.commonui.widget.list.action.OnItemDoubleClickListener;
import com.telvilia.mobile.commonui.widget.list.action.TravelProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.common.widget.FloatingTitleBannerListView;
import com.telvilia.mobile.domain.plp.common.widget.PlpSortingAdapter;
import com.telvilia.mobile.domain.plp.common.widget.SubCategoryMenuNavigator;
import com.telvilia.mobile.domain.plp.common.widget.TabNavigator;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.legacy.plp.PresenterCallback;
import com.telvilia.mobile.domain.travel.legacy.plp.PresenterModelInfo;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants.EmptyMode;
import com.telvilia.mobile.domain.travel.legacy.plp.model.ConstructorData;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.CategoryRepositoryRemoteInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.DealDataRemoteInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.ProductListAsyncDataRemoteInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.LatencyTrackerLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.MabCallTrackerLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.SystemFailureLogRemoteInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.TravelActivityTrackerLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.TravelFragmentTrackerLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.model.source.CategorySharedTravelData;
import com.telvilia.mobile.domain.travel.legacy.plp.model.source.IntroSharedTravelData;
import com.telvilia.mobile.domain.travel.legacy.plp.presenter.TravelMvpListFragmentPresenter;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;
import java.util.Map;

public class TravelMvpListFragment extends TravelBaseMvpFragment implements PresenterModelInfo, TravelMvpListFragmentView {

    /**
     * Created in initListView during onCreateView, so it is null before the view exists.
     */
    @Nullable
    private ListView listView;
    /**
     * Built anew on each showItems call and exposed through getBannerListView; null until the
     * first call.
     */
    @Nullable
    private FloatingTitleBannerListView bannerListView;

    /**
     * Supplied from outside through setHeaderView; attachHeaderView, showItems and fadeEmptyView
     * all use it.
     */
    private View headerView = null;
    /**
     * Inflated lazily by the first hideEmptyView call. showCategories and setPageNumber use it
     * afterwards.
     */
    private View searchHeaderView = null;
    /**
     * Replaced by a new adapter on every showProductList call, so it stays null until the first
     * product list arrives.
     */
    @Nullable
    private CoupangListAdapter listAdapter = null;
    private RelativeLayout rootLayout;

    @Nullable
    private LoadingFooterView footerView = null;
    /**
     * Keeps the last sort dialog so showFilterSelection can avoid opening a second one while it is
     * still showing.
     */
    private Dialog sortDialog;

    /**
     * Applied only if it is set before initListView runs; a listener set later is never attached
     * to the list.
     */
    private View.OnTouchListener touchListener;
    /**
     * Read each time a scroll event fires, so it can be set or replaced at any time after the list
     * exists.
     */
    private AbsListView.OnScrollListener scrollListener;

    /**
     * Set in onAttach and cleared in onDetach, so it is only non-null while the fragment is
     * attached.
     */
    @Nullable
    private PresenterCallback presenterCallback;

    private ConstructorData constructorData;

    /**
     * Resolves the scheme handler module on its first get call, not when the fragment is
     * constructed.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Stores the data under the same bundle key that buildPresenter and onCreateView read it back
     * from.
     */
    public static TravelMvpListFragment newInstance(@NonNull final ConstructorData constructorData) {
        final Bundle args = new Bundle();
        args.putParcelable("KEY_CONSTRUCTOR_DATA", constructorData);

        final TravelMvpListFragment fragment = new TravelMvpListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Reads constructorData from the arguments first, then passes it and presenterCallback into
     * the presenter's constructor. The callback is whatever onAttach last stored, so it is null if
     * this runs while the fragment is detached. Every logger, interactor and shared-data source is
     * created new here; only the device user, referrer store, resource wrapper and network module
     * come from ModuleManager.
     */
    @NonNull
    public TravelMvpListFragmentPresenter buildPresenter() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            constructorData = bundle.getParcelable("KEY_CONSTRUCTOR_DATA");
        }

        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        return new TravelMvpListFragmentPresenter(presenterCallback, constructorData, ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                new LatencyTrackerLogger(), new MabCallTrackerLogger(), new ProductListAsyncDataRemoteInteractor(new ProductListAsyncDataHandler()),
                new DealDataRemoteInteractor(getActivity(), deviceUser), new IntroSharedTravelData(), deviceUser, new SystemFailureLogRemoteInteractor(),
                new CategoryRepositoryRemoteInteractor(getActivity(), CategoryRepository.getInstance()),
                new InspectionRemoteInteractor(getActivity(), deviceUser, ModuleManager.get(CommonModule.RESOURCE_WRAPPER)),
                new TravelFragmentTrackerLogger(getContext(), referrerStore), new CategorySharedTravelData(), new RankDecoratingInteractor(),
                new TravelActivityTrackerLogger(getContext(), referrerStore), new InternalLogImpl(), referrerStore, ModuleManager.get(CommonModule.NETWORK));
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // Fails fast with a ClassCastException naming the host, so a host that does not implement
        // PresenterCallback cannot attach.
        if (!(context instanceof PresenterCallback)) {
            throw new ClassCastException(context.toString() + " must implement PresenterCallback");
        }

        presenterCallback = (PresenterCallback) context;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the presenter's logger reset as the fragment's initialization step.
     */
    @Override
    protected void initialize() {
        ((TravelMvpListFragmentPresenter) getPresenter()).resetLoggers();
    }

    /**
     * Order matters: the visible item is reported before the header is attached and the presenter
     * is told about it; after that the scroll hint is checked and the list background applied. The
     * background is applied to the field itself, and that field is null before the view exists.
     */
    @Override
    public void showSubView(@NonNull final SubViewType subViewType) {
        reportSubViewSelection(subViewType);
        prepareHeader();
        ((TravelMvpListFragmentPresenter) getPresenter()).checkScrollHint();
        applyListBackground(listView);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // When the fragment is recreated, a value in the saved state overrides the one
        // buildPresenter read from the arguments.
        if (savedInstanceState != null) {
            constructorData = savedInstanceState.getParcelable("KEY_CONSTRUCTOR_DATA");
        }

        return buildRootView(inflater);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TravelMvpListFragmentPresenter) getPresenter()).refreshContent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both adapter calls are guarded because no adapter exists until showProductList has run
        // once.
        if (listAdapter != null) {
            listAdapter.updateExposure();
        }

        ((TravelMvpListFragmentPresenter) getPresenter()).saveCategory();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((TravelMvpListFragmentPresenter) getPresenter()).retryInspection();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenterCallback = null;
    }

    /**
     * Logs a referrer event tagged with the host's simple class name. The host is found through
     * getContext, so this needs an attached fragment.
     */
    @Override
    public void refreshList() {
        final String tag = getContext().getClass().getSimpleName();
        ((TravelMvpListFragmentPresenter) getPresenter()).logReferrerEvent(tag, "Section requestUrl Null");
    }

    /**
     * Sends the network-status error string through showTitle. That toasts it when a list adapter
     * exists, and otherwise switches the presenter to the FAIL empty mode.
     */
    @Override
    public void showLoading() {
        showTitle(getResources().getString(R.string.msg_network_status_error));
    }

    @Override
    public void hideLoading() {
        if (footerView != null) {
            footerView.hideLoading();
        }
    }

    @Override
    public void showRetry() {
        if (footerView != null) {
            footerView.showRetry();
        }
    }

    /**
     * Starts the main screen with a forced refresh. FLAG_ACTIVITY_CLEAR_TOP clears the activities
     * above it if it is already in the task.
     */
    @Override
    public void showBackButton() {
        MainRemoteIntentBuilder.create()
                .forceRefresh(true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(getActivity());
    }

    /**
     * Skipped when detached, because there is no activity to give the Toast a context.
     */
    @Override
    public void showMessage(@NonNull final String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as showMessage, but the text comes from a string resource id.
     */
    @Override
    public void showPageState(final int statusResId) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), statusResId, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showTitle(@NonNull final String title) {
        if (getActivity() == null) {
            return;
        }

        // The outcome depends on whether a list is already showing: with an adapter the title is
        // only toasted; with none, the presenter is put into EmptyMode.FAIL so the failure layout
        // takes its place.
        if (listAdapter != null) {
            Toast.makeText(getActivity(), title, Toast.LENGTH_SHORT).show();
        } else {
            ((TravelMvpListFragmentPresenter) getPresenter()).setEmptyMode(EmptyMode.FAIL);
        }
    }

    @Override
    public void setPageNumber(final int pageNumber) {
        // Removes the search header from the footers whenever any footer is present, and then
        // re-checks the scroll hint.
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(searchHeaderView);
        }
        ((TravelMvpListFragmentPresenter) getPresenter()).checkScrollHint();
    }

    /**
     * Builds a fresh adapter on every call and installs it in the list. Inner-view clicks and
     * whole-row clicks both go through handleItemClick, and null items are ignored. Category-link
     * clicks are wired only for non-mixed categories. The method ends by asking the presenter to
     * update its view state and tabs.
     */
    @Override
    public void showProductList(final boolean useListForShop, @Nullable final List<ListItemEntity> itemList,
                                @Nullable final String albumImageUrl, @Nullable final DummyEntity dummyEntity, final boolean isMixCategory) {
        // This notifies the adapter that is about to be replaced, before the new one is assigned.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

        listAdapter = new CoupangListAdapter(getActivity(), itemList, albumImageUrl);
        listAdapter.setEditMode(useListForShop);

        listAdapter.setClickListener(new ViewInnerItemListener.ClickListener() {
            @Override
            public void onInnerItemClick(@Nullable Object dto, @Nullable View view) {
                if (dto == null) {
                    return;
                }

                handleItemClick(dto);
            }
        });

        // Mixed-category lists get no event listener, so category links in them are not sent to
        // the presenter.
        if (!isMixCategory) {
            listAdapter.setEventListener(new TravelProductListAdapterEventListener() {
                @Override
                protected void onCategoryLinkClick(@NonNull final BaseAdapter adapter,
                                                   @NonNull final View view, @Nullable final CategoryVO categoryVO) {
                    ((TravelMvpListFragmentPresenter) getPresenter()).logCategoryLinkClick(categoryVO);
                }
            });

            listAdapter.notifyDataSetChanged();
        }

        listView.setAdapter(listAdapter);
        // Only single clicks are handled. The double-click callback is empty, so a second quick
        // tap on a row does nothing.
        listView.setOnItemClickListener(new OnItemDoubleClickListener() {
            @Override
            public void onItemSingleClick(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
                // Positions include header views. For a header added without data the item is
                // null, so header taps stop at the check below.
                Object dto = parent.getItemAtPosition(position);

                if (dto == null) {
                    return;
                }

                handleItemClick(dto);
            }

            @Override
            public void onItemDoubleClick(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
            }
        });

        // Attaches the filter-button handler only when the dummy entity carries an exposed filter
        // entity. The handler reads the presenter field directly rather than calling getPresenter.
        if (dummyEntity != null && dummyEntity.getExposeFilterEntity() != null) {
            dummyEntity.getExposeFilterEntity().setOnFilterButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull final View arg0) {
                    ((TravelMvpListFragmentPresenter) TravelMvpListFragment.this.presenter).showSortFilter();
                }
            });
        }

        ((TravelMvpListFragmentPresenter) getPresenter()).updateViewState();
        ((TravelMvpListFragmentPresenter) getPresenter()).refreshTabs();
    }

    @Override
    public void showFilterSelection(@NonNull List<NameValuePair> filters, NameValuePair selected) {
        // A null or empty option list opens nothing.
        if (CollectionUtil.isEmpty(filters)) {
            return;
        }

        // A new dialog is built only when none exists or the previous one has closed, so repeated
        // calls while it is open are ignored.
        if (sortDialog == null || !sortDialog.isShowing()) {
            final PlpSortingAdapter adapter = new PlpSortingAdapter(getContext(), filters);
            // Marks the current option in the list when one is given; with null, no item is
            // preselected.
            if (selected != null) {
                adapter.setSelectedItem(selected);
            }

            sortDialog = CommonDialog.showListDialog(getContext(), -1, null, adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(@NonNull final DialogInterface dialogInterface, int index) {

                    // The tapped index goes to the presenter before the dialog is dismissed. If
                    // selectSortFilter throws, the exception is only logged and the dialog stays
                    // open.
                    if (dialogInterface != null) {
                        try {
                            ((TravelMvpListFragmentPresenter) TravelMvpListFragment.this.presenter).selectSortFilter(index);
                            dialogInterface.dismiss();
                        } catch (Exception e) {
                            L.e(getClass().getSimpleName(), e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a banner list from the items, routes banner taps through handleItemClick and notifies
     * the presenter. It then grows headerView's layout height by the banner's measured height: for
     * example, a 300px header with a 180px banner becomes 480px. headerView must already be set
     * and have layout params.
     */
    @Override
    public void showItems(@NonNull final List<ListItemEntity> items) {
        bannerListView = new FloatingTitleBannerListView(getContext());
        bannerListView.setOnClickListener(new FloatingTitleBannerListView.FloatingTitleBannerClickListener() {
            @Override
            public void onBannerClick(@NonNull final ListItemEntity listItemEntity) {
                handleItemClick(listItemEntity);
            }
        });
        bannerListView.addBanners(items, null);
        ((TravelMvpListFragmentPresenter) getPresenter()).onBackNavigation();
        final int originalHeight = headerView.getLayoutParams().height;
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in 30 bits;
        // MAX_VALUE >> 2 is about the largest AT_MOST bound that fits, which lets the banner
        // report its full natural height.
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        bannerListView.measure(ViewGroup.LayoutParams.MATCH_PARENT, heightMeasureSpec);
        final int bannerHeight = bannerListView.getMeasuredHeight();
        headerView.getLayoutParams().height = originalHeight + bannerHeight;
    }

    @Nullable
    public FloatingTitleBannerListView getBannerListView() {
        return bannerListView;
    }

    /**
     * Both list paths and banner taps end here, and the presenter receives the item twice: first
     * as a generic item click, then as a product click.
     */
    private void handleItemClick(@NonNull Object dto) {
        ((TravelMvpListFragmentPresenter) getPresenter()).onItemClick(dto);
        ((TravelMvpListFragmentPresenter) getPresenter()).onProductClick(dto);
    }

    /**
     * Opens the product detail screen. Rank is passed as text, and the product id, search id, MAB
     * id and recommendation come from the entity and arguments.
     */
    @Override
    public void showRecommendedProduct(@NonNull final ProductEntity productEntity, @Nullable final String rocketDeliveryInfo, @NonNull final RecommendationVO recommendationVO) {
        CoupangDetailRemoteIntentBuilder.create()
                .productId(productEntity.getProduct().getId())
                .rocketDeliveryInfo(rocketDeliveryInfo)
                .rank(String.valueOf(productEntity.getRank()))
                .searchId(productEntity.getSearchId())
                .recommendation(recommendationVO)
                .mabId(productEntity.getMabIdOfMabVoOfTrackingOfResource())
                .start(getActivity());
    }

    /**
     * Passes the message string to the scheme handler together with the activity, rather than
     * showing a Toast.
     */
    @Override
    public void showToast(@NonNull String message) {
        schemeHandlerLazy.get().handle(getActivity(), message);
    }

    /**
     * Opens a web view screen with the given title and content, both of which may be null.
     */
    @Override
    public void showDialog(@Nullable String title, @Nullable String content) {
        WebViewIntentHandler.open(getActivity(), title, content);
    }

    public void setHeaderView(final View headerView) {
        this.headerView = headerView;
    }

    /**
     * Applies one alpha value to the header and to the empty-view content, so the two fade
     * together. The content is looked up inside the empty view, which must be a RelativeLayout.
     */
    public void fadeEmptyView(int alpha) {
        AnimationUtil.setAlpha(headerView, alpha);
        RelativeLayout emptyView = (RelativeLayout) listView.getEmptyView();
        if (emptyView != null)
            AnimationUtil.setAlpha(emptyView.findViewById(com.telvilia.mobile.domain.travel.R.id.empty_view), alpha);
    }

    /**
     * Adds two list headers in this order: the sub-category menu for the current category, then a
     * tab bar built from the parent list. Each call adds both again.
     */
    @Override
    public void showSubCategories(final CategoryVO currentCategory, final List<CategoryVO> parentCategotyList, int selectedCategoryIndex) {
        final SubCategoryMenuNavigator navigator = new SubCategoryMenuNavigator(getActivity());
        navigator.setParentCategory(currentCategory);
        listView.addHeaderView(navigator);
        listView.addHeaderView(createTabNavigator(parentCategotyList, selectedCategoryIndex));
    }

    /**
     * Adds the header to the list and sizes the empty-view content to the header's height, so the
     * empty state takes the same space at the top. It does nothing until both the list and the
     * header exist.
     */
    private void attachHeaderView() {
        if (listView != null && headerView != null) {
            listView.addHeaderView(headerView);

            RelativeLayout emptyView = (RelativeLayout) listView.getEmptyView();
            if (emptyView != null) {
                View content = emptyView.findViewById(com.telvilia.mobile.domain.travel.R.id.empty_view);
                if (content != null) {
                    content.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headerView.getLayoutParams().height));
                }
            }
        }
    }

    /**
     * Inflated with no parent, so its root layout params are not set at this point. It gets the
     * same theme background as the list.
     */
    protected View createEmptyView(@NonNull final LayoutInflater layoutInflater) {

        View convertView = layoutInflater.inflate(R.layout.item_no_list_category, null);

        applyListBackground(convertView);

        return convertView;
    }

    /**
     * Adds one tab per category name in list order, then selects the given index. The listener
     * compares against the index captured here, so tapping the tab that was selected at creation
     * is never sent to the presenter.
     */
    private View createTabNavigator(final List<CategoryVO> parentCategoryList, final int selectedCategoryIndex) {
        final TabNavigator tabNavigator = new TabNavigator(getActivity());
        for (CategoryVO category : parentCategoryList) {
            tabNavigator.addTab(category.getName());
        }

        tabNavigator.setSelectedTab(selectedCategoryIndex);
        tabNavigator.setOnTabListener(new TabNavigator.OnTabListener() {
            @Override
            public void onTabSelected(int index) {
                if (index != selectedCategoryIndex) {
                    ((TravelMvpListFragmentPresenter) getPresenter()).onTabSelected(index);
                }
            }
        });
        return tabNavigator;
    }

    /**
     * ListView positions count header views, so the target item index is shifted by the header
     * count: item 3 with 2 headers selects position 5. After the jump, the list is scrolled back
     * by the activity's header height. The host must be a TravelMvpListActivity or the cast fails.
     */
    @Override
    public void showItemCount(int initialScroll) {
        listView.setSelection(initialScroll + listView.getHeaderViewsCount());
        listView.post(new Runnable() {
            @Override
            public void run() {
                int headerHeight = ((TravelMvpListActivity) getActivity()).getHeaderHeight();
                listView.smoothScrollBy(-headerHeight, 500);
                // The 600ms delay runs after the 500ms scroll has finished. At that point the list
                // is made fully opaque and nudged with a zero-distance scroll.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getListView().setAlpha(1);
                        listView.smoothScrollBy(0, 100);
                    }
                }, 600);
            }
        });
    }

    /**
     * Only restores the list's opacity; it does not touch the footer.
     */
    @Override
    public void hideRetry() {
        getListView().setAlpha(1);
    }

    /**
     * Always passes true as the second loadData argument. The retry buttons in the empty views
     * call this with forceNetworkRequest set to true.
     */
    public void requestData(boolean forceNetworkRequest) {
        ((TravelMvpListFragmentPresenter) getPresenter()).loadData(forceNetworkRequest, true);
    }

    public void setRefreshing(boolean enable) {
        ((TravelMvpListFragmentPresenter) getPresenter()).onRefresh(enable);
    }

    /**
     * Waits for the first layout pass in which the list shows rows beyond position 0. Then it
     * removes itself, so the visible items are recorded and the logger completed exactly once.
     * Nothing is tracked if the list view does not exist yet.
     */
    @Override
    public void startTtiLogging(final TtiLogger ttiLogger) {
        if (listView == null) {
            return;
        }

        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listView.getLastVisiblePosition() > 0 && listView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    ListViewSupportUtil.trackVisibleItems(ttiLogger, listView);
                    ttiLogger.complete();
                }
            }
        });
    }

    /**
     * Falls back to the generic detailed-search label when the id matches no category, or when
     * either argument is null and the lookup finds nothing.
     */
    @NonNull
    private String getCategoryName(@Nullable final Categories cateogires, @Nullable final String categoryId) {
        if (CategoryHelper.findCategory(cateogires, categoryId) != null) {
            return CategoryHelper.findCategory(cateogires, categoryId).getName();
        } else {
            return getString(R.string.detailed_search);
        }
    }

    @Nullable
    public ListView getListView() {
        return listView;
    }

    /**
     * Removing and re-adding the empty view at index 0 puts it at the bottom of the
     * RelativeLayout's drawing order, behind the list.
     */
    public void attachEmptyView() {
        if (rootLayout != null) {
            rootLayout.removeView(listView.getEmptyView());
            rootLayout.addView(listView.getEmptyView(), 0);
            rootLayout.requestFocus();
        }
    }

    /**
     * Estimates the scroll offset as the first visible position times the first child's height,
     * plus how far that child is scrolled off the top, which assumes all rows have that height.
     * For example, with a 2000px screen, 300px rows, first visible 3 and top -100, the offset is
     * 1000, below the 3000 limit, so the result is false. Any first visible position above 4
     * returns true on its own.
     */
    public boolean isScrolledPastThreshold() {
        boolean isPassed = false;
        if (listView != null && listView.getChildCount() > 0) {
            double deviceHeight = (double) DeviceInfoUtil.getDeviceHeight(getContext());
            View firstChild = listView.getChildAt(0);
            int childItemHeight = firstChild.getHeight();
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int topOfFirstVisibleView = firstChild.getTop();
            int totalOfItems = firstVisiblePosition * childItemHeight;
            int stateOfScroll = (-topOfFirstVisibleView) + totalOfItems;
            if (stateOfScroll > deviceHeight * 1.5 || listView.getFirstVisiblePosition() > 4) {
                isPassed = true;
            }
        }

        return isPassed;
    }

    @Override
    public void showEmptyView() {
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the presenter the item currently at the top of the list along with the newly chosen
     * sub-view type.
     */
    private void reportSubViewSelection(@NonNull final SubViewType subViewType) {
        final ListItemEntity visibleItem = getFirstVisibleItem(listView);
        ((TravelMvpListFragmentPresenter) getPresenter()).changeViewType(subViewType, visibleItem);
    }

    /**
     * Returns null when the list is missing. The cast fails unless the adapter's item at that
     * position is a ListItemEntity or null.
     */
    @Nullable
    private ListItemEntity getFirstVisibleItem(@Nullable final ListView listView) {
        if (listView == null) {
            return null;
        }

        return (ListItemEntity) listView.getItemAtPosition(listView.getFirstVisiblePosition());
    }

    public void setTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * The empty view is added before the list, and bringToFront then keeps the list above it in
     * the RelativeLayout's drawing order.
     */
    private View buildRootView(@NonNull final LayoutInflater inflater) {
        rootLayout = new RelativeLayout(getActivity());
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(layoutParams);

        initListView(inflater);

        rootLayout.addView(listView.getEmptyView());
        rootLayout.addView(listView);

        listView.bringToFront();

        return rootLayout;
    }

    private void initListView(@NonNull final LayoutInflater inflater) {
        listView = new ListView(inflater.getContext());
        final RelativeLayout.LayoutParams listViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(listViewParams);
        // Turns off the fading edge, dividers and scrolling cache, and uses a transparent selector
        // and cache hint, so the row views themselves decide how the list looks.
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setCacheColorHint(0);

        // One internal listener always reports scroll positions to the presenter and then forwards
        // both callbacks to the optional outside scrollListener.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(@NonNull AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reads the last visible position from the list itself, because the callback only
                // supplies the first visible index and the visible count.
                final int lastVisibleItem = listView.getLastVisiblePosition();
                ((TravelMvpListFragmentPresenter) getPresenter()).onScrolled(firstVisibleItem, visibleItemCount, lastVisibleItem);
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });

        if (touchListener != null) {
            listView.setOnTouchListener(touchListener);
        }

        // The empty view is created here and then owned by the list, so the later empty-state
        // methods reach it through getEmptyView.
        listView.setEmptyView(createEmptyView(inflater));
    }

    /**
     * The header is attached before the presenter is told it is ready.
     */
    private void prepareHeader() {
        attachHeaderView();
        ((TravelMvpListFragmentPresenter) getPresenter()).onHeaderPrepared();
    }

    /**
     * The first call inflates the search header against the list, which gives it list-compatible
     * layout params, and sets its height to 60% of the device height (2000px gives 1200px). It
     * then asks the presenter to load categories. Later calls do nothing because the header
     * already exists.
     */
    @Override
    public void hideEmptyView() {
        if (searchHeaderView == null) {
            searchHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.common_view_item_header_search, listView, false);
            ViewGroup.LayoutParams layoutParams = searchHeaderView.getLayoutParams();
            double deviceHeight = (double) DeviceInfoUtil.getDeviceHeight(getActivity());
            layoutParams.height = (int) (deviceHeight * .6);

            ((TravelMvpListFragmentPresenter) getPresenter()).loadCategories();
        }
    }

    /**
     * Uses the cached theme's list background colour when it is present. Color.parseColor throws
     * on text it cannot parse, and that case falls back to the same light grey used when no theme
     * colour exists.
     */
    private void applyListBackground(@NonNull final View listView) {
        final ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                listView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (final Exception e) {
                listView.setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
            }
        } else {
            listView.setBackgroundColor(WidgetUtil.getColor(getResources(), R.color.light_gray_eeeeee));
        }
    }

    /**
     * Only a needExitApp dialog gets a click handler that exits the app; otherwise the null
     * listener leaves the button to just close the dialog.
     */
    @Override
    public void showConfirmDialog(@NonNull final String title, @NonNull final String message, final boolean needExitApp) {
        final DialogInterface.OnClickListener listener = needExitApp ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull final DialogInterface dialog, int which) {
                exitApp();
            }
        } : null;
        CommonDialog.showAlertDialog(getActivity(), title, message, R.string.str_identify, -1, listener);
    }

    /**
     * Only redraws the current adapter, if one exists.
     */
    @Override
    public void showNetworkError() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    // Broadcasts a request to close every open screen, then closes this one.
    private void exitApp() {
        final Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        getActivity().sendBroadcast(intent);
        getActivity().finish();
    }

    /**
     * Fills the no-result message in the search header with the category name in quotes, followed
     * by two fixed messages separated by a blank line. The header must already have been inflated
     * by hideEmptyView.
     */
    @Override
    public void showCategories(@Nullable Categories categories, @Nullable String initCategoryId) {
        TextView tv = (TextView) searchHeaderView.findViewById(R.id.no_result_msg);
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        builder.append("'", "#222222", true).append(getCategoryName(categories, initCategoryId), "#222222", true).append("'", "#222222", true)
                .append(getString(R.string.msg_search_text02), "#222222", false).newLine().newLine().append(getString(R.string.msg_search_text03), "#222222", false);
        tv.setText(builder.build());
    }

    /**
     * Exactly one of the loading, empty and failed views becomes visible for LOADING, EMPTY or
     * FAIL; any other mode hides all three. In FAIL mode, the retry button forces a network reload
     * and the mobile-web button opens the site, each only if that button exists in the layout.
     */
    @Override
    public void showEmptyMode(@NonNull final EmptyMode mode) {
        if (listView != null) {
            listView.getEmptyView().findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_loading_img).setVisibility(mode == EmptyMode.LOADING ? View.VISIBLE : View.GONE);
            listView.getEmptyView().findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_data_request_emptydata).setVisibility(mode == EmptyMode.EMPTY ? View.VISIBLE : View.GONE);
            listView.getEmptyView().findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_data_request_failed).setVisibility(mode == EmptyMode.FAIL ? View.VISIBLE : View.GONE);
            if (mode == EmptyMode.FAIL) {
                if (listView.getEmptyView().findViewById(com.telvilia.mobile.domain.travel.R.id.data_request_btn) != null) {
                    listView.getEmptyView().findViewById(com.telvilia.mobile.domain.travel.R.id.data_request_btn).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(@NonNull View v) {
                            requestData(true);
                        }
                    });
                }
                if (listView.getEmptyView().findViewById(com.telvilia.mobile.domain.travel.R.id.mobile_web_request_btn) != null) {
                    listView.getEmptyView().findViewById(com.telvilia.mobile.domain.travel.R.id.mobile_web_request_btn).setOnClickListener(createWebRequestClickListener());
                }
            }
        }
    }

    /**
     * Hides all four empty-state parts first, then shows the one matching the mode, so switching
     * modes never leaves two visible. The filtered-empty view is optional and null-checked, while
     * the other three are expected in the layout.
     */
    @Override
    public void showEmptyCategory(EmptyMode mode, CategoryVO category, int selectedTabIndex) {
        if (listView != null && listView.getEmptyView() != null) {
            View emtpyView = listView.getEmptyView();
            View girlImageView = emtpyView.findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_loading_img);
            View failView = emtpyView.findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_data_request_failed);
            View emptyFullView = emtpyView.findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_data_request_emptydata);
            View emptyFullWithFilterView = emtpyView.findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_data_request_emptydata_filter);
            girlImageView.setVisibility(View.GONE);
            failView.setVisibility(View.GONE);
            emptyFullView.setVisibility(View.GONE);
            if (emptyFullWithFilterView != null) {
                emptyFullWithFilterView.setVisibility(View.GONE);
            }

            if (mode == EmptyMode.EMPTY) {
                emptyFullView.setVisibility(View.VISIBLE);
            } else if (mode == EmptyMode.EMPTY_WITH_FILTER) {
                if (emptyFullWithFilterView != null) {
                    emptyFullWithFilterView.setVisibility(View.VISIBLE);
                }
            } else if (mode == EmptyMode.FAIL) {
                failView.setVisibility(View.VISIBLE);
                if (failView.findViewById(com.telvilia.mobile.domain.travel.R.id.data_request_btn) != null) {
                    failView.findViewById(com.telvilia.mobile.domain.travel.R.id.data_request_btn).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(@NonNull View v) {
                            requestData(true);
                        }
                    });
                }
                if (failView.findViewById(com.telvilia.mobile.domain.travel.R.id.mobile_web_request_btn) != null) {
                    failView.findViewById(com.telvilia.mobile.domain.travel.R.id.mobile_web_request_btn).setOnClickListener(createWebRequestClickListener());
                }
            } else if (mode == EmptyMode.LOADING) {
                girlImageView.setVisibility(View.VISIBLE);
            }
            if (listView == null) {
                return;
            }
            // For EMPTY mode, when the category has sub-categories, the sub-category container is
            // cleared and refilled. It gets a menu for the category's parent, if there is one, and
            // a tab bar of the category's children with the given tab selected.
            if (mode == EmptyMode.EMPTY) {
                ViewGroup emptyCategory = (ViewGroup) listView.getEmptyView().findViewById(R.id.nolist_data_request_emptydata_subcategorymenu);
                if (category != null && CategoryHelper.hasItems(CategoryHelper.getSubCategories(category))) {
                    emptyCategory.setVisibility(View.VISIBLE);
                    emptyCategory.removeAllViews();
                    CategoryVO parentCategory = category.getParent();
                    if (parentCategory != null) {
                        final SubCategoryMenuNavigator navigator = new SubCategoryMenuNavigator(getActivity());
                        navigator.setParentCategory(parentCategory);
                        emptyCategory.addView(navigator);
                    }
                    emptyCategory.addView(createTabNavigator(category.getChildren(), selectedTabIndex));
                }
            }
        }
    }

    /**
     * The mobile web URL is read from NetworkSharedPref each time the button is clicked, so it
     * reflects the stored value at that moment.
     */
    private View.OnClickListener createWebRequestClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(@NonNull View v) {
                String networkSharedPreferenceUrl = NetworkSharedPref.getMobileWebUrl();
                Uri uri = Uri.parse(networkSharedPreferenceUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        };
    }

    /**
     * Passes the chosen option, possibly null, to the presenter only when a presenter exists.
     */
    public void applySortOption(@Nullable final NameValuePair selected) {
        if (getPresenter() != null) {
            ((TravelMvpListFragmentPresenter) getPresenter()).selectFilter(selected);
        }
    }

    /**
     * Despite the question in its name, it returns true whenever a presenter exists and logs the
     * link click, and false only when there is no presenter.
     */
    @Override
    public boolean hasParameter(String keyword, String param) {
        if (getPresenter() != null) {
            ((TravelMvpListFragmentPresenter) getPresenter()).logLinkClick(keyword, param);
            return true;
        }

        return false;
    }

    @Override
    public void hideNetworkError() {
        // isAdded is checked because the getResources calls that build the impression labels need
        // the fragment to be attached.
        if (isAdded() && getPresenter() != null) {
            ((TravelMvpListFragmentPresenter) getPresenter()).logImpression(getResources().getString(com.telvilia.mobile.common.R.string.impression_plp),
                    getResources().getString(com.telvilia.mobile.common.R.string.categories),
                    getResources().getString(com.telvilia.mobile.common.R.string.impression_type_plp));
        }
    }

    /**
     * Passes the tracking type and parameters to the presenter when one exists; otherwise the
     * event is dropped.
     */
    public void sendTrackingData(final int type, @Nullable Map<TrackingKey, String> paramsMap) {
        if (getPresenter() != null) {
            ((TravelMvpListFragmentPresenter) getPresenter()).logTrackingEvent(type, paramsMap);
        }
    }
}
