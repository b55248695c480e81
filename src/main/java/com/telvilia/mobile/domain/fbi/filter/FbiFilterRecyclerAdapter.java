/*
 * Drives an expandable filter list. updateFilters turns each FilterGroup into one
 * FilterGroupSection and builds the shared FilterData, and every bind passes that data, the
 * section, the position's group index and the selection listener into the row's holder. Rows are
 * created by view type as group headers, radio choices or empty placeholders.
 */
package com.telvilia.mobile.domain.fbi.filter;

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
    /* data */
    private FilterData filterData;
    private Context context;
    private FilterSelectedListener filterSelectedListener;

    /* init */
    public FbiFilterRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Visible follows isExpandable, enabled is the inverse of isHidden, and allSelected follows
     * isExpanded except that a group that is not expandable is always marked allSelected. For
     * example, expandable false and expanded false yields visible false, allSelected true.
     * refreshItems runs only after all three flags are set. A null or empty list gives no
     * sections.
     */
    private List<GroupSection> createSections(List<FilterGroup> filters) {
        List<GroupSection> sections = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(filters)) {
            for (FilterGroup filterGroup : filters) {
                boolean isVisible = filterGroup.isExpandable();

                boolean allSelected = filterGroup.isExpanded();
                if (!isVisible) {
                    allSelected = true;
                }

                FilterGroupSection section = new FilterGroupSection(filterGroup);
                section.setEnabled(!filterGroup.isHidden());
                section.setVisible(isVisible);
                section.setAllSelected(allSelected);
                section.refreshItems();

                sections.add(section);
            }
        }
        return sections;
    }

    public void updateFilters(List<FilterGroup> filters) {
        // FilterData and the sections are both replaced before notifyDataSetChanged, so every
        // rebound row gets data built from the same filter list.
        filterData = FilterUtils.buildFilterData(filters);
        setSections(createSections(filters));
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GroupIndex groupIndex = getGroupIndexForPosition(position);
        // Holders of any other type are left unbound.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            GroupSection section = getSectionForPosition(position);
            baseViewHolder.bind(context, filterData, section, groupIndex, filterSelectedListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (FilterViewHolderType.typeOf(viewType)) {
            case GROUP:
                holder = FbiFilterGroupViewHolder.create(parent);
                break;
            case ITEM_RADIO:
                holder = FbiFilterRadioViewHolder.create(parent);
                break;
            // Any other view type gets a bare View with a no-op bind, so unknown types show as
            // empty rows instead of failing.
            default:
                holder = BaseViewHolder.create(parent);
                break;
        }

        return holder;
    }

    public void setFilterSelectedListener(FilterSelectedListener filterSelectedListener) {
        this.filterSelectedListener = filterSelectedListener;
    }

    /**
     * Called with the group's value as key and the selected filter's value as value.
     */
    public interface FilterSelectedListener {
        void onSelectedValue(View v, String key, String value);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(final View itemView) {
            super(itemView);
        }

        static RecyclerView.ViewHolder create(final ViewGroup parent) {
            View view = new View(parent.getContext());
            return new BaseViewHolder(view);
        }

        public void bind(Context context, FilterData filterData, GroupSection section, GroupIndex groupIndex, FilterSelectedListener selectedListener) {
        }
    }
}
