/*
 * Runs one seller store page, in one of three page types (store home, sub-category, or search
 * result), as the view half of an MVP pair. It reads the page parameters from the host activity's
 * intent to build the presenter. It forwards each lifecycle callback to that presenter and saves
 * and restores the presenter's state under the "saveData" key. The presenter drives the screen
 * back through the SellerStorePageView methods, which update the product list, the floating filter
 * header, the right-hand filter drawer, the empty and failure views and the title bar, or start
 * other screens. A SellerStorePageEventListener built in initViews holds the list, scroll, drawer,
 * filter and search-bar listeners and routes user input back to the presenter. The presenter field
 * is used from onCreate onward, and the view-side helpers need onCreateView to have bound the
 * views first.
 */
package com.telvilia.mobile.domain.seller.store.v2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.share.DetailShareDialog;
import com.telvilia.mobile.commonui.share.ShareController;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener;
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;
import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.common.deeplink.SellerStoreRemoteIntentBuilder;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.domain.seller.store.v2.domain.SellerStorePageEventListener;
import com.telvilia.mobile.domain.seller.store.v2.domain.SellerStorePagePresenter;
import com.telvilia.mobile.domain.seller.store.v2.domain.SellerStorePageView;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageSaveData;
import com.telvilia.mobile.domain.seller.store.v2.util.SellerStoreUtils;
import com.telvilia.mobile.domain.seller.store.v2.widget.SellerStoreSubCategoryDialog;
import com.telvilia.mobile.domain.seller.store.v2.widget.SellerStoreSubCategoryPopupView;
import com.telvilia.mobile.domain.seller.widget.SellerStoreFilterHeaderView;
import com.telvilia.mobile.domain.seller.widget.list.SellerRecyclerViewAdapter;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.vfp.common.deeplink.VfpIntentHandler;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.util.List;

public class SellerStorePageFragment extends BaseMvpFragment<SellerStorePagePresenter> implements SellerStorePageView {
    /**
     * Set by setupTitleBar; which concrete bar it is depends on the page type, so search-bar
     * features are reached only through an instanceof check.
     */
    private BaseTitleBar titleBar;
    /**
     * The search-bar fields below are filled only by createSearchTitleBar, so they stay null on
     * home and sub-category pages, and every use of them checks for null.
     */
    private SearchKeywordBoxView searchKeywordBox;
    private CancelableEditTextView searchEditText;
    /**
     * Starts null and is inflated from floatingTopStub on the first updateHeader call;
     * setTopBarVisibility does nothing until then.
     */
    private SellerStoreFilterHeaderView filterHeaderView;
    /**
     * The share controller and dialog are created lazily in showShareSheet; the controller is kept
     * for reuse and for forwarding activity results.
     */
    private DetailShareDialog shareDialog;
    private ShareController shareController;

    /**
     * ButterKnife fills these bound views in onCreateView; setupDrawer later overwrites
     * drawerLayout, and possibly filterListDrawerView, with views looked up in the host activity.
     */
    @BindView(R2.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R2.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.tab_menu)
    TabMenu tabMenu;
    @BindView(R2.id.recycler_view)
    RecyclerView listView;
    @BindView(R2.id.layout_empty_view)
    LinearLayout layoutEmptyView;
    @BindView(R2.id.layout_titlebar_view)
    LinearLayout layoutTitleBarView;
    @BindView(R2.id.iv_top_button)
    ImageView ivTopButton;
    @BindView(R2.id.top_button_layout)
    View topButtonLayout;
    @BindView(R2.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R2.id.filter_list_drawer_view)
    DrawerFilterView filterListDrawerView;
    @BindView(R2.id.floating_top_stub)
    ViewStub floatingTopStub;

    /**
     * Built in initViews after binding, because the event listener needs the layout manager and
     * the bound top button.
     */
    private SellerRecyclerViewAdapter recyclerAdapter;
    private LinearLayoutManager layoutManager;
    private SellerStorePageEventListener eventListener;

