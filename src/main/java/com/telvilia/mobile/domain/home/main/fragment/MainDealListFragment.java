/*
 * Shows one home section as a deal list inside a pager. The section is used as already set, or
 * after recreation it is restored from the cached section list at the index saved under
 * "dealListIndex". bindData takes the first extra filter group from the model, and loadModelData
 * then adds a horizontal filter bar, attaches the list adapter and wires row and inner-item clicks
 * to shared click handling plus impression and tracking logs. A header spacer and the filter bar
 * are sized from the activity header height, the filter height and a 10dp margin, and
 * onPageScrolled moves the bar with the page.
 */
package com.telvilia.mobile.domain.home.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.MabVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.DealListFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.DealListSectionFragment;
import com.telvilia.mobile.commonui.gnb.IGnbManager;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.HomeEventCode;
import com.telvilia.mobile.domain.home.main.IHomeLogManager;
import com.telvilia.mobile.domain.home.main.activity.MainActivity;
import com.telvilia.mobile.domain.home.main.logger.ImpressionHandler;
import com.telvilia.mobile.domain.home.main.view.common.SectionViewPagerView;
import com.telvilia.mobile.domain.home.main.widget.CategorySortFilterListAdapter;
import com.telvilia.mobile.domain.home.main.widget.HorizontalListView;
import com.telvilia.mobile.domain.home.main.widget.header.HeaderType;
import com.telvilia.mobile.domain.home.schema.HomePageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class MainDealListFragment extends DealListSectionFragment implements IGnbManager, IHomeLogManager, SectionViewPagerView {
    /**
     * Wrapper that holds the filter bar; it stays null until addCategoryFilterBar runs, and that
     * method checks it so it runs only once.
     */
    protected View categoryFilterLayout;
    /**
     * Filter bar height in pixels; it stays 0 until the bar is added, so spacer heights computed
     * before then leave it out.
     */
    protected int categoryFilterHeight;

    private boolean hasFixedHeader;
    private boolean hasSecondaryHeader;
    private View headerSpacer;
    /**
     * Index of the selected filter within filterGroup's filters; it starts at 0, matching the
     * filter marked selected when the bar is built.
     */
    private int selectedFilterIndex;
    private FilterGroupVO filterGroup;

    private List<HomeEventCode> eventCodes;
    private ModuleLazy<ReferrerStore> referrerStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a fragment recreated without a section restores the index saved in
        // onSaveInstanceState and reloads that section from the cache.
        if (section == null && savedInstanceState != null) {
            sectionPosition = savedInstanceState.getInt("dealListIndex");
            section = getSection(sectionPosition);
        }

        this.eventCodes = HomeEventCode.fromSection(section);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This key must match the one read back in onCreateView.
        outState.putInt("dealListIndex", sectionPosition);
        super.onSaveInstanceState(outState);
    }

    private SectionVO getSection(int sectionPosition) {
        // The cast assumes the cached list holds SectionVO entries and that the saved index is
        // still within range.
        return (SectionVO) CacheFileManager.getInstance().getSectionList().get(sectionPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refreshList(boolean reset) {
        // Refresh requests that arrive before the view hierarchy exists are dropped.
        if (!isViewCreated()) {
            return;
        }
        super.refreshList(reset);
    }

    @Override
    public void onListReleased() {
        // Local list state is reset before the base class handles the release.
        this.resetListState();
        super.onListReleased();
    }

    @Override
    protected void loadModelData() throws Exception {
        // The filter bar is added only once bindData has picked a filter group.
        if (filterGroup != null) {
            addCategoryFilterBar();
        }

        CoupangListAdapter adapter = new CoupangListAdapter(getActivity(), getItemList(), CategoryType.DEFAULT.name());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include the header spacer, whose item data is null, so taps on the
                // spacer stop here.
                Object item = parent.getItemAtPosition(position);
                if (item == null) {
                    return;
                }
                handleItemClick(view, item);
                handleItemEvent(item);
            }

            private void handleItemEvent(Object item) {
                if (item == null) {
                    return;
                }

                ListItemEntity entity = (ListItemEntity) item;
                // Logging depends on the row's sub view type; types outside the three cases go
                // straight to the product tracking step.
                SubViewType subViewType = SubViewType.findSubViewType(entity);

                switch (subViewType) {
                    case LIST_PANORAMA:
                    case COLLECTION_PANORAMA:
                        // Panorama rows log a resource impression only on the home page section,
                        // and only when both product and resource are present.
                        if (HomeSectionIdentifier.matches(HomeSectionIdentifier.HOME_PAGE, section.getId())) {
                            if (item instanceof ProductEntity) {
                                ProductEntity productEntity = (ProductEntity) item;
                                if (productEntity.getProduct() != null && productEntity.getResource() != null) {
                                    logResourceImpression(new ResourceAdapter(entity));
                                }
                            } else if (item instanceof ProductVitaminEntity) {
                                ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) item;
                                if (productVitaminEntity.getProduct() != null && productVitaminEntity.getResource() != null) {
                                    logResourceImpression(new ResourceAdapter(entity));
                                }
                            }

                        }
                        break;
                    case LIST_BANNER:
                        if (item instanceof BannerEntity) {
                            BannerEntity entity1 = (BannerEntity) item;
                            ComponentLogFacade.log(entity1.getLoggingVO());

                            // A banner with MAB tracking sends the click to mabCaller marked as a
                            // banner and then breaks to the product check. A banner without it
                            // returns early and skips that check.
                            if (entity1.getTracking() != null && entity1.getTracking().getMab() != null) {
                                MabVO mabVO = entity1.getTracking().getMab();
                                mabVO.setItemId(entity1.getTracking().getMab().getItemId());
                                mabVO.getState().setBanner(true);
                                mabCaller.trackClick(mabVO);
                                break;
                            }
                            return;
                        }
                        break;
                    case LIST_PROMOTION:
                        ComponentLogFacade.log(entity.getLoggingVO());
                        break;
                }

                // Product tracking runs for any ProductEntity after the sub view type logging,
                // unless a banner case returned above.
                if (item instanceof ProductEntity) {
                    logProductTracking((ProductEntity) item);
                }
            }
        });

        // The adapter is stored in the field before the list receives it, so isLoadBlocked can
        // attach the inner click listener to it.
        listAdapter = adapter;
        listAdapter.setEditMode(false);
        listView.setAdapter(adapter);
        // Recomputes the spacer height, which picks up categoryFilterHeight if the filter bar was
        // added above.
        updateHeaderSpacerHeight();
        isLoadBlocked();
    }

    /**
     * Installs the adapter's inner click listener when an adapter exists. Inner clicks go to
     * handleItemClick with the clicked child view, then to handleInnerItemClick for logging.
     */
    protected void isLoadBlocked() {
        if (listAdapter != null) {
            listAdapter.setClickListener(new ViewInnerItemListener.ClickListener() {
                @Override
                public void onInnerItemClick(Object item, View clickedView) {
                    if (item == null) {
                        return;
                    }
                    handleItemClick(clickedView, item);
                    handleInnerItemClick(item);
                }
            });
        }
    }

    private void logResourceImpression(ResourceAdapter resource) {
        ComponentLogFacade.log(resource.getLogging());
    }

    /**
     * Unlike the panorama branch of row clicks, this needs only a non-null product, not a
     * resource.
     */
    private void handleInnerItemClick(Object item) {
        if (item instanceof ProductEntity) {
            ProductEntity productEntity = (ProductEntity) item;
            if (productEntity.getProduct() != null) {
                logResourceImpression(new ResourceAdapter(productEntity));
            }
        } else if (item instanceof ProductVitaminEntity) {
            ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) item;
            if (productVitaminEntity.getProduct() != null) {
                logResourceImpression(new ResourceAdapter(productVitaminEntity));
            }
        }
    }

    private void addCategoryFilterBar() {
        // Returns at once if the bar already exists, so repeated model loads add only one bar.
        if (categoryFilterLayout != null) {
            return;
        }

        // wrapper layout
        FrameLayout layout = new FrameLayout(getActivity());
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.addView(layout);

        if (HeaderType.MARGIN.name().equals(section.getHeaderType())) {
            listView.setPadding(0, 0, 0, 0);
        }

        // Marks filter 0 as selected, matching the initial value of selectedFilterIndex.
        setFilterSelected(0, true);

        HorizontalListView categoryListView = new HorizontalListView(getActivity(), null);
        final CategorySortFilterListAdapter listAdapter = new CategorySortFilterListAdapter(getActivity(), filterGroup);
        categoryListView.setAdapter(listAdapter);
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int clickedIndex, long arg3) {
                // Taps on the filter that is already selected, or any tap while the model is
                // loading, are ignored.
                if (selectedFilterIndex != clickedIndex && modelLoadStatus != DealListFragment.ModelLoadStatus.LOADING) {
                    setFilterSelected(selectedFilterIndex, false);
                    selectedFilterIndex = clickedIndex;
                    setFilterSelected(selectedFilterIndex, true);
                    // The new filter's value becomes filterQuery before refreshList(false)
                    // reloads, and notifyDataSetChanged redraws the changed selection.
                    filterQuery = getFilter(selectedFilterIndex).getValue();
                    refreshList(false);

                    listAdapter.notifyDataSetChanged();
                }
            }
        });

        // The wrapper height is the filter height alone, or that height plus the activity header
        // height when a fixed or secondary header is active. For example, a 120px bar under a
        // 150px header gives 270px, otherwise 120px.
        categoryFilterHeight = (int) getResources().getDimension(R.dimen.category_sort_filter_height);
        FrameLayout.LayoutParams filterLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, categoryFilterHeight);
        // Bottom gravity keeps the bar at the foot of the wrapper, so when the wrapper also covers
        // the activity header the bar sits just below it.
        filterLayoutParam.gravity = Gravity.BOTTOM;
        categoryListView.setLayoutParams(filterLayoutParam);
        layout.addView(categoryListView);
        // set wrapper height
        layout.getLayoutParams().height = (isFixedHeaderActive() || hasSecondaryHeader) ? getActivityHeaderHeight() + categoryFilterHeight : categoryFilterHeight;
        categoryFilterLayout = layout;
    }

    private void setFilterSelected(int index, boolean selected) {
        getFilter(index).setSelected(selected);
    }

    private FilterVO getFilter(int index) {
        // The index must fall within filterGroup's filter list, and filterGroup must already be
        // set.
        return (FilterVO) filterGroup.getFilters().get(index);
    }

    @Override
    public void scrollToTop() {
        if (listView != null) {
            // A zero-distance smooth scroll stops any fling in progress before the jump.
            listView.smoothScrollBy(0, 0);
            if (hasFixedHeader) {
                // With a fixed header the list jumps to the top after a 200ms delay instead of
                // animating there.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(0);
                    }
                }, 200L);
            } else {
                // 맨 위로 부드럽게 이동할 수 있도록 먼저 4번째 position으로 이동
                if (listView.getFirstVisiblePosition() > 4) {
                    listView.setSelection(4);
                }
                // For example, from first visible position 40 the list jumps to position 4 and
                // then animates the short distance to 0; from position 3 it animates directly.
                listView.smoothScrollToPosition(0);
            }
        }
    }

    protected boolean isSearchRenewActivity() {
        // Returns true only when a reload is pending, the section is the home page or null, and
        // NetworkUtil.isExpired reports expiry for the stored expiry and server times with 6 as
        // its last argument.
        if (this.isReloadPending()) {
            // 메인 페이지일 경우
            if (this.section == null || HomeSectionIdentifier.matches(HomeSectionIdentifier.HOME_PAGE, this.section.getId())) {
                return NetworkUtil.isExpired(this.expiresAtMillis, this.serverTimeMillis, 6);
            }
        }
        return false;
    }

    public void reloadIfAllowed() {
        if (!this.isSearchRenewActivity()) {
            return;
        }

        // Even when renewal is due, the list is reset and refreshed only while isRequestRunning
        // returns true.
        if (this.isRequestRunning()) {
            this.refreshList(true);
        }
    }

    @Override
    public void sendViewLog(Context context) {
        logPageView();
    }

    private void logPageView() {
        // Without section, tracking or view data nothing is logged and the referrer store is left
        // unchanged.
        if (section == null || section.getTracking() == null || section.getTracking().getView() == null) {
            return;
        }
        String pageCode = section.getTracking().getView().getCode();
        // The referrer store receives the raw code, while the page view log gets it with slashes
        // removed, so "home/main" becomes "homemain".
        referrerStore.get().setCurrentView(pageCode);
        if (StringUtil.isNotEmpty(pageCode)) {
            // 페이지 코드에서 / 제거
            pageCode = pageCode.replace("/", "");
        }

        HomePageView homePageView = HomePageView.builder()
                .setPageCode(pageCode)
                .build();

        FluentLogger
                .getInstance()
                .withData(homePageView)
                .send();
    }

    @Override
    public void onFragmentReady() {
        super.onFragmentReady();
    }

    @Override
    public void bindData(Object model) {
        super.bindData(model);
        // Assumes the model is a DealListVO.
        List<FilterGroupVO> extraFilterGroups = ((DealListVO) model).getExtraFilters();
        // Only the first extra filter group from the first model that has one is kept; later binds
        // do not replace it.
        if (filterGroup == null && CollectionUtil.isNotEmpty(extraFilterGroups)) {
            filterGroup = extraFilterGroups.get(0);
        }
        saveCategoryRevision(model);
    }

    @Override
    protected void appendData(Object model) {
        super.appendData(model);
        saveCategoryRevision(model);
    }

    protected void saveCategoryRevision(Object model) {
        // Logs impressions for the model under the section view code, for both full binds and
        // appended pages.
        ImpressionHandler.logImpression(model, getSectionViewCode());
    }

    @Override
    protected void configureListView(ListView list) {
        // On older Android releases ListView accepts header views only before setAdapter, so the
        // spacer is added ahead of the base configuration.
        addHeaderSpacer(list);
        super.configureListView(list);
    }

    private void addHeaderSpacer(ListView list) {
        headerSpacer = new View(getActivity());
        updateHeaderSpacerHeight();

        if (list != null && headerSpacer != null) {
            list.addHeaderView(headerSpacer);
            // The empty view is cast to RelativeLayout, and its inner empty_view child is given
            // full width and the spacer's height.
            RelativeLayout emptyView = (RelativeLayout) list.getEmptyView();
            if (emptyView != null) {
                View emptyWrapper = emptyView.findViewById(R.id.empty_view);
                if (emptyWrapper != null) {
                    emptyWrapper.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerSpacer.getLayoutParams().height));
                }
            }
        }
    }

    private void updateHeaderSpacerHeight() {
        // For example, at density 2.0 a MARGIN header gives 20px. Adding a 120px filter bar makes
        // 140px, and adding a 150px activity header with a fixed or secondary header makes 290px.
        int height = HeaderType.MARGIN.name().equals(section.getHeaderType()) ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()) : 0;
        height += categoryFilterHeight;
        height = (isFixedHeaderActive() || hasSecondaryHeader) ? height + getActivityHeaderHeight() : height;
        // Requires section and headerSpacer to be set, since both are used here without checks.
        headerSpacer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    protected boolean isFixedHeaderActive() {
        return hasFixedHeader;
    }

    @Override
    public void setFixedHeaderActive(boolean active) {
        hasFixedHeader = active;
    }

    protected int getActivityHeaderHeight() {
        // Any host other than MainActivity adds no header height.
        return (getActivity() instanceof MainActivity) ? ((MainActivity) getActivity()).getHeaderHeight() : 0;
    }

    @Override
    public void setStatusListener(ViewPagerMvpFragment.FragmentStatusListener statusListener) {
        super.setStatusListener(statusListener);
        // A listener set after the view has loaded is notified at once and then cleared, so it
        // fires only once. The nested call with null does not notify again.
        if (viewLoadStatus == DealListFragment.ViewLoadStatus.LOADED && getStatusListener() != null) {
            getStatusListener().onFragmentLoaded(this);
            setStatusListener((ViewPagerMvpFragment.FragmentStatusListener) null);
        }
    }

    @Override
    public void onPageReset() {
    }

    @Override
    public void onPageScrolled(float yOffset, int position) {
        // Without a filter bar, page scrolling has no effect here.
        if (categoryFilterLayout != null) {
            categoryFilterLayout.scrollTo(0, (int) yOffset);

            if (floatingTitleView != null) {
                // The floating title moves by the offset minus the bar height, so an offset of 300
                // with a 120px bar scrolls it to 180.
                floatingTitleView.scrollTo(0, ((int) yOffset - categoryFilterLayout.getHeight()));
            }
        }
    }
}
