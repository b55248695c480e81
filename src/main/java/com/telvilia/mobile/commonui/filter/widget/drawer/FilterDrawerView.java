/*
 * Shows filter groups as expandable sections in a RecyclerView, with a clear-all button and a
 * loading or error overlay. setFilterDataSet builds one FilterGroupSection per FilterGroup and
 * hands them to FilterGroupSectionAdapter. Row clicks come back through OnItemClickListener, go to
 * the ViewController as loadFilterData calls, and the touched section is then re-flattened and
 * redrawn. A selection makes the controller reload, so the expand or scroll wanted afterwards is
 * kept as a PendingExpandAction and replayed once by setFilterDataSet or updateState.
 * setViewController and setFilterDataSet must run before clicks, clear or retry, because those
 * paths dereference viewController and filterData.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterContract.DrawerLayoutCompletedListener;
import com.telvilia.mobile.common.domainmodel.search.FilterContract.ViewController;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter.GroupIndex;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter.OnItemClickListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class FilterDrawerView extends RelativeLayout
        implements FilterContract.Drawer, OnItemClickListener {

    /**
     * Created in setupRecyclerView. It holds the sections and maps GroupIndex values to list
     * positions for every scroll and notify call in this view.
     */
    private FilterGroupSectionAdapter adapter;
    private RecyclerView recyclerView;
    private View statusLayout;
    private View loadingProgress;
    private CommonErrorView errorView;
    private Button clearButton;

    /**
     * Receives every load, reload and log request; it is set only through setViewController.
     */
    private ViewController viewController;
    /**
     * Last data passed to setFilterDataSet. Clear, the clear button and pending expands all read
     * its group list.
     */
    private FilterData filterData;

    /**
     * 액션 실행과 관련된 객체 혹은 상태 값
     */
    private PendingExpandAction pendingExpandAction;

    public FilterDrawerView(Context context) {
        this(context, null);
    }

    public FilterDrawerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so initView inflates and wires the child views before any
     * other method can touch adapter or recyclerView.
     */
    public FilterDrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Re-flattens every FilterGroupSection so its rows match the current selection. It then
     * collapses each section that is expanded (isAllSelected) and collapsible (isVisible), except
     * the one at except's section index; a null except collapses them all. Sections built from
     * non-expandable groups are never visible, so they stay expanded.
     */
    private void collapseOthers(GroupIndex except) {
        List<GroupSection> sections = adapter.getSections();
        if (sections == null) {
            return;
        }
        for (int i = 0; i < sections.size(); i++) {
            GroupSection sec = sections.get(i);
            if (sec instanceof FilterGroupSection) {
                ((FilterGroupSection) sec).refreshItems();
            }
            if (sec != null && sec.isAllSelected() && sec.isVisible() &&
                    (except == null || except.getSectionIndex() != i)) {
                adapter.collapseSectionAt(i);
            }
        }
    }

    /**
     * Resolves the stored group to its index in filterData's group list. A null group keeps -1,
     * which expandAndScroll turns into a scroll to the top of the list.
     */
    private void applyPendingExpandAction() {
        if (pendingExpandAction != null) {
            int index = -1;

            if (pendingExpandAction.getGroup() != null) {
                index = FilterUtils.indexOfGroup(filterData.getFilterGroupList(), pendingExpandAction.getGroup());
            }

            expandAndScroll(index, pendingExpandAction.shouldScroll(), pendingExpandAction.shouldLogExpand());
            // Cleared after running, so a later updateState or setFilterDataSet does not repeat
            // the same expand.
            pendingExpandAction = null;
        }
    }

    /**
     * Builds fresh sections in list order, so each section's expanded state comes from its
     * FilterGroup's isExpanded rather than from any previous section. An empty list yields no
     * sections.
     */
    private List<GroupSection> buildSections(List<FilterGroup> filterGroupList) {
        List<GroupSection> sections = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(filterGroupList)) {
            for (FilterGroup filterGroup : filterGroupList) {
                boolean expandable = filterGroup.isExpandable();
                boolean expanded = filterGroup.isExpanded();

                // 접을 수 없는 그룹은 항상 펼친 상태로 둔다.
                if (!expandable) {
                    expanded = true;
                }

                FilterGroupSection section = new FilterGroupSection(filterGroup);
                // A hidden group gives a disabled section, and getGroupCount leaves the header row
                // out of a disabled section.
                section.setEnabled(!filterGroup.isHidden());
                // visible marks the section as collapsible and allSelected marks it as expanded.
                // Example: expandable false and expanded false give visible false and allSelected
                // true, so the group is shown open and toggleGroup ignores taps on its header.
                section.setVisible(expandable);
                section.setAllSelected(expanded);

                section.refreshItems();
                sections.add(section);
            }
        }

        return sections;
    }

    /**
     * For an index of 0 or more, it toggles the section only when collapsed, because toggling an
     * open section would close it. It then logs if asked and scrolls the header (item 0) to the
     * top if asked. A negative index only scrolls the list to position 0.
     */
    private void expandAndScroll(int index, boolean scrollToGroup, boolean logExpand) {
        if (index > -1) {
            GroupIndex groupIndex = new GroupIndex(index, 0);
            if (!adapter.getSectionForIndex(groupIndex).isAllSelected()) {
                adapter.toggleSection(groupIndex);
            }

            if (logExpand) {
                logExpandGroup(groupIndex);
            }

            if (scrollToGroup) {
                int position = adapter.getItemPosition(groupIndex);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new FilterGroupSectionAdapter();
        // Bound holders route their clicks to onItemClickListener and onSectionItemClickListener
        // on this view.
        adapter.setOnItemClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_filter_list_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(true);
    }

    private void setupClearButton() {
        clearButton = (Button) findViewById(R.id.drawer_filter_clear);
        // Starts hidden. updateClearButtonVisibility shows it once any filter is selected.
        clearButton.setVisibility(GONE);
        ClickHookDispatcher.setOnClickListener(clearButton, this::onClearClick);
    }

    private void setupStatusViews() {
        statusLayout = findViewById(R.id.status_layout);
        loadingProgress = statusLayout.findViewById(R.id.filter_loading_progress);
        errorView = (CommonErrorView) statusLayout.findViewById(R.id.network_error_view);
        errorView.setOnClickFirstButton(this::onRetryClick);
    }

    private void initView() {
        // The layout must be inflated first because the setup methods look up their views by id.
        inflate(getContext(), R.layout.common_view_filter_drawer, this);
        setupStatusViews();
        setupClearButton();
        setupRecyclerView();
    }

    /**
     * Redraws the section's header row first, then chooses how much to redraw by view type.
     * HIERARCHY and RADIO rows depend on the selection (RADIO lists children only under a selected
     * parent, HIERARCHY follows the selected path), so their items are rebuilt and the row count
     * may change, which needs a full notify. CHECKBOX also gets a full notify. Other types redraw
     * only the tapped row.
     */
    private void refreshSectionItems(FilterGroupSection section, GroupIndex groupIndex) {
        if (section == null || section.getTag() == null || groupIndex == null) {
            return;
        }

        GroupIndex headerIndex = new GroupIndex(groupIndex.getSectionIndex(), 0);
        int selectedDrawerFilterPos = adapter.getItemPosition(headerIndex);
        adapter.notifyItemChanged(selectedDrawerFilterPos);

        FilterGroup group = (FilterGroup) section.getTag();
        FilterGroup.ViewType viewType = group.getViewType();
        if (viewType == FilterGroup.ViewType.HIERARCHY || viewType == FilterGroup.ViewType.RADIO) {
            section.refreshItems();
            adapter.notifyDataSetChanged();
        } else if (viewType == FilterGroup.ViewType.CHECKBOX) {
            adapter.notifyDataSetChanged();
        } else {
            int position = adapter.getItemPosition(groupIndex);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Hides the button at once and resets the selections in the local groups. It then asks the
     * controller for a CLEAR_ALL reload, collapses every collapsible section and recomputes the
     * button from the reset data.
     */
    private void onClearClick(View view) {
        clearButton.setVisibility(GONE);
        FilterUtils.resetGroups(filterData.getFilterGroupList());
        viewController.loadFilterData(null, null, FilterResetType.CLEAR_ALL);
        collapseGroup();
        updateClearButtonVisibility();
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns Unit because the retry callback is typed as a Kotlin function. The overlay switches
     * to loading before the reload is requested.
     */
    private Unit onRetryClick(View view) {
        setLoadingStatus(FilterLoadingStatus.LOADING);
        viewController.reloadFilterData();

        return Unit.INSTANCE;
    }

    /**
     * Logs only when the section is now expanded, so a tap that collapses it is not logged.
     */
    private void logExpandGroup(GroupIndex index) {
        GroupSection selectedSection = adapter.getSectionForIndex(index);
        if (selectedSection instanceof FilterGroupSection && selectedSection.isAllSelected()) {
            viewController.logExpandFilterGroup((FilterGroup) ((FilterGroupSection) selectedSection).getTag());
        }
    }

    @SuppressWarnings("unchecked")
    private void scrollToCategory(FilterGroupSection section, GroupIndex groupIndex) {
        if (section == null || groupIndex == null) {
            return;
        }
        FilterHierarchyItem item = section.getChild(groupIndex.getItemIndex());
        if (item != null && item.getDepth() == 1) {
            GroupIndex sectionHeaderIndex = new GroupIndex(groupIndex.getSectionIndex(), 0);
            int sectionHeaderPosition = adapter.getItemPosition(sectionHeaderIndex);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(sectionHeaderPosition - 1, 0);
        }
    }

    private void setPendingExpand(FilterGroup group, boolean scrollToGroup, boolean logExpand) {
        pendingExpandAction = new PendingExpandAction(group, scrollToGroup, logExpand);
    }

    /**
     * Header taps on non-collapsible sections are ignored. Otherwise every other expanded
     * collapsible section closes first, so when this one opens it is the only open collapsible
     * section. The scroll to the row above its header happens only when opening.
     */
    private void toggleGroup(GroupIndex index) {
        if (index == null) {
            return;
        }
        GroupSection selectedSection = adapter.getSectionForIndex(index);

        if (!selectedSection.isVisible()) {
            return;
        }

        collapseOthers(index);

        if (!selectedSection.isAllSelected()) {
            int position = adapter.getItemPosition(index);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position - 1, 0);
        }

        adapter.toggleSection(index);

        logExpandGroup(index);
    }

    /**
     * Shows the button when at least one filter in any group is selected and hides it otherwise.
     * With an empty group list the visibility is left as it was.
     */
    private void updateClearButtonVisibility() {
        List<FilterGroup> filterGroups = filterData.getFilterGroupList();

        if (CollectionUtil.isNotEmpty(filterGroups)) {
            List<Filter> selectedFilters = FilterUtils.collectSelectedFiltersExcluding(filterGroups, null);

            clearButton.setVisibility(
                    CollectionUtil.isNotEmpty(selectedFilters) ? VISIBLE : GONE);
        }
    }

    @Override
    public FilterDrawerViewType getFilterDrawerViewType() {
        return FilterDrawerViewType.GROUP_EXPANDABLE;
    }

    @Override
    public View toView() {
        return this;
    }

    @Override
    public void setProductListDataSet(@NonNull ProductListData productListData) {
        // DO NOTHING
    }

    /**
     * Collapses every collapsible section, then expands pos, scrolls its header to the top and
     * logs. A negative pos only scrolls to the top.
     */
    @Override
    public void expandGroup(int pos) {
        collapseOthers(null);
        expandAndScroll(pos, true, true);
    }

    @Override
    public void collapseGroup() {
        collapseOthers(null);
    }

    /**
     * Header rows toggle their section. For a filter row, the group's expand is stored before
     * loadFilterData, so it is already in place when setFilterDataSet or updateState next runs and
     * can reopen the group without scrolling or logging. Refetchable groups ask for a PORTION
     * reset and others for NONE. After that the clear button is recomputed, top-level category
     * rows scroll, and the section is redrawn.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onItemClickListener(View view, GroupIndex groupIndex) {
        if (groupIndex.isHeader()) {
            // 헤더 - Collapse / Expand 처리
            toggleGroup(groupIndex);
            return;
        }
        // 섹션 선택시 처리
        FilterGroupSection section = (FilterGroupSection) adapter.getSectionForIndex(groupIndex);
        if (section == null) {
            return;
        }

        FilterHierarchyItem item = section.getChild(groupIndex.getItemIndex());
        if (item.getFilter() != null) {
            FilterGroup group = (FilterGroup) section.getTag();

            setPendingExpand(group, false, false);

            if (group.isRefetchable()) {
                viewController.loadFilterData(group, item.getFilter(), FilterResetType.PORTION);
            } else {
                viewController.loadFilterData(group, item.getFilter(), FilterResetType.NONE);
            }

            viewController.logDrawerFilterItemClick(group, item.getFilter());

            updateClearButtonVisibility();
        }

        if (FilterValueType.CATEGORY.getValueType().equals(((FilterGroup) section.getTag()).getValue())) {
            scrollToCategory(section, groupIndex);
        }
        refreshSectionItems(section, groupIndex);
    }

    /**
     * Follows the same load, log and redraw path as a filter row in onItemClickListener. Here the
     * Filter comes from the holder, no pending expand is stored and no category scroll is done.
     */
    @Override
    public void onSectionItemClickListener(View view, GroupIndex groupIndex, Filter filter) {
        // 선택된 섹션 데이터
        FilterGroupSection section = (FilterGroupSection) adapter.getSectionForIndex(groupIndex);
        if (section == null) {
            return;
        }

        FilterGroup group = (FilterGroup) section.getTag();

        if (group.isRefetchable()) {
            viewController.loadFilterData(group, filter, FilterResetType.PORTION);
        } else {
            viewController.loadFilterData(group, filter, FilterResetType.NONE);
        }

        viewController.logDrawerFilterItemClick(group, filter);

        updateClearButtonVisibility();
        refreshSectionItems(section, groupIndex);
    }

    @Override
    public void onOpenDrawer() {
        // DO NOTHING
    }

    @Override
    public void setLoggable(boolean loggable) {
        // DO NOTHING
    }

    @Override
    public void setDrawerLayoutCompletedListener(@NonNull DrawerLayoutCompletedListener drawerLayoutCompletedListener) {
        // DO NOTHING
    }

    /**
     * Stores the data, rebuilds every section from it and replaces the adapter contents. With no
     * sections the pending expand is kept, so it can still run on a later non-empty data set or on
     * updateState.
     */
    @Override
    public void setFilterDataSet(@NonNull FilterData filterData, FilterShortcutBar shortcutBar) {
        this.filterData = filterData;

        // 필터 헤더 Section 및 아이템 빌드
        List<GroupSection> sections = buildSections(filterData.getFilterGroupList());
        adapter.setData(filterData, sections);

        if (CollectionUtil.isEmpty(sections)) {
            return;
        }
        applyPendingExpandAction();
    }

    /**
     * DONE shows the list and hides the overlay. LOADING shows the overlay and progress but leaves
     * the list and error view as they were. FAIL hides the list and progress and shows the error
     * view. Any other status changes nothing.
     */
    @Override
    public void setLoadingStatus(@NonNull FilterLoadingStatus status) {
        if (status == FilterLoadingStatus.DONE) {
            // 정상 수신에 대한 처리
            recyclerView.setVisibility(VISIBLE);

            loadingProgress.setVisibility(GONE);
            statusLayout.setVisibility(GONE);
            if (errorView != null) {
                errorView.setVisibility(GONE);
            }
        } else if (status == FilterLoadingStatus.LOADING) {
            loadingProgress.setVisibility(VISIBLE);
            statusLayout.setVisibility(VISIBLE);
        } else if (status == FilterLoadingStatus.FAIL) {
            // 오류 발생에 대한 처리
            recyclerView.setVisibility(GONE);

            loadingProgress.setVisibility(GONE);

            statusLayout.setVisibility(VISIBLE);
            if (errorView != null) {
                errorView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Requests through the contract always scroll to the group, and logging follows logEvent. The
     * action waits until setFilterDataSet or updateState runs.
     */
    @Override public void setPendingExpandAction(FilterGroup group, boolean logEvent) {
        setPendingExpand(group, true, logEvent);
    }

    @Override
    public void setViewController(@NonNull ViewController viewController) {
        this.viewController = viewController;
    }

    /**
     * Redraws the current sections without rebuilding them, recomputes the clear button and then
     * replays any pending expand.
     */
    @Override public void updateState() {
        adapter.notifyDataSetChanged();
        updateClearButtonVisibility();
        applyPendingExpandAction();
    }
}
