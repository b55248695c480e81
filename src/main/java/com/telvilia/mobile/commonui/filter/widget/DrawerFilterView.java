/*
 * Shows filter groups as expandable sections in a RecyclerView, with a clear-all button and a
 * loading or failure overlay on top of the list. setFilterGroupList turns the groups into
 * FilterGroupSection objects for the adapter, and then reopens one group. A header tap expands
 * that group and collapses the others. A child tap shows the overlay and sends the chosen filter
 * through internalListener to the listener set from outside. internalListener picks a reset type
 * when A/B flags allow and may store the group in pendingFilterGroup, which the next
 * setFilterGroupList reopens in place of openGroupPosition. The host ends the overlay by calling
 * setLoadingStatus or updateFilterInfo.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterLayoutType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterViewCode;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.drawerfilter.FilterGroupSection;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.HierarchyItem;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.filter.IFilterPresenter;
import com.telvilia.mobile.commonui.filter.SearchFilterView;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter.GroupIndex;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter.OnItemClickListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

/**
 * 상품 리스팅 필터 목록을 출력하는 화면
 */
public class DrawerFilterView extends RelativeLayout implements SearchFilterView {
    private Button clearButton;
    private RecyclerView recyclerView;
    private DrawerSearchFilterRecyclerAdapter adapter;
    private View statusLayout, loadingProgress, requestFailedView;

    /**
     * Last list given to setFilterGroupList; the clear button and refreshClearButton read it, and
     * the adapter sections are built from it.
     */
    private List filterGroups;
    /**
     * External listener; the list and the clear button reach it only through internalListener.
     */
    private FilterEventListener filterClickListener;
    /**
     * When set, the clear button leaves clearing to the presenter instead of normalizing
     * filterGroups itself.
     */
    private IFilterPresenter presenter;
    /**
     * Group stored on a click so the next setFilterGroupList reopens it without scrolling or
     * logging; set back to null once reopened.
     */
    private FilterGroupVO pendingFilterGroup;

    /**
     * Group opened with scroll and log by the next setFilterGroupList when no group is pending,
     * then reset to -1; -1 itself scrolls the list to the top.
     */
    private int openGroupPosition = -1;
    /**
     * Read only in createSections, so it must be set before setFilterGroupList to reach the
     * sections.
     */
    private boolean showRocketWowDelivery;

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClickListener(final View view, final GroupIndex groupIndex) {
            // Rows with no group index, or clicks before an adapter exists, are handled only for
            // the description icon, whose tag carries the FilterVO to show.
            if(adapter == null || groupIndex == null) {
                if(view.getId() == R.id.sort_filter_description_image && view.getTag() instanceof FilterVO){
                    FilterVO filterInfo = (FilterVO) view.getTag();
                   showFilterDescription(filterInfo);
                }
                return;
            }

            // Header click listener
            if(groupIndex.isHeader()) {
                // 필터그룹을 선택했을 때의 동작
                expandGroup(groupIndex);
                return;
            }

            // Child row: after the filter is forwarded, notifyItemsChanged redraws the rows the
            // new selection may have changed.
            FilterGroupSection section = (FilterGroupSection) adapter.getSectionForIndex(groupIndex);
            if(section == null) {
                return;
            }
            HierarchyItem hierarchyItem = section.getChild(groupIndex.getItemIndex());
            if(hierarchyItem.getFilter() != null && internalListener != null) {
                // The overlay stays up until the host reports DONE or FAIL through
                // setLoadingStatus or updateFilterInfo.
                setLoadingStatus(FilterLoadingStatus.LOADING);
                internalListener.onFilterClick((FilterGroupVO) section.getTag(), hierarchyItem.getFilter());
            }

            // Hierarchy category click listener
            if (FilterUtil.isGroupOfValueType((FilterGroupVO) section.getTag(), FilterValueType.CATEGORY.getValueType())) {
                // Category groups jump back to the top of their hierarchy only when the clicked
                // item's getPosition() is 1.
                scrollToHierarchyStart(section, groupIndex);
            }

            // Filter UI Update
            notifyItemsChanged(section, groupIndex);
        }

