/*
 * Shows the today-recommend home section: a refreshable, preloadable list whose floating title tab
 * follows category tabs as the list scrolls, backed by a TodayRecommendPresenter assembled from
 * module factories and interactors. Lifecycle and user events are mostly forwarded to the
 * presenter, and the TodayRecommendView methods let callers update tabs, scroll, or show a toast.
 * loadContent wires recycling, adapter events and sponsored-badge taps. setupContent builds the
 * SectionFloatingViewScrollController that scrollToPosition, setFloatingVisible, hideFloatingTab
 * and showSettingSavedToast dereference. onPageChanged pins the tab to the list offset and tells
 * the controller which position lies under it, using toScrollPosition to skip rows covered by the
 * tab on large screens.
 */
package com.telvilia.mobile.domain.home.main.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.interactor.LightCategoryInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductAttributeInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.toast.ToastHelper;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.fbi.common.module.FbiModule;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.activity.MainActivity;
import com.telvilia.mobile.domain.home.main.listener.ITodayRecommendListener;
import com.telvilia.mobile.domain.home.main.listener.TodayRecommendAdapterEventListener;
import com.telvilia.mobile.domain.home.main.model.interactor.FloatingBestCategoryInteractor;
import com.telvilia.mobile.domain.home.main.model.interactor.HomeSectionLogInteractor;
import com.telvilia.mobile.domain.home.main.model.source.MainSharedDataStore;
import com.telvilia.mobile.domain.home.main.presenter.TodayRecommendPresenter;
import com.telvilia.mobile.domain.home.main.util.DataCache;
import com.telvilia.mobile.domain.home.main.view.TodayRecommendView;
import com.telvilia.mobile.domain.home.main.view.common.SectionFloatingViewScrollController;
import com.telvilia.mobile.domain.home.main.view.common.SectionViewPagerFragment;
import com.telvilia.mobile.domain.home.main.view.handler.BenefitWidgetHandler;
import com.telvilia.mobile.domain.home.main.view.handler.RecommendationFeedWidgetHandler;
import com.telvilia.mobile.domain.home.main.widget.FloatingTitleTabView;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabListener;
import com.telvilia.mobile.domain.home.main.widget.viewtype.CategoryTabTitleView;
import com.telvilia.mobile.domain.recommendation.common.module.RecommendationModule;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

import java.util.List;

public class TodayRecommendFragment extends SectionViewPagerFragment implements TodayRecommendView, CategoryTabListener {
    private FloatingTitleTabView floatingTitleTab;
    /**
     * Resolved through ModuleLazy for the global dispatcher key; used only by openItem.
     */
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    @Override
    public MvpPresenter createPresenter() {
        return createTodayRecommendPresenter();
    }

    public TodayRecommendFragment(int sectionType, SectionVO sectionVO) {
        super(sectionType, sectionVO);
        // Both flags are set on the base class in the constructor, before any view is created.
        allowPreload();
        setRefreshable(true);
    }

    @Override
    public void refreshAdapterIfVisible() {
        ((TodayRecommendPresenter) getPresenter()).refreshIfVisible();
    }

    @Override
    public void canPreload() {
        // Preloading here consists only of jumping to the stored best-category link.
        scrollToBestCategory();
    }

    @Override
    public void reloadFromUser() {
        ((TodayRecommendPresenter) getPresenter()).reload();
    }

    @Override
    protected int getLayoutId() {
        return com.telvilia.mobile.domain.home.R.layout.fragment_today_recommend;
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        floatingTitleTab = (FloatingTitleTabView) root.findViewById(com.telvilia.mobile.domain.home.R.id.floating_layout);
    }

    /**
     * Both models come from module factories, and the recommendation model is created for this
     * section's info. One DeviceUser is shared by the load interactor, the data store and the
     * presenter, and the dispatcher takes getActivity() at the moment this runs.
     */
    public TodayRecommendPresenter createTodayRecommendPresenter() {
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        return new TodayRecommendPresenter(createIntentData(), ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                ModuleManager.get(RecommendationModule.RECOMMEND_MODEL_FACTORY).create(getSectionInfo()),
                ModuleManager.get(FbiModule.FBI_MODEL_FACTORY).create(),
                new RecommendationFeedWidgetHandler(), new FloatingBestCategoryInteractor(),
                new ProductListLoadInteractor(null, deviceUser), new ProductAttributeInteractor(),
                new LatencyTrackerInteractor("home"),
                new HomeSectionLogInteractor(getSectionInfo(), referrerStore),
                new LightCategoryInteractor(), new TodayRecommendIntentDispatcher(getActivity()),
                new MainSharedDataStore(deviceUser), new BenefitWidgetHandler(), deviceUser);
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        // Every recycled row passes through recycleView so its impression flag can be reset.
        getListView().setRecyclerListener(view -> recycleView(view));
        getAdapter().setAdapterEventListener(
                new TodayRecommendAdapterEventListener((ITodayRecommendListener) getPresenter(), getAdapter()));
        // Inner-item taps on the adapter are used only to open the sponsored-badge popup.
        getAdapter().setViewInnerItemClickListener((object, view) -> showSponsoredPopup(object, view));
    }

