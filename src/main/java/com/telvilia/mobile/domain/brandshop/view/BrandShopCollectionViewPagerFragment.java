/*
 * Shows the brand shop collection screen as a tabbed, non-swipeable pager with a title bar in the
 * header and a tab menu in the footer. createPresenter builds the presenter from the activity
 * intent extras and two sections, BEST then INDEX. The presenter's bindView call runs initView,
 * which needs the layouts found in onCreateView. The pager then makes one page per entry in the
 * model's product list. The public scrollListener keeps the top content layout and the tab strip
 * in step with a page's list, and passes each offset to every child fragment that implements
 * BrandShopView.
 */
package com.telvilia.mobile.domain.brandshop.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.SlidingTabLayout;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.model.BrandShopModel;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopStatisticsTrackerInteractor;
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData;
import com.telvilia.mobile.domain.brandshop.presenter.BrandShopCollectionViewPagerFragmentPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Several inflations below pass a null parent, which this suppression covers.
 */
@SuppressLint("InflateParams")
@AndroidEntryPoint
public class BrandShopCollectionViewPagerFragment extends Hilt_BrandShopCollectionViewPagerFragment<BrandShopCollectionViewPagerView, BrandShopCollectionViewPagerFragmentPresenter> implements
        BrandShopCollectionViewPagerView {

    /**
     * Swiping is turned off in setUpViewPager, so a user's drag never changes the page.
     */
    private MultiTouchViewPager viewPager;
    /**
     * Its Y position is reset on every scrollContentTo, so it stays right below the visible part
     * of contentLayout.
     */
    private SlidingTabLayout tabLayout;
    /**
     * Holds the title bar view, inserted at index 0, and is the container passed to
     * titleBarBuilder.
     */
    private LinearLayout headerLayout;
    /**
     * Scrolled vertically by scrollContentTo, and its height is the most the header can scroll.
     */
    private LinearLayout contentLayout;
    /**
     * Holds the tab menu that addTabMenu adds; scrollFooterTo and getFooterHeight act on it.
     */
    private LinearLayout footerLayout;
    private View tabUnderline;
    private BaseTitleBar titleBar;

    /**
     * Set in initView before setUpViewPager, because each tab's text width is this value divided
     * by the number of product list entries.
     */
    private int screenWidth;

    /**
     * These fields are set by the members injector; createPresenter passes resourceWrapper,
     * referrerStore, viewInteractorGlue and fontScaleInfoProvider to the presenter and its
     * tracker.
     */
    @Inject
    ResourceWrapper resourceWrapper;
    @Inject
    ReferrerStore referrerStore;
    @Inject
    ViewInteractorGlue viewInteractorGlue;
    @Inject
    TitleBarBuilder titleBarBuilder;
    @Inject
    TabMenuHelper tabMenuHelper;

    @Inject
    FontScaleInfoProvider fontScaleInfoProvider;

    /**
     * Calls super only for its side effects and ignores its result; the fragment's own layout
     * becomes the view, and every view field used later is looked up here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null root the layout is not attached, and its root's layout attributes are not
        // resolved against container.
        View rootView = inflater.inflate(com.telvilia.mobile.domain.brandshop.R.layout.brandshop_fragment_collection_page, null);
        viewPager = rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.viewpager);
        tabLayout = rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.sliding_tabs);

        headerLayout = rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_header_view);
        contentLayout = rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.top_content_layout);
        footerLayout = rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.layout_footer_view);
        tabUnderline = rootView.findViewById(com.telvilia.mobile.domain.brandshop.R.id.tab_underline);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the pager from the presenter's model and binds the tab strip to it. Each page
     * selection is logged as a tab click with its position. The tab text width is screenWidth
     * divided by the entry count; for example, 1080 px and 2 entries give 540 px per tab.
     */
    private void setUpViewPager() {
        final BrandShopModel model = presenter.getModel();
        final BrandShopListPagerAdapter pagerAdapter = new BrandShopListPagerAdapter(getChildFragmentManager(), model);
        final int blue_color = WidgetUtil.getColorCompat(getResources(), R.color.blue_3D82F7);
        final int transparent_color = WidgetUtil.getColorCompat(getResources(), android.R.color.transparent);
        final int lightGrayEEEEEE = WidgetUtil.getColorCompat(getResources(), R.color.light_gray_eeeeee);
        viewPager.setAllowSwiping(false);
        viewPager.setAdapter(pagerAdapter);
        // Only onPageSelected does anything; it reports the new position to the presenter.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                presenter.logCollectionTabClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabUnderline.setVisibility(View.VISIBLE);
        // Blue indicator, transparent dividers and a light gray bottom divider, the same for every
        // tab.
        tabLayout.setCustomTabColorizer(new SortTabColorizer(blue_color, transparent_color, lightGrayEEEEEE));

        tabLayout.setViewPager(viewPager, new SlidingTabLayout.TabViewInfo() {
            @Override
            public View getTabView() {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_tab_text, null, false);
                WidgetUtil.applyBackground(view, ResourcesCompat.getDrawable(getResources(), com.telvilia.mobile.design.R.drawable.dc_tab_holder_white_selector, null));

                View tabTextView = getTabTextView(view);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabTextView.getLayoutParams();
                // The width is changed on the params object the view already holds; the view is
                // not attached yet, so the width takes effect at its first layout.
                params.width = screenWidth / presenter.getModel().getProductList().size();

                return view;
            }

            @Override
            public TextView getTabTextView(View tabView) {
                return tabView.findViewById(R.id.tab_text);
            }

            // Recolors every tab: the one at the pager's current index gets the blue span with the
            // flag true, and all others get the black span with false.
            @Override
            public void updateSelectedTabView(View v) {
                if (v instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) v;
                    for (int i = 0; i < vg.getChildCount(); ++i) {
                        TextView tabTextView = getTabTextView(vg.getChildAt(i));

                        // Fragment.getResources fails once the fragment is detached, so recoloring
                        // stops when there is no activity.
                        if (getActivity() == null) {
                            return;
                        }

                        if (tabTextView.getText() == null) {
                            continue;
                        }

                        if (viewPager.getCurrentItem() == i) {
                            tabTextView.setText(SpannedUtil.createColorSpannable(tabTextView.getContext(), tabTextView.getText().toString(), WidgetUtil.getColorCompat(getResources(), R.color.blue_0073e9), true));
                        } else {
                            tabTextView.setText(SpannedUtil.createColorSpannable(tabTextView.getContext(), tabTextView.getText().toString(), WidgetUtil.getColorCompat(getResources(), R.color.black_111111), false));
                        }
                    }
                }
            }
        });

        // Starts on the first page, with 10 dp between pages converted to pixels for this display.
        viewPager.setCurrentItem(0);
        viewPager.setPageMargin(Dp.convertToPixels(getContext(), 10));

        // Releases any postponed activity enter transition once the pager and tabs are in place.
        ActivityCompat.startPostponedEnterTransition(getActivity());
    }

    /**
     * Ignores position and gives each tab the same three colors passed in.
     */
    private static class SortTabColorizer implements SlidingTabLayout.TabColorizer {

        int indicatorColor;
        int dividerColor;
        int bottomDividerColor;

        SortTabColorizer(int indicatorColor, int dividerColor, int bottomDividerColor) {
            this.indicatorColor = indicatorColor;
            this.dividerColor = dividerColor;
            this.bottomDividerColor = bottomDividerColor;
        }

        @Override
        public int getIndicatorColor(int position) {
            return indicatorColor;
        }

        @Override
        public int getDividerColor(int position) {
            return dividerColor;
        }

        @Override
        public int getBottomDividerColor() {
            return bottomDividerColor;
        }

    }

    /**
     * Position n pairs the nth product list entry with the nth BrandSortType constant. The list
     * must therefore not hold more entries than the enum has constants, or values()[position]
     * throws.
     */
    private static class BrandShopListPagerAdapter extends FragmentStatePagerAdapter {
        BrandShopModel brandShopModel;

        BrandShopListPagerAdapter(FragmentManager fm, BrandShopModel model) {
            super(fm);
            brandShopModel = model;
        }

        @Override
        public int getCount() {
            // CollectionUtil.size is used so a missing list counts as zero pages.
            return CollectionUtil.size(brandShopModel.getProductList());
        }

        @Override
        public Fragment getItem(int position) {
            return BrandShopCollectionFragment.newInstance(brandShopModel.getProductList().get(position), BrandSortType.values()[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return brandShopModel.getProductList().get(position).getTitle();
        }

        /**
         * Does not call super, so a page's fragment is not removed when it leaves the pager. Every
         * page created stays in the child fragment manager, where scrollContentTo and
         * findReadyCollectionFragment find it.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Acts only once contentLayout has been laid out (non-zero height) and the list has children.
     * It then syncs the header without snapping, following the list as it moves.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (contentLayout.getHeight() != 0 && recyclerView.getChildCount() > 0) {
                syncHeaderWithList(recyclerView, false);
            }

        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        }
    };

    /**
     * Sets the header offset from the list position. If the first visible item is past index 0,
     * the header fully collapses to headerHeight. Otherwise the offset is how far the first child
     * has moved above the list top, capped at headerHeight. With a 300 px header, a child top of
     * -120 gives 120 and -450 gives 300. Lists without a LinearLayoutManager count as being at the
     * top.
     */
    private void syncHeaderWithList(RecyclerView recyclerView, boolean immediate) {
        if (recyclerView == null || recyclerView.getChildCount() <= 0) {
            return;
        }

        int firstVisibleItem = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        View firstView = recyclerView.getChildAt(0);

        // The immediate path reads the measured height, which is available before layout has set
        // the real height.
        int headerHeight = immediate ? contentLayout.getMeasuredHeight() : contentLayout.getHeight();

        if (firstVisibleItem > 0) {
            if (immediate) {
                scrollContentTo(headerHeight);
            } else {
                // Animates from the current offset, so repeat calls continue from wherever the
                // header already is.
                animateContentScroll(contentLayout.getScrollY(), headerHeight);
            }
        } else {
            // Negating the top turns the distance the first child has moved above the list into a
            // positive scroll amount.
            int firstViewTop = -firstView.getTop();
            int targetScroll = Math.min(headerHeight, firstViewTop);
            // A zero height means the header has not been sized yet, so nothing moves.
            if (headerHeight != 0) {
                if (immediate) {
                    final BaseMvpFragment readyCollectionFragment = findReadyCollectionFragment();
                    if (readyCollectionFragment instanceof BrandShopCollectionFragment) {
                        final BrandShopCollectionFragment f = (BrandShopCollectionFragment) readyCollectionFragment;
                        if (f.getRecyclerView() != null) {
                            // Scrolls the shown page's list back by the same amount, bringing its
                            // first item's top back to the list's top edge.
                            f.getRecyclerView().smoothScrollBy(-targetScroll, 200);
                        }
                    }
                } else {
                    // 리스트가 스크롤 된 만큼 헤더도 스크롤 될 수있도록 Y 를 계산해 지정해 준다.
                    scrollContentTo(targetScroll);
                }
            }
        }
    }

    /**
     * Animates the header offset from start to end over the 200 ms resource duration with
     * fast-out-slow-in easing; each frame goes through scrollContentTo. Equal ends start no
     * animator.
     */
    private void animateContentScroll(int start, int end) {
        if (start == end) {
            return;
        }

        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                scrollContentTo(val);
            }
        });
        anim.setDuration(getResources().getInteger(R.integer.duration_200_ms));
        anim.setInterpolator(new FastOutSlowInInterpolator());
        anim.start();
    }

    /**
     * Scrolls the header content by y and moves the tab strip up by the same y from the content's
     * bottom edge. For example, a bottom of 400 and y of 120 place the strip at 280. Only child
     * fragments implementing BrandShopView get the offset, as a float.
     */
    private void scrollContentTo(int y) {
        contentLayout.scrollTo(0, y);
        tabLayout.setY(contentLayout.getBottom() - y);

        // Collection Fragment 에게 스크롤 값을 알려준다.
        List<Fragment> contentFragments = getChildFragmentManager().getFragments();
        if (CollectionUtil.isNotEmpty(contentFragments)) {
            for (Fragment fragment : contentFragments) {
                if (fragment instanceof BrandShopView) {
                    ((BrandShopView) fragment).emptyHeaderViewScrollTo(y);
                }
            }
        }
    }

    /**
     * Returns the first child fragment of the collection type whose isMenuShown is true, in the
     * child fragment manager's order, or null if none is.
     */
    private BaseMvpFragment findReadyCollectionFragment() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (CollectionUtil.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BrandShopCollectionFragment) {
                    BrandShopCollectionFragment brandShopCollectionFragment = (BrandShopCollectionFragment) fragment;
                    if (brandShopCollectionFragment.isMenuShown()) {
                        return brandShopCollectionFragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Takes no arguments; the screen's data comes from the activity intent read in
     * createPresenter.
     */
    public static BrandShopCollectionViewPagerFragment newInstance() {
        BrandShopCollectionViewPagerFragment fragment = new BrandShopCollectionViewPagerFragment();
        return fragment;
    }

    /**
     * Appends a TabMenu with the tab_menu id and the collection screen's name as its parent
     * screen, then binds CATEGORY2 data to it through tabMenuHelper.
     */
    private void addTabMenu(@NonNull final ViewGroup parent) {
        final TabMenu tabMenu = new TabMenu(getActivity());
        tabMenu.setId(R.id.tab_menu);
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.brand_shop_collection));
        parent.addView(tabMenu);

        tabMenuHelper.bindData(tabMenu, TabType.CATEGORY2);
    }

    /**
     * Puts the title bar layout first in parent, then builds the title bar in the white back-title
     * style against headerLayout and sets a white status bar. The search button, if any, is hidden
     * and both titles start empty until setTitle.
     */
    private void addTitleBar(@NonNull final ViewGroup parent) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.common_fragment_title_bar, null);

        parent.addView(view, 0);
        titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, headerLayout);
        NewGnbUtils.setWhiteStatusBar(getActivity());
        if (null != titleBar.getButtonSearch()) {
            titleBar.getButtonSearch().setVisibility(View.GONE);
        }
        titleBar.setTitleTexts("", "");
        titleBar.setClickable(true);
    }

    /**
     * The view callback for the presenter; all view setup goes through initView.
     */
    @Override
    public void bindView() {
        initView();
    }

    /**
     * Order matters: screenWidth must be set before setUpViewPager creates tabs that divide it,
     * and the view fields from onCreateView must already exist.
     */
    protected void initView() {
        screenWidth = DeviceInfoUtil.getScreenWidth(getContext());

        addTitleBar(headerLayout);
        addTabMenu(footerLayout);
        setUpViewPager();
    }

    /**
     * Scrolls only the footer's content; the footer view itself stays in place.
     */
    public void scrollFooterTo(int y) {
        footerLayout.scrollTo(0, y);
    }

    /**
     * Returns the laid-out height, or a measured one if layout has not run yet. Integer.MAX_VALUE
     * >> 2 (536870911) fits the size bits of a MeasureSpec, whose top two bits hold the mode. The
     * width spec 0 is UNSPECIFIED.
     */
    public int getFooterHeight() {
        int height = footerLayout.getHeight();
        if (0 == height) {
            // 아직 레이아웃 되지 않았으면 직접 측정한다.
            footerLayout.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            height = footerLayout.getMeasuredHeight();
        }
        return height;
    }

    /**
     * Reads the codeId, type and componentId extras, which stay null when absent, and adds a BEST
     * section and then an INDEX section with their string titles. These go into brand shop
     * collection intent data. The injected fields must already be set here, and getActivity is
     * dereferenced without a check.
     */
    @Override
    public BrandShopCollectionViewPagerFragmentPresenter createPresenter() {
        String codeId = null;
        String type = null;
        String componentId = null;
        if (getActivity().getIntent() != null) {
            codeId = getActivity().getIntent().getStringExtra("codeId");
            type = getActivity().getIntent().getStringExtra("type");
            componentId = getActivity().getIntent().getStringExtra("componentId");
        }

        List<SectionVO> sectionVOList = new ArrayList<>();

        SectionVO bestSection = new SectionVO();
        bestSection.setTitle(getString(BrandSortType.BEST.getTitleRes()));
        sectionVOList.add(bestSection);

        SectionVO indexSection = new SectionVO();
        indexSection.setTitle(getString(BrandSortType.INDEX.getTitleRes()));
        sectionVOList.add(indexSection);

        BrandShopIntentData intentData = new BrandShopIntentData.Builder()
                .setSectionList(sectionVOList)
                .setBrandShopPageType(BrandShopPageType.BRAND_SHOP_COLLECTION)
                .setCodeId(codeId)
                .setType(type)
                .setComponentId(componentId)
                .build();

        return new BrandShopCollectionViewPagerFragmentPresenter(intentData,
                resourceWrapper,
                new BrandShopStatisticsTrackerInteractor(referrerStore, viewInteractorGlue, fontScaleInfoProvider));
    }

    /**
     * Measures the header every time, even after layout, with the same large AT_MOST height limit
     * as getFooterHeight.
     */
    public int measureHeaderHeight() {
        headerLayout.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        return headerLayout.getMeasuredHeight();
    }

    public void scrollHeaderTo(int y) {
        headerLayout.scrollTo(0, y);
    }

    /**
     * Valid only after initView has built titleBar; the subtitle is always cleared.
     */
    public void setTitle(String title) {
        titleBar.setTitleTexts(title, "");
    }

    public String getTitle() {
        return titleBar.getTitleText();
    }

    /**
     * Delegates to measureHeaderHeight, so each call runs a fresh measure pass rather than reading
     * the laid-out height.
     */
    public int getHeaderHeight() {
        return measureHeaderHeight();
    }
}
