/*
 * Runs a travel category screen whose body is a ViewPager with one TravelMvpListFragment list per
 * section, under a header (title bar and sort navigator) and above a bottom tab menu, both laid
 * over the pager and slid out of view as the list scrolls. The presenter is built from the intent
 * extras and, after onCreate has set up the views, calls back into showCategory, showSections and
 * showFilters to fill in the title bar, the pager pages and the drop-down navigator. showCategory
 * must run before showSections, because each fragment receives the touch and scroll listeners that
 * exist at that moment. Page swipes, sort changes and drop-down category picks are sent to the
 * presenter for tracking and to the fragments for refreshing. When the activity is recreated from
 * saved state, it starts a fresh copy of itself from the saved category data and finishes.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.NavigatorType;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContributionActivity;
import com.telvilia.mobile.commonui.architecture.activity.marker.TravelMvpListActivityMarker;
import com.telvilia.mobile.commonui.architecture.fragment.IFragmentManager;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.list.SlidingScrollController;
import com.telvilia.mobile.domain.plp.common.util.PromotionHelper;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortNavigator;
import com.telvilia.mobile.domain.plp.common.widget.CategorySortNavigator;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelMvpListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.legacy.plp.PresenterCallback;
import com.telvilia.mobile.domain.travel.legacy.plp.TravelMvpConstants;
import com.telvilia.mobile.domain.travel.legacy.plp.model.ConstructorData;
import com.telvilia.mobile.domain.travel.legacy.plp.model.IntentListData;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.CategoryRepositoryRemoteInteractor;
import com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger.TravelActivityTrackerLogger;
import com.telvilia.mobile.domain.travel.legacy.plp.presenter.TravelMvpListActivityPresenter;
import com.telvilia.mobile.domain.travel.legacy.plp.util.TrackingNameUtil;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

import java.util.List;
import java.util.Map;

/**
 * 여행상품관
 *
 * 하단 컨텐츠는 ViewPager + 상품 리스트로 구성
 */