    // Lets a recycled view that scrolled off the top send its impression log again.
    private void recycleView(View view) {
        // Only views that carry a LoggingVO, are no longer visible in the list, and sit above the
        // top (negative Y) get their sent flag cleared. Views recycled after leaving through the
        // bottom keep it.
        if (view instanceof ILogging) {
            LoggingVO loggingVO = ((ILogging) view).getLoggingVO();
            if (loggingVO != null && !WidgetUtil.isVisibleInList(getListView(), view, false)) {
                if (view.getY() < 0) {
                    loggingVO.setLogSent(false);
                }
            }
        }
    }

    private void showSponsoredPopup(Object data, View view) {
        // Acts only when the data is a ProductVitaminEntity and the tapped view is the sponsored
        // badge layout; every other tap returns here.
        if (!(data instanceof ProductVitaminEntity) || view == null
                || view.getId() != com.telvilia.mobile.commonui.R.id.sponsored_badge_layout) {
            return;
        }

        // The entity is read through DisplayItemData to get the badge text shown in the popup.
        String message = new DisplayItemData((ListItemEntity) data).getSponsoredBadgeMessage();

        // The popup has a single text-style button, and it only dismisses the dialog.
        Popup.with(getContext()).message(message).button(DialogButtonInfo.create(
                getResources().getString(com.telvilia.mobile.commonui.R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY,
                (dialog, which) -> dismissDialog(dialog, which))).build().show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected void setupContent() {
        // INVISIBLE keeps the tab in layout but hidden. While it is not VISIBLE,
        // getTabHeightForRange adds no overlap.
        floatingTitleTab.setVisibility(View.INVISIBLE);
        floatingTitleTab.setCategoryTabListener(this);
        floatingScroll = new SectionFloatingViewScrollController(getContext(), floatingTitleTab);
        floatingScroll.setListView(getListView());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TodayRecommendPresenter) getPresenter()).updateFeedWidget(getAdapter());
        ((TodayRecommendPresenter) getPresenter()).updateBenefitWidget(getAdapter());
        ((TodayRecommendPresenter) getPresenter()).onViewResume();
        ((TodayRecommendPresenter) getPresenter()).updateCategoryTab(getAdapter());
        ((TodayRecommendPresenter) getPresenter()).updateFloatingTab(getAdapter());
    }

    @Override
    public void onPause() {
        super.onPause();
        ((TodayRecommendPresenter) getPresenter()).onViewPause();
    }

    @Override
    public void createAdapter() {
        ((TodayRecommendPresenter) getPresenter()).updateFloatingTab(getAdapter());

        if (getSectionListener() != null) {
            getSectionListener().onSectionReady(this);
        }
    }

    @Override
    public void onItemsLoaded(List items) {
        super.onItemsLoaded(items);

        ((TodayRecommendPresenter) getPresenter()).updateFeedWidget(getAdapter());
        ((TodayRecommendPresenter) getPresenter()).updateBenefitWidget(getAdapter());
    }

    @Override
    public void resetScrollPosition() {
        super.resetScrollPosition();
        // After the base reset, the tab is re-pinned and its own scroll is returned to the start.
        onPageChanged();
        scrollTabToTop();
    }

    @Override
    protected int getFloatingOffset() {
        // Zero until bindViews has bound the tab.
        return floatingTitleTab != null ? floatingTitleTab.getContentHeight() : 0;
    }

    @Override
    public void resetFloatingTab() {
        if (floatingTitleTab != null) {
            floatingTitleTab.resetTab();
        }
    }

    @Override
    public void setupList() {
        floatingTitleTab.refreshTabs();
    }

    @Override
    public void scrollToPosition(final int position) {
        // Delegated to the scroll controller, which exists only after setupContent.
        floatingScroll.setTargetPosition(position);
    }

    @Override
    public void setFloatingVisible(final boolean show) {
        // Applies the same visibility to the floating tab and, when the controller finds one, to
        // the category tab title inside the list.
        floatingTitleTab.setFloatingVisible(show);
        CategoryTabTitleView tabTitle = floatingScroll.findCategoryTabTitleView();
        if (tabTitle != null) {
            tabTitle.setFloatingVisible(show);
        }
    }

