/*
 * Base ViewPager page that shows one home section as a list and connects it to its presenter. The
 * section index and SectionVO come from the constructor and are replaced by saved state or
 * fragment arguments in onCreate. onActivityCreated then asks for a load, which goes through only
 * once the view exists, preloading is allowed and no load is pending. Loaded items arrive through
 * setItems, which ends in refreshList, where the first refresh after a load ends the pending state
 * and reports to the status listener. Scroll callbacks fan out to the presenter, an optional
 * outside scroll listener and the floating scroll controller.
 */
package com.telvilia.mobile.domain.home.main.view.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.domainmodel.category.ICategoryDataBridge;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.commonui.gnb.IGnbManager;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.IHomeLogManager;
import com.telvilia.mobile.domain.home.main.activity.MainActivity;
import com.telvilia.mobile.domain.home.main.model.MainSectionModel;
import com.telvilia.mobile.domain.home.main.model.source.MainSectionIntentData;
import com.telvilia.mobile.domain.home.main.presenter.MainSectionPresenter;
import com.telvilia.mobile.domain.home.main.view.MainSectionView;
import com.telvilia.mobile.domain.home.main.view.handler.SectionListCreateHandler;
import com.telvilia.mobile.foundation.util.RecycleUtils;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.List;

public abstract class SectionViewPagerFragment<VIEW extends MainSectionView, PRESENTER extends MainSectionPresenter<VIEW, MODEL>, MODEL extends MainSectionModel>
        extends ViewPagerMvpFragment<VIEW, PRESENTER>
        implements AbsListView.OnScrollListener, ICategoryDataBridge, IGnbManager, IHomeLogManager, MainSectionView, SectionViewPagerView {

    public static final String KEY_INDEX = "index";
    public static final String KEY_SECTION_INFO = "section_info";
    protected SectionFloatingViewScrollController floatingScroll;
    private CoupangListAdapter adapter;
    private ListView listView;
    private ViewGroup container;
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Set while a load from loadSection has not finished; refreshList and non-loading empty states
     * clear it, and loadSection ignores calls while it is set.
     */
    private boolean loadPending;
    private boolean viewCreated;
    private Preload preloadState = Preload.ALLOW;
    private boolean visibleToUser;
    private int sectionIndex;
    private SectionVO sectionInfo;
    private SectionListCreateHandler listCreateHandler;

    public SectionViewPagerFragment(final int index, final SectionVO sectionInfo) {
        this.sectionIndex = index;
        this.sectionInfo = sectionInfo;
        // Preloading is disallowed from the start, so a new page loads nothing until allowPreload
        // runs.
        disallowPreload();
    }

    protected abstract int getLayoutId();

    protected abstract void setupContent();

    protected abstract int toScrollPosition(int firstVisibleItem, int visibleItemCount);

    protected abstract int getFloatingOffset();

    @Override
    public void scrollOnLayout(final String scrollTo) {
        // The layout listener fires on each layout pass until the list has children and a last
        // visible position above 0, then removes itself, so rendering is tracked and onListDrawn
        // is called once.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listView.getLastVisiblePosition() > 0 && listView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    ListViewSupportUtil.trackRendering(getPresenter().getLatencyTracker(), listView);
                    getPresenter().onListDrawn();
                }
            }
        });
    }

    protected MainSectionIntentData createIntentData() {
        return new MainSectionIntentData.Builder().setSection(getSectionInfo()).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over fragment arguments; a missing index becomes -1, and if neither
        // bundle exists the constructor values stay.
        if (savedInstanceState != null) {
            sectionIndex = savedInstanceState.getInt(KEY_INDEX, -1);
            sectionInfo = (SectionVO) savedInstanceState.getSerializable(KEY_SECTION_INFO);
        } else if (getArguments() != null) {
            sectionIndex = getArguments().getInt(KEY_INDEX, -1);
            sectionInfo = (SectionVO) getArguments().getSerializable(KEY_SECTION_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Marked before inflation; loadSection does nothing until this is true.
        this.viewCreated = true;
        View view = inflater.inflate(getLayoutId(), container, false);
        bindViews(view);
        return view;
    }

    protected void bindViews(final View view) {
        container = (ViewGroup) view.findViewById(R.id.content_container);
        listView = (ListView) view.findViewById(R.id.content_list);
    }

    @Override
    public void onIntentReceived(Intent intent) {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter hears about activity creation before the first load request, which is not
        // forced.
        getPresenter().onActivityCreated();
        loadSection(false);
    }

    @Override
    public void reload() {
        // Rebuilds the adapter and list handler, then the subclass content; the adapter used by
        // refreshList is only created here.
        loadContent();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stored under the keys onCreate reads, so a recreated page restores the same section.
        outState.putInt(KEY_INDEX, sectionIndex);
        outState.putSerializable(KEY_SECTION_INFO, sectionInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void loadSection(final boolean forceUpdate) {
        // Calls made without an activity, before the view exists, while a load is pending or while
        // preloading is held back are dropped, not queued.
        if (getActivity() == null || loadPending || !viewCreated || !canPreload()) {
            return;
        }

        // The flag is raised before the request so a second call during the load is ignored.
        loadPending = true;
        getPresenter().loadCachedItems(forceUpdate);
    }

    protected void loadContent() {
        setupList();
        setupContent();
    }

    private void setupList() {
        adapter = createAdapter();
        // Empty-state request clicks reload with forceUpdate true; the handler gets the section
        // header type and the host's bottom margin.
        listCreateHandler = new SectionListCreateHandler(container, listView, sectionInfo.getHeaderType(), getBottomMargin());
        listCreateHandler.setOnRequestClickListener(() -> reloadFromUser());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onTabSelected(final int position) {
    }

    @Override
    public void onTabReselected() {
    }

    private void reloadFromUser() {
        loadSection(true);
    }

    private CoupangListAdapter createAdapter() {
        // Built with no initial items and the default category type, with edit mode off.
        final CoupangListAdapter adapter = new CoupangListAdapter(getContext(), null, CategoryType.DEFAULT.name());
        adapter.setEditMode(false);
        return adapter;
    }

    @Override
    public void onScrollStateChanged(final AbsListView listView, final int scrollState) {
        // The floating controller hears state changes only while an outside scroll listener is
        // set.
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(listView, scrollState);
            if (floatingScroll != null) {
                floatingScroll.onScrollStateChanged(listView, scrollState);
            }
        }
    }

    @Override
    public void onScroll(final AbsListView listView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Without a presenter, no listener is notified at all.
        if (getPresenter() == null) {
            return;
        }
        getPresenter().onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        getPresenter().updateLastVisiblePosition(this.listView.getLastVisiblePosition());
        if (scrollListener != null) {
            scrollListener.onScroll(listView, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (floatingScroll != null) {
            // The subclass maps the raw first visible position before it reaches the floating
            // controller.
            int scrollPosition = toScrollPosition(firstVisibleItem, visibleItemCount);
            floatingScroll.onScroll(listView, scrollPosition, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAdapterIfVisible();
        if (visibleToUser) {
            getPresenter().onResumeVisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the list views are recycled and before the base class
        // runs.
        getPresenter().onDestroy();
        clearListView();
        super.onDestroy();
    }

    public void clearListView() {
        recycleView(listView);
    }

    private void recycleView(View view) {
        // The list is recycled first, then its child views are detached without requesting a
        // layout.
        RecycleUtils.recycle(view);
        if (view != null) {
            ((ViewGroup) view).removeAllViewsInLayout();
        }
    }

    @Override
    public void setItems(List<ListItemEntity> items) {
        // Items reach both the adapter and the floating controller, and the floating offset is
        // read again from the subclass on each call.
        if (adapter != null) {
            adapter.setItems(items);
        }

        if (floatingScroll != null) {
            floatingScroll.setItems(items);
            floatingScroll.setOffset(getFloatingOffset());
        }

        refreshList();
    }

    @Override
    public void refreshList() {
        // The first refresh after a load only ends the pending state and reports the loaded page;
        // later refreshes redraw the adapter.
        if (loadPending) {
            loadPending = false;
            if (getStatusListener() != null) {
                getStatusListener().onFragmentLoaded(this);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUpdatedMessage() {
        listView.setSelection(0);
        Toast.makeText(getContext(), com.telvilia.mobile.commonui.R.string.msg_deal_list_update, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh is ignored once the fragment is not added.
        if (isAdded()) {
            getPresenter().refresh();
        }
    }


    /**
     * Exposure updates happen only while the page is visible and the adapter exists.
     */
    private void refreshAdapterIfVisible() {
        if (visibleToUser) {
            if (adapter != null) {
                adapter.updateExposure();
            }
        }
    }

    public void notifyPageVisible() {
        if (visibleToUser && getPresenter() != null) {
            getPresenter().onPageVisible();
        }
    }

    @Override
    public boolean isViewCreated() {
        return viewCreated;
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
        refreshAdapterIfVisible();
    }

    @Override
    public void sendPageLog(Context context) {
        if (getPresenter() == null) {
            return;
        }
        // The page view log goes out before the impression logs.
        getPresenter().logPageView();
        getPresenter().sendImpressionLogs();
    }

    @Override
    public void onPageScrolled(float position, int positionOffsetPixels) {
        // Each page scroll callback reports visibility to the presenter, if visible, then runs the
        // subclass hook.
        notifyPageVisible();
        onPageChanged();
    }

    @Override
    public void onPageLeave() {
        if (getPresenter() == null) {
            return;
        }
        // Impressions are reset only after the leave is reported.
        getPresenter().onPageLeave();
        getPresenter().resetImpressions();
    }

    @Override
    public void onPullRefresh() {
        getPresenter().requestList(true);
    }

    @Override
    public void onReadyToLoad() {
        // Only unblocks loading and resets impressions; the load itself waits for the next
        // loadSection call.
        allowPreload();
        getPresenter().resetImpressions();
    }

    @Override
    public void onListShown() {
        // Showing the list displays the handler's loading indicator; hiding it removes the
        // indicator.
        if (listCreateHandler != null) {
            listCreateHandler.showLoading();
        }
    }

    @Override
    public void onListHidden() {
        if (listCreateHandler != null) {
            listCreateHandler.hideLoading();
        }
    }

    @Override
    public void showEmptyState(SectionListEmptyView.EmptyMode mode) {
        // Any mode other than LOADING ends the pending load, so a later loadSection can run; the
        // handler must already exist, meaning the list was built by reload.
        if (mode != SectionListEmptyView.EmptyMode.LOADING) {
            loadPending = false;
        }
        listCreateHandler.setEmptyMode(mode);
    }

    @Override
    public SectionVO getSectionInfo() {
        return sectionInfo;
    }

    @Override
    public void setStatusListener(FragmentStatusListener listener) {
        super.setStatusListener(listener);
        // Without a bound list view the listener is kept, and refreshList reports to it when the
        // pending load finishes; the recursive call with null stops because no listener remains.
        if (listView != null && getStatusListener() != null) {
            getStatusListener().onFragmentLoaded(this);
            // the listener is notified once and then released
            setStatusListener((FragmentStatusListener) null);
        }
    }

    @Override
    public void scrollToTop() {
        if (listView != null) {
            // A zero-distance smooth scroll stops any running fling, and the delayed jump to
            // position 0 then lands after it.
            listView.smoothScrollBy(0, 0);
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    @Override
    public void setScrollListener(final AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public CategoryPool getCategoryPool() {
        if (getPresenter() != null) {
            return getPresenter().getCategoryPool();
        } else {
            return null;
        }
    }

    protected int getTopMargin() {
        // Margins and offset fall back to 0 when the page is not hosted in MainActivity.
        return getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).getTopMargin() : 0;
    }

    protected int getBottomMargin() {
        return getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).getBottomMargin() : 0;
    }

    protected int getListOffset() {
        return getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).getListOffset() : 0;
    }

    public boolean canLoadMore(int lastVisibleItem) {
        // Missing parts count as able to load more; otherwise the list handler decides from the
        // model's list state, the adapter count and the last visible item.
        return listCreateHandler == null
                || listView == null
                || getPresenter() == null
                || adapter == null
                || listCreateHandler.canScrollList(listView, ((MainSectionModel) getPresenter().model()).getListState(),
                adapter.getCount(), lastVisibleItem);
    }

    public CoupangListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void allowPreload() {
        preloadState = Preload.ALLOW;
    }

    public void disallowPreload() {
        preloadState = Preload.DISALLOW;
    }

    // loading is held back until preloading is allowed again
    private boolean canPreload() {
        return preloadState != Preload.DISALLOW;
    }

    /**
     * Subclass hook run after each page scroll callback.
     */
    protected abstract void onPageChanged();

    private enum Preload {
        ALLOW,
        DISALLOW
    }
}
