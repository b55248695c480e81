/*
 * Displays subscription products as a set of swipeable section pages, each a
 * SubscriptionMvpListFragment, with a shared header, a drop-down category and sort navigator, and
 * a bottom tab menu. onCreate builds the presenter from the intent extras and asks it to load
 * categories. The presenter then calls back through showCategory, showSections and
 * showCategoryList to fill the title bar, create one fragment per section and configure the
 * navigator. A SlidingScrollController gets its input from touch and scroll listeners handed to
 * each fragment, and it slides the header, tab menu and top button as the current list scrolls.
 * Page changes, sort picks and category picks go to the presenter for state and logging.
 */
package com.telvilia.mobile.domain.subscription.plp.view;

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
import com.telvilia.mobile.common.dto.category.CategoryGroupType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.NavigatorType;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContributionActivity;
import com.telvilia.mobile.commonui.architecture.fragment.IFragmentManager;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.list.SlidingScrollController;
import com.telvilia.mobile.domain.plp.common.util.PromotionHelper;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortNavigator;
import com.telvilia.mobile.domain.plp.common.widget.CategorySortNavigator;
import com.telvilia.mobile.domain.subscription.common.deeplink.SubscriptionRemoteIntentBuilder;
import com.telvilia.mobile.domain.subscription.plp.PresenterCallback;
import com.telvilia.mobile.domain.subscription.plp.SubscriptionMvpConstants;
import com.telvilia.mobile.domain.subscription.plp.model.ConstructorData;
import com.telvilia.mobile.domain.subscription.plp.model.IntentListData;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.CategoryRepositoryRemoteInteractor;
import com.telvilia.mobile.domain.subscription.plp.model.interactor.logger.SubscriptionActivityTrackerLogger;
import com.telvilia.mobile.domain.subscription.plp.presenter.SubscriptionMvpListActivityPresenter;
import com.telvilia.mobile.domain.subscription.plp.util.TrackingNameUtil;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;

import java.util.List;

/**
 * Serves as both the MVP view and the PresenterCallback, so several callbacks at the end only
 * forward values to the cast presenter or to page selection.
 */