    @Override
    public void hideFloatingTab() {
        floatingTitleTab.hideTab();
        CategoryTabTitleView tabTitle = floatingScroll.findCategoryTabTitleView();
        if (tabTitle != null) {
            tabTitle.hideTab();
        }
    }

    @Override
    public void showSettingSavedToast() {
        // Scrolls to the category using the bottom margin, then shows the completion image toast.
        floatingScroll.scrollToCategory(getBottomMargin());
        ToastHelper.showImageToast(getContext(), R.drawable.setting_complete_popup);
    }

    @Override
    public void scrollToBestCategory() {
        // Any exception, such as a ClassCastException when the activity is not a MainActivity or
        // an NPE when it is null, is logged and the jump is skipped.
        try {
            LinkVO linkVO;
            if ((linkVO = HomeBestCategoryRepository.getBestCategoryLink()) != null) {
                int position = linkVO.getIndex();
                // A zero-distance smooth scroll is issued first to halt any fling still running
                // before the jump.
                getListView().smoothScrollBy(0, 0);
                // The toolbar offset is raised to at least the top margin; a larger offset is left
                // as it is.
                if (((MainActivity) getActivity()).getToolbarOffset() < getTopMargin()) {
                    ((MainActivity) getActivity()).setToolbarOffset((float) getTopMargin());
                }
                // The link index is shifted by one, so index 4 lands at list position 5, placed at
                // the list offset, and the tab is then re-pinned.
                getListView().setSelectionFromTop(position + 1, getListOffset());
                onPageChanged();
            }
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    @Override
    public int toScrollPosition(final int position, final int visibleCount) {
        int targetPosition = position;
        // Shifting happens only on large screens; elsewhere the position is returned unchanged.
        if (getContext() != null && DeviceInfoUtil.isLargeScreen(getContext())) {
            int overlapIndex = findFirstOverlapIndex(position, visibleCount);
            if (overlapIndex > 0) {
                targetPosition = targetPosition + overlapIndex;
            }
        }
        return targetPosition;
    }

    private int findFirstOverlapIndex(final int position, final int visibleCount) {
        // The margin is the list offset plus the tab height, unless the presenter reports a
        // category tab within the range. For example, an offset of 120 with a tab of 60 gives 180,
        // or 120 when a category tab is in range.
        int overlapMargin = getListOffset() + getTabHeightForRange(position, visibleCount);
        for (int i = 0; i < visibleCount; i++) {
            View targetView = getListView().getChildAt(i);
            if (targetView != null && overlapMargin < targetView.getBottom()) {
                return i;
            }
        }
        return 0;
    }

    private int getTabHeightForRange(int startPosition, int visibleCount) {
        // A tab that is not VISIBLE contributes no height.
        if (floatingTitleTab.getVisibility() != View.VISIBLE) {
            return 0;
        }
        try {
            return ((TodayRecommendPresenter) getPresenter()).hasCategoryTabInRange(startPosition, visibleCount)
                    ? 0 : floatingTitleTab.getContentHeight();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onPageChanged() {
        if (floatingTitleTab != null) {
            floatingTitleTab.setY(getListOffset());
        }
        ListView listView = getListView();
        if (floatingScroll != null && listView != null) {
            int firstVisible = listView.getFirstVisiblePosition();
            // Counts the visible rows inclusively; first 10 and last 14 give 5.
            int visibleCount = listView.getLastVisiblePosition() - firstVisible + 1;
            // The controller receives the overlap-adjusted position, not the raw first visible
            // one.
            floatingScroll.updateFloatingItem(listView, toScrollPosition(firstVisible, visibleCount), true);
        }
    }

    private void scrollTabToTop() {
        if (floatingTitleTab != null) {
            floatingTitleTab.scrollTo(0, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 0 with RESULT_OK is handled. The cached DealListVO is handed to the
        // presenter, and a failed cast or presenter error is logged instead of thrown.
        if (Activity.RESULT_OK == resultCode && requestCode == 0) {
            try {
                DealListVO cached = (DealListVO) DataCache.getInstance().get("preference_category");
                ((TodayRecommendPresenter) getPresenter()).applyPreferenceCategory(cached);
            } catch (Exception e) {
                L.log(getContext(), new Object[]{"onActivityResult Exception: " + e.getMessage()});
            }
        }
    }

    @Override
    public void openItem(ListItemEntity item) {
        // Opening an item goes through the global dispatcher with this fragment's context.
        globalDispatcher.get().dispatch(getContext(), item);
    }

    @Override
    public void updateItems(List<ListItemEntity> listItemEntities) {
        ((TodayRecommendPresenter) getPresenter()).updateItems(listItemEntities);
    }
}