public final class TravelMvpListActivity extends ContributionActivity implements View.OnClickListener, TravelMvpListActivityMarker, IFragmentManager,
        CartCountMvpView, PresenterCallback, TravelMvpListActivityView {
    
    /**
     * Tag used when logging exceptions that are caught in the layout, resume and page-change
     * handlers.
     */
    private static final String TAG = TravelMvpListActivity.class.getSimpleName();

    /**
     * Cached measured header height in pixels; 0 means not measured yet, so getHeaderHeight
     * measures on demand and showFilters always measures again.
     */
    private int headerMeasuredHeight = 0;

    /**
     * The pager and its adapter are both replaced in setupPagerWithSections, and the page helpers
     * below return null or 0 until both exist.
     */
    private TravelViewPager viewPager;
    private TravelPagerAdapter pagerAdapter;

    private BaseTitleBar titleBar;

    private TabMenu tabMenu;

    private View topBtnLayout;

    private View headerView;

    private CategorySortNavigator categorySortNavigator;
    private CategoryDropDownSortNavigator dropDownSortNavigator;

    private ViewGroup mainListView;

    /**
     * Measured height of the bottom tab menu, added to the top button's bottom margin so the
     * button sits above the overlaid tab bar.
     */
    private int tabMenuHeight;

    /**
     * Records the last slide offset passed to applyScrollOffset.
     */
    private float scrollOffset = 0;

    /**
     * One listener instance, registered on the pager by addPageChangeListener whenever a new
     * adapter is built.
     */
    private OnViewPageChangeListener pageChangeListener = new OnViewPageChangeListener();

    private FrameLayout bodyFrame;

    /**
     * Read from the title bar after the first layout pass; it is the sliding controller's initial
     * offset and the divisor in applyScrollOffset, and stays 0 until that layout happens.
     */
    private int titleBarHeight;

    /**
     * Set to true by setupTabMenuLayout; when true, each page gets a header spacer plus the
     * sliding listeners, and scrollToTop releases the sliding header.
     */
    private boolean headerOverlay = false;
    private ImageView topSelectView; // top으로 돌아가기 버튼
    /**
     * Index of the page selected before the current one; onPageSelected reads it to find the page
     * being left and only afterwards overwrites it.
     */
    private int currentPageIndex = 0;
    private ReferrerStore referrerStore;
    /**
     * Reacts to sort picks: if the presenter's requestIfIdle returns true, nothing is applied and
     * false is returned; otherwise every page takes the new sort and only the visible page
     * refreshes.
     */
    private CategoryDropDownSortCommon.OnChangeListener sortChangeListener = new CategoryDropDownSortCommon.OnChangeListener() {

        @Override
        public boolean onSortChanged(NameValuePair nameValuePair) {
            if (pagerAdapter != null && viewPager != null) {
                holdSlidingScroll();

                final TravelMvpListFragment fragment = getCurrentFragment();

                // A true result from requestIfIdle ends the handling here, so no page receives the
                // new sort option.
                if (((TravelMvpListActivityPresenter) getPresenter()).requestIfIdle(getResources().getString(R.string.top_gnb)
                    , getResources().getString(R.string.click_sort), nameValuePair.getValue(), getCurrentPageIndex())) {
                    return false;
                }

                // The sort is pushed to every page so that a later swipe shows the same order;
                // only the current page is reloaded now.
                for (int idx = 0; idx < pagerAdapter.getCount(); idx++) {
                    final TravelMvpListFragment tempFragment = (TravelMvpListFragment) pagerAdapter.getItem(idx);
                    if (tempFragment != null) {
                        tempFragment.applySortOption(nameValuePair);
                    }
                }

                // 현재 페이지만 refresh 한다.
                fragment.setRefreshing(true);
            }

            return true;
        }

        @Override
        public void onSubElementClicked(CategoryDropDownSortCommon.SubElement subElement) {
            // Only tracking happens here: sort clicks and category clicks send different events,
            // and any other element kind sends nothing.
            if (subElement.isSort()) {
                ((TravelMvpListActivityPresenter) getPresenter()).trackItemSelect(getResources().getString(R.string.category)
                    , getResources().getString(R.string.click_sort), getCurrentPageIndex());
            } else if (subElement.isCategory()) {
                ((TravelMvpListActivityPresenter) getPresenter()).trackEvent(getResources().getString(R.string.category), getCurrentPageIndex());
            }
        }
    };

    /**
     * Category id, category VO and section index of this screen; filled in buildPresenter, written
     * out in onSaveInstanceState and read back in onCreate.
     */
    private IntentListData intentListData;

    /**
     * Stays null until showCategory calls initSlidingAndListeners, which is why the callers check
     * it before use.
     */
    public SlidingScrollController slidingScrollController;

    private View.OnTouchListener touchListener;

    private AbsListView.OnScrollListener scrollListener;

    /**
     * Delegates to buildPresenter, which also fills intentListData as a side effect.
     */
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showCartCount(long cartItemCount) {
        CartCountViewUtil.updateCartBadges(this, cartItemCount);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return super.getSupportFragmentManager();
    }

    /**
     * Reads the extras "cate_id", "cate_vo" and "cate_section_index" (default 0); with no intent,
     * intentListData stays null and the presenter receives null.
     */
    public TravelMvpListActivityPresenter buildPresenter() {
        final Intent intent = getIntent();
        if (intent != null) {
            intentListData = new IntentListData(intent.getStringExtra("cate_id"),
                                                (CategoryVO) intent.getSerializableExtra("cate_vo"),
                                                intent.getIntExtra("cate_section_index", 0));
        }

        return new TravelMvpListActivityPresenter(intentListData,
                                                  new TravelActivityTrackerLogger(this, ModuleManager.get(CommonModule.REFERRER_STORE)),
                                                  new CategoryRepositoryRemoteInteractor(this, CategoryRepository.getInstance()));
    }

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.travel.R.layout.activity_legacy_mvp_list;
    }

    @Override
    protected void registerObservers() {
        addObserver(new KillReceiverObserver(this));
        addObserver(new CartCountObserver(this));
    }

    /**
     * Saves intentListData under KEY_INTENT_DATA, the key onCreate looks for to relaunch the
     * screen.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable("KEY_INTENT_DATA", intentListData);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the pager and fragments are not restored; a new instance is started from
        // the saved id, VO and section index, this one finishes, and the return skips view setup
        // and the presenter start.
        if (savedInstanceState != null) {
            // 저장된 데이터로 화면을 새로 띄우고 현재 화면은 종료한다.
            intentListData = (IntentListData) savedInstanceState.getParcelable("KEY_INTENT_DATA");
            TravelMvpListRemoteIntentBuilder.IntentBuilder builder = TravelMvpListRemoteIntentBuilder.create();
            builder.categoryId(intentListData.getCategoryId());
            builder.categoryVO(intentListData.getCategoryVO());
            builder.sectionIndex(intentListData.getSectionIndex());
            builder.start(this);
            finish();
            return;
        }

        // Plays the enter transition; finish() plays the matching exit transition.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        initReferrerStore();
        // Views must exist before the presenter's onViewCreated runs, because its callbacks
        // (showCategory, showSections, showFilters) use the title bar, pager and header.
        initViews();

        ((TravelMvpListActivityPresenter) getPresenter()).onViewCreated();
    }

    /**
     * Presenter callback: fills the title bar and creates the sliding controller and listeners
     * that showSections later hands to the fragments.
     */
    @Override
    public void showCategory(final CategoryVO selectedCategoryVO, final Categories categories, final String categoryId) {
        applyCategoryInfo(selectedCategoryVO, categories, categoryId);
    }

    // referrerStore 초기화
    private void initReferrerStore() {
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    }

    // 뷰 초기화
    private void initViews() {

        // The title bar is built first because the header layout listener registered below reads
        // its height.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.initGnb(this);

        bodyFrame = findViewById(com.telvilia.mobile.domain.travel.R.id.frame_main_list_body);

        mainListView = findViewById(com.telvilia.mobile.domain.travel.R.id.main_list_view);

        // Registered before the first layout pass so that the title bar height can be captured
        // once that pass completes.
        initHeaderLayoutListener();

        // bottom tab
        initTabMenu();

        // Pager Init
        viewPager = findViewById(com.telvilia.mobile.domain.travel.R.id.pager_view);

        // top btn
        topBtnLayout = findViewById(com.telvilia.mobile.domain.travel.R.id.top_btn_layout);
        // Tapping the top button reaches onClick, which scrolls the current list back to the
        // start.
        topSelectView = findViewById(com.telvilia.mobile.domain.travel.R.id.top_select_view);
        topSelectView.setOnClickListener(this);

        // sort navigator
        categorySortNavigator = findViewById(com.telvilia.mobile.domain.plp.common.R.id.category_sort_navigator);
        // The drop-down navigator is obtained from the outer sort navigator, so it can only be
        // read after that view is found.
        dropDownSortNavigator = categorySortNavigator.getDropDownSortNavigator();
        // Relies on tabMenu, headerView, mainListView, bodyFrame and topSelectView having been
        // found above.
        setupTabMenuLayout();
    }

    private void applyCategoryInfo(final CategoryVO selectedCategoryVO, final Categories categories, final String categoryId) {
        updateTitleBar(selectedCategoryVO, categories, categoryId);
        initSlidingAndListeners();
    }

    private void initHeaderLayoutListener() {
        // 레이아웃 완료 후 타이틀바 높이를 슬라이딩 컨트롤러에 전달
        headerView = findViewById(com.telvilia.mobile.domain.travel.R.id.header_view);
        // One-shot listener: after the first layout it stores the title bar height, updates the
        // controller if one exists (otherwise initSlidingAndListeners uses the stored height
        // later) and then removes itself, even when reading the height threw.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    titleBarHeight = titleBar.getHeight();
                    if(slidingScrollController != null){
                        slidingScrollController.setInitialOffset(titleBarHeight);
                    }
                } catch (Exception e) {
                    L.e(TAG, e);
                }

                CompatUtils.removeOnGlobalLayoutListener(headerView,this);
            }
        });
    }


    /**
     * Needs a non-null selected category; the search category given to the title bar is derived
     * from it and takes over its search option.
     */
    private void updateTitleBar(final CategoryVO selectedCategoryVO, final Categories categories, final String categoryId) {
        titleBar.setTitle(selectedCategoryVO);
        titleBar.setParentScreen(getResources().getString(R.string.category));
        titleBar.setAvailableInCategorySearch(CategoryHelper.isAvailableInCategorySearch(categories, categoryId));
        CategoryVO mergeSearchCategoryVO = CategoryHelper.createSearchCategory(selectedCategoryVO);
        mergeSearchCategoryVO.setSearchOption(selectedCategoryVO.getSearchOption());
        titleBar.setCategoryVO(mergeSearchCategoryVO);
    }

    /**
     * Highlights the CATEGORY2 tab and sets the screen name used by the tab menu.
     */
    private void initTabMenu() {
        tabMenu = findViewById(com.telvilia.mobile.domain.travel.R.id.tab_menu);
        tabMenu.setParentScreen(getResources().getString(R.string.category));
        TabHelper.setSelectedTab(tabMenu, TabType.CATEGORY2);
    }

    // 빈화면 출력
    private void showEmptyListView() {
        // Inflated without a parent and appended to content_view with only the empty-data message
        // shown; the loading and failure views are hidden.
        final View emptyView = getLayoutInflater().inflate(com.telvilia.mobile.commonui.R.layout.item_no_list, null);
        emptyView.findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_loading_img).setVisibility(View.GONE);
        emptyView.findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_data_request_failed).setVisibility(View.GONE);
        emptyView.findViewById(com.telvilia.mobile.domain.travel.R.id.nolist_data_request_emptydata).setVisibility(View.VISIBLE);
        ((ViewGroup) findViewById(com.telvilia.mobile.domain.travel.R.id.content_view)).addView(emptyView);
    }

    /**
     * The presenter's progress callback shows the empty-data view here.
     */
    @Override
    public void showProgress() {
        showEmptyListView();
    }

    /**
     * Builds the pages, caches the section list through CacheFileManager, and only then jumps to
     * sectionIndex without animation, since setCurrentItem needs the adapter to be set.
     */
    @Override
    public void showSections(int sectionIndex, List<SectionVO> items, CategoryVO categoryVO, List<CategoryVO> childrenCategories) {
        setupPagerWithSections(sectionIndex, items, categoryVO, childrenCategories);

        CacheFileManager.getInstance().setCategorySectionList(items);

        viewPager.setCurrentItem(sectionIndex, false);
    }

    /**
     * The drop-down is set up only for a non-empty group list, but the header is measured again in
     * every case and the page at selectedIndex fades its empty view by that height.
     */
    @Override
    public void showFilters(List<CategoryVO> groupChildren, CategoryVO categoryVO, int listSortType, String totalTitleText, int selectedIndex, boolean showNavigator, List<String> navigatorTypes) {
        if (!CategoryHelper.isEmpty(groupChildren)) {
            setupDropDown(categoryVO, listSortType, showNavigator, navigatorTypes);
        }
        // Measured directly with an AT_MOST height bound so the new height is known at once,
        // without waiting for a layout pass.
        headerView.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        headerMeasuredHeight = headerView.getMeasuredHeight();

        TravelMvpListFragment activatedFragment =  getFragmentAt(selectedIndex);
        if (activatedFragment != null)
            activatedFragment.fadeEmptyView(headerMeasuredHeight);
    }

    /**
     * The presenter's hide-progress callback closes the screen through finish(), which also plays
     * the exit transition.
     */
    @Override
    public void hideProgress() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is told the view stopped after the framework's own stop work.
        super.onStop();
        ((TravelMvpListActivityPresenter) getPresenter()).onViewStopped();
    }

    /**
     * Refreshes the drop-down and tab badges, then resets the header slide and tracks the current
     * page; any exception from that step is logged rather than thrown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (dropDownSortNavigator != null) {
            dropDownSortNavigator.refresh();
        }
        TabHelper.updateTab(tabMenu);

        final TravelMvpListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            try {
                holdSlidingScroll();

                ((TravelMvpListActivityPresenter) getPresenter()).trackItemClick(fragment, getCurrentPageIndex());
            } catch (Exception e) {
                L.e(TAG, e);
            }
        }
    }

    /**
     * Lets the presenter refresh the visible page when the screen is paused, if both presenter and
     * page exist.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TravelMvpListFragment fragment = getCurrentFragment();
        if (getPresenter() != null && fragment != null)
            ((TravelMvpListActivityPresenter) getPresenter()).refreshFragment(fragment);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, com.telvilia.mobile.commonui.R.string.str_update);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting the Menu.FIRST item forces the visible page to load its data again through
        // requestData(true).
        if (item.getItemId() == Menu.FIRST) {
            final TravelMvpListFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.requestData(true);
            }
        }
        return false;
    }

    // top으로 돌아가기 버튼
    @Override
    public void onClick(View v) {
        // Only the top button is handled; clicks from other views are ignored.
        if (v.getId() == com.telvilia.mobile.domain.travel.R.id.top_select_view) {
            scrollToTop();
        }
    }

    /**
     * Tracking data is sent through the visible page; nothing is sent before the pager exists.
     */
    @Override
    public void trackEvent(int type, Map<TrackingKey, String> trackingData) {
        TravelMvpListFragment fragment = getCurrentFragment();
        if (fragment != null)
            fragment.sendTrackingData(type, trackingData);
    }

    /**
     * Jumps close to the top before smooth scrolling: with the first visible row at 30,
     * setSelection(4) runs at once, the smooth scroll covers four rows, and 200 ms later
     * setSelection(0) pins the list at the top.
     */
    private void scrollToTop() {
        final TravelMvpListFragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return;
        }
        final ListView listView = currentFragment.getListView();
        if (listView != null) {
            if (listView.getFirstVisiblePosition() > 4) {
                listView.setSelection(4);
            }
            listView.smoothScrollToPosition(0);
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 200);
            // With the overlaid header, releasing the slide brings the header and tab bar back
            // into view.
            if (headerOverlay)
                releaseSlidingScroll();
            ((TravelMvpListActivityPresenter) getPresenter()).trackSectionView(getCurrentPageIndex());
        }
    }

    /**
     * Back and clear close the screen right away and consume the key; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CLEAR:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Back closes the screen directly, so the exit transition in finish() is always played.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Handles section swipes: refreshes and tracks the pages involved, clears the group sort list
     * and points the sliding controller at the new page's list.
     */
    private class OnViewPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // 섹션 변경시 처리하는 부분
        @Override
        public void onPageSelected(int position) {

            // currentPageIndex still holds the previous page at this point, so beforFragment is
            // the page being left.
            final TravelMvpListFragment currentFragment = getFragmentAt(position);
            final TravelMvpListFragment beforFragment = getFragmentAt(currentPageIndex);

            if (currentFragment != null && beforFragment != null && currentFragment.getActivity() != null) {
                try {
                    // When the same page is selected again, as in a programmatic jump to the page
                    // already shown, the refresh and tracking are skipped, but the group sort list
                    // is still cleared and the page refreshes.
                    if (!currentFragment.equals(beforFragment)) {
                        ((TravelMvpListActivityPresenter) getPresenter()).refreshFragment(beforFragment);
                        ((TravelMvpListActivityPresenter) getPresenter()).trackItemClick(currentFragment, getCurrentPageIndex());
                    }

                    if (dropDownSortNavigator != null) {
                        dropDownSortNavigator.setGroupSortList(null);
                    }
                    currentFragment.setRefreshing(true);

                } catch (Exception e) {
                    L.e(TAG, e);
                }
            }

            // Kept outside the try block so the controller follows the new list even if tracking
            // threw.
            if (currentFragment != null && slidingScrollController != null) {
                slidingScrollController.setListView(currentFragment.getListView());
            }
            // Updated last so the lookups above still see the old index.
            currentPageIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Starting a drag brings the header back, so the next page is never shown with a
            // half-hidden header.
            if (state == ViewPager.SCROLL_STATE_DRAGGING)
                releaseSlidingScroll();
        }
    }

    /**
     * Moves the tab menu to the bottom of bodyFrame and the header on top of it so both float over
     * the pager; each view is removed from both parents first, since a view that still has a
     * parent cannot be added elsewhere.
     */
    private void setupTabMenuLayout() {
        headerOverlay = true;
        mainListView.removeView(tabMenu);
        // Full width and content height, pinned to the bottom edge of the frame.
        FrameLayout.LayoutParams tabMenuLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tabMenuLp.gravity = Gravity.BOTTOM;
        bodyFrame.removeView(tabMenu);
        bodyFrame.addView(tabMenu, tabMenuLp);

        mainListView.removeView(headerView);
        bodyFrame.removeView(headerView);
        // Added last, so the header is drawn above the pager and the tab menu.
        bodyFrame.addView(headerView);

        tabMenu.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        // Example: a tab bar measured at 50 px and a button bottom margin of 16 px give a new
        // bottom margin of 66 px; the left and top margins become 0.
        tabMenuHeight = tabMenu.getMeasuredHeight();
        ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).setMargins(0, 0, ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).rightMargin, ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).bottomMargin + tabMenuHeight);
    }

    private void initSlidingAndListeners() {
        // Uses titleBarHeight as it stands now, which is 0 if no layout has happened yet; the
        // layout listener then sets the real offset. Each slide event attaches the current page's
        // list if none is attached, then moves the overlays.
        slidingScrollController = new SlidingScrollController(this, titleBarHeight, new SlidingScrollController.OnSlideListener() {
            @Override
            public void onSlideScrollY(float scrollY) {
                if(slidingScrollController.getListView() == null) {
                    slidingScrollController.setListView(getCurrentFragment().getListView());
                }

                applyScrollOffset(scrollY);
            }
        });

        // (탭메뉴 있을때) content 의 scroll 관련 event 발생시, Header 영역 객체별로 이동시키기
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return slidingScrollController.handleTouch(view, motionEvent);
            }
        };
        // Forwards scroll events to the controller and shows the top button only while the visible
        // page reports it is past its scroll threshold; INVISIBLE keeps the button's layout space.
        scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                slidingScrollController.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                slidingScrollController.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

                if (getCurrentFragment() != null && getCurrentFragment().isScrolledPastThreshold()) {
                    topSelectView.setVisibility(View.VISIBLE);
                } else {
                    topSelectView.setVisibility(View.INVISIBLE);
                }
            }
        };

    }

    /**
     * The tab bar moves in proportion to the header: with a tab height of 150, a title bar height
     * of 100 and scrollY 40, tabOverlayHeight is -60, and when scrollY reaches the title bar
     * height the tab bar has moved by its full height.
     */
    private void applyScrollOffset(float scrollY) {

        int tabOverlayHeight = -(int) (tabMenu.getHeight() / (float) titleBarHeight * scrollY);
        // The header follows scrollY only when returning to 0 or when the controller says the list
        // can still scroll.
        if (scrollY == 0 || slidingScrollController.canScrollList()) {
            headerView.scrollTo(0, (int) scrollY);
        }

        tabMenu.scrollTo(0, tabOverlayHeight);
        // The top button moves about half as far: -60 - (-30) gives -30, and with integer division
        // -61 gives -31.
        topBtnLayout.scrollTo(0, tabOverlayHeight - tabOverlayHeight / 2);

        scrollOffset = scrollY;
    }

    /**
     * Animated reset through the controller; does nothing before showCategory has created it.
     */
    private void releaseSlidingScroll() {
        if (slidingScrollController != null) {
            slidingScrollController.animateReset(true);
        }
    }

    /**
     * Immediate reset through the controller; also called before data reloads and on resume.
     */
    public void holdSlidingScroll() {
        if (slidingScrollController != null)
            slidingScrollController.resetPosition(true);
    }

    /**
     * Blank list header as tall as the overlaid header, so the first rows of each page start below
     * it instead of behind it.
     */
    private View createHeaderSpacer() {
        final View spacer = new View(this);
        final int headerHeight = getHeaderHeight();
        spacer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
        return spacer;
    }

    /**
     * Measures only while the cached value is 0; a header that measures 0 is therefore measured
     * again on every call.
     */
    public int getHeaderHeight() {
        if (headerMeasuredHeight == 0 && headerView != null) {
            headerView.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
            headerMeasuredHeight = headerView.getMeasuredHeight();
        }
        return headerMeasuredHeight;
    }

    // 생성된 section으로 상품리스트 부착
    private void setupPagerWithSections(int sectionIndex, List<SectionVO> sections, CategoryVO categoryVO, List<CategoryVO> childrenCategories) {
        // A null section list changes nothing, and the previous adapter stays in place.
        if (sections != null) {
            pagerAdapter = new TravelPagerAdapter(getSupportFragmentManager());
            addPageChangeListener();
            // childrenCategories must have at least as many entries as sections, since entry i
            // supplies the page's section category id.
            for (int i = 0; i < sections.size(); i++) {
                final SectionVO section = sections.get(i);
                section.setIndex(i);
                final String sectionUrl = section.getRequestUri();
                final String keepSectionUrl = section.getImageCateRequestUri();
                // An empty view code is used when the section has no tracking view data.
                final String viewCode = section.getTracking() != null && section.getTracking().getView() != null ?
                        StringUtil.nullToEmpty(section.getTracking().getView().getCode()) : "";
                final String categoryId = categoryVO.getId();
                final String sectionCategoryId = childrenCategories.get(i).getId();
                final String categoryType = categoryVO.getType();
                boolean currentPage = false;
                final String pagerTitle = TrackingNameUtil.getTrackingName(section, categoryVO);
                final boolean isUseBest = section.isUseBest();
                // Promotion category types get no sub-view type; every other type uses
                // LIST_PANORAMA.
                final SubViewType subViewType = PromotionHelper.isPromotion(CategoryType.fromValue(categoryVO.getType())) ? null : SubViewType.LIST_PANORAMA;
                final String referrer = referrerStore.getReferrer();

                // A negative sectionIndex leaves currentPageIndex unchanged and marks no page as
                // current.
                if (sectionIndex >= 0) {
                    currentPageIndex = sectionIndex;
                    currentPage = sectionIndex == i;
                }

                final TravelMvpListFragment fragment = TravelMvpListFragment.newInstance(
                                                                                            new ConstructorData(
                                                                                                                    i,
                                                                                                                    sectionUrl,
                                                                                                                    keepSectionUrl,
                                                                                                                    viewCode,
                                                                                                                    categoryId,
                                                                                                                    sectionCategoryId,
                                                                                                                    categoryType,
                                                                                                                    pagerTitle,
                                                                                                                    isUseBest,
                                                                                                                    subViewType,
                                                                                                                    currentPage,
                                                                                                                    referrer,
                                                                                                                    ((TravelMvpListActivityPresenter) presenter).getPageData()
                                                                                                               )
                                                                                        );

                // With the overlaid header, each page gets its own spacer plus the shared touch
                // and scroll listeners, which are null if showCategory has not run yet.
                if (headerOverlay) {
                    fragment.setHeaderView(createHeaderSpacer());
                    fragment.setTouchListener(touchListener);
                    fragment.setScrollListener(scrollListener);
                }

                pagerAdapter.addFragment(fragment);
            }

            // The adapter is attached only after every page is added, so the pager sees the full
            // page count at once.
            viewPager.setAdapter(pagerAdapter);
        }
    }

    private void addPageChangeListener(){
        if(this.viewPager != null){
            viewPager.addOnPageChangeListener(this.pageChangeListener);
        }
    }

    /**
     * Returns the fragment the adapter stores for the pager's current item, or null before the
     * pager is built.
     */
    public TravelMvpListFragment getCurrentFragment() {
        if (viewPager != null && pagerAdapter != null) {
            final int currentItem = viewPager.getCurrentItem();
            return (TravelMvpListFragment) pagerAdapter.getItem(currentItem);
        } else {
            return null;
        }
    }

    /**
     * The index must be a valid adapter position; no range check is made here.
     */
    private TravelMvpListFragment getFragmentAt(int index) {
        if (viewPager != null && pagerAdapter != null) {
            return (TravelMvpListFragment) pagerAdapter.getItem(index);
        } else {
            return null;
        }
    }

    /**
     * Returns 0 before the pager is built, so early tracking calls report the first page.
     */
    private int getCurrentPageIndex() {
        if (viewPager != null && pagerAdapter != null) {
            return viewPager.getCurrentItem();
        } else {
            return 0;
        }
    }

    /**
     * Pages at or beyond the adapter count are ignored, and the jump is not animated.
     */
    public void setCurrentPage(int page) {
        if (pagerAdapter.getCount() > page) {
            viewPager.setCurrentItem(page, false);
        }
    }

    /**
     * A null category leaves the drop-down untouched and its visibility unchanged.
     */
    private void setupDropDown(CategoryVO categoryVO, int listSortType, boolean showNavigator, List<String> navigatorTypes) {
        if (categoryVO == null) {
            return;
        }

        dropDownSortNavigator.setCategories(categoryVO.getChildren(), listSortType);
        dropDownSortNavigator.initSortOptions(PlpType.CATEGORY, null);
        dropDownSortNavigator.setOnChangeListener(sortChangeListener);

        // 중분류 이동
        dropDownSortNavigator.setOnCategoryListener(new CategoryDropDownSortCommon.OnCategoryListener() {
            @Override
            public void onCategoryChanged(int idx) {
                // Out-of-range indexes are ignored; otherwise the presenter records the index and
                // tracks the click before the pager jumps and the adapter is told to redraw.
                if (pagerAdapter != null && pagerAdapter.getCount() > idx) {
                    ((TravelMvpListActivityPresenter) getPresenter()).setCategoryIndex(idx);
                    ((TravelMvpListActivityPresenter) getPresenter()).trackChildClick(getResources().getString(R.string.category), idx,
                        getResources().getString(R.string.click_dropdown), getCurrentPageIndex());
                    viewPager.setCurrentItem(idx, false);
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });

        applyNavigatorTypes(showNavigator, navigatorTypes);
    }

    /**
     * Does nothing when showNavigator is false. With types present the whole navigator is shown
     * and each entry enables the category or sort part; a HIDDEN entry hides the whole navigator,
     * and later entries still enable parts of it. With no types only the drop-down is shown.
     */
    private void applyNavigatorTypes(boolean showNavigator, List<String> navigatorTypes) {
        if (!showNavigator) return;
        if (categorySortNavigator != null && CollectionUtil.isNotEmpty(navigatorTypes)) {
            categorySortNavigator.setVisibility(View.VISIBLE);

            for (String navcat : navigatorTypes) {
                switch (NavigatorType.findType(navcat)) {
                    case CATEGORY:
                        dropDownSortNavigator.enableCategory();
                        break;
                    case SORT:
                        dropDownSortNavigator.enableSort();
                        break;
                    case HIDDEN:
                        categorySortNavigator.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            dropDownSortNavigator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the current page's banner list into header_view; called when loading ends and needs the
     * pager to be built.
     */
    public void attachHeaderToFragment() {
        ((ViewGroup) findViewById(com.telvilia.mobile.domain.travel.R.id.header_view)).addView(getCurrentFragment().getBannerListView());
    }

    public void onReady(){

    }

    /**
     * Every close path in this class goes through here, so the exit transition always follows
     * super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    /**
     * The current page's child fragment manager, so the pager must be built before this is called.
     */
    @Override
    public FragmentManager getTargetFragmentManager() {
        return getCurrentFragment().getChildFragmentManager();
    }

    /**
     * The presenter parses and shows the items for page idx.
     */
    @Override
    public void updateItems(int idx, boolean doParse, List<String> sortOptionList) {
        ((TravelMvpListActivityPresenter) getPresenter()).displayItems(idx, doParse, sortOptionList);
    }

    @Override
    public void showLoading() {
        // Resets the header slide whenever loading starts.
        holdSlidingScroll();
    }

    @Override
    public void hideLoading() {
        // Ending a load puts the current page's banner list into the header.
        attachHeaderToFragment();
    }

    @Override
    public void showEmpty() {
        onReady();
    }

    @Override
    public void showErrorCode(int errCode) {
        // The error code is passed on as a page number, so only values below the page count move
        // the pager.
        setCurrentPage(errCode);
    }

    @Override
    public void updateModelStatus(TravelMvpConstants.ModelLoadStatus loadStatus) {
        ((TravelMvpListActivityPresenter) getPresenter()).setLoadStatus(loadStatus);
    }

    @Override
    public CategoryVO getCategory() {
        // The category comes from the presenter, not from intentListData.
        return ((TravelMvpListActivityPresenter) getPresenter()).getCategoryVO();
    }
}
