/*
 * Turns a list of FilterGroup into sections of a GroupExpandableRecyclerAdapter for the dropdown
 * filter list. setFilterGroups builds one FilterData shared by all rows plus one section per
 * group, then refreshes the list. onCreateViewHolder maps each view type to a group header, a
 * radio option or an empty fallback row. onBindViewHolder hands the context, the shared
 * FilterData, the section, the group index and the selection listener to BaseViewHolder.bind, so
 * each row holder works against the same data and callback.
 */
package com.telvilia.mobile.domain.fbi.common.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSection;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterViewHolderType;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class FbiFilterRecyclerAdapter extends GroupExpandableRecyclerAdapter {

    private Context context;
    private FilterData filterData;
    private FilterSelectedListener selectedListener;

    FbiFilterRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Gives an empty list for null or empty input; otherwise one section per group in the same
     * order, with hidden groups marked invisible.
     */
    private List<GroupSection> buildSections(List<FilterGroup> filterGroups) {
        List<GroupSection> sections = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(filterGroups)) {
            for (FilterGroup filterGroup : filterGroups) {
                boolean isExpandable = filterGroup.isExpandable();
                boolean isExpanded = filterGroup.isExpanded();

                // 펼칠 수 없는 그룹은 항상 펼침 상태
                if (!isExpandable) {
                    // A group that cannot be expanded or collapsed would otherwise hide its
                    // children for good, so it is forced open.
                    isExpanded = true;
                }
                FilterGroupSection section = new FilterGroupSection(filterGroup);
                section.setVisible(!filterGroup.isHidden());
                section.setExpandable(isExpandable);
                section.setExpanded(isExpanded);
                section.build();
                sections.add(section);
            }
        }
        return sections;
    }

    void setFilterGroups(@NonNull List<FilterGroup> filterGroups) {
        // Rebuilt on each call; rows bound after this point share the new FilterData, and the full
        // refresh rebinds every row.
        filterData = FilterUtils.createFilterData(filterGroups);
        setSections(buildSections(filterGroups));
        notifyDataSetChanged();
    }

    void setFilterSelectedListener(FilterSelectedListener listener) {
        this.selectedListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupExpandableRecyclerAdapter.GroupIndex groupIndex = getGroupIndex(position);

        // Every holder created by this adapter extends BaseViewHolder, so the check only skips
        // holders from somewhere else.
        if (holder instanceof FbiFilterRecyclerAdapter.BaseViewHolder) {
            FbiFilterRecyclerAdapter.BaseViewHolder baseHolder = (FbiFilterRecyclerAdapter.BaseViewHolder) holder;
            GroupSection groupSection = getSection(position);
            baseHolder.bind(context, filterData, groupSection, groupIndex, selectedListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FilterViewHolderType holderType = FilterViewHolderType.fromViewType(viewType);
        RecyclerView.ViewHolder viewHolder;

        switch (holderType) {
            case GROUP:
                viewHolder = FbiFilterGroupViewHolder.create3(parent);
                break;
            case ITEM_RADIO:
                viewHolder = FbiFilterRadioViewHolder.create4(parent);
                break;
            default:
                // An unknown view type gets a plain empty View whose bind does nothing, so the row
                // renders blank instead of failing.
                viewHolder = BaseViewHolder.create(parent);
        }
        return viewHolder;
    }

    /**
     * Base for the filter row holders; the default bind ignores its arguments, which suits the
     * empty fallback row.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }


        static RecyclerView.ViewHolder create(ViewGroup parent) {
            View view = new View(parent.getContext());
            return new BaseViewHolder(view);
        }

        public void bind(Context context,
                         FilterData filterData,
                         GroupSection section,
                         GroupExpandableRecyclerAdapter.GroupIndex groupIndex,
                         FilterSelectedListener listener) {

        }
    }

    /**
     * Called by FbiFilterRadioViewHolder with the clicked row view, the group's value as key and
     * the selected filter's value.
     */
    public interface FilterSelectedListener {
        void onFilterSelected(View view, String key, String value);
    }
}
