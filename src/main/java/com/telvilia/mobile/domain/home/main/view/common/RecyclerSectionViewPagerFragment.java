/*
 * An abstract base fragment for one home-screen section page: it shows the section's items in a
 * RecyclerView and hands loading, paging and logging to its presenter. The lifecycle callbacks
 * forward to the presenter: resume only while the page is selected, pause and stop always, and
 * release on destroy. Loads start only through setRefreshing, which needs an activity, an active
 * fragment, preload allowed and no pending load; refreshPending stays set until hideLoading or a
 * non-LOADING empty mode clears it. One scroll dispatcher, attached in initRecyclerList, runs the
 * load-more check and scroll logging, then forwards to an optional external listener and the
 * floating-view controller. Subclasses supply the layout, the content setup, the item height and
 * the scroll offset, and initializeViews needs bindViews to have set recyclerView and
 * contentContainer first.
 */
package com.telvilia.mobile.domain.home.main.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.category.CategoryPool;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.domainmodel.category.ICategoryDataBridge;
import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.logger.util.IdGenerator;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.commonui.gnb.IGnbManager;
import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.ExposureTrackingEventHandler;
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener;
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil;
import com.telvilia.mobile.domain.home.main.IHomeLogManager;
import com.telvilia.mobile.domain.home.main.activity.MainActivity;
import com.telvilia.mobile.domain.home.main.model.MainSectionModel;
import com.telvilia.mobile.domain.home.main.model.source.MainSectionIntentData;
import com.telvilia.mobile.domain.home.main.presenter.MainSectionPresenter;
import com.telvilia.mobile.domain.home.main.view.MainSectionView;
import com.telvilia.mobile.domain.home.main.view.handler.RecyclerSectionViewCreateHandler;
import com.telvilia.mobile.foundation.util.RecycleUtils;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.List;

/**
 * RecyclerView 를 사용하는 섹션 fragment 기본 구현 클래스.
 */