public final class SubscriptionMvpListActivity extends ContributionActivity
        implements View.OnClickListener, IFragmentManager, CartCountMvpView, PresenterCallback, SubscriptionMvpListActivityView {

    private static final String logTag = SubscriptionMvpListActivity.class.getSimpleName();

    /**
     * Says whether the category header is shown; applyCategory sets it, and only
     * SUBSCRIPTION_DELIVERY categories get SHOW.
     */
    private enum SubscriptionHeaderDisplayType {
        HIDE,
        SHOW;

        public static SubscriptionHeaderDisplayType forVisibility(final boolean isVisible) {
            return isVisible ? SHOW : HIDE;
        }
    }

    /**
     * Cached measured header height; 0 means it has not been measured yet, and getHeaderHeight and
     * showCategoryList fill it in.
     */
    private int headerHeight = 0;
    /**
     * One shared listener instance, registered on the pager each time an adapter is built.
     */
    private OnViewPageChangeListener pageChangeListener = new OnViewPageChangeListener();

    private FrameLayout frameMainListBody;
    private ViewGroup mainListView;

    // header area
    private View headerView;
    private BaseTitleBar titleBar;

    // navigator area
    private CategorySortNavigator categorySortNavigator;
    private CategoryDropDownSortNavigator dropDownSortNavigator;

    private SubscriptionViewPager viewPager;
    private SubscriptionPagerAdapter pagerAdapter;

    private View topButtonLayout;
    private ImageView topSelectView;

    // tab menu area
    private TabMenu tabMenu;

    private int tabMenuHeight;

    /**
     * Set to true by arrangeTabMenuLayout during initViews; while true, each new fragment gets the
     * header spacer and the sliding listeners.
     */
    private boolean slidingEnabled = false;
    private View.OnTouchListener touchListener;
    private AbsListView.OnScrollListener scrollListener;
    private SlidingScrollController slidingScrollController;

    private SubscriptionHeaderDisplayType headerDisplayType;
    private IntentListData intentListData;

    /**
     * Last selected page; onPageSelected reads it as the previous page before overwriting it, so
     * it must only be updated there and in setupPagerAdapter.
     */
    private int currentPageIndex = 0;
    /**
     * Title bar height, captured on the header's first layout pass; applySlideOffset divides by it
     * to scale the tab menu slide.
     */
    private int titleBarHeight;

    /**
     * Handles a sort pick from the drop-down navigator; returning false tells the navigator to
     * keep the old sort.
     */
    private CategoryDropDownSortCommon.OnChangeListener sortChangeListener = new CategoryDropDownSortCommon.OnChangeListener() {
        @Override
        public boolean onSortChanged(final NameValuePair item) {
            if (pagerAdapter != null && viewPager != null) {
                resetSlidingScroll();
                final SubscriptionMvpListFragment fragment = getCurrentFragment();
                final boolean preventChangeSort = ((SubscriptionMvpListActivityPresenter) getPresenter()).handleSortClick(getResources().getString(R.string.top_gnb),
                        getResources().getString(R.string.click_sort), item.getValue(), getCurrentPageIndex());
                // The presenter can veto the change; in that case no fragment is touched and the
                // navigator is told the sort was rejected.
                if (preventChangeSort) {
                    return false;
                }
                // The filter goes to every page, not just the visible one, so all sections stay on
                // the same sort when the user swipes.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    final SubscriptionMvpListFragment subFragment = (SubscriptionMvpListFragment) pagerAdapter.getItem(i);
                    if (subFragment != null) {
                        subFragment.applyFilter(item);
                    }
                }
                fragment.setRefreshing(true);
            }
            return true;
        }

        @Override
        public void onSubElementChanged(final CategoryDropDownSortCommon.SubElement item) {
        }
    };

    /**
     * Keeps the sliding controller bound to the visible page's list and logs a section impression
     * when the page really changes.
     */
    private class OnViewPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(final int position) {
            SubscriptionMvpListFragment currentFragment = getFragmentAt(position);
            // currentPageIndex still holds the old page here, because it is only updated at the
            // end of this method.
            SubscriptionMvpListFragment prevFragment = getFragmentAt(currentPageIndex);
            if (currentFragment != null && prevFragment != null && currentFragment.getActivity() != null) {
                try {
                    // The impression is logged only if the fragment differs, so selecting the same
                    // page again logs nothing; by this point the pager already reports the new
                    // page as current.
                    if (!currentFragment.equals(prevFragment)) {
                        ((SubscriptionMvpListActivityPresenter) getPresenter()).logSectionImpression(getCurrentPageIndex());
                    }
                    if (dropDownSortNavigator != null) {
                        // Clears the group sort list so the navigator does not show the previous
                        // page's groups.
                        dropDownSortNavigator.setGroupSortList(null);
                    }

                    currentFragment.setRefreshing(true);
                } catch (Exception e) {
                    L.e(logTag, e);
                }
            }
            // Rebinds the controller to the new page's list even when the block above was skipped,
            // so slide math follows the visible list.
            if (currentFragment != null && slidingScrollController != null) {
                slidingScrollController.setListView(currentFragment.getListView());
            }
            currentPageIndex = position;
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Dragging between pages animates the header and tab menu back to their resting slide
            // position.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                animateResetSlide();
            }
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showCartCount(final long count) {
        CartCountViewUtil.updateCartBadges(this, count);
    }

    /**
     * Reads cate_id, cate_vo and cate_section_index (default 0) from the launching intent into
     * intentListData; with no intent the field is left unchanged.
     */
    public SubscriptionMvpListActivityPresenter buildPresenter() {
        final CategoryRepository categoryRepository = CategoryRepository.getInstance();
        final Intent extra = getIntent();
        if (extra != null) {
            intentListData = new IntentListData(extra.getStringExtra("cate_id"),
                    (CategoryVO) extra.getSerializableExtra("cate_vo"), extra.getIntExtra("cate_section_index", 0));
        }
        return new SubscriptionMvpListActivityPresenter(intentListData, new SubscriptionActivityTrackerLogger(this,
                ModuleManager.getModule(CommonModule.REFERRER_STORE)),
                new CategoryRepositoryRemoteInteractor(this, categoryRepository));
    }

    @Override
    protected int getLayoutId() {
        return com.telvilia.mobile.domain.subscription.R.layout.activity_subscription_mvp_list;
    }

    @Override
    protected void initObservers() {
        addObserver(new KillReceiverObserver(this));
        addObserver(new CartCountObserver(this));
    }

    /**
     * Stores intentListData under the same key that onCreate reads on restore.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        if (outState != null) {
            outState.putParcelable("KEY_INTENT_DATA", intentListData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore from saved state the activity reads the saved data and then finishes,
        // instead of rebuilding its views.
        if (savedInstanceState != null) {
            intentListData = savedInstanceState.getParcelable("KEY_INTENT_DATA");
            final SubscriptionRemoteIntentBuilder.IntentBuilder intentBuilder = SubscriptionRemoteIntentBuilder.newIntentBuilder();
            intentBuilder.setCategoryId(intentListData.getKeyword());
            intentBuilder.setCategoryVo(intentListData.getCategory());
            intentBuilder.setSectionIndex(intentListData.getPosition());
            intentBuilder.setContext(this);
            finish();
        } else {
            // A fresh start sets the enter transition, builds the views and then asks the
            // presenter to load categories, which drives the show callbacks below.
            ActivityUtil.setPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
            initViews();
            ((SubscriptionMvpListActivityPresenter) getPresenter()).loadCategories();
        }
    }

    @Override
    public void showCategory(final CategoryVO category, final Categories categories, final String trackingName) {
        applyCategory(category, categories, trackingName);
    }

    private void initViews() {
        titleBar = ModuleManager.getModule(CommonUiModule.TITLE_BAR_BUILDER)
                .build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.setupGnb(this);

        frameMainListBody = (FrameLayout) findViewById(com.telvilia.mobile.domain.subscription.R.id.frame_main_list_body);
        mainListView = (ViewGroup) findViewById(com.telvilia.mobile.domain.subscription.R.id.main_list_view);

        observeHeaderLayout();
        setupTabMenu();

        viewPager = (SubscriptionViewPager) findViewById(com.telvilia.mobile.domain.subscription.R.id.pager_view);

        topButtonLayout = findViewById(com.telvilia.mobile.domain.subscription.R.id.top_btn_layout);
        topSelectView = (ImageView) findViewById(com.telvilia.mobile.domain.subscription.R.id.top_select_view);
        topSelectView.setOnClickListener(this);

        categorySortNavigator = (CategorySortNavigator) findViewById(com.telvilia.mobile.domain.plp.common.R.id.category_sort_navigator);
        dropDownSortNavigator = categorySortNavigator.getDropDownSortNavigator();

        arrangeTabMenuLayout();
    }

    private void applyCategory(final CategoryVO category, final Categories categories, final String trackingName) {
        bindCategoryHeader(category, categories, trackingName);
        // Example: a category whose type equals SUBSCRIPTION_DELIVERY gives forVisibility(true),
        // which is SHOW; any other type, or a null type, gives HIDE.
        headerDisplayType = SubscriptionHeaderDisplayType.forVisibility(CategoryType.SUBSCRIPTION_DELIVERY.name().equals(category.getType()));

        initScrollHandlers();
    }

    // header 레이아웃 높이 계산 후에 slidingScrollController에 적용해야 한다
    private void observeHeaderLayout() {
        headerView = findViewById(com.telvilia.mobile.domain.subscription.R.id.header_view);

        // The listener removes itself after its first run, so the title bar height is read once,
        // after layout, when getHeight returns a real value.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // If the scroll controller already exists it gets the new offset here; if not,
                    // initScrollHandlers later passes this stored value to its constructor.
                    titleBarHeight = titleBar.getHeight();
                    if (slidingScrollController != null) {
                        slidingScrollController.setInitialOffset(titleBarHeight);
                    }
                } catch (Exception e) {
                    L.e(logTag, e);
                }
                CompatUtils.removeOnGlobalLayoutListener(headerView, this);
            }
        });
    }

    private void bindCategoryHeader(CategoryVO category, Categories categories, String trackingName) {
        titleBar.setTitle(category);
        titleBar.setParentScreen(getResources().getString(R.string.category));

        // When the category has a parent, the tab menu's category search is enabled and scoped to
        // that parent, marked with the SERVICE group and the child's search option.
        final CategoryVO parent = CategoryHelper.getParentCategory(category);
        if (parent != null) {
            parent.setGroup(CategoryGroupType.SERVICE.getName());
            parent.setSearchOption(category.getSearchOption());
            tabMenu.setAvailableInCategorySearch(true);
            tabMenu.setCategoryVO(parent);
        }
    }

    private void setupTabMenu() {
        tabMenu = (TabMenu) findViewById(com.telvilia.mobile.domain.subscription.R.id.tab_menu);
        tabMenu.setParentScreen(getResources().getString(R.string.category));
        TabHelper.initTabMenu(tabMenu, null);
    }

    /**
     * Inflates the shared no-list layout with only the empty-data message visible and appends it
     * to content_view; each call adds another copy.
     */
    private void addEmptyListView() {
        final View emptyView = getLayoutInflater().inflate(com.telvilia.mobile.commonui.R.layout.item_no_list, null);

        emptyView.findViewById(com.telvilia.mobile.commonui.R.id.nolist_loading_img).setVisibility(View.GONE);
        emptyView.findViewById(com.telvilia.mobile.commonui.R.id.nolist_data_request_failed).setVisibility(View.GONE);
        emptyView.findViewById(com.telvilia.mobile.commonui.R.id.nolist_data_request_emptydata).setVisibility(View.VISIBLE);

        ((ViewGroup)findViewById(com.telvilia.mobile.domain.subscription.R.id.content_view)).addView(emptyView);
    }

    @Override
    public void refreshList() {
        addEmptyListView();
    }

    @Override
    public void showSections(final int currentPageIndex, final List<SectionVO> sections, final CategoryVO categoryVo, final List<CategoryVO> subCategoryVOList) {
        // The pager is built and attached first, and the section list is then cached for other
        // screens through CacheFileManager.
        setupPagerAdapter(currentPageIndex, sections, categoryVo, subCategoryVOList);
        CacheFileManager.getInstance().setCategorySectionList(sections);

        // viewPager setAdapter 이후에 페이지를 옮길것
        viewPager.setCurrentItem(currentPageIndex, false);
    }

    /**
     * Finds the fragment by sessionGroupType and passes currentPageIndex on to
     * setupCategoryNavigator, where it is used as the selected category position.
     */
    @Override
    public void showCategoryList(final List<CategoryVO> categoryVOList, final CategoryVO category, final int currentPageIndex, final String trackingName, final int sessionGroupType, final boolean slide, final List<String> navigatorOrder) {
        final SubscriptionMvpListFragment currentFragment = getFragmentAt(sessionGroupType);

        // The navigator is set up only when there are category entries; the header is measured and
        // faded in either way.
        if (!CategoryHelper.isEmpty(categoryVOList)) {
            setupCategoryNavigator(category, currentPageIndex, slide, navigatorOrder);
        }

        // Measures the header again here because the navigator setup above can change its height;
        // the result replaces the cached headerHeight.
        headerView.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        headerHeight = headerView.getMeasuredHeight();
        if (currentFragment != null) {
            currentFragment.startFadeAnimation(headerHeight);
        }
    }

    @Override
    public void showError() {

        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Every stop, including leaving for another screen, is reported to the presenter as a back
     * event.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((SubscriptionMvpListActivityPresenter)getPresenter()).logBackEvent();
    }

    /**
     * On each resume the sort navigator and tab menu are refreshed, the slide is reset, and the
     * current section is reported to the presenter again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (dropDownSortNavigator != null) {
            dropDownSortNavigator.refresh();
        }

        TabHelper.updateTabMenu(tabMenu);

        // Skipped until the pager has been built, because getCurrentFragment returns null before
        // that.
        if (getCurrentFragment() != null) {
            try {
                resetSlidingScroll();

                ((SubscriptionMvpListActivityPresenter)getPresenter()).onSectionClicked(getCurrentPageIndex());
            } catch (Exception e) {
                L.e(logTag, e);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        menu.add(0, Menu.FIRST, 0, com.telvilia.mobile.commonui.R.string.str_update);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // The single menu entry added in onCreateOptionsMenu forces the visible page to reload
            // its data.
            case Menu.FIRST: {
                final SubscriptionMvpListFragment currentFragment = getCurrentFragment();
                if (currentFragment != null) {
                    currentFragment.refreshData(true);
                }
            }
            break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();

        if (id == com.telvilia.mobile.domain.subscription.R.id.top_select_view) {
            scrollListToTop();
        }
    }

    /**
     * Scrolls the visible list to its top and restores the slide; it relies on a current fragment,
     * so it is only reached from the top button.
     */
    private void scrollListToTop() {
        final SubscriptionMvpListFragment fragment = getCurrentFragment();
        final ListView listView = fragment.getListView();
        if (listView != null) {
            // If the list is far down, it jumps to row 4 first so the smooth scroll covers at most
            // a few rows; for example, row 30 jumps to 4 and then animates to 0.
            if (listView.getFirstVisiblePosition() > 4) {
                listView.setSelection(4);
            }
            listView.smoothScrollToPosition(0);
            // After 200 ms it snaps to row 0, so the list ends exactly at the top even if the
            // smooth scroll stopped short.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 200);

            if (slidingEnabled) {
                animateResetSlide();
            }
            ((SubscriptionMvpListActivityPresenter) getPresenter()).logScreenView();
        }
    }

    /**
     * Closes the screen on KEYCODE_BACK (4) and KEYCODE_CLEAR (28).
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case 28:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back Action 시 추가 동작을 한다.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Moves the tab menu and header out of the list container into the frame, so they can overlay
     * the pages and slide independently of the list.
     */
    private void arrangeTabMenuLayout() {
        slidingEnabled = true;

        // A view can have only one parent, so it is removed from both possible parents before
        // being added; addView throws if the child still has a parent.
        mainListView.removeView(tabMenu);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;

        frameMainListBody.removeView(tabMenu);
        frameMainListBody.addView(tabMenu, params);

        mainListView.removeView(headerView);
        frameMainListBody.removeView(headerView);
        // The header is added last, so it draws above the pager and the tab menu in the frame.
        frameMainListBody.addView(headerView);

        // Measures the tab menu before layout so its height can be used for the top button margin
        // right away.
        tabMenu.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        tabMenuHeight = tabMenu.getMeasuredHeight();

        // top select view는 tab menu 위에 노출되어야 한다
        ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).setMargins(0,
                0, ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).rightMargin,
                tabMenuHeight + ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).bottomMargin
        );
    }

    /**
     * Creates the controller and the two listeners that setupPagerAdapter hands to each fragment,
     * so it must run before showSections for the fragments to get non-null listeners.
     */
    private void initScrollHandlers() {
        slidingScrollController = new SlidingScrollController(this, titleBarHeight, new SlidingScrollController.OnSlideListener() {
            @Override
            public void onSlideScrollY(final float scrollY) {
                // Binds the visible page's list on the first slide if onPageSelected has not done
                // so yet.
                if (slidingScrollController.getListView() == null) {
                    slidingScrollController.setListView(getCurrentFragment().getListView());
                }
                applySlideOffset(scrollY);
            }
        });

        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                return slidingScrollController.handleTouch(v, event);
            }
        };

        scrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                slidingScrollController.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                slidingScrollController.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // The top button shows only while the visible fragment reports it has scrolled
                // past its threshold; otherwise it stays INVISIBLE, which keeps its layout space.
                if (getCurrentFragment() != null && getCurrentFragment().isScrolledPastThreshold()) {
                    topSelectView.setVisibility(View.VISIBLE);
                } else {
                    topSelectView.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    /**
     * Moves the header, tab menu and top button in proportion to how far the slide has advanced.
     */
    private void applySlideOffset(final float scrollY) {
        // Scales the slide to the tab menu height. For example, a 120 px tab menu, a 150 px title
        // bar and scrollY 75 give -(120 / 150 * 75) = -60, which pulls the tab menu down by 60 px.
        final int tabMenuOffset = -(int) ((float) tabMenu.getHeight() / titleBarHeight * scrollY);
        // The header moves only while the list can still scroll, or when the slide is back at 0,
        // so it is not pushed past the list's content.
        if ((scrollY == 0) || slidingScrollController.canScrollList()) {
            // scroll header
            headerView.scrollTo(0, (int) scrollY);
        }

        // scroll tabmenu
        tabMenu.scrollTo(0, tabMenuOffset);

        // scroll top button
        topButtonLayout.scrollTo(0, tabMenuOffset - (tabMenuOffset / 2));
    }

    /**
     * Animated return to the resting slide position; a no-op until initScrollHandlers has run.
     */
    private void animateResetSlide() {
        if (slidingScrollController != null) {
            slidingScrollController.animateReset(true);
        }
    }

    /**
     * Same as animateResetSlide but with resetPosition, so the controller is reset rather than
     * animated back.
     */
    public void resetSlidingScroll() {
        if (slidingScrollController != null) {
            slidingScrollController.resetPosition(true);
        }
    }

    /**
     * Builds a blank list header as tall as the overlaid header, so each list's first row starts
     * below it.
     */
    private View createHeaderSpacer() {
        final View view = new View(this);
        final int headerHeight = getHeaderHeight();
        final AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Measures lazily and caches the result; a header that measures 0 is measured again on every
     * call.
     */
    public int getHeaderHeight() {

        if (headerHeight == 0 && headerView != null) {
            headerView.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
            headerHeight = headerView.getMeasuredHeight();
        }
        return headerHeight;
    }

    /**
     * Builds one fragment per section and attaches a new adapter; a null section list leaves the
     * pager untouched.
     */
    private void setupPagerAdapter(final int currentPageIndex, final List<SectionVO> sections, final CategoryVO category, final List<CategoryVO> subCategoryVOList) {
        if (sections == null) {
            return;
        }

        pagerAdapter = new SubscriptionPagerAdapter(getSupportFragmentManager());
        // Called on every rebuild, and it adds the same listener object to the pager.
        registerPageListener();
        for (int index = 0; index < sections.size(); index++) {
            final SectionVO section = sections.get(index);
            // Each section's index is set to its position, so the section, its fragment and its
            // sub-category all share the same index.
            section.setIndex(index);

            final String sectionUrl = section.getRequestUri();
            final String imageCateRequestUri = section.getImageCateRequestUri();
            final String sourceViewCode;

            // A section without tracking data, or without a view code, gets an empty code.
            if ((section.getTracking() != null) && (section.getTracking().getView() != null)) {
                sourceViewCode = StringUtil.nullToEmpty(section.getTracking().getView().getCode());
            } else {
                sourceViewCode = "";
            }

            final String categoryId = category.getId();
            // Requires subCategoryVOList to have at least as many entries as sections, because it
            // is read at the same index.
            final String subCategoryId = subCategoryVOList.get(index).getId();
            final String type = category.getType();
            final String trackingName = TrackingNameUtil.buildTrackingName(section, category);

            final boolean isLazyLoadingEnabled = section.isUseBest();

            final SubViewType subViewType;
            // Promotion category types get a null sub-view type; all other types use
            // LIST_PANORAMA.
            if (PromotionHelper.isPromotion(CategoryType.findByName(category.getType()))) {
                subViewType = null;
            } else {
                subViewType = SubViewType.LIST_PANORAMA;
            }

            // only the page at the requested index starts as the visible tab
            boolean isVisibleTab = false;
            // Example: currentPageIndex 2 with 4 sections marks only fragment 2 as visible; a
            // negative index marks none and leaves the field unchanged.
            if (currentPageIndex >= 0) {
                this.currentPageIndex = currentPageIndex;
                if (currentPageIndex == index) {
                    isVisibleTab = true;
                }
            }

            final String storeId = ModuleManager.getModule(CommonModule.REFERRER_STORE).getReferrer();
            final SubscriptionMvpListFragment fragment = SubscriptionMvpListFragment.newInstance(
                    new ConstructorData(index, sectionUrl, imageCateRequestUri, sourceViewCode, categoryId, subCategoryId, type, trackingName, isLazyLoadingEnabled, subViewType, isVisibleTab, storeId));

            // Only sliding layouts need the spacer and shared listeners, because only there is the
            // header overlaid on the list.
            if (slidingEnabled) {
                fragment.setHeaderView(createHeaderSpacer());
                fragment.setTouchListener(touchListener);
                fragment.setScrollListener(scrollListener);
            }
            pagerAdapter.addFragment(fragment);
        }
        // The adapter is attached only after all fragments are added; showSections moves to the
        // requested page after this returns.
        viewPager.setAdapter(pagerAdapter);
    }

    private void registerPageListener() {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Returns null until showSections has built the pager; callers that dereference the result
     * rely on that having happened.
     */
    public SubscriptionMvpListFragment getCurrentFragment() {
        if (viewPager != null && pagerAdapter != null) {
            final int currentItem = viewPager.getCurrentItem();
            return (SubscriptionMvpListFragment) pagerAdapter.getItem(currentItem);
        }
        return null;
    }

    private SubscriptionMvpListFragment getFragmentAt(final int position) {
        if (viewPager != null && pagerAdapter != null) {
            return (SubscriptionMvpListFragment) pagerAdapter.getItem(position);
        }
        return null;
    }

    /**
     * Falls back to page 0 while there is no pager or adapter.
     */
    private int getCurrentPageIndex() {
        if ((viewPager != null) && (pagerAdapter != null)) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * Switches pages without animation only when page is below the fragment count; larger values
     * are ignored.
     */
    public void selectPage(final int page) {
        if (pagerAdapter.getCount() > page) {
            viewPager.setCurrentItem(page, false);
        }
    }

    /**
     * Fills the drop-down with the category's children, attaches the sort and category listeners,
     * and then applies the navigator order.
     */
    private void setupCategoryNavigator(final CategoryVO category, final int sessionGroupType, final boolean slide, final List<String> navigatorOrder) {
        if (category == null) {
            return;
        }

        dropDownSortNavigator.setCategoryList(category.getChildren(), sessionGroupType);
        dropDownSortNavigator.setPlpType(PlpType.CATEGORY, null);
        dropDownSortNavigator.setOnChangeListener(sortChangeListener);

        dropDownSortNavigator.setOnCategoryListener(new CategoryDropDownSortCommon.OnCategoryListener() {
            @Override
            public void onCategoryChanged(final int sessionGroupType) {
                // Out-of-range positions are ignored; valid ones update the presenter first, then
                // switch the page without animation and refresh the adapter.
                if (pagerAdapter != null && pagerAdapter.getCount() > sessionGroupType) {
                    ((SubscriptionMvpListActivityPresenter) getPresenter()).setSelectedPosition(sessionGroupType);
                    viewPager.setCurrentItem(sessionGroupType, false);
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        });

        applyNavigatorTypes(slide, navigatorOrder);
    }

    /**
     * Shows the navigators in the order the presenter gives, but only when slide is true.
     */
    private void applyNavigatorTypes(final boolean slide, final List<String> navigatorOrder) {
        if (!slide) {
            return;
        }

        // Example: ["CATEGORY", "HIDDEN"] shows the category navigator and then hides the whole
        // container, because HIDDEN sets GONE on the outer view whenever it appears.
        if (categorySortNavigator != null && CollectionUtil.isNotEmpty(navigatorOrder)) {
            categorySortNavigator.setVisibility(View.VISIBLE);
            for (String navigatorType : navigatorOrder) {
                switch (NavigatorType.findType(navigatorType)) {
                    case CATEGORY:
                        dropDownSortNavigator.showCategoryNavigator();
                        break;
                    case SORT:
                        dropDownSortNavigator.showSortNavigator();
                        break;
                    case HIDDEN:
                        categorySortNavigator.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            // With no order list, only the drop-down navigator is made visible, and no category or
            // sort section is chosen here.
            dropDownSortNavigator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the current fragment's floating title banner into header_view; it needs a current
     * fragment.
     */
    public void attachFragmentHeader() {
        final ViewGroup parentLayout = (ViewGroup) findViewById(com.telvilia.mobile.domain.subscription.R.id.header_view);
        parentLayout.addView(getCurrentFragment().getFloatingTitleBanner());
    }

    /**
     * The exit transition is set after super.finish, so every close path, including back and the
     * error path, swipes out to the right.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityUtil.setPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    /**
     * Hands out the visible fragment's child manager, so it is only valid once the pager exists.
     */
    @Override
    public FragmentManager getChildFragmentManager() {
        return this.getCurrentFragment().getChildFragmentManager();
    }

    /**
     * Forwards straight to the presenter, which decides how items and navigators are shown.
     */
    @Override
    public void showItems(final int currentPageIndex, final boolean slide, final List<String> navigatorOrder) {
        ((SubscriptionMvpListActivityPresenter) getPresenter()).showItems(currentPageIndex, slide, navigatorOrder);
    }

    /**
     * Finishing a load snaps the slide back, so a refreshed list starts with the header fully
     * shown.
     */
    @Override
    public void hideLoading() {
        resetSlidingScroll();
    }

    @Override
    public void showEmptyView() {
        attachFragmentHeader();
    }

    @Override
    public void setTotalCount(final int count) {
        selectPage(count);
    }

    @Override
    public void setViewMode(final int viewMode) {
        ((SubscriptionMvpListActivityPresenter) getPresenter()).setCurrentPage(viewMode);
    }

    /**
     * Load status is only stored in the presenter; the view itself does not change here.
     */
    @Override
    public void onModelStatusChanged(final SubscriptionMvpConstants.ModelLoadStatus status) {
        ((SubscriptionMvpListActivityPresenter) getPresenter()).setLoadStatus(status);
    }

    /**
     * The current category comes from the presenter, not from the intent data held here.
     */
    @Override
    public CategoryVO getCategory() {
        return ((SubscriptionMvpListActivityPresenter) getPresenter()).getCategory();
    }
}
