/*
 * Shows the recommendation product list with a collapsing title header, a bottom tab menu and a
 * scroll-to-top button. The presenter is built from the launching intent's extras and shared
 * modules, then driven by lifecycle callbacks: the first page loads on activity creation, the page
 * view is tracked on resume, and impressions and latency are logged on pause and stop. A
 * ScrollControlHelper turns list scrolling into an offset that applyScrollOffset uses to slide the
 * header, footer, floating filter bar and top button together. The presenter fills the adapter,
 * updates the empty view and adds the floating filter bar through RecommendationListView, and the
 * list's header spacer grows to fit the bar.
 */
package com.telvilia.mobile.domain.recommendation.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.list.ScrollControlHelper;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterFactory;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.recommendation.listener.RecommendationListAdapterEventListener;
import com.telvilia.mobile.domain.recommendation.model.IntentRecommendationListData;
import com.telvilia.mobile.domain.recommendation.model.RecomExposeFilterEntity;
import com.telvilia.mobile.domain.recommendation.model.logger.RecommendationListImpressionInteractor;
import com.telvilia.mobile.domain.recommendation.model.logger.RecommendationListTrackingInteractor;
import com.telvilia.mobile.domain.recommendation.presenter.RecommendationListPresenter;
import com.telvilia.mobile.domain.recommendation.widget.FloatingFeedResultBarView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.List;

public class RecommendationListFragment extends BaseMvpFragment implements RecommendationListView {

    private ViewGroup contentLayout;
    private LinearLayout headerView;
    private ListView listView;
    private LinearLayout footerView;

    private LinearLayout topButtonLayout;
    private ImageView topButton;
    private BaseTitleBar titleBar;
    private View headerSpacer;
    private FloatingFeedResultBarView floatingResultBar;

    private CoupangListAdapter adapter;
    /**
     * Holds the list's scroll listeners and the initial offset, which is the header height set in
     * refreshLayout and serves as the full collapse distance for the header and footer.
     */
    private ScrollControlHelper scrollHelper;
    private String title;
    /**
     * A styled title from the intent; when it is non-empty, setupTitleBar uses it instead of the
     * plain title.
     */
    private SpannableString spannableTitle;

    // While true, the floating filter bar is never shown.
    boolean filterSuppressed = true;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public static RecommendationListFragment newInstance() {
        return new RecommendationListFragment();
    }

    /**
     * The intent is read only when an activity is attached; otherwise the data object stays empty
     * and both titles stay null. A missing attributed_title extra becomes an empty
     * SpannableString, so setupTitleBar falls back to the plain title.
     */
    public RecommendationListPresenter buildPresenter() {
        final IntentRecommendationListData intentRecommendationListData = new IntentRecommendationListData();

        if (getActivity() != null) {
            final Intent intent = getActivity().getIntent();
            intentRecommendationListData.setTitle(intent.getStringExtra("request_url"));
            intentRecommendationListData.setDescription(intent.getStringExtra("feed_id"));

            title = intent.getStringExtra("title");

            CharSequence attributedTitle = intent.getCharSequenceExtra("attributed_title");
            if (attributedTitle == null) {
                attributedTitle = "";
            }
            spannableTitle = SpannableString.valueOf(attributedTitle);
        }
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        final ListPageProgressHandler pageProgressHandler = new ListPageProgressHandler(getActivity(), true);

        return new RecommendationListPresenter(intentRecommendationListData,
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                new ProductListLoadInteractor(pageProgressHandler, deviceUser),
                new ProductListIntentDispatcher(getActivity()),
                new RecommendationListTrackingInteractor(ModuleManager.get(CommonModule.REFERRER_STORE)),
                new LatencyTrackerInteractor("recommendation", "recommendation"),
                new RecommendationListImpressionInteractor(),
                ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY),
                deviceUser);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated without a parent, so the root's XML layout params are not applied
        // at this point.
        final View view = inflater.inflate(R.layout.common_fragment_item_list, null);

        contentLayout = (ViewGroup) view.findViewById(R.id.layout_listview);
        headerView = (LinearLayout) view.findViewById(R.id.layout_header_view);
        listView = (ListView) view.findViewById(R.id.listview);
        footerView = (LinearLayout) view.findViewById(R.id.layout_footer_view);

        topButtonLayout = (LinearLayout) view.findViewById(R.id.top_button_layout);
        topButton = (ImageView) view.findViewById(R.id.top_button);
        topButton.setOnClickListener(this::scrollToTop);