    /**
     * Forwards the scroll-to-top button tap; the null check covers a tap arriving while no
     * presenter is set.
     */
    @OnClick(R2.id.iv_top_button)
    public void setOnTopClick() {
        if (presenter != null) {
            presenter.onTopButtonClick();
        }
    }

    /**
     * Called to supply the presenter; it delegates to buildPresenter, which is public so the same
     * construction can be reached directly.
     */
    @Override
    public SellerStorePagePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Gathers every page parameter from the activity intent and hands them to
     * SellerStoreUtils.createPagePresenter along with the shared resource wrapper. Missing string
     * extras become empty strings. The source type falls back to "none" and is lower-cased, so
     * "Search" arrives as "search". The HOME page type is used only when the activity has no
     * intent; otherwise the "sellerStorePageType" extra is passed on exactly as read.
     */
    public SellerStorePagePresenter buildPresenter() {
        String vendorId = "";
        String vendorItemId = "";
        String outboundShippingPlaceId = "";
        String sourceType = "";
        String brandKey = "";
        String categoryId = "";
        String webPcid = "";
        SellerStorePageType sellerStorePageType = SellerStorePageType.SELLER_STORE_HOME;
        final Intent intent = requireActivity().getIntent();
        if (intent != null) {
            sellerStorePageType = (SellerStorePageType) intent.getSerializableExtra("sellerStorePageType");
            vendorId = StringUtil.emptyIfNull(intent.getStringExtra("KEY_VENDOR_ID"));
            vendorItemId = StringUtil.emptyIfNull(intent.getStringExtra("KEY_VENDOR_ITEM_ID"));
            outboundShippingPlaceId = StringUtil.emptyIfNull(intent.getStringExtra("KEY_OUTBOUND_SHIPPING_PLACE_ID"));
            sourceType = StringUtil.defaultIfNull(intent.getStringExtra("KEY_SOURCE_TYPE"), "none").toLowerCase();
            brandKey = StringUtil.emptyIfNull(intent.getStringExtra("brand.key"));
            categoryId = StringUtil.emptyIfNull(intent.getStringExtra("categoryId"));
            webPcid = StringUtil.emptyIfNull(intent.getStringExtra("webPcid"));
        }
        return SellerStoreUtils.createPagePresenter(sellerStorePageType, vendorId, vendorItemId, outboundShippingPlaceId, sourceType, brandKey,
                categoryId, webPcid, ModuleManager.get(CommonModule.RESOURCE_WRAPPER));
    }

