/*
 * RecyclerView adapter that shows one chip per filter group. Each chip is labeled either with the
 * joined names of its selected filters or with the group name. The owning bar supplies the groups,
 * the selected groups and the has-selection flag. Binding an item that has selections stores its
 * position as selectedPosition, which the bar reads to scroll. A click tags the item view with its
 * group and forwards the view to one shared listener.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class CustomFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List filterGroups;
    private List selectedFilterGroups;
    /**
     * Position of the last bound item that had selections. It is reset to 0 whenever the groups
     * are replaced, so its value depends on which items have been bound since.
     */
    private int selectedPosition;
    private View.OnClickListener itemClickListener;
    /**
     * Once true, async category groups take their labels from the separately supplied selected
     * groups instead of from their own filters.
     */
    private boolean hasSelection = false;

    public CustomFilterAdapter() {
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setFilterGroups(List filterGroups) {
        this.selectedPosition = 0;
        this.filterGroups = filterGroups;
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedFilterGroups(List filterGroups) {
        this.selectedFilterGroups = filterGroups;
    }

    public void setHasSelection(boolean hasSelection) {
        this.hasSelection = hasSelection;
    }

    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return CollectionUtil.isNotEmpty(this.filterGroups) ? CollectionUtil.size(this.filterGroups) : 0;
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CustomFilterAdapter.CustomFilterHolder) {
            final FilterGroupVO group = (FilterGroupVO)this.filterGroups.get(position);
            List collectedFilters;
            // For example, an async category group with hasSelection true and a selected category
            // group holding two filters is labeled with those two names joined. With no matching
            // selected group, the label falls back to the group name.
            if(FilterValueType.CATEGORY.getValueType().equals(group.getValueType()) && this.hasSelection && group.isAsync()) {
                FilterGroupVO selectedCategoryGroup = FilterUtil.findGroupByValueType(this.selectedFilterGroups, FilterValueType.CATEGORY.getValueType());
                if(selectedCategoryGroup != null) {
                    collectedFilters = selectedCategoryGroup.getFilters();
                } else {
                    collectedFilters = null;
                }
            } else {
                collectedFilters = FilterUtil.collectSelectedFilters(group, true);
            }

            if(CollectionUtil.size(collectedFilters) > 0) {
                // Uses the holder's adapter position, so when several groups have selections, the
                // last one bound wins.
                this.selectedPosition = holder.getAdapterPosition();
                holder.itemView.setSelected(true);
                ((CustomFilterHolder)holder).getUnitView().setText(FilterUtil.joinSelectedNames(collectedFilters));
            } else {
                holder.itemView.setSelected(false);
                ((CustomFilterHolder)holder).getUnitView().setText(group.getName());
            }

            ClickHookDispatcher.setOnClickListener(holder.itemView, new View.OnClickListener() {
                public void onClick(View v) {
                    // Skips the click while the holder has no adapter position (-1) or no listener
                    // is set.
                    if(holder.getAdapterPosition() != -1 && itemClickListener != null) {
                        // The group travels on the view's tag, and the bar's listener reads it
                        // back from there.
                        v.setTag(group);
                        itemClickListener.onClick(v);
                    }

                }
            });
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View customFilterItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_filter, parent, false);
        return new CustomFilterAdapter.CustomFilterHolder(customFilterItem);
    }

    private class CustomFilterHolder extends RecyclerView.ViewHolder {
        private TextView unitView;

        CustomFilterHolder(View itemView) {
            super(itemView);
            this.unitView = (TextView)itemView.findViewById(R.id.custom_filter_unit);
            this.unitView.setSingleLine(true);
            Utils.resetLevelListBackground(this.unitView);
        }

        TextView getUnitView() {
            return this.unitView;
        }
    }
}
