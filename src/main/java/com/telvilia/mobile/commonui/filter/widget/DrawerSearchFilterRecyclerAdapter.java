/*
 * Adapter for the drawer filter list that picks a view holder for each FilterHolderType and binds
 * it with the section, group index and click listener. Header, footer and unknown types get an
 * empty View that draws nothing. Group holders are also given the selected position shifted by
 * one.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.drawerfilter.FilterHolderType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.filter.legacy.drawerholder.FilterChildHierarchyViewHolder;
import com.telvilia.mobile.commonui.filter.legacy.drawerholder.FilterChildViewHolder;
import com.telvilia.mobile.commonui.filter.legacy.drawerholder.HierarchyChildViewHolder;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;

public class DrawerSearchFilterRecyclerAdapter extends GroupExpandableRecyclerAdapter {
    /**
     * Passed to every bind call.
     */
    private Context context;

    /**
     * -1 means no group is marked; DrawerFilterView sets it to the last fixed group index.
     */
    private int selectedPosition = -1;
    /**
     * Starts as a no-op listener, so holders bound before setItemClickListener still get a
     * listener object.
     */
    private OnItemClickListener itemClickListener;

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * No-op by default; holders that show content override it.
         */
        public void bind(Context context, GroupSection section, GroupIndex index, OnItemClickListener itemClickListener) { }

        public static RecyclerView.ViewHolder createEmpty(ViewGroup parent) {
            View view = new View(parent.getContext());
            return new BaseViewHolder(view);
        }
    }

    public static class HeaderViewHolder extends BaseViewHolder {
        protected HeaderViewHolder() {
            super(null);
        }
    }

    public DrawerSearchFilterRecyclerAdapter(Context context) {
        this.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, GroupIndex position) { }

            @Override
            public void onSectionItemClickListener(View view, GroupIndex groupIndex, Filter filter) { }
        };
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GroupIndex groupPosition = getGroupIndexForPosition(position);

        if(holder instanceof BaseViewHolder) {
            BaseViewHolder typedHolder = (BaseViewHolder) holder;
            GroupSection section = getSectionForPosition(position);
            typedHolder.bind(context, section, groupPosition, itemClickListener);
        }

        // Separate from the check above, so a holder of both types gets both the bind and the
        // selected position.
        if(holder instanceof FilterGroupViewHolder) {
            FilterGroupViewHolder filterGroupHolder = (FilterGroupViewHolder) holder;
            // Shifts a set index by one and keeps -1: selectedPosition 2 becomes 3.
            int selectPosition = (selectedPosition >= 0 ? selectedPosition + 1 : selectedPosition);
            filterGroupHolder.bindSelectedPosition(groupPosition, selectPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeInt) {
        RecyclerView.ViewHolder holder;
        // The int view type is converted back to FilterHolderType; radio and check items share one
        // holder class.
        switch (FilterHolderType.convertType(typeInt)) {
            case GROUP:
                holder = FilterGroupViewHolder.create(parent);
                break;
            case ITEM_RADIO:
            case ITEM_CHECK:
                holder = FilterChildViewHolder.create(parent);
                break;
            case HEADER:
                holder = BaseViewHolder.createEmpty(parent);
                break;
            case FOOTER:
                holder = BaseViewHolder.createEmpty(parent);
                break;
            case ITEM_HIERARCHY_CHECK:
                holder = FilterChildHierarchyViewHolder.create(parent);
                break;
            case ITEM_HIERARCHY:
                holder = HierarchyChildViewHolder.create(parent);
                break;
            default:
                holder = BaseViewHolder.createEmpty(parent);
                break;
        }
        return holder;
    }
}