        // Order matters here. setupTitleBar fills headerView before setupListView measures it for
        // the empty view's padding, and setupListView creates the adapter and scrollHelper that
        // later callbacks use.
        setupTitleBar();
        setupListView();
        setupTabMenu();
        registerLayoutListener();

        // Raises the top button above its siblings so the list and header do not cover it.
        topButtonLayout.bringToFront();

        return view;
    }

    /**
     * When the list is scrolled far, it first jumps to a row near the top and then smooth-scrolls,
     * so the animation only covers a few rows. For example, with first visible position 30 it
     * calls setSelection(4) and then smooth-scrolls to 0, while with position 3 it smooth-scrolls
     * from where it is. The header is expanded first so the collapsed title bar comes back.
     */
    private void scrollToTop(View view) {
        scrollHelper.expand();

        if (adapter != null) {
            final int top;
            if (listView.getFirstVisiblePosition() > 5) {
                final int maxPageSize = 4;
                top = maxPageSize;
            } else {
                top = 0;
            }

            if (top > 0) {
                listView.setSelection(top);
            }

            // Posted so the smooth scroll starts after the list has laid out the position it
            // jumped to.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.smoothScrollToPosition(0);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Latency measuring starts before the first page request so the measurement covers the
        // load; the global layout listener stops it once rows appear.
        super.onActivityCreated(savedInstanceState);
        ((RecommendationListPresenter) getPresenter()).startLatencyMeasure();
        ((RecommendationListPresenter) getPresenter()).loadFirstPage();
        // The button starts hidden; the scroll listener shows it once the first visible position
        // is past 0.
        hideTopButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((RecommendationListPresenter) getPresenter()).trackPageView();
        // Re-expands the header on return so the title bar is visible again.
        if (scrollHelper != null) {
            scrollHelper.expand();
        }
        if (adapter != null) {
            adapter.updateExposure();
        }
    }

    @Override
    public void onPause() {
        // Current impressions are logged before the presenter is paused.
        super.onPause();
        ((RecommendationListPresenter) getPresenter()).logCurrentImpression();
        ((RecommendationListPresenter) getPresenter()).onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((RecommendationListPresenter) getPresenter()).finishLatencyTracking();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((RecommendationListPresenter) getPresenter()).onResume();
        // Drops the scroll listeners that were added through the helper in setupListView.
        if (scrollHelper != null) {
            scrollHelper.clearScrollListeners();
        }
    }

    /**
     * Does nothing when detached from an activity, which leaves titleBar null; setTitle and
     * updateEmptyView then skip the title bar or use zero padding.
     */
    private void setupTitleBar() {
        if (getActivity() != null) {
            headerView.addView(getActivity().getLayoutInflater().inflate(R.layout.titlebar_layout, null));
            this.titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, headerView);
            NewGnbUtils.apply(getActivity());

            if (titleBar != null) {
                if (StringUtil.isNotEmpty(spannableTitle)) {
                    titleBar.setSpannableTitle(spannableTitle);
                } else {
                    titleBar.setTitle(title);
                }
            }

            // Raises the header above the list in the same parent, so rows scroll underneath the
            // title bar.
            headerView.bringToFront();
        }
    }

    private void setupListView() {
        adapter =
                (CoupangListAdapter) AdapterFactory.createAdapter(getContext(), null);

        // The empty view is padded by the measured header height, which is why the title bar must
        // already be inflated at this point.
        listView.setEmptyView(createEmptyView());

        // The spacer is added before setAdapter, which older ListView versions require. It
        // reserves room under the overlaid header.
        listView.addHeaderView(getHeaderSpacer());
        listView.setAdapter(adapter);
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setScrollingCacheEnabled(false);

        listView.setSelector(android.R.color.transparent);
        // Inserting the empty view at index 0 puts it first in drawing order, beneath the list and
        // header.
        contentLayout.addView(listView.getEmptyView(), 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header spacer, which was added with no data object, so it
                // yields null and is ignored.
                final Object item = parent.getItemAtPosition(position);
                if (item == null) return;
                // Logging data goes to the activity before the presenter handles the click.
                logItemClick(item);
                ((RecommendationListPresenter) getPresenter()).onItemClick(view, (ListItemEntity) item);
            }
        });

        adapter.setEventListener(new RecommendationListAdapterEventListener((RecommendationListPresenter) getPresenter(), adapter));

        adapter.setClickListener(new ViewInnerItemListener.ClickListener() {
            @Override
            public void onInnerItemClick(final Object item, final View innerItem) {
                // Inner views of a row follow the same logging-then-presenter path as a whole-row
                // click.
                if (item == null) return;
                logItemClick(item);
                ((RecommendationListPresenter) getPresenter()).onItemClick(innerItem, (ListItemEntity) item);
            }
        });

        // setup scroll control helper
        scrollHelper = new ScrollControlHelper(listView, new ScrollControlHelper.OnScrollStatusListener() {
            @Override
            public boolean isDispatchEnabled() {
                // Scroll offsets are dispatched only while a presenter exists.
                return getPresenter() != null;
            }

            @Override
            public void onSlideScrollY(float y) {
                // The helper's float slide distance is truncated to whole pixels.
                applyScrollOffset((int) y);
            }
        });
        // scrollListener is registered through the helper, so impressions, paging and the top
        // button all follow the events it forwards.
        scrollHelper.addScrollListener(scrollListener);
    }

    private void registerLayoutListener() {
        if (listView == null) {
            return;
        }
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Fires on every layout pass until real rows exist. With no children, or a last
                // visible position of 0 (only the spacer), it returns and waits.
                if (listView.getLastVisiblePosition() <= 0 || listView.getChildCount() <= 0) {
                    return;
                }

                // Removing itself on the first pass that has content means Tti tracking, the
                // latency stop and impression enabling each run once.
                CompatUtils.removeOnGlobalLayoutListener(listView, this);
                ListViewSupportUtil.track(((RecommendationListPresenter) getPresenter()).getTtiLogger(), listView);
                ((RecommendationListPresenter) getPresenter()).stopLatencyMeasure();
                ((RecommendationListPresenter) getPresenter()).enableImpressionLogging();
            }
        });
    }

    private void setupTabMenu() {
        // Adds the bottom tab menu with HOME2 selected, inside footerView, which applyScrollOffset
        // slides down as the header collapses.
        final TabMenu tabMenu = new TabMenu(getActivity());
        tabMenu.setId(R.id.tab_menu);
        tabMenu.setParentScreen("/recommendation");
        footerView.addView(tabMenu);
        TabHelper.selectTab(tabMenu, TabType.HOME2);
    }

    private View getHeaderSpacer() {
        // Created once and reused. refreshLayout and showFilter resize its height so the first row
        // clears the overlaid header and floating bar.
        if (headerSpacer == null) {
            headerSpacer = new View(getContext());
            headerSpacer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return headerSpacer;
    }

    private int getHeaderHeight() {
        // The height spec is an AT_MOST bound large enough to act as unlimited but small enough to
        // fit a MeasureSpec's size bits, so the header reports its natural height even before
        // layout.
        headerView.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));

        return headerView.getMeasuredHeight();
    }

    private ListEmptyView createEmptyView() {
        final ListEmptyView emptyView = new ListEmptyView(getActivity());
        // The top padding keeps loading or retry content out from under the header, and retry
        // reloads the first page.
        emptyView.setEmptyViewTopPadding(getHeaderHeight());
        emptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRetryClick(final View view) {
                ((RecommendationListPresenter) getPresenter()).loadFirstPage();
            }
        });

        return emptyView;
    }

    @Override
    public void refreshLayout() {
        // Resets the collapse distance to the current header height and sizes the spacer to match.
        // For example, a 150 px header gives an initial offset of 150 and a 150 px spacer.
        setTitle(title);

        if (scrollHelper != null) {
            scrollHelper.setInitialOffset(getHeaderHeight());
            if (headerSpacer != null) {
                headerSpacer.getLayoutParams().height = scrollHelper.getInitialOffset();
                headerSpacer.requestLayout();
            }
        }
    }

    @Override
    public void showItems(List<ListItemEntity> items) {
        // Items that arrive before onCreateView has created the adapter are dropped.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void notifyItemsChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadStatus(ListEmptyView.LoadStatus loadStatus) {
        updateEmptyView(loadStatus);
    }

    private void updateEmptyView(ListEmptyView.LoadStatus loadStatus) {
        if (listView == null || listView.getEmptyView() == null) {
            return;
        }

        final ListEmptyView emptyView = (ListEmptyView) listView.getEmptyView();
        // Unlike at creation, the padding here uses the title bar's laid-out height, which is 0
        // before layout or when there is no title bar.
        emptyView.setEmptyViewTopPadding(titleBar != null ? titleBar.getHeight() : 0);
        emptyView.setEmptyView(loadStatus);
    }

    public void applyScrollOffset(int offset) {
        // Does nothing before the helper exists or while it reports that the list cannot scroll.
        if (scrollHelper == null || !scrollHelper.canScrollList()) {
            return;
        }

        // The offset is how far the header has collapsed. The header content moves up by it, and
        // the floating bar sits that much above its resting place at the initial offset.
        headerView.scrollTo(0, offset);

        if (floatingResultBar != null) {
            floatingResultBar.setY(scrollHelper.getInitialOffset() - offset);
        }

        // The footer slides down in proportion to the collapse. For example, a 120 px footer, an
        // initial offset of 200 and an offset of 100 give a footerOffset of -60, which moves the
        // footer content 60 px down.
        final int bottomMaxScroll = footerView.getHeight();
        int footerOffset = -(int) ((float) bottomMaxScroll / scrollHelper.getInitialOffset() * offset);
        footerView.scrollTo(0, footerOffset);

        // Continuing that example, the top button's y becomes 60 + (-30) = 30, which is half the
        // footer's travel.
        topButtonLayout.setY(-footerOffset + footerOffset / 2);
    }

    @Override
    public void showFilter(RecomExposeFilterEntity filterEntity) {
        if (filterSuppressed) {
            return;
        }

        // The bar is created once and added last, so it draws on top. It starts at the initial
        // offset minus the header's current scroll, which matches the header's present collapse.
        if (floatingResultBar == null && scrollHelper != null) {
            floatingResultBar = new FloatingFeedResultBarView(getContext());
            floatingResultBar.setY(scrollHelper.getInitialOffset() - (headerView != null ? headerView.getScrollY() : 0));
            contentLayout.addView(floatingResultBar);
        }

        if (floatingResultBar != null) {
            // A view type change lets the presenter switch layouts, then redraws every row.
            filterEntity.setOnViewTypeClickListener(new ViewTypeChangeClickListener() {
                @Override
                public void onViewTypeClick(SubViewType subViewType) {
                    ((RecommendationListPresenter) getPresenter()).onSubViewTypeChanged(subViewType);
                    notifyItemsChanged();
                }
            });

            floatingResultBar.setData(filterEntity);

            // Posted so the bar is laid out with its new data before its height is read. For
            // example, a 150 px header and a 60 px bar with a 4 px shadow line give a 206 px
            // spacer.
            floatingResultBar.post(new Runnable() {
                @Override
                public void run() {
                    if (headerSpacer != null) {
                        headerSpacer.getLayoutParams().height = getHeaderHeight() + getFloatingBarOffset();
                        headerSpacer.requestLayout();
                    }
                }
            });
        }
    }

    /**
     * Uses the laid-out height when there is one and otherwise measures the bar, minus the shadow
     * line in both cases. Returns 0 while the bar or its layout params do not exist yet.
     */
    private int getFloatingBarOffset() {
        final int floatingBarHeight;
        if (floatingResultBar == null || floatingResultBar.getLayoutParams() == null) {
            return 0;
        } else if (floatingResultBar.getHeight() != 0) {
            floatingBarHeight = floatingResultBar.getHeight() - floatingResultBar.getShadowLineHeight();
        } else {
            floatingResultBar.measure(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            floatingBarHeight = floatingResultBar.getMeasuredHeight() - floatingResultBar.getShadowLineHeight();
        }
        return floatingBarHeight;
    }

    @Override
    public void setTitle(final String title) {
        // Blank titles are ignored, so a missing title leaves the title bar's current text in
        // place.
        if (titleBar != null && StringUtil.isNotBlank(title)) {
            titleBar.setTitle(title);
        }
    }

    private void updateTopButtonVisibility() {
        // Position 0 is the header spacer, so the button stays hidden at the very top and with an
        // empty list, and shows once the list scrolls past it.
        if (listView == null || listView.getChildCount() <= 0) {
            hideTopButton();
            return;
        }
        if (listView.getFirstVisiblePosition() == 0) {
            hideTopButton();
        } else {
            showTopButton();
        }
    }

    private void showTopButton() {
        topButton.setVisibility(View.VISIBLE);
    }

    private void hideTopButton() {
        topButton.setVisibility(View.GONE);
    }

    public void logItemClick(Object item) {
        ListItemEntity entity = (ListItemEntity) item;

        // The logging data is passed only when the host activity implements ContributionContext.
        // The item must be a ListItemEntity, or the cast throws.
        if (getActivity() instanceof ContributionContext) {
            ((ContributionContext) getActivity()).setLoggingVO(entity.getLoggingVO());
        }
    }

    /**
     * Sends scroll state changes to impression logging and scroll positions to the presenter, and
     * re-checks the top button on every scroll callback.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            ((RecommendationListPresenter) getPresenter()).onImpressionIndex(scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            ((RecommendationListPresenter) getPresenter()).onScrolled(firstVisibleItem, visibleItemCount);
            updateTopButtonVisibility();
        }
    };

    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Returns false so key events are left unconsumed.
        return false;
    }
}