    /**
     * Restores saved data before onFragmentCreate so the presenter starts from the restored state
     * rather than fresh defaults.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            presenter.restoreSaveData((SellerStorePageSaveData) savedInstanceState.getSerializable("saveData"));
        }
        presenter.onFragmentCreate();
    }

    /**
     * Views are bound before initViews because every setup step there touches the bound fields.
     * The presenter is told only after the list, title bar and drawer are wired.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the layout's own root layout params are not applied
        // against the container.
        final View view = inflater.inflate(R.layout.fragment_seller_store_page, null);
        ButterKnife.bind(this, view);
        initViews();
        if (presenter != null) {
            presenter.onFragmentCreateView();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the presenter whether this is a recreation from saved state, so it can decide
        // whether to reload.
        presenter.onFragmentActivityCreated(savedInstanceState != null);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onFragmentResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The presenter's save data is written before super so it sits in the same bundle that
        // onCreate later reads under "saveData".
        outState.putSerializable("saveData", presenter.getSaveData());
        super.onSaveInstanceState(outState);
    }

    /**
     * After notifying the presenter, hides the soft keyboard for whatever view in the activity
     * currently holds focus, so it does not stay up over the next screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onFragmentPause();
        final View view = getActivity().getCurrentFocus();
        if (view != null) {
            SoftKeyboardManager.hideSoftKeyboard(getActivity(), view.getWindowToken());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onFragmentStop();
    }

    /**
     * Returning true consumes the back press. When the right-hand filter drawer is open, back is
     * handed to the presenter as a drawer close and the page stays. Otherwise the presenter is
     * notified, and false lets the host carry on with normal back handling.
     */
    @Override
    public boolean onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            presenter.onFilterDrawerBackPressed();
            return true;
        }
        presenter.onBackPressed();
        return false;
    }

    /**
     * Results only matter to the share controller, which exists only after showShareSheet has been
     * called at least once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareController != null) {
            shareController.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only a search-type title bar can switch view mode; for the plain back-title bar the call is
     * ignored.
     */
    @Override
    public void setViewMode(SearchViewMode searchViewMode) {
        if (titleBar instanceof SearchBarTypeGnbListener) {
            ((SearchBarTypeGnbListener) titleBar).setSearchViewMode(searchViewMode);
        }
    }

    /**
     * Shows the given text as the title bar title, not as a toast.
     */
    @Override
    public void showToast(final String title) {
        titleBar.setTitle(title);
    }

    /**
     * Lazily inflates the floating filter header, then attaches a listener that passes header item
     * events to the page event listener. A ViewStub can be inflated only once, so the null check
     * on filterHeaderView keeps later calls from inflating it again. The list adapter is redrawn
     * afterwards even if the header could not be found.
     */
    @Override
    public void updateHeader(final SellerListHeaderFilterEntity entity) {
        if (filterHeaderView == null) {
            final View view = floatingTopStub.inflate();
            filterHeaderView = (SellerStoreFilterHeaderView) view.findViewById(R.id.filter_view);
        }

        if (filterHeaderView != null) {
            entity.setItemEventListener(new ListItemEntity.ItemEventListener() {
                // The position-based callback is left empty; header events are handled only
                // through the object overload below.
                @Override
                public void onEvent(final ListItemEntity.ItemEvent itemEvent, final View view, final int i) {

                }

                @Override
                public void onEvent(final ListItemEntity.ItemEvent itemEvent, final View view, final Object data) {
                    // Non-entity payloads are dropped; entity events are forwarded with position 0
                    // because header items have no list position.
                    if (!(data instanceof ListItemEntity)) {
                        return;
                    }
                    eventListener.onItemEvent(itemEvent, view, ((ListItemEntity) data), 0);
                }
            });

            filterHeaderView.setData(entity, null);
        }
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTopBarVisibility(int visibility) {
        if (filterHeaderView != null) {
            filterHeaderView.setVisibility(visibility);
            filterHeaderView.bringToFront();
        }
    }

    /**
     * Caps the styled widget at 60 percent of the device height, for example 1200 px on a 2000 px
     * tall screen; the cast truncates fractions.
     */
    @Override
    public void applyStyle(final StyleVO style) {
        style.setHeight((int) (0.6 * DeviceInfoUtil.getDeviceHeight(getActivity())));
    }

    /**
     * Reuses one share controller, resetting it before loading the new share data. Any dialog
     * still showing is dismissed and replaced, so at most one share sheet is open, and item taps
     * inside it go to the presenter.
     */
    @Override
    public void showShareSheet(final ShareVO shareVo) {
        // 공유하기
        if (shareController == null) {
            shareController = new ShareController(this);
        }
        shareController.reset();
        shareController.setShareData(shareVo);

        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        shareDialog = new DetailShareDialog(getContext());
        shareDialog.setShareController(shareController);
        shareDialog.setItemClickListener(new DetailShareDialog.ItemClickListener() {
            @Override
            public void onItemClick(final String title) {
                presenter.onShareItemClick(title);
            }
        });
        shareDialog.show();
    }

    @Override
    public void refreshHeader() {
        // Redraws the filter drawer's contents, not the floating list header.
        filterListDrawerView.refresh();
    }

    /**
     * Switches the title bar into search mode, shows the keyword in the keyword box, and drops
     * keyboard and focus from the input so the empty result is visible.
     */
    @Override
    public void showEmptyMessage(String keyword) {
        setViewMode(SearchViewMode.SEARCH);
        updateSearchKeyword(keyword);

        if (searchEditText != null) {
            SoftKeyboardUtil.hideKeyboard(searchEditText);
            searchEditText.getEditText().clearFocus();
        }
    }

    @Override
    public void showErrorMessage(String keyword) {
        // Only refreshes the keyword box; no error view is built here.
        updateSearchKeyword(keyword);
    }

    /**
     * Loading is shown by dimming the list to 10 percent opacity rather than hiding it, and full
     * opacity comes back when loading ends.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            listView.setAlpha(0.1f);
        } else {
            listView.setAlpha(1f);
        }
    }

    /**
     * Returns the page to its top: it ends any nested scroll in progress, expands the app bar with
     * animation, and jumps the list to its first item.
     */
    @Override
    public void hideLoading() {
        coordinatorLayout.onStopNestedScroll(appBarLayout, 0);
        appBarLayout.setExpanded(true, true);
        listView.scrollToPosition(0);
    }

    /**
     * The offset is used directly as an adapter position to scroll to.
     */
    @Override
    public void setListOffset(final int offset) {
        listView.scrollToPosition(offset);
    }

    /**
     * Both header methods here delegate to the scroll listener that owns the floating header's
     * show and hide state.
     */
    @Override
    public void showLoadingView() {
        eventListener.getScrollListener().resetHeader();
    }

    @Override
    public void setHeaderVisible(boolean isVisible, int scrollY) {
        eventListener.getScrollListener().setHeaderVisible(isVisible, scrollY);
    }

    /**
     * Installs the new filter groups in the drawer, redraws it and marks filter loading finished;
     * it is skipped when no drawer view was found.
     */
    @Override
    public void setItems(List<FilterGroupVO> filterGroupVOList) {
        if (filterListDrawerView != null) {
            filterListDrawerView.setFilterGroupList(filterGroupVOList);
            filterListDrawerView.refresh();
            filterListDrawerView.setLoadingStatus(FilterLoadingStatus.DONE);
        }
    }

    @Override
    public void hideLoadingView() {
        if (filterListDrawerView != null) {
            // Passes group index -1 to the drawer's group selection.
            filterListDrawerView.selectFilterGroup(-1, true);
        }
    }

    /**
     * Passes the position on to the event listener's filter handler as a filter change.
     */
    @Override
    public void showProgressAt(int position) {
        eventListener.filterHandler.onFilterChanged(position);
    }

    /**
     * Opens the filter drawer on the right. A group is preselected only when the list has groups;
     * with a null or empty list the drawer still opens with no selection call.
     */
    @Override
    public void showFilterGroupsAt(int position, List<FilterGroupVO> filterGroupVOList) {
        if (drawerLayout != null && filterListDrawerView != null) {
            if (CollectionUtil.isNotEmpty(filterGroupVOList)) {
                filterListDrawerView.selectFilterGroup(position, true);
            }

            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void showRetryView() {
        // Closes the filter drawer; it does nothing if the drawer is missing.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Replaces the adapter's whole list and redraws every row; there are no per-item change
     * notifications.
     */
    @Override
    public void updateListItems(List<ListItemEntity> listItems) {
        recyclerAdapter.setList(listItems);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideRetryView() {
        // Only asks the adapter to redraw its current list.
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFilterLoadingStatus(FilterLoadingStatus status) {
        filterListDrawerView.setLoadingStatus(status);
    }

    /**
     * Replaces the content area with a failure view. The list, floating header and top button are
     * hidden, and any previous empty view is removed so only one is shown. The failure view opens
     * the mobile web page in a browser intent, or asks the presenter to request data again with
     * false.
     */
    @Override
    public void showFilterPanel() {
        WidgetUtil.setVisible(listView, false);
        WidgetUtil.setVisible(filterHeaderView, false);
        WidgetUtil.setVisible(layoutEmptyView, true);
        WidgetUtil.setVisible(ivTopButton, false);

        layoutEmptyView.removeAllViews();
        ListEmptyView emptyView = new ListEmptyView(getActivity());
        // The title bar height is used as top padding so the failure message is not drawn under
        // the title bar.
        emptyView.setEmptyViewTopPadding(getTitleBarHeight());
        emptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
        emptyView.setOnListEmptyViewMobileWebVisibleListener(new ListEmptyView.OnListEmptyViewMobileWebVisibleListener() {
            @Override
            public void onMobileWebClick(final View view) {
                final Uri uri = Uri.parse(NetworkSharedPref.getMobileWebUrl());
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        emptyView.setOnListEmptyViewRequestListener(new ListEmptyView.OnListEmptyViewRequestListener() {
            @Override
            public void onRequest(final View view) {
                presenter.requestData(false);
            }
        });

        layoutEmptyView.addView(emptyView);
    }

    /**
     * Only the three store page types lead to the search empty view, with param passed as its
     * keyword; any other type is ignored.
     */
    @Override
    public void moveToPage(SellerStorePageType type, String param) {
        switch (type) {
            case SELLER_STORE_HOME:
            case SELLER_STORE_SUB_CATEGORY:
            case SELLER_STORE_SEARCH_RESULT:
                showSearchEmptyView(type, param);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the list, the top button and the tab menu again and clears the empty-view container.
     * The container itself stays visible but empty.
     */
    @Override
    public void showListView() {
        WidgetUtil.setVisible(listView, true);
        ivTopButton.setVisibility(View.VISIBLE);
        tabMenu.setVisibility(View.VISIBLE);
        layoutEmptyView.removeAllViews();
    }

    /**
     * Opens another store page with a scene transition. The passed view is shared under
     * "title:edit:view", the same transition name setupSharedElementTransition gives the search
     * input, so the destination can animate that view across.
     */
    @Override
    public void navigateToPage(View view, SellerStorePageType type, String vendorInfo, String vendorItemId, String outBoundShippingPlaceId, String sourceType, String keyword) {
        final ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(getActivity(), new Pair<View, String>(view, "title:edit:view"));
        SellerStoreRemoteIntentBuilder.create()
                .pageType(type)
                .vendorId(vendorInfo)
                .vendorItemId(vendorItemId)
                .outboundShippingPlaceId(outBoundShippingPlaceId)
                .sourceType(sourceType)
                .keyword(keyword)
                .activityOptions(options.toBundle())
                .startActivity(getContext());
    }

    /**
     * Opens the product screen with the item view as a shared element and the given background
     * colour. The entity must be a ProductVitaminEntity, or the cast throws ClassCastException.
     */
    @Override
    public void showItemOptions(ListItemEntity itemEntity, View itemView, String bgColor) {
        SdpRemoteIntentBuilder.create((ProductVitaminEntity) itemEntity)
                .sharedView(itemView)
                .bgColor(bgColor)
                .startActivity(getActivity());
    }

    /**
     * A product with a PDP collection type is opened through the VFP handler with an empty last
     * argument; every other product goes to the plain detail screen by product id.
     */
    @Override
    public void showProductDetail(final ProductEntity itemEntity) {
        if (itemEntity.getResource().getPdpCollectionType() != null) {
            VfpIntentHandler.open(getActivity(), itemEntity.getResource().getPdpCollectionType(), itemEntity.getProduct().getId(), "");
        } else {
            CoupangDetailRemoteIntentBuilder.create().productId(itemEntity.getProduct().getId())
                    .startActivity(getActivity());
        }
    }

    /**
     * Builds the empty view for store pages and hides the list, top button and tab menu. Search
     * results get the filtered-empty state, 270 dp of bottom padding and a no-result message built
     * from the keyword. Every other type gets the no-data state. Neither offers a request button.
     */
    private void showSearchEmptyView(final SellerStorePageType type, final String keyword) {
        layoutEmptyView.removeAllViews();
        WidgetUtil.setVisible(listView, false);
        WidgetUtil.setVisible(ivTopButton, false);
        WidgetUtil.setVisible(tabMenu, false);

        final ListEmptyView emptyView = new ListEmptyView(getActivity());
        emptyView.setEmptyViewTopPadding(getTitleBarHeight());

        switch (type) {
            case SELLER_STORE_SEARCH_RESULT:
                emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER);
                emptyView.hideRequestButton();
                emptyView.getStatusView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER)
                        .setPadding(0, 0, 0, WidgetUtil.dpToPx(270));
                emptyView.setNoResultMassage(SellerStoreUtils.getNoResultMessage(getContext(), keyword));
                break;
            default:
                emptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
                emptyView.hideRequestButton();
                break;
        }

        layoutEmptyView.addView(emptyView);
    }

    /**
     * Shows the sub-category filter dialog. Applying a filter reaches the presenter only while the
     * fragment is still added, since the dialog can call back after the fragment is gone; closing
     * the popup is always forwarded. Selection is never locked.
     */
    @Override
    public void showFilterPanel(String filterName, FilterGroupVO filterGroupVO) {
        SellerStoreSubCategoryDialog.show(getContext(), filterName, filterGroupVO, new SellerStoreSubCategoryPopupView.OnSuCategoryFilterListener() {
            @Override
            public void onFilterApplied() {
                if (isAdded()) {
                    presenter.onSubCategoryFilterApplied();
                }
            }

            @Override
            public void onPopupClosed() {
                presenter.onSubCategoryFilterClosed();
            }

            @Override
            public boolean isSelectionLocked() {
                return false;
            }
        });
    }

    @Override
    public void refreshList() {
        ToastUtil.show(getActivity(), com.telvilia.mobile.commonui.R.string.msg_search_text04, false);
    }

    /**
     * Order matters: the layout manager and event listener must exist before the setup steps,
     * which attach their listeners. The page type falls back to HOME when the extra is missing.
     */
    private void initViews() {
        layoutManager = new LinearLayoutManager(getContext());

        eventListener = new SellerStorePageEventListener(presenter, layoutManager, getActivity(), ivTopButton);

        SellerStorePageType type = SellerStorePageType.SELLER_STORE_HOME;
        final Intent intent = requireActivity().getIntent();
        if (intent != null) {
            final SellerStorePageType sellerStorePageType = (SellerStorePageType) intent.getSerializableExtra("sellerStorePageType");
            type = sellerStorePageType == null ? SellerStorePageType.SELLER_STORE_HOME : sellerStorePageType;
        }

        setupAppBarListener();
        setupTitleBar(type);
        setupTabMenu();
        setupRecyclerView();
        setupDrawer();
        setupInitialEmptyView(type);
    }

    private void setupAppBarListener() {
        // Keeps the floating top button in step with the collapsing app bar.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                onVerticalOffset(verticalOffset);
            }

            private void onVerticalOffset(int verticalOffset) {
                applyTopButtonOffset(titleBar.getHeight(), verticalOffset);
            }

            // Moves the top button layout in proportion to how far the header has collapsed
            private void applyTopButtonOffset(int headerViewHeight, int abstractOffset) {
                int tabHeight = tabMenu.getHeight();
                if (tabHeight == 0 || headerViewHeight == 0) {
                    return;
                }
                // The scaled offset is multiplied before it is divided, so integer maths keeps
                // precision. For example, a 150 px title bar, offset -75 and a 120 px tab give 50
                // percent and a progress of 60, and scrollTo(0, -60) shifts the button layout's
                // content down by 60 px. The zero-height guard above prevents division by zero
                // before layout.
                int progress = (Math.abs(abstractOffset * 100 / headerViewHeight)) * tabHeight / 100;
                topButtonLayout.scrollTo(0, -progress);
            }
        });
    }

    /**
     * The sub-category branch and the fallback branch run the same steps: they inflate the shared
     * title bar layout, build a white back-and-title bar, refresh the status bar and raise the bar
     * above the content. Search results build a search-bar title bar instead, and they raise it
     * and set up transitions only when it supports the search listener.
     */
    public void setupTitleBar(final SellerStorePageType sellerStorePageType) {
        TitleBarBuilder titleBarBuilder = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER);
        if (SellerStorePageType.SELLER_STORE_SUB_CATEGORY == sellerStorePageType) {
            layoutTitleBarView.addView(requireActivity().getLayoutInflater().inflate(com.telvilia.mobile.commonui.R.layout.titlebar_layout, null));
            titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, layoutTitleBarView);
            NewGnbUtils.updateStatusBar(getActivity());
            titleBar.setClickable(true);
            layoutTitleBarView.bringToFront();
        } else if (SellerStorePageType.SELLER_STORE_SEARCH_RESULT == sellerStorePageType) {
            LayoutInflater.from(getContext()).inflate(com.telvilia.mobile.commonui.R.layout.titlebar_layout, layoutTitleBarView);
            titleBar = createSearchTitleBar(titleBarBuilder, layoutTitleBarView, sellerStorePageType);
            if (titleBar instanceof SearchBarTypeGnbListener) {
                setupSharedElementTransition((SearchBarTypeGnbListener) titleBar);
                layoutTitleBarView.bringToFront();
            }
        } else {
            layoutTitleBarView.addView(requireActivity().getLayoutInflater().inflate(com.telvilia.mobile.commonui.R.layout.titlebar_layout, null));
            titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, layoutTitleBarView);
            NewGnbUtils.updateStatusBar(getActivity());
            titleBar.setClickable(true);
            layoutTitleBarView.bringToFront();
        }
    }

    private void setupTabMenu() {
        // The selection is cleared before CATEGORY2 is selected, with the status bar refreshed in
        // between.
        TabHelper.setSelectedTab(tabMenu, null);
        NewGnbUtils.updateStatusBar(getActivity());
        TabHelper.setSelectedTab(tabMenu, TabType.CATEGORY2);
    }

    /**
     * The adapter sends item, header and footer events to the page event listener. A global layout
     * listener and the scroll listener from the same object watch the list. Fixed size tells the
     * RecyclerView that item changes will not resize it.
     */
    private void setupRecyclerView() {
        recyclerAdapter = new SellerRecyclerViewAdapter();
        recyclerAdapter.addEventListener(eventListener.itemEventListener);
        recyclerAdapter.addEventListener(eventListener.headerEventListener);
        recyclerAdapter.addEventListener(eventListener.footerEventListener);
        listView.setLayoutManager(layoutManager);
        listView.setFadingEdgeLength(0);
        listView.setHasFixedSize(true);
        listView.setAdapter(recyclerAdapter);
        listView.getViewTreeObserver().addOnGlobalLayoutListener(eventListener.createGlobalLayoutListener(listView));
        listView.addOnScrollListener(eventListener.getScrollListener());
    }

    private void setupDrawer() {
        // The drawer is looked up in the host activity, replacing the bound field. It is locked
        // closed, so the user cannot swipe it open, though code can still open it as
        // showFilterGroupsAt does. The drawer frame wraps its content width.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(getResources().getColor(com.telvilia.mobile.commonui.R.color.drawer_dimmer_background));
        drawerLayout.setDrawerShadow(com.telvilia.mobile.commonui.R.drawable.drawer_shadow, Gravity.END);
        drawerLayout.addDrawerListener(eventListener.drawerListener);
        final View drawerFrame = drawerLayout.findViewById(R.id.layout_drawer);
        final DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawerFrame.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        drawerFrame.setLayoutParams(layoutParams);

        // The filter view stub is inflated at most once, because an inflated ViewStub leaves the
        // hierarchy. If it is not found, filterListDrawerView keeps its bound value and gets no
        // width or click listener here.
        final ViewStub viewStub = (ViewStub) getActivity().findViewById(R.id.view_stub);

        if (viewStub != null) {
            viewStub.setLayoutResource(R.layout.scp_drawer_filter_view);
            filterListDrawerView = (DrawerFilterView) viewStub.inflate();

            final FrameLayout.LayoutParams filterLayoutParams = (FrameLayout.LayoutParams) filterListDrawerView.getLayoutParams();
            // The 250 dp width fixes the drawer's width, since the drawer frame wraps this view.
            filterLayoutParams.width = WidgetUtil.dpToPx(250);
            filterListDrawerView.setLayoutParams(filterLayoutParams);

            filterListDrawerView.setFilterItemClickListener(eventListener.filterItemClickListener);
        }
    }

    /**
     * Home and sub-category pages start with a loading placeholder. Search results start with the
     * search empty view and an empty keyword. Any other type starts with an empty container.
     */
    private void setupInitialEmptyView(final SellerStorePageType type) {
        switch (type) {
            case SELLER_STORE_HOME:
            case SELLER_STORE_SUB_CATEGORY:
                final ListEmptyView emptyView = new ListEmptyView(getActivity());
                emptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING);
                layoutEmptyView.addView(emptyView);
                break;
            case SELLER_STORE_SEARCH_RESULT:
                showSearchEmptyView(SellerStorePageType.SELLER_STORE_SEARCH_RESULT, "");
                break;
            default:
                break;
        }
    }

    /**
     * Gives the search input and search button the transition names that navigateToPage uses as
     * shared elements. On Lollipop and later, focus handling is handed to the event listener
     * through a listener on the enter transition, if the window has one. Older versions focus the
     * input and show the keyboard 300 ms after posting instead.
     */
    private void setupSharedElementTransition(final SearchBarTypeGnbListener gnb) {
        ViewCompat.setTransitionName(gnb.getEditSearchInput(), "title:edit:view");
        ViewCompat.setTransitionName(gnb.getButtonSearchAction(), "title:image:button:view");
        if (VersionUtils.isLollipopOrHigher()) {
            final Transition sharedElementEnterTransition = requireActivity().getWindow().getSharedElementEnterTransition();
            if (sharedElementEnterTransition != null) {
                eventListener.setSearchBar(gnb);
                sharedElementEnterTransition.addListener(eventListener.createTransitionListener(sharedElementEnterTransition));
            }
        } else {
            gnb.getEditSearchInput().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gnb.getEditSearchInput().getEditText().requestFocus();
                    SoftKeyboardManager.showSoftKeyboard(getActivity(),
                            gnb.getEditSearchInput().getEditText());
                }
            }, 300);
        }
    }

    /**
     * Builds the white search-bar title bar and, when it exposes the search listener, keeps its
     * input and keyword box in fields. It wires them to the event listener, and one keyword-box
     * listener serves both the box and its delete button. Each optional part is checked for null
     * before a listener is attached.
     */
    private BaseTitleBar createSearchTitleBar(TitleBarBuilder titleBarBuilder, View container, SellerStorePageType sellerStorePageType) {
        BaseTitleBar titleBar = titleBarBuilder.build(getContext(), TitleBarStyle.WHITE_SEARCH_BAR_TYPE, container);
        NewGnbUtils.updateStatusBar(getActivity());
        if (titleBar instanceof SearchBarTypeGnbListener) {
            SearchBarTypeGnbListener gnb = (SearchBarTypeGnbListener) titleBar;
            searchEditText = gnb.getEditSearchInput();
            searchKeywordBox = gnb.getSearchKeywordBoxView();

            eventListener.setSearchEditText(searchEditText);
            titleBar.setParentScreen(sellerStorePageType.getPath());
            if (searchKeywordBox != null) {
                searchKeywordBox.setOnClickListener(eventListener.keywordBoxClickListener);
            }
            if (gnb.getKeywordBoxDeleteButton() != null) {
                gnb.getKeywordBoxDeleteButton().setOnClickListener(eventListener.keywordBoxClickListener);
            }
            if (searchEditText != null) {
                searchEditText.getEditText().setHint(com.telvilia.mobile.commonui.R.string.keyword_input);
                searchEditText.setOnEditorActionListener(eventListener.editorActionListener);
            }
            View actionImageButton = gnb.getButtonSearchAction();
            if (actionImageButton != null) {
                actionImageButton.setOnClickListener(eventListener.searchButtonClickListener);
            }
        }
        return titleBar;
    }

    /**
     * Clears the box before setting the new keyword; it does nothing on pages without a search
     * bar.
     */
    private void updateSearchKeyword(String keyword) {
        if (searchKeywordBox != null) {
            searchKeywordBox.clear();
            searchKeywordBox.setKeyword(keyword, false);
        }
    }

    // Measures the title bar container to use its height as the empty view's top padding
    private int getTitleBarHeight() {
        // A width spec of 0 means unspecified. The AT_MOST height limit is shifted right by 2 so
        // it fits within the size bits a MeasureSpec keeps beside its mode, and it still leaves
        // the bar free to take its natural height.
        layoutTitleBarView.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST));
        return layoutTitleBarView.getMeasuredHeight();
    }
}