public abstract class RecyclerSectionViewPagerFragment<VIEW extends MainSectionView, PRESENTER extends MainSectionPresenter<VIEW, MODEL>, MODEL extends MainSectionModel>
		extends ViewPagerMvpFragment<VIEW, PRESENTER> implements RecyclerSectionViewPagerView, IGnbManager, IHomeLogManager,
		ICategoryDataBridge, MainSectionView {

	/**
	 * Bundle keys written in onSaveInstanceState and read back in onCreate, from saved state first
	 * and otherwise from the fragment arguments.
	 */
	public static final String KEY_INDEX = "index";
	public static final String KEY_SECTION_INFO = "section_info";
	protected RecyclerView recyclerView;
	protected LinearLayoutManager layoutManager;
	protected ViewGroup contentContainer;
	private CommonListAdapter adapter;
	/**
	 * Set when setRefreshing asks the presenter to load; while it is true, further setRefreshing
	 * calls do nothing until hideLoading or a non-LOADING showEmptyMode clears it.
	 */
	private boolean refreshPending;
	private RecyclerSectionViewCreateHandler createHandler;
	/**
	 * Set to true in onCreateView and never reset in this class; it is one of the conditions
	 * setRefreshing checks.
	 */
	private boolean active;
	private int index;
	/**
	 * Whether this is the current pager page; onResume and refreshIfSelected act only when it is
	 * true.
	 */
	private boolean selected;
	/**
	 * The field starts as ALLOW, but the constructor switches it to DISALLOW, so no load starts
	 * until allowPreload or reloadData runs.
	 */
	private Preload preloadState = Preload.ALLOW;
	private SectionVO sectionInfo;
	/**
	 * Optional listener that scrollDispatcher calls after its own load-more and logging work.
	 */
	private RecyclerView.OnScrollListener scrollListener;
	/**
	 * Never assigned here; a subclass sets it to receive items, the floating offset, scroll
	 * offsets and scroll state.
	 */
	protected RecyclerSectionFloatingViewScrollController floatingViewScrollController;

	@Nullable
	protected ExposureTrackingEventHandler exposureTrackingEventHandler;

	/**
	 * Because preload is disallowed here, the setRefreshing(false) call in onActivityCreated does
	 * nothing until preload is allowed again.
	 */
	public RecyclerSectionViewPagerFragment(int sectionIndex, SectionVO section) {
		index = sectionIndex;
		sectionInfo = section;
		disablePreload();
	}

	/**
	 * Recycles the view tree and then, for a non-null view, removes its children without
	 * requesting a layout; the cast assumes the view is a ViewGroup.
	 */
	private void clearView(View view) {
		RecycleUtils.recycleViews(view);
		if (view != null) {
			((ViewGroup) view).removeAllViewsInLayout();
		}
	}

	/**
	 * This getter and the two below read values from MainActivity when it hosts the fragment and
	 * return 0 under any other activity or when detached.
	 */
	protected int getHeaderOffset() {
		if (getActivity() instanceof MainActivity) {
			return ((MainActivity) getActivity()).getTopOffset();
		}
		return 0;
	}

	protected int getBottomOffset() {
		if (getActivity() instanceof MainActivity) {
			return ((MainActivity) getActivity()).getMaxScroll();
		}
		return 0;
	}

	protected int getContentOffset() {
		if (getActivity() instanceof MainActivity) {
			return ((MainActivity) getActivity()).getContentOffset();
		}
		return 0;
	}

	@Override
	public SectionVO getSectionInfo() {
		return sectionInfo;
	}

	@Override
	@Nullable
	public ListView getListView() {
		return null;
	}

	/**
	 * Returns true when any of the handler, list, presenter or adapter is missing; otherwise the
	 * create handler decides from the model's paging info, the adapter count and totalItem.
	 */
	public boolean canLoadMore(int totalItem) {
		return createHandler == null || recyclerView == null
				|| getPresenter() == null || adapter == null
				|| createHandler.canLoadMore(recyclerView, ((MainSectionModel) ((MainSectionPresenter) getPresenter()).getModel()).getPagingInfo(), adapter.getItemCount(), totalItem);
	}

	/**
	 * recyclerview 리소스 해제
	 */
	public void releaseRecyclerView() {
		clearView(recyclerView);
	}

	@Override
	public void setScrollListener(RecyclerView.OnScrollListener l) {
		scrollListener = l;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Marked active before inflating, so that setRefreshing can go ahead once the presenter is
		// ready.
		active = true;
		View view = inflater.inflate(getLayoutResId(), container, false);
		bindViews(view);
		return view;
	}

	@Override
	public void onDestroy() {

		((MainSectionPresenter) getPresenter()).release();
		releaseRecyclerView();
		super.onDestroy();
	}

	@Override
	public void onIntentReceived(Intent intent) {
	}

	private enum Preload {
		ALLOW, DISALLOW
	}

	@Override
	public void onPause() {
		super.onPause();
		((MainSectionPresenter) getPresenter()).pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the selected page resumes its presenter, while pause and stop reach every page.
		if (selected) {
			((MainSectionPresenter) getPresenter()).resume();
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		outState.putInt(KEY_INDEX, index);
		outState.putSerializable(KEY_SECTION_INFO, sectionInfo);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		super.onStop();
		((MainSectionPresenter) getPresenter()).stop();
	}

	public void disablePreload() {
		preloadState = Preload.DISALLOW;
	}

	/**
	 * Creates the adapter and the create handler, routes the handler's refresh callback to
	 * setRefreshing(true), and installs the layout manager, adapter, scroll dispatcher and touch
	 * listener; it needs recyclerView, contentContainer and a non-null sectionInfo.
	 */
	private void initRecyclerList() {
		adapter = new CommonListAdapter();
		adapter.setCategoryType(CategoryType.DEFAULT.name());
		createHandler = new RecyclerSectionViewCreateHandler(contentContainer, recyclerView, adapter, sectionInfo.getHeaderType(), getBottomOffset());
		createHandler.setOnRefreshListener(() -> requestRefresh());
		layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		recyclerView.addOnScrollListener(scrollDispatcher);
		recyclerView.addOnItemTouchListener(new SmoothCrossTouchListener());

		exposureTrackingEventHandler = new ExposureTrackingEventHandler(this, adapter);
	}

	/**
	 * Runs the same load-more check as scrollDispatcher, for cases where the data changed without
	 * a scroll event.
	 */
	private void reportScrollPosition() {
		int firstVisiblePosition = CompatListViewUtil.getFirstVisiblePosition(recyclerView);
		int visibleItemCount = recyclerView.getChildCount();
		int totalItemCount = CompatListViewUtil.getTotalItemCount(recyclerView);
		((MainSectionPresenter) getPresenter()).checkLoadMore(firstVisiblePosition, visibleItemCount, totalItemCount);
	}

	private boolean canPreload() {
		return preloadState != Preload.DISALLOW;
	}

	private void requestRefresh() {
		setRefreshing(true);
	}

	/**
	 * 리스트 상단으로 강제 스크롤 처리
	 */
	@Override
	public void showLoading() {
		// Jumps to the top and shows a short update toast; a duration of 0 is Toast.LENGTH_SHORT.
		layoutManager.scrollToPosition(0);
		Toast.makeText(getContext(), R.string.msg_deal_list_update, 0).show();
	}

	@Override
	public void refreshIfSelected() {
		if (selected && getPresenter() != null) {
			((MainSectionPresenter) getPresenter()).reloadIfPending();
		}
	}

	@Override
	public void reloadData() {
		// Preload is allowed before content is requested, so later setRefreshing calls are not
		// blocked.
		allowPreload();
		((MainSectionPresenter) getPresenter()).showContent();
	}

	@Override
	public void showEmptyMode(SectionListEmptyView.EmptyMode mode) {
		// LOADING leaves refreshPending set because a load is still running; EMPTY, NONE and FAIL
		// end it. This needs createHandler from initRecyclerList.
		if (mode != SectionListEmptyView.EmptyMode.LOADING) {
			refreshPending = false;
		}
		createHandler.setEmptyMode(mode);
		// FAIL 모드일 때는 리스트를 감춤
		if (recyclerView != null) {
			recyclerView.setVisibility(mode == SectionListEmptyView.EmptyMode.FAIL ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void attachStatusListener(FragmentStatusListener listener) {
		super.attachStatusListener(listener);
		// Once the list exists, the listener is told at once and then replaced with null, so it
		// fires here a single time; before that it stays attached, and hideLoading notifies it
		// when a pending load ends.
		if (recyclerView != null && getStatusListener() != null) {
			getStatusListener().onFragmentReady(this);
			attachStatusListener(null);
		}
	}

	@Override
	public void refreshList() {
		if (getPresenter() != null) {
			((MainSectionPresenter) getPresenter()).clearList();
			((MainSectionPresenter) getPresenter()).showContent();
		}
	}

	@Override
	public void setPageSelected(boolean selected) {
		this.selected = selected;
		// When a page becomes selected, exposure tracking is reset and the adapter rebinds, so the
		// visible items are reported again; deselecting only clears the flag.
		if (selected) {
			if (exposureTrackingEventHandler != null && adapter != null) {
				exposureTrackingEventHandler.reset();
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public CategoryPool getCategoryPool() {
		return getPresenter() != null ? ((MainSectionPresenter) getPresenter()).getCategoryPool() : null;
	}

	@Override
	public void allowPreload() {
		preloadState = Preload.ALLOW;
	}

	@Override
	public void showEntities(List<CommonListEntity> sectionItemsVO) {
		if (adapter != null) {
			adapter.setEntityList(sectionItemsVO);
			adapter.notifyDataSetChanged();
		}
		if (floatingViewScrollController != null) {
			floatingViewScrollController.setItems(sectionItemsVO);
			floatingViewScrollController.setFloatingOffset(getItemHeight());
		}
		hideLoading();
	}

	@Override
	public void hideLoading() {
		if (refreshPending) {
			refreshPending = false;
			if (getStatusListener() != null) {
				getStatusListener().onFragmentReady(this);
			}
		} else {
			adapter.notifyDataSetChanged();
			reportScrollPosition();
		}
	}

	@Override
	public void hideContent() {
		if (createHandler != null) {
			createHandler.hideContent();
		}
	}

	protected void initializeViews() {
		initRecyclerList();
		initContent();
	}

	@Override
	public boolean isActivated() {
		return active;
	}

	@Override
	public void setRefreshing(boolean isRefreshing) {
		if (getActivity() != null && !refreshPending && active && canPreload()) {
			refreshPending = true;
			((MainSectionPresenter) getPresenter()).loadList(isRefreshing);
		}
	}

	@Override
	public void scrollToTop2() {
		if (recyclerView != null) {
			recyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void onFragmentAttached(Context context) {
		if (getPresenter() != null) {
			((MainSectionPresenter) getPresenter()).logRequestedPage();
			((MainSectionPresenter) getPresenter()).onViewReady();
		}
	}

	protected void bindViews(View view) {
		// Subclasses that override this should call it, because initRecyclerList and showMessage
		// use the recyclerView found here.
		contentContainer = (ViewGroup) view.findViewById(com.telvilia.mobile.domain.home.R.id.content_container);
		recyclerView = (RecyclerView) view.findViewById(com.telvilia.mobile.domain.home.R.id.content_list);

		PromotionHeaderUtil.attachToList(getContext(), recyclerView);
	}

	@Override
	public void showNoNetwork() {
		if (createHandler != null) {
			createHandler.showNoNetwork();
		}
	}

	@Override
	public void showRetry() {
		// Rebuilds the list and the content from scratch, creating a new adapter and a new create
		// handler.
		initializeViews();
	}

	@Override
	public void forceRefresh() {
		((MainSectionPresenter) getPresenter()).setLoadingState(true);
	}

	@Override
	public void showMessage(String message) {
		recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (layoutManager.findLastVisibleItemPosition() > 1 && recyclerView.getChildCount() > 0) {
					CompatUtils.removeOnGlobalLayoutListener(recyclerView, this);
					ListViewSupportUtil.trackRendering(((MainSectionPresenter) getPresenter()).getTtiLogger(), recyclerView);
					((MainSectionPresenter) getPresenter()).resetLatencyTracker();
				}
			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Prepares the presenter and gives it a generated id as its search query before the first
		// setRefreshing attempt.
		super.onActivityCreated(savedInstanceState);
		((MainSectionPresenter) getPresenter()).prepare();
		((MainSectionPresenter) getPresenter()).setSearchQuery(IdGenerator.generate(getContext()));
		setRefreshing(false);
	}

	protected MainSectionIntentData buildIntentData() {
		return new MainSectionIntentData.Builder().setSection(getSectionInfo()).build();
	}

	@Override
	@NonNull
	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
	public void notifyDataChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void flush() {
		// Impression type is logged only while the fragment is added.
		if (isAdded()) {
			((MainSectionPresenter) getPresenter()).logImpressionType();
		}
	}

	public CoupangBaseAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Recycler Scroll 의 offset 정보를 계산한다.
	 */
	protected abstract int computeScrollOffset(int firstVisibleItemPosition, int visibleItemCount);

	/**
	 * Used in showEntities as the floating offset for floatingViewScrollController.
	 */
	protected abstract int getItemHeight();

	@Override
	public void onReady() {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(final float positionOffset, final int positionOffsetPixels) {
		// Every page-scroll callback lets the selected page reload pending data and lets the
		// subclass react.
		refreshIfSelected();
		onPageChanged();
	}

	protected abstract void onPageChanged();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved state takes priority over arguments, and a missing index reads as -1; if neither
		// bundle exists, the values from the constructor stay in place.
		if (savedInstanceState != null) {
			index = savedInstanceState.getInt(KEY_INDEX, -1);
			sectionInfo = (SectionVO) savedInstanceState.getSerializable(KEY_SECTION_INFO);
		} else if (getArguments() != null) {
			index = getArguments().getInt(KEY_INDEX, -1);
			sectionInfo = (SectionVO) getArguments().getSerializable(KEY_SECTION_INFO);
		}
	}

	/**
	 * Called by initializeViews after initRecyclerList, so the adapter and the create handler
	 * already exist.
	 */
	protected abstract void initContent();

	protected abstract int getLayoutResId();

	/**
	 * 리스트의 스크롤의 offset 정보를 계산하여 전달
	 */
	private RecyclerView.OnScrollListener scrollDispatcher = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			// When the presenter is gone this returns before any step, so the external listener
			// and the floating controller are not called either.
			if (getPresenter() == null) {
				return;
			}

			int firstVisibleItemPosition = CompatListViewUtil.getFirstVisiblePosition(recyclerView);
			int visibleItemCount = recyclerView.getChildCount();
			int totalItemCount = CompatListViewUtil.getTotalItemCount(recyclerView);
			((MainSectionPresenter) getPresenter()).checkLoadMore(firstVisibleItemPosition, visibleItemCount, totalItemCount);

			((MainSectionPresenter) getPresenter()).logScrollPosition(CompatListViewUtil.getScrollPosition(recyclerView));

			if (scrollListener != null) {
				scrollListener.onScrolled(recyclerView, dx, dy);
			}

			if (floatingViewScrollController != null) {
				int offset = computeScrollOffset(firstVisibleItemPosition, visibleItemCount);
				floatingViewScrollController.onScrolled(recyclerView, offset);
			}
		}

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			// The floating controller gets scroll state only inside this branch, so it receives
			// none unless an external scroll listener has been set.
			if (scrollListener != null) {
				scrollListener.onScrollStateChanged(recyclerView, newState);
				if (floatingViewScrollController != null) {
					floatingViewScrollController.setScrollState(newState);
				}
			}
		}
	};
}