        @Override
        public void onSectionItemClickListener(final View view, final GroupIndex groupIndex, final Filter filter) {
        }
    };

    FilterEventListener internalListener = new FilterEventListener() {
        @Override
        public void onFilterClick(final FilterGroupVO filterGroup, final FilterVO selectedFilter) {
            // The three-argument call with a reset type is used only when the external listener is
            // a FilterLoadEventListener and the tertiary A/B flag is on; otherwise any listener
            // gets the plain two-argument call.
            if(filterClickListener instanceof FilterLoadEventListener && CommonABTest.isAlwaysOnTertiary()){
                FilterLoadEventListener loadListener = (FilterLoadEventListener)filterClickListener;

                // Fixed groups other than the sort group reset only their part of the filters and
                // are stored for reopening on the next list.
                if(filterGroup!=null && filterGroup.isFixed() && !StringUtil.isEqual(filterGroup.getValueType(), FilterValueType.SORT_KEY.getValueType())){
                    pendingFilterGroup = filterGroup;
                    loadListener.onFilterClick(filterGroup,selectedFilter, FilterResetType.PORTION);
                } else if(filterGroup == null && selectedFilter == null) {
                    loadListener.onFilterClick(null, null, FilterResetType.CLEAR_ALL);
                } else  {
                    // A (null, null) call comes from the clear button and maps to CLEAR_ALL; any
                    // other click is passed on unchanged, and the group is stored only under the
                    // secondary flag.
                    if(CommonABTest.isAlwaysOnSecondary()) {
                        pendingFilterGroup = filterGroup;
                    }
                    loadListener.onFilterClick(filterGroup, selectedFilter);
                }
            } else if(filterClickListener !=null){
                filterClickListener.onFilterClick(filterGroup, selectedFilter);
            }
            // Runs after every branch, so the clear button follows the selections counted in
            // filterGroups, even when no listener is set.
            refreshClearButton();
        }

        @Override
        public void onFilterReload() {
            // Only forwards; the retry button has already shown the overlay.
            if(filterClickListener != null) {
                filterClickListener.onFilterReload();
            }
        }
    };

    public DrawerFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every public method uses the views set up here without null checks, so the view is
        // usable only once this has run.
        initView();
    }

    private void initView() {
        View rootView = View.inflate(getContext(), R.layout.search_drawer_filter, this);
        setupClearButton(rootView);
        setupRecyclerView(rootView);
        setupStatusViews(rootView);
    }

    private void setupRecyclerView(final View rootView) {
        // Recycler View
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView = rootView.findViewById(R.id.recycler_filter_list_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DrawerSearchFilterRecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(true);
        // Replaces the adapter's default no-op listener, so taps on rows reach itemClickListener
        // above.
        adapter.setItemClickListener(itemClickListener);
    }

    private void setupClearButton(final View rootView) {
        clearButton = rootView.findViewById(R.id.drawer_filter_clear);
        // Hidden until updateFilterClearButton gets a count above zero.
        clearButton.setVisibility(GONE);
        ClickHookDispatcher.setOnClickListener(clearButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Click order: clear selections, hide the button, show the overlay, send (null,
                // null), then collapse every group and scroll to the top through
                // expandSelectedGroup(-1, true), and redraw the list.
                if(presenter != null) {
                    presenter.clearAllFilter();
                } else if(CollectionUtil.isNotEmpty(filterGroups)) {
                    FilterUtil.normalizeSelections(filterGroups);
                }
                clearButton.setVisibility(GONE);
                setLoadingStatus(FilterLoadingStatus.LOADING);
                if (internalListener != null) {
                    internalListener.onFilterClick(null, null);
                }
                // Position -1 passes the size check whenever filterGroups is non-empty, so all
                // groups collapse and openGroupAt scrolls to row 0; with no groups nothing moves.
                expandSelectedGroup(-1, true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setupStatusViews(final View rootView) {
        // Throbber
        statusLayout = rootView.findViewById(R.id.status_layout);
        loadingProgress = statusLayout.findViewById(R.id.filter_loading_progress);

        // Request Failed
        requestFailedView = statusLayout.findViewById(R.id.filter_request_failed);
        TextView filterRequestButton = statusLayout.findViewById(R.id.filter_request_btn);
        ClickHookDispatcher.setOnClickListener(filterRequestButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button shows the overlay again before asking for a reload; LOADING
                // leaves the failure view as it is.
                setLoadingStatus(FilterLoadingStatus.LOADING);
                if (internalListener != null) {
                    internalListener.onFilterReload();
                }
            }
        });
    }

    private void scrollToHierarchyStart(final FilterGroupSection section, final GroupIndex groupIndex) {
        if(section == null || groupIndex == null) {
            return;
        }
        HierarchyItem hierarchyItem = section.getChild(groupIndex.getItemIndex());
        // Scrolls so the row just above the section header sits at the top; for example, a header
        // at adapter position 5 puts position 4 at offset 0.
        if(hierarchyItem != null && hierarchyItem.getPosition() == 1){
            int itemPosition = adapter.getItemPosition(new GroupIndex(groupIndex.getSectionIndex(), 0));
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(itemPosition - 1, 0);
        }
    }

    private void expandGroup(final GroupIndex groupIndex) {
        if(groupIndex == null) {
            return;
        }
        // The other sections are refreshed and collapsed first; the scroll happens only when the
        // tapped section's isAllSelected() is false before the toggle, leaving its header one row
        // below the top.
        FilterGroupSection section = (FilterGroupSection)adapter.getSectionForIndex(groupIndex);
        collapseGroupsExcept(groupIndex);
        if(!section.isAllSelected()) {
            int itemPosition = adapter.getItemPosition(groupIndex);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(itemPosition - 1, 0);
        }
        adapter.toggleSection(groupIndex);
        // logGroupExpand reports only when the section's isAllSelected() is true after the toggle.
        logGroupExpand(groupIndex);
    }

    private void openGroupAt(final int position, final boolean scroll, final boolean isActionByUser) {
        // Any position above -1 toggles that section through GroupIndex(position, 0); -1 or lower
        // only scrolls to the top.
        if(position > -1) {
            GroupIndex groupIndex = new GroupIndex(position, 0);
            FilterGroupSection section = (FilterGroupSection) adapter.getSectionForIndex(groupIndex);

            // 이미지평면 필터그룹은 여기에서 펼치지 않는다.
            if(section != null && section.getTag() != null && StringUtil.isEqual(
                    ((FilterGroupVO)section.getTag()).getLayoutType(), FilterLayoutType.IMAGE_PLANE.getType())) {
                return;
            }

            // toggleSection flips the section's state rather than forcing it open.
            adapter.toggleSection(groupIndex);
            if(isActionByUser) {
                // log
                logGroupExpand(groupIndex);
            }
            // With scroll set, the group header becomes the first visible row.
            int itemPosition = adapter.getItemPosition(groupIndex);
            if(scroll) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(itemPosition, 0);
            }
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * 지정한 그룹을 제외한 모든 그룹을 닫는다.
     */
    private void collapseGroupsExcept(@Nullable final GroupIndex groupIndex) {
        // Every FilterGroupSection is refreshed, even the ones that stay as they are; then each
        // section whose isAllSelected() is true is collapsed unless it has the given index, and a
        // null index collapses all of them.
        List<GroupSection> sections = adapter.getSections();
        if(sections == null) {
            return;
        }
        for(int i = 0; i < sections.size(); i++) {
            // section index 로 section 가져와서 항상 갱신
            GroupSection section = sections.get(i);
            if(section instanceof FilterGroupSection) {
                ((FilterGroupSection) section).refresh();
            }

            if(section != null && section.isAllSelected() && (groupIndex == null || groupIndex.getSectionIndex() != i)) {
                adapter.collapseSectionAt(i);
            }
        }
    }

    /**
     * @param filterGroups 검색 필터 그룹
     * @return 필터 그룹별 섹션 목록. 필터 그룹이 없으면 null
     */
    private List<GroupSection> createSections(final List<FilterGroupVO> filterGroups) {
        // List index i becomes section index i, which lets openGroupAt find a group by its
        // position from FilterUtil.indexOfGroup or lastFixedGroupIndex.
        List<GroupSection> sections = null;
        if(CollectionUtil.isNotEmpty(filterGroups)) {
            sections = new ArrayList<>();
            for(int i = 0; i < filterGroups.size(); i ++) {
                FilterGroupVO group = filterGroups.get(i);
                FilterGroupSection section = new FilterGroupSection(group);
                // SERVICE groups are added disabled; every section takes the current
                // showRocketWowDelivery flag and is refreshed before it is added.
                if(StringUtil.isEqual(group.getValueType(), FilterValueType.SERVICE.getValueType())) {
                    section.setEnabled(false);
                }
                section.setRocketDelivery(showRocketWowDelivery);
                section.refresh();
                sections.add(section);
            }
        }
        return sections;
    }

    public List<FilterGroupVO> getFilterGroupList() {
        // Returns the stored reference, not a copy.
        return filterGroups;
    }

    @Override
    public void setFilterGroupList(final List<FilterGroupVO> filterGroups) {
        this.filterGroups = filterGroups;
        if(adapter == null){
            return;
        }
        // Rebuilds every section, so any open or closed state from the previous list is lost.
        adapter.setSections(createSections(filterGroups));
        adapter.notifyDataSetChanged();

        // Only inside a SearchRenewActivityMarker activity does the adapter mark the last fixed
        // group, which its holders receive shifted by one.
        if(ActivityUtil.findActivity(getContext()) instanceof SearchRenewActivityMarker) {
            adapter.setSelectedPosition(FilterUtil.lastFixedGroupIndex(filterGroups));
        }

        // With no sections, both pendingFilterGroup and openGroupPosition stay for a later call.
        if(CollectionUtil.isEmpty(adapter.getSections())){
            return;
        }

        // A pending group wins over openGroupPosition and is opened without scroll or log.
        if (pendingFilterGroup != null) {
            int position = FilterUtil.indexOfGroup(filterGroups, pendingFilterGroup);

            if (CollectionUtil.isNotEmpty(filterGroups) || position < filterGroups.size()) {
                openGroupAt(position, false, false);
                pendingFilterGroup = null;
            }
        } else {
            // A value below -1 is left as it is and opens nothing; -1 scrolls to the top; any
            // other value opens that group once with scroll and log.
            if(openGroupPosition < -1){
                return;
            }
            openGroupAt(openGroupPosition, true, true);
            openGroupPosition = -1;
        }
    }

    @Override
    public void expandSelectedGroup(int position, boolean isCollapsed) {
        // Calls from the interface count as user actions.
        expandSelectedGroup(position, isCollapsed, true);
    }

    public void setFilterItemClickListener(final FilterEventListener listener) {
        this.filterClickListener = listener;
    }

    /**
     * Receives filter clicks, and (null, null) when all filters are cleared.
     */
    public interface FilterEventListener {
        void onFilterClick(final FilterGroupVO group, final FilterVO selectedFilter);
        void onFilterReload();
    }

    /**
     * Adds a reset type; internalListener uses this form only under the tertiary A/B flag.
     */
    public interface FilterLoadEventListener extends FilterEventListener {
        void onFilterClick(final FilterGroupVO group, final FilterVO selectedFilter, FilterResetType resetType);
    }

    public void setFilterPresenter(IFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingStatus(final FilterLoadingStatus status) {
        // DONE shows the list and hides the whole overlay; FAIL hides the list and shows the
        // failure view; LOADING only turns on the progress and overlay, leaving the list and
        // failure view as they were; any other value changes nothing.
        if (status == FilterLoadingStatus.DONE) {
            recyclerView.setVisibility(VISIBLE);
            loadingProgress.setVisibility(GONE);
            requestFailedView.setVisibility(GONE);
            statusLayout.setVisibility(GONE);
        } else if (status == FilterLoadingStatus.LOADING) {
            loadingProgress.setVisibility(VISIBLE);
            statusLayout.setVisibility(VISIBLE);
        } else if (status == FilterLoadingStatus.FAIL) {
            recyclerView.setVisibility(GONE);
            loadingProgress.setVisibility(GONE);
            requestFailedView.setVisibility(VISIBLE);
            statusLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showSearchResultCount() {
        // Only updates the clear button; the result count itself is not shown here.
        refreshClearButton();
    }

    private void refreshClearButton() {
        // Shows the button when at least one selection is found in filterGroups; with no groups
        // the button keeps its state.
        if(CollectionUtil.isNotEmpty(filterGroups)) {
            updateFilterClearButton(CollectionUtil.size(FilterUtil.collectSelectedFromGroups(filterGroups, true)));
        }
    }

    /**
     * 전달된 필터 그룹과 값 타입이 같은 섹션을 갱신한다.
     */
    @Override
    public void updateFilterInfo(List<FilterGroupVO> sections) {
        // Empty input returns before DONE is set, so an overlay that is showing stays up.
        if(CollectionUtil.isEmpty(sections)) {
            return;
        }

        List<GroupSection> groups = adapter.getSections();
        for(FilterGroupVO filterGroup : sections) {
            // Sections are matched by value type alone, so several sections with the same value
            // type are all refreshed.
            for (GroupSection section : groups) {
                if (section instanceof FilterGroupSection && section.getTag() instanceof FilterGroupVO
                        && StringUtil.isEqual(((FilterGroupVO) section.getTag()).getValueType(), filterGroup.getValueType())) {
                    FilterGroupSection filterGroupSection = (FilterGroupSection)section;
                    filterGroupSection.refresh();
                }
            }
        }

        adapter.notifyDataSetChanged();
        setLoadingStatus(FilterLoadingStatus.DONE);
    }

    @Override
    public void updateFilterList() {
        // Redraws the rows without rebuilding or refreshing any section.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void expandSelectedGroup(final int position, final boolean isCollapsed, final boolean isActionByUser) {
        // Negative positions pass this check and reach openGroupAt's scroll-to-top branch.
        if(!CollectionUtil.isEmpty(filterGroups) && position < filterGroups.size()) {
            if(isCollapsed) {
                collapseAllGroups();
            }
            // isActionByUser is passed as the scroll flag and true as the log flag, so a false
            // call opens the group without scrolling but still logs when the group ends up with
            // isAllSelected() true.
            openGroupAt(position, isActionByUser, true);
        }
    }

    /**
     * 필터 "전체 해제" 버튼 노출을 갱신한다.
     * @param selectedFilterSize 필터 선택된 갯수. 다 해제된 상태가 되면 전체해제 버튼이 사라진다.
     */
    @Override
    public void updateFilterClearButton(final int selectedFilterSize) {
        // A count of zero or less hides the button.
        if(selectedFilterSize > 0){
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }
    }

    private void collapseAllGroups() {
        collapseGroupsExcept(null);
    }

    private void notifyItemsChanged(@Nullable final FilterGroupSection section, @Nullable final GroupIndex groupIndex) {
        if(section == null || section.getTag() == null || groupIndex == null) {
            return;
        }
        GroupIndex headerGroupIndex = new GroupIndex(groupIndex.getSectionIndex(), 0);
        // The header row at (section, 0) is always redrawn so it can show the new selection.
        int headerPosition = adapter.getItemPosition(headerGroupIndex);
        adapter.notifyItemChanged(headerPosition);

        FilterGroupVO filterGroup = (FilterGroupVO) section.getTag();
        // Single-checkbox groups refresh their section and redraw the whole list; other select
        // types, except checkbox, redraw the header's children, for example rows 4 to 8 for a
        // header at 3 with 5 children; checkbox groups redraw the whole list for SERVICE and
        // otherwise only the tapped row.
        if(StringUtil.isEqual(filterGroup.getViewType().getSelectType(), FilterViewCode.SINGLE_CHECKBOX.getCode())){
            section.refresh();
            adapter.notifyDataSetChanged();
        // 하위 목록 중 하나가 변경됐을 가능성이 있는 경우 group 하위 전체를 변경한다.
        } else if(!StringUtil.isEqual(filterGroup.getViewType().getSelectType(), FilterViewCode.CHECKBOX.getCode())){
            adapter.notifyItemRangeChanged(headerPosition + 1, section.getChildCount());
        } else {
            // 서비스 필터는 목록 전체를 갱신한다.
            if(StringUtil.isEqual(filterGroup.getValueType(), FilterValueType.SERVICE.getValueType())) {
                adapter.notifyDataSetChanged();
            } else {
                int position = adapter.getItemPosition(groupIndex);
                adapter.notifyItemChanged(position);
            }
        }
    }

    private void logGroupExpand(GroupIndex groupIndex) {
        // The log entry is sent only for a FilterGroupSection whose isAllSelected() is true;
        // callers invoke it right after a toggle.
        GroupSection section = adapter.getSectionForIndex(groupIndex);
        if(section instanceof FilterGroupSection) {
            if(section.isAllSelected()) {
                EntryPointAccessors.fromApplication(getContext(), CommonUiModuleEntryPoint.class).getViewInteractorGlue()
                        .logFilterGroupExpand(getContext(), (FilterGroupVO) ((FilterGroupSection) section).getTag());
            }
        }
    }

    private void showFilterDescription(final FilterVO filterInfo) {
        if(filterInfo == null){
            return;
        }
        // Alert with no title, the filter's description as its message and one button labelled
        // from str_identify.
        CommonDialog.showAlert(getContext(), null, filterInfo.getDescription(), getResources().getString(R.string.str_identify), null ,null);
    }

    public void setOpenGroupPosition(final int position) {
        // Read by the next setFilterGroupList, and only when no group is pending.
        openGroupPosition = position;
    }

    public void setShowRocketWowDelivery(final boolean isShowRocketWowDelivery) {
        // Reaches only sections built by later setFilterGroupList calls.
        showRocketWowDelivery = isShowRocketWowDelivery;
    }
}
