/*
 * Base screen for a travel deal list, made of a title bar, an optional header fragment, a body
 * list fragment and an optional footer fragment above a tab menu. onCreate runs its setup in a
 * fixed order: title bar, tabs and loading view, then the header, scrolling, footer and body, and
 * finally the fragment-event subscription. Subclasses supply the fragments through the get*Source
 * and getFooterFragment methods and extend the hooks setupExtras, setupTitleBarExtras and
 * onListScrolled. Touch and scroll listeners on the body list drive a SlidingScrollController,
 * whose offset scrolls the header up and the footer down by proportional amounts. Fragment events
 * show or hide the loading view until onDestroy disposes the subscription.
 */
package com.telvilia.mobile.domain.travel.legacy.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.list.SlidingScrollController;
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick;
import com.telvilia.mobile.commonui.widget.viewpager.GeneralViewPagerFragmentAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelContentsFragment;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelDealListFragment;
import com.telvilia.mobile.domain.travel.legacy.base.fragment.TravelFragmentEventObservable;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

public abstract class TravelDealListActivity extends BaseActivity implements TravelBaseActivity {

    private static final String TAG = TravelDealListActivity.class.getSimpleName();

    @BindView(R.id.footer_menu_layout)
    protected View footerMenuLayout;
    @BindView(R.id.tab_menu)
    protected TabMenu tabMenu;
    @BindView(R.id.layout_tooltip)
    protected View toolTipLayout;
    @BindView(R.id.top_btn_layout)
    protected View topButtonLayout;
    @BindView(R.id.loading_layout)
    protected View loadingView;

    /**
     * Parent category id, category id and category VO are read from the launching intent and
     * replaced by onNewIntent.
     */
    protected String parentCategoryId;
    protected String categoryId;
    protected CategoryVO categoryVo;

    protected BaseTitleBar titleBar;
    protected SlidingScrollController slidingScrollController;
    private View.OnTouchListener touchListener;
    private AbsListView.OnScrollListener scrollListener;

    /**
     * Title bar height, captured on the first global layout; it stays 0 until then and serves as
     * the full slide distance.
     */
    protected int headerHeight;
    /**
     * Pixels of the footer menu that stay visible at full slide; the footer travels
     * footerMenuLayout height minus this value.
     */
    protected int footerOffset;
    @BindView(R.id.header_view)
    protected View headerView;
    @BindView(R.id.footer_view)
    protected View footerView;
    @BindView(R.id.layout_header_fragment)
    protected View extendHeaderView;
    @BindView(R.id.layout_footer_fragment)
    protected View extendFooterView;

    protected MultiTouchViewPager viewPager;
    protected GeneralViewPagerFragmentAdapter pagerAdapter;
    /**
     * Chooses between a direct body container and a view pager; getBodyFragment reads it on every
     * lookup, so it must not change after the body is attached.
     */
    protected ContentsFragmentType contentsFragmentType = ContentsFragmentType.SINGLE;


    private CategoryPool categoryPool;
    /**
     * Holds the fragment-event subscription; it is non-null only between subscribeFragmentEvents
     * and unsubscribeFragmentEvents.
     */
    private Disposer disposer;
    private ReferrerStore referrerStore;

    @OnClick(R.id.image_tooltip_close)
    public void onClickTooltipClose() {
        toolTipLayout.setVisibility(View.GONE);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_travel_deal_list);
        ButterKnife.bind(this);

        parentCategoryId = getIntent().getStringExtra("parent_category_id");
        categoryId = getIntent().getStringExtra("category_id");
        categoryVo = (CategoryVO) getIntent().getSerializableExtra("category_vo");

