/*
 * RecyclerView adapter that turns the sections kept by GroupExpandableRecyclerAdapter into rows.
 * onCreateViewHolder maps each FilterViewHolderType code to a holder class. onBindViewHolder gives
 * every BaseViewHolder the current FilterData, its section, its GroupIndex and the click listener,
 * so holders can send taps back through that listener. setData replaces the sections and redraws
 * everything.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.filter.widget.drawer.holder.FilterCheckBoxViewHolder;
import com.telvilia.mobile.commonui.filter.widget.drawer.holder.FilterGroupViewHolder;
import com.telvilia.mobile.commonui.filter.widget.drawer.holder.FilterHierarchyViewHolder;
import com.telvilia.mobile.commonui.filter.widget.drawer.holder.FilterRadioViewHolder;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;

import java.util.List;

public class FilterGroupSectionAdapter extends GroupExpandableRecyclerAdapter {
    /**
     * No-op default, so binds always pass a non-null listener even before setOnItemClickListener
     * is called.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, GroupIndex groupIndex) {
        }

        @Override
        public void onSectionItemClickListener(View view, GroupIndex groupIndex, Filter filter) {
        }
    };

    private FilterData filterData;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the data that every bind receives, then swaps in the new sections before a full
     * redraw.
     */
    public void setData(FilterData filterData, List<GroupSection> sections) {
        this.filterData = filterData;

        super.setSections(sections);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupIndex groupIndex = getGroupIndexForPosition(position);
        // Only BaseViewHolder rows get bound; other holders are left as created.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            GroupSection section = getSectionForPosition(position);
            baseViewHolder.bind(filterData, section, groupIndex, itemClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        FilterViewHolderType holderType = FilterViewHolderType.typeOf(viewType);

        RecyclerView.ViewHolder holder;
        switch (holderType) {
            case GROUP:
                holder = FilterGroupViewHolder.create(viewGroup);
                break;
            case ITEM_RADIO:
                holder = FilterRadioViewHolder.create(viewGroup);
                break;
            case ITEM_CHECKBOX:
                holder = FilterCheckBoxViewHolder.create(viewGroup);
                break;
            case ITEM_HIERARCHY:
                holder = FilterHierarchyViewHolder.create(viewGroup);
                break;
            // HEADER, FOOTER and unmapped codes, including 0 from FilterGroupSection, all get an
            // empty placeholder row.
            case HEADER:
                holder = BaseViewHolder.create(viewGroup);
                break;
            case FOOTER:
                holder = BaseViewHolder.create(viewGroup);
                break;
            default:
                holder = BaseViewHolder.create(viewGroup);
                break;
        }
        return holder;
    }


    public static class HeaderViewHolder extends BaseViewHolder {
        protected HeaderViewHolder() {
            super(null);
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Wraps a bare View created from the parent's context, so the row has no content of its
         * own.
         */
        public static RecyclerView.ViewHolder create(ViewGroup parent) {
            View dummy = new View(parent.getContext());
            return new BaseViewHolder(dummy);
        }

        /**
         * Does nothing here, so placeholder rows stay blank after binding.
         */
        public void bind(FilterData filterData, GroupSection section, GroupIndex index, OnItemClickListener itemClickListener) {
        }
    }
}