        initReferrerStore();
        // setupExtras runs inside this step, before attachBodyFragment, so a subclass can switch
        // contentsFragmentType to MULTIPLE there in time.
        initTitleAndTabs();
        attachHeaderFragment();
        initScrolling();
        attachFooterFragment();
        // Must follow initScrolling: createBodyFragment hands the fragment touchListener and
        // scrollListener, which are still null until initScrollListeners creates them.
        attachBodyFragment();
        subscribeFragmentEvents();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Only the fields are refreshed; the title, tabs and fragments keep what the first intent
        // built.
        parentCategoryId = intent.getStringExtra("parent_category_id");
        categoryId = intent.getStringExtra("category_id");
        categoryVo = (CategoryVO) intent.getSerializableExtra("category_vo");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-measures the header on every resume so that the body list's top padding matches the
        // current header.
        refreshFragmentLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The subscription is disposed before super so that no event reaches this activity while
        // it is being torn down.
        unsubscribeFragmentEvents();
        super.onDestroy();
    }

    private void initReferrerStore() {
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    }

    private void initTitleAndTabs() {
        initTitleBar();

        setupTabMenu();
        inflateLoadingView();

        // Derived
        setupExtras();
    }

    private void initScrolling() {
        // 헤더/푸터 위치 조정을 위해서 전개 후에 높이를 측정.
        setupHeaderLayoutListener();

        // 스크롤 리스너.
        initScrollListeners();
        // 버튼 위치.
        setupTopButtonMargin();
    }

    protected void inflateLoadingView() {
        ViewStub loadingViewStub = (ViewStub) findViewById(R.id.view_stub_loading);
        loadingViewStub.setLayoutResource(R.layout.travel_deal_list_loading_image_viewstub);
        loadingViewStub.inflate();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // getHeaderFragment returns only event-observable fragments, so a header that is not one
        // of those never sees the back press; the press is forwarded after the default handling.
        final Fragment headerFragment = getHeaderFragment();
        if (headerFragment instanceof TravelContentsFragment) {
            ((TravelContentsFragment) headerFragment).onBackPressed();
        }
    }

    private void setupHeaderLayoutListener() {
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // The slide range is the title bar's height, not the whole header view's
                    // height.
                    headerHeight = getTitleBarHeight();
                    // The controller comes from initScrollListeners, which runs after this
                    // listener is registered; the check covers a layout pass that lands before it
                    // exists.
                    if (slidingScrollController != null) {
                        slidingScrollController.setInitialOffset(headerHeight);
                    }
                } catch (Exception e) {
                    L.e(TAG, e);
                }

                // Removed after the first pass, so headerHeight is captured once and later title
                // bar size changes are not tracked.
                CompatUtils.removeOnGlobalLayoutListener(headerView, this);
            }
        });
    }

    protected int getTitleBarHeight() {
        return titleBar.getHeight();
    }

    private void initTitleBar() {
        titleBar = createTitleBar();

        // Derived
        setupTitleBarExtras();
    }

    protected BaseTitleBar createTitleBar() {
        return ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(this, TitleBarStyle.BACK_TITLE_CART_BAR_TYPE);
    }

    protected void setupTabMenu() {
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.category));
        TabHelper.setup(tabMenu, null);
    }

    protected void setupTopButtonMargin() {
        // A zero width spec measures the width unconstrained, and the height is bounded AT_MOST,
        // so the tab menu reports its natural height before any layout pass.
        tabMenu.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        int tabMenuHeight = tabMenu.getMeasuredHeight();

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topButtonLayout.getLayoutParams();
        // Lifts the top button above the tab menu by adding the tab height to the existing bottom
        // margin; each further call would add the height again.
        params.setMargins(0, 0, params.rightMargin, params.bottomMargin + tabMenuHeight);
    }

    private void initScrollListeners() {
        // headerHeight is usually still 0 at this point; the layout listener later corrects the
        // offset through setInitialOffset.
        slidingScrollController = new SlidingScrollController(context, headerHeight, new SlidingScrollController.OnSlideListener() {
            @Override
            public void onSlideScrollY(float offset) {
                // Listview is needed for first time
                if (slidingScrollController.getListView() == null) {
                    // The list view doesn't exist when the controller is built, so it is fetched
                    // from the body fragment on the first slide callback.
                    TravelDealListFragment fragment = getBodyFragment();
                    if (fragment != null) {
                        slidingScrollController.setListView(fragment.getListView());
                    }
                }

                applySlideOffset(offset);
            }
        });
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return slidingScrollController.handleTouch(v, event);
            }
        };
        scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                slidingScrollController.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                slidingScrollController.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                // The controller sees the scroll first, then the subclass hook onListScrolled.
                onListScrolled(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        };
    }

    // Derived
    protected void onListScrolled(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    protected void applySlideOffset(float offset) {
        // A zero offset is always applied, so a reset restores both bars; other offsets apply only
        // when the list itself can scroll, so short lists don't slide the bars.
        if (offset == 0 || slidingScrollController.canScrollList()) {
            // The footer moves in proportion to the header. With a 120px footer menu, footerOffset
            // 0, headerHeight 150 and offset 75, this gives -(120 / 150 * 75) = -60, shifting the
            // footer content down by 60px while the header scrolls up by 75.
            int footerOffsetY = -((int) ((float) (footerMenuLayout.getHeight() - footerOffset) / headerHeight * offset));

            /* Only needs y axis */
            headerView.scrollTo(0, (int) offset);
            footerView.scrollTo(0, footerOffsetY);
        }
    }

    public void stopSliding() {
        if (slidingScrollController != null) {
            slidingScrollController.animateReset(true);
        }
    }

    public void startSliding() {
        if (slidingScrollController != null) {
            slidingScrollController.resetPosition(true);
        }
    }


    protected int measureHeaderHeight() {
        // Same unconstrained-width, AT_MOST-height measurement as the tab menu, giving the header
        // height that the body fragment needs before layout.
        headerView.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        return headerView.getMeasuredHeight();
    }

    private void attachHeaderFragment() {
        Fragment fragment = getHeaderFragmentSource();
        if (fragment == null) {
            return;
        }
        FragmentUtil.addFragment(this, R.id.layout_header_fragment, fragment);

        // The header container is shown only when a subclass supplies a fragment; otherwise it
        // keeps its layout visibility.
        extendHeaderView.setVisibility(View.VISIBLE);
    }

    private void attachFooterFragment() {
        Fragment fragment = getFooterFragment();
        if (fragment == null) {
            return;
        }

        FragmentUtil.addFragment(this, R.id.layout_footer_fragment, fragment);
        extendFooterView.setVisibility(View.VISIBLE);
    }

    private void attachBodyFragment() {
        TravelDealListFragment fragment = createBodyFragment();
        if (fragment == null) {
            return;
        }
        // In MULTIPLE mode the body goes into the pager as its first page, is told that it lives
        // in a pager, and the direct body container is hidden.
        if (contentsFragmentType.isMultiple()) {
            setupViewPager();
            pagerAdapter.addFragment(fragment);
            fragment.setInViewPager(true);
            findViewById(R.id.layout_body_fragment).setVisibility(View.GONE);
        } else {
            FragmentUtil.addFragment(this, R.id.layout_body_fragment, fragment);
        }
    }

    private void setupViewPager() {
        ViewStub pagerViewStub = (ViewStub) findViewById(R.id.view_stub_pager);
        pagerViewStub.setLayoutResource(R.layout.viewstub_travel_deal_list_activity_viewpager);
        pagerViewStub.inflate();

        viewPager = (MultiTouchViewPager) findViewById(R.id.pager_view);
        // Swiping is disabled, so pages change only through code.
        viewPager.setAllowSwiping(false);
        pagerAdapter = new GeneralViewPagerFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    private void refreshFragmentLayout() {
        TravelDealListFragment fragment = getBodyFragment();
        // Skipped until the fragment reports itself ready; exceptions from measuring or relaying
        // out are logged and don't stop the resume.
        if (fragment != null && fragment.isReady()) {
            try {
                fragment.setHeaderHeight(measureHeaderHeight());
                fragment.refreshLayout();
            } catch (Exception e) {
                L.e(TAG, e.getMessage());
            }
        }
    }

    protected Fragment getHeaderFragment() {
        Fragment fragment = FragmentUtil.findFragment(this, R.id.layout_header_fragment);
        // Only fragments that implement TravelFragmentEventObservable are returned; any other
        // header fragment yields null.
        if (fragment instanceof TravelFragmentEventObservable) {
            return fragment;
        }
        return null;
    }

    protected TravelDealListFragment createBodyFragment() {
        TravelDealListFragment fragment = getBodyFragmentSource();

        if (fragment != null) {
            // Every body fragment gets the TRAVEL category, the shared touch and scroll listeners
            // and the measured header height before it is attached.
            fragment.setCategoryType(CategoryType.TRAVEL.name());

            fragment.setOnTouchListener(touchListener);
            fragment.setOnScrollListener(scrollListener);
            fragment.setHeaderHeight(measureHeaderHeight());
        }

        return fragment;
    }

    protected TravelDealListFragment getBodyFragment() {
        if (contentsFragmentType.isMultiple()) {
            // In MULTIPLE mode the body is the pager's current page.
            return getPagerFragment();
        } else {
            Fragment fragment = FragmentUtil.findFragment(this, R.id.layout_body_fragment);
            if (fragment instanceof TravelDealListFragment) {
                return (TravelDealListFragment) fragment;
            } else {
                return null;
            }
        }
    }

    private TravelDealListFragment getPagerFragment() {
        if (viewPager != null && pagerAdapter != null) {
            int position = viewPager.getCurrentItem();
            // The cast assumes every pager page is a TravelDealListFragment.
            return (TravelDealListFragment) pagerAdapter.getFragment(position);
        }
        return null;
    }

    @OnClick(R.id.top_select_view)
    void onClickTopSelectView() {
        TravelDealListFragment fragment = getBodyFragment();
        if (fragment != null && fragment.getListView() != null) {
            final ListView listView = fragment.getListView();
            if (listView.getFirstVisiblePosition() > 4) {
                /** 최상단이 아닌 상태에서는 무조건 5번째 위치로 일단 이동시키고 부드럽게 최상단으로 이동. */
                listView.setSelection(4);
            }
            listView.smoothScrollToPosition(0);
            // The smooth scroll can stop short of the top, so a plain jump to position 0 follows
            // 200 ms later to make sure the list ends at the top.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 200);

            // Resets the header and footer slide so that both bars are shown again at the top,
            // then logs the floating top-button click with the current view from the referrer
            // store.
            stopSliding();
            FluentLogger.getInstance().log(ListFloatingTopClick.builder()
                    .group(context.getString(com.telvilia.mobile.common.R.string.grp_plp))
                    .addExtra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView())
                    .build())
                    .send();
        }
    }


    protected void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void subscribeFragmentEvents() {
        // A new Disposer is created for each subscription; calling this twice without
        // unsubscribing drops the reference to the first one.
        disposer = new Disposer();
        ModuleManager.get(TravelModule.TRAVEL_FRAGMENT_EVENT_MANAGER).subscribe(disposer, this::onFragmentEvent);
    }

    public void unsubscribeFragmentEvents() {
        // The null check makes repeated calls harmless.
        if (disposer != null) {
            disposer.dispose();
            disposer = null;
        }
    }

    protected void onFragmentEvent(TravelFragmentEvent event) {
        if (event == null) {
            return;
        }

        // 이벤트를 호출하는 Fragment의 하위 Fragment 들의 이벤트는 무시한다.
        if (event.isFromChildOf(this)) {
            return;
        }

        TravelBundleWrapper wrapper = TravelBundleWrapper.with(event.getBundle());
        TravelBundleWrapper.Operation operation = wrapper.getOperation();

        if (operation.isShowLoading()) {
            showLoading();
        } else if (operation.isHideLoading()) {
            hideLoading();
        }
    }

    // Derived
    protected void setupExtras() {
    }

    @Override
    public CategoryPool getCategoryPool() {
        // Created on first request, then the same instance is returned.
        if (categoryPool == null) {
            categoryPool = new CategoryPool();
        }

        return categoryPool;
    }

    /**
     * Returning null, the default, leaves the header container unattached; getFooterFragment and
     * getBodyFragmentSource follow the same rule.
     */
    protected Fragment getHeaderFragmentSource() {
        return null;
    }

    protected Fragment getFooterFragment() {
        return null;
    }

    protected TravelDealListFragment getBodyFragmentSource() {
        return null;
    }

    // Derived
    protected void setupTitleBarExtras() {
    }

    protected enum ContentsFragmentType {
        SINGLE,
        MULTIPLE;

        public boolean isMultiple() {
            // Compares by identity with MULTIPLE; SINGLE, the field default, keeps the direct body
            // container.
            return this.equals(MULTIPLE);
        }
    }
}
